/*
 * Wires AddRepairItemActivity to its layout. The constructor fetches every required view by id
 * into the activity's fields and attaches debounced click handlers to five views, which call
 * onSelectedConfirm, onSearchBtnClick, onBack2Top, onBack and onSearchBtnCancel. unbind nulls
 * those fields and removes the handlers. It uses the five View fields it holds, and it must be
 * called exactly once.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class AddRepairItemActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private AddRepairItemActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners even after the
   * activity's own fields have been cleared.
   */
  private View confirmView;

  private View searchView;

  private View back2TopView;

  private View backView;

  private View searchCancelView;

  @UiThread
  public AddRepairItemActivity_ViewBinding(AddRepairItemActivity target, View view) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or of the
    // wrong type, so the layout must contain every id used here.
    target.tvBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // Fetched once as a View, then cast for the btnConfirm field; the uncast reference keeps the
    // click listener.
    View view_confirmSelected = Utils.findRequiredView(view, R.id.tv_right, "field 'btnConfirm' and method 'onSelectedConfirm'");
    target.btnConfirm = Utils.castView(view_confirmSelected, R.id.tv_right, "field 'btnConfirm'", TextView.class);
    confirmView = view_confirmSelected;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so one
    // quick double tap sends at most one add request.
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
    // These lookups only fill fields; scrolling, paging and toggles are set up later by the
    // activity itself.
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
    // The local variable is reused for two views that have no activity field; backView and
    // searchCancelView are the only stored references to them.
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
        // This handler forwards the clicked view, matching onSearchBtnCancel's View parameter.
        target.onSearchBtnCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is read, checked and nulled first, so a repeated unbind throws instead of
    // touching views that were already cleared.
    AddRepairItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the view tree.
    target.tvBarTitle = null;
    target.btnConfirm = null;
    target.btnSearch = null;
    target.layoutSearchClick = null;
    target.edtSearch = null;
    target.layoutSearchInput = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.rvSearchResult = null;
    target.tvNoSearchResult = null;
    target.svSearchResult = null;
    target.btnBack2Top = null;
    target.scrollView = null;

    // Each listener is detached before the view reference is dropped; the anonymous listeners
    // capture the activity, so this stops the views from keeping it reachable.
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
