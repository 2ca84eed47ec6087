/*
 * Connects GroupTransferActivity to its layout: the constructor looks up each required view,
 * stores it in the activity's package-visible fields, and attaches debouncing click listeners that
 * forward to onViewClicked. unbind undoes all of this once, nulling the fields and detaching the
 * listeners. The constructor expects the content view to be set already, which is why onCreate
 * calls setContentView before ButterKnife.bind.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class GroupTransferActivity_ViewBinding implements Unbinder {
  private GroupTransferActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners even after the
   * target's fields have been nulled.
   */
  private View viewTvRight;

  private View viewBtnBack;

  private View viewBtnSearch;

  private View viewBtnSearchCancel;

  @UiThread
  public GroupTransferActivity_ViewBinding(final GroupTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_right, "field 'tvComplete'", TextView.class);
    viewTvRight = view;
    // Complete is both a bound field and a click target, so the same view found here is cast into
    // tvComplete and also given a listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSearchClick = Utils.findRequiredViewAsType(source, R.id.layout_search_click, "field 'layoutSearchClick'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.layoutSearchInput = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'", RelativeLayout.class);
    target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button runs two handlers in order: onViewClicked, whose btn_search case calls
    // onSearchBtnClick, and then onSearchBtnClick directly.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked' and method 'onSearchBtnClick'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onSearchBtnClick();
      }
    });
    // Cancel only forwards to onViewClicked, which closes the search bar and clears the text.
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "method 'onViewClicked'");
    viewBtnSearchCancel = view;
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
    GroupTransferActivity target = this.target;
    // A second call to unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the bindings as already
    // released.
    this.target = null;

    target.tvBarTitle = null;
    target.tvComplete = null;
    target.layoutSearchClick = null;
    target.edtSearch = null;
    target.layoutSearchInput = null;
    target.rvGroupMember = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnSearchCancel.setOnClickListener(null);
    viewBtnSearchCancel = null;
  }
}
