/*
 * Connects InternalAddressBookActivity to its layout: the constructor finds each required view,
 * stores it in the activity's package-visible fields, and attaches debouncing click listeners that
 * all forward to onViewClicked, which tells the buttons apart by view id. unbind can run only
 * once; it nulls the fields and detaches the four listeners. The constructor expects the content
 * view to be set already, which is why onCreate calls setContentView before ButterKnife.bind.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.NoDataView;

public class InternalAddressBookActivity_ViewBinding implements Unbinder {
  private InternalAddressBookActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View viewBtnQueryFilter;

  private View viewBtnBack2top;

  private View viewBtnSearch;

  private View viewBtnBack;

  @UiThread
  public InternalAddressBookActivity_ViewBinding(final InternalAddressBookActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is absent or the view has a different
    // type, so a layout without these views fails when the screen is bound.
    target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'rvStaff'", RecyclerView.class);
    target.rvSearchCondition = Utils.findRequiredViewAsType(source, R.id.rv_search_condition, "field 'rvSearchCondition'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The filter button is both a field, whose visibility refreshSearchCondition toggles, and a
    // click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_query_filter, "field 'btnQueryFilter' and method 'onViewClicked'");
    target.btnQueryFilter = Utils.castView(view, R.id.btn_query_filter, "field 'btnQueryFilter'", Button.class);
    viewBtnQueryFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The back-to-top button is stored as a field because the scroll listener shows and hides it.
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2top' and method 'onViewClicked'");
    target.btnBack2top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2top'", ImageButton.class);
    viewBtnBack2top = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    // Back and search are only click targets, so they are looked up without being stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InternalAddressBookActivity target = this.target;
    // A second call to unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the bindings as already
    // released.
    this.target = null;

    target.rvStaff = null;
    target.rvSearchCondition = null;
    target.tvTotal = null;
    target.btnQueryFilter = null;
    target.scrollView = null;
    target.btnBack2top = null;
    target.iconLoading = null;
    target.viewNoData = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    viewBtnQueryFilter.setOnClickListener(null);
    viewBtnQueryFilter = null;
    viewBtnBack2top.setOnClickListener(null);
    viewBtnBack2top = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
