/*
 * Connects a CustomerListActivity to its list, search, filter and menu views. The constructor
 * finds each required view under the root, stores it in a field of the activity, and installs
 * debounced listeners. Six clickable views forward to onViewClicked, and the menu button calls
 * onMenuExpansionOrClose. The clickable views are also held here so that unbind, called once after
 * construction, can remove their listeners and clear the activity's fields.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.NoDataView;

/**
 * Lives between construction and a single unbind call. A null target marks it as already released.
 */
public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  /**
   * These six fields track exactly the views given a click listener below, and unbind detaches
   * them in the same order.
   */
  private View btnAddCustomerView;

  private View btnBackView;

  private View btnBack2TopView;

  private View btnSearchCancelView;

  private View btnMenuExpansionView;

  private View btnSearchView;

  /**
   * Runs on the main thread after inflation. Each required lookup throws with the quoted field and
   * method description when an id is absent or has the wrong type.
   */
  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    this.target = target;

    // The customer list field is bound to the layout id rv_documented_customers, so renaming
    // either side breaks the lookup at runtime.
    target.rvCustomers = Utils.findRequiredViewAsType(source, R.id.rv_documented_customers, "field 'rvCustomers'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // Adding a customer, going back, scrolling to top, cancelling a search and starting a search
    // all route to the single onViewClicked handler with the clicked View.
    view = Utils.findRequiredView(source, R.id.btn_add_customer, "field 'btnAddCustomer' and method 'onViewClicked'");
    target.btnAddCustomer = Utils.castView(view, R.id.btn_add_customer, "field 'btnAddCustomer'", TextView.class);
    btnAddCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id btn_back2top maps to btnBack2Top. The lookup is case-sensitive on the id
    // constant, not on the field name.
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onViewClicked'");
    target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
    btnBack2TopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSearchClick = Utils.findRequiredViewAsType(source, R.id.layout_search_click, "field 'layoutSearchClick'", RelativeLayout.class);
    target.layoutSearchInput = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "field 'btnSearchCancel' and method 'onViewClicked'");
    target.btnSearchCancel = Utils.castView(view, R.id.btn_search_cancel, "field 'btnSearchCancel'", TextView.class);
    btnSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSearchCustomers = Utils.findRequiredViewAsType(source, R.id.rv_search_customers, "field 'rvSearchCustomers'", RecyclerView.class);
    target.tvNoSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_no_search_result, "field 'tvNoSearchResult'", TextView.class);
    // The search result area and the main list are both NestedScrollView. Swapping either for
    // another container class makes the cast throw.
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'", NestedScrollView.class);
    target.scrollViewCustomers = Utils.findRequiredViewAsType(source, R.id.scroll_view_customers, "field 'scrollViewCustomers'", NestedScrollView.class);
    target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    // The three filter radio groups are bound without listeners, so filter changes are handled
    // only if the activity attaches its own.
    target.rgCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_customer_type, "field 'rgCustomerType'", RadioGroup.class);
    target.rgCustomerLevel = Utils.findRequiredViewAsType(source, R.id.rg_customer_level, "field 'rgCustomerLevel'", RadioGroup.class);
    target.rgCusInfoPercent = Utils.findRequiredViewAsType(source, R.id.rg_customer_info_percent, "field 'rgCusInfoPercent'", RadioGroup.class);
    // This is the only view wired to onMenuExpansionOrClose, which takes no argument.
    view = Utils.findRequiredView(source, R.id.btn_menu_expansion, "field 'btnMenuExpansion' and method 'onMenuExpansionOrClose'");
    target.btnMenuExpansion = Utils.castView(view, R.id.btn_menu_expansion, "field 'btnMenuExpansion'", ImageButton.class);
    btnMenuExpansionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuExpansionOrClose();
      }
    });
    target.menuCusLevel = Utils.findRequiredViewAsType(source, R.id.menu_cus_level, "field 'menuCusLevel'", LinearLayout.class);
    target.menuCusInfoPercent = Utils.findRequiredViewAsType(source, R.id.menu_cus_info_percent, "field 'menuCusInfoPercent'", LinearLayout.class);
    // The search button has no activity field, and btnSearchView is its sole reference for
    // detaching later.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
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
    CustomerListActivity target = this.target;
    // Rejects a repeat call after the first one has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all activity view fields prevents use of stale views after unbinding.
    target.rvCustomers = null;
    target.swipeRefreshLayout = null;
    target.btnAddCustomer = null;
    target.btnBack = null;
    target.btnBack2Top = null;
    target.layoutSearchClick = null;
    target.layoutSearchInput = null;
    target.edtSearch = null;
    target.btnSearchCancel = null;
    target.rvSearchCustomers = null;
    target.tvNoSearchResult = null;
    target.layoutSearchResult = null;
    target.scrollViewCustomers = null;
    target.iconLoading = null;
    target.viewNoData = null;
    target.rgCustomerType = null;
    target.rgCustomerLevel = null;
    target.rgCusInfoPercent = null;
    target.btnMenuExpansion = null;
    target.menuCusLevel = null;
    target.menuCusInfoPercent = null;

    // Each listener captures the activity, so setting it to null releases that reference from the
    // view before the binding's own field is dropped.
    btnAddCustomerView.setOnClickListener(null);
    btnAddCustomerView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnBack2TopView.setOnClickListener(null);
    btnBack2TopView = null;
    btnSearchCancelView.setOnClickListener(null);
    btnSearchCancelView = null;
    btnMenuExpansionView.setOnClickListener(null);
    btnMenuExpansionView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
