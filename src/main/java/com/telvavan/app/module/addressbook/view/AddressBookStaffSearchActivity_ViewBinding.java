/*
 * Binds the search screen's layout views to the activity's fields and routes clicks on the back,
 * clear-history and filter views to onViewClicked. The constructor finds each required view by id
 * and stores it. unbind nulls those fields, detaches the click listeners, and may run only once.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class AddressBookStaffSearchActivity_ViewBinding implements Unbinder {

  private AddressBookStaffSearchActivity target;

  private View btnQueryFilterView;
  private View btnBackView;
  private View btnClearHistoryView;

  @UiThread
  public AddressBookStaffSearchActivity_ViewBinding(final AddressBookStaffSearchActivity target,
      View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    // The filter button is both a field and a click target, so it is found once, cast for the
    // field, and given a listener.
    View view = Utils.findRequiredView(source, R.id.btn_query_filter, "field 'btnQueryFilter' and method 'onViewClicked'");
    target.btnQueryFilter = Utils.castView(view, R.id.btn_query_filter, "field 'btnQueryFilter'", TextView.class);
    btnQueryFilterView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    target.layoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'layoutSearchHistory'", RelativeLayout.class);
    target.rvSearchCondition = Utils.findRequiredViewAsType(source, R.id.rv_search_condition, "field 'rvSearchCondition'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The back and clear-history buttons have no fields. Their views are kept only so that unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_search_history, "method 'onViewClicked'");
    btnClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookStaffSearchActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvNoResult = null;
    target.btnQueryFilter = null;
    target.rvSearchHistory = null;
    target.layoutSearchHistory = null;
    target.rvSearchCondition = null;
    target.rvSearchResult = null;
    target.layoutSearchResult = null;
    target.scrollView = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    btnQueryFilterView.setOnClickListener(null);
    btnQueryFilterView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnClearHistoryView.setOnClickListener(null);
    btnClearHistoryView = null;
  }
}
