/*
 * Connects a RepairCustomerListActivity to the views of its inflated layout. The constructor looks
 * up each required view by id in the source view and stores it in the activity's fields. It also
 * attaches debounced click listeners, and every one of them forwards to the activity's
 * onViewClicked. The binding keeps the clicked views itself, so unbind can later detach their
 * listeners and null every field it set. Construct it once per layout on the UI thread, and call
 * unbind only once.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.NoDataView;

public class RepairCustomerListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RepairCustomerListActivity target;

  /**
   * The five view fields ending in View keep each clickable view so unbind can remove its
   * listener. This includes the back, cancel and search buttons, which have no field in the
   * activity.
   */
  private View btnBack2TopView;

  private View btnCarRecordView;

  private View btnBackView;

  private View btnSearchCancelView;

  private View btnSearchView;

  /**
   * Each required lookup throws an exception carrying the quoted description if the id is absent
   * from the source. Every view listed here must therefore exist in the layout, or binding stops
   * at the first missing one.
   */
  @UiThread
  public RepairCustomerListActivity_ViewBinding(final RepairCustomerListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvCustomers =
        Utils.findRequiredViewAsType(source, R.id.rv_documented_customers, "field 'rvCustomers'",
            RecyclerView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the description names both uses
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onViewClicked'");
    target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'",
        ImageButton.class);
    btnBack2TopView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a double tap calls onViewClicked once. The same pattern repeats for each clickable view
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSearchClick =
        Utils.findRequiredViewAsType(source, R.id.layout_search_click, "field 'layoutSearchClick'",
            RelativeLayout.class);
    target.layoutSearchInput =
        Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'",
            RelativeLayout.class);
    target.edtSearch =
        Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.rvSearchCustomers =
        Utils.findRequiredViewAsType(source, R.id.rv_search_customers, "field 'rvSearchCustomers'",
            RecyclerView.class);
    target.layoutSearchResult =
        Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'",
            NestedScrollView.class);
    target.tvNoSearchResult =
        Utils.findRequiredViewAsType(source, R.id.tv_no_search_result, "field 'tvNoSearchResult'",
            TextView.class);
    target.scrollViewCustomers =
        Utils.findRequiredViewAsType(source, R.id.scroll_view_customers, "field 'scrollViewCustomers'",
            NestedScrollView.class);
    target.iconLoading =
        Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.viewNoData =
        Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    // The btn_car_video view is bound to the btnCarRecord field as a TextView; castView throws if
    // the view is of another type.
    view = Utils.findRequiredView(source, R.id.btn_car_video, "field 'btnCarRecord' and method 'onViewClicked'");
    target.btnCarRecord =
        Utils.castView(view, R.id.btn_car_video, "field 'btnCarRecord'", TextView.class);
    btnCarRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, cancel and search buttons are only click sources. They are stored here for
    // unbinding but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "method 'onViewClicked'");
    btnSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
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
    // Reading the target into a local and nulling the field before anything else makes a repeated
    // call hit the IllegalStateException instead of clearing twice.
    RepairCustomerListActivity target = this.target;
    if (target == null)throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomers = null;
    target.swipeRefreshLayout = null;
    target.btnBack2Top = null;
    target.layoutSearchClick = null;
    target.layoutSearchInput = null;
    target.edtSearch = null;
    target.rvSearchCustomers = null;
    target.layoutSearchResult = null;
    target.tvNoSearchResult = null;
    target.scrollViewCustomers = null;
    target.iconLoading = null;
    target.viewNoData = null;
    target.btnCarRecord = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // saved view is released.
    btnBack2TopView.setOnClickListener(null);
    btnBack2TopView = null;
    btnCarRecordView.setOnClickListener(null);
    btnCarRecordView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchCancelView.setOnClickListener(null);
    btnSearchCancelView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
