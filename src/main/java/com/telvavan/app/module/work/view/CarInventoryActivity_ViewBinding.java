/*
 * Connects CarInventoryActivity to its layout. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the activity. It also attaches click listeners to the back,
 * search, cancel and back-to-top buttons that call the matching activity methods. unbind reverses
 * all of this, nulling every field and detaching the listeners, and it can succeed only once.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.NoDataView;

public class CarInventoryActivity_ViewBinding implements Unbinder {
  private CarInventoryActivity target;

  /**
   * The four clicked views are kept here so that unbind can detach their listeners.
   */
  private View viewBtnSearch;

  private View viewBtnBack;

  private View viewBtnBack2Top;

  private View viewBtnSearchCancel;

  @UiThread
  public CarInventoryActivity_ViewBinding(final CarInventoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has the wrong type. The
    // quoted text names the field in that message.
    target.layoutSearchClick = Utils.findRequiredViewAsType(source, R.id.layout_search_click, "field 'layoutSearchClick'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.layoutSearchInput = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'", RelativeLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvNoSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_no_search_result, "field 'tvNoSearchResult'", TextView.class);
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'", NestedScrollView.class);
    target.rgSelectBox = Utils.findRequiredViewAsType(source, R.id.rg_select_box, "field 'rgSelectBox'", RadioGroup.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // btn_back2top is both a bound field and a click target, so it is found once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onBack2top'");
    target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
    viewBtnBack2Top = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before delegating to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack2top();
      }
    });
    target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbInStock = Utils.findRequiredViewAsType(source, R.id.rb_in_stock, "field 'rbInStock'", RadioButton.class);
    target.rbInTransition = Utils.findRequiredViewAsType(source, R.id.rb_in_transition, "field 'rbInTransition'", RadioButton.class);
    target.rbNotAssignment = Utils.findRequiredViewAsType(source, R.id.rb_not_distribution, "field 'rbNotAssignment'", RadioButton.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    // btn_back, btn_search and btn_search_cancel have no fields on the activity; they are looked
    // up only to attach their click methods.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onFinish'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearch'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "method 'onSearchCancel'");
    viewBtnSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInventoryActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.layoutSearchClick = null;
    target.edtSearch = null;
    target.layoutSearchInput = null;
    target.rvSearchResult = null;
    target.tvNoSearchResult = null;
    target.layoutSearchResult = null;
    target.rgSelectBox = null;
    target.rvData = null;
    target.viewNoData = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.btnBack2Top = null;
    target.iconLoading = null;
    target.rbAll = null;
    target.rbInStock = null;
    target.rbInTransition = null;
    target.rbNotAssignment = null;
    target.llTopBar = null;

    // The listeners are removed because each one holds target, which would otherwise stay
    // reachable from the views.
    viewBtnBack2Top.setOnClickListener(null);
    viewBtnBack2Top = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnSearchCancel.setOnClickListener(null);
    viewBtnSearchCancel = null;
  }
}
