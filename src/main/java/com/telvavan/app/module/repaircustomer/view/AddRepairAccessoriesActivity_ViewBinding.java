/*
 * Connects an accessories-selection activity to its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and wires five clickable views to
 * activity methods. unbind later reverses all of that. The five clickable views are also kept in
 * this object's own fields, because unbind still needs them after the activity's fields are
 * cleared. unbind may run only once, after construction.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class AddRepairAccessoriesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind detects that it already
   * ran.
   */
  private AddRepairAccessoriesActivity target;

  /**
   * Kept apart from the activity's btnConfirm field, so that unbind can still remove the click
   * listener after that field is nulled; the other four View fields serve the same purpose.
   */
  private View confirmView;

  private View searchView;

  private View back2TopView;

  private View backView;

  private View searchCancelView;

  @UiThread
  public AddRepairAccessoriesActivity_ViewBinding(AddRepairAccessoriesActivity target, View view) {
    this.target = target;

    // findRequiredViewAsType looks up the id under the root view and casts the result. The quoted
    // text names the field, and ButterKnife uses it in the exception it throws when the view is
    // missing or has the wrong type.
    target.tvBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // This view is both a field and a click target. It is fetched once as a plain View, cast for
    // the field, and the uncast reference is kept for the listener.
    View view_confirmSelected = Utils.findRequiredView(view, R.id.tv_right, "field 'btnConfirm' and method 'onSelectedConfirm'");
    target.btnConfirm = Utils.castView(view_confirmSelected, R.id.tv_right, "field 'btnConfirm'", TextView.class);
    confirmView = view_confirmSelected;
    // A DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap calls onSelectedConfirm only once.
    view_confirmSelected.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedConfirm();
      }
    });
    View view_btnSearch = Utils.findRequiredView(view, R.id.btn_search, "field 'btnSearch' and method 'onSearchBtnClick'");
    target.btnSearch = Utils.castView(view_btnSearch, R.id.btn_search, "field 'btnSearch'", TextView.class);
    searchView = view_btnSearch;
    view_btnSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBtnClick();
      }
    });
    target.layoutSearchClick = Utils.findRequiredViewAsType(view, R.id.layout_search_click, "field 'layoutSearchClick'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(view, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.layoutSearchInput = Utils.findRequiredViewAsType(view, R.id.layout_search_input, "field 'layoutSearchInput'", RelativeLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(view, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvNoSearchResult = Utils.findRequiredViewAsType(view, R.id.tv_no_search_result, "field 'tvNoSearchResult'", TextView.class);
    target.svSearchResult = Utils.findRequiredViewAsType(view, R.id.layout_search_result, "field 'svSearchResult'", NestedScrollView.class);
    View view_btnToTop = Utils.findRequiredView(view, R.id.btn_back2top, "field 'btnBack2Top' and method 'onBack2Top'");
    target.btnBack2Top = Utils.castView(view_btnToTop, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
    back2TopView = view_btnToTop;
    view_btnToTop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack2Top();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(view, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", HorizontalScrollView.class);
    // The local variable is reused for the back and cancel views. Neither has an activity field,
    // so backView and searchCancelView are the only references to them that are kept.
    view_btnToTop = Utils.findRequiredView(view, R.id.btn_back, "method 'onBack'");
    backView = view_btnToTop;
    view_btnToTop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view_btnToTop = Utils.findRequiredView(view, R.id.btn_search_cancel, "method 'onSearchBtnCancel'");
    searchCancelView = view_btnToTop;
    view_btnToTop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one passes the clicked view on to the activity method.
        target.onSearchBtnCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling this.target first makes a second call throw, instead
    // of clearing everything again.
    AddRepairAccessoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree; the order of these
    // assignments does not matter.
    target.tvBarTitle = null;
    target.btnConfirm = null;
    target.btnSearch = null;
    target.layoutSearchClick = null;
    target.edtSearch = null;
    target.layoutSearchInput = null;
    target.cbAll = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.rvSearchResult = null;
    target.tvNoSearchResult = null;
    target.svSearchResult = null;
    target.btnBack2Top = null;
    target.scrollView = null;
    target.horizontalScrollView = null;

    // Each listener is removed before its reference is dropped, so no view keeps an anonymous
    // listener that still captures the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    back2TopView.setOnClickListener(null);
    back2TopView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
