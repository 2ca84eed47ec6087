/*
 * Binds the views of the boutique install list screen to fields of the target activity, wires four
 * click targets to the activity's handler methods, and undoes all of it in unbind. The constructor
 * runs on the UI thread once the layout has been inflated into source. Every lookup is required,
 * so a missing id or a view of the wrong type fails the whole bind. The target and the four
 * clickable views are kept in fields so that unbind can drop the field references and detach the
 * listeners, and a second unbind call is rejected.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class ContractBoutiquesInstallListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and a later unbind detects a
   * repeated call by finding it null.
   */
  private ContractBoutiquesInstallListActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. btn_back, btn_search and
   * btn_search_cancel are not stored on the activity, so these fields are the only references to
   * them held here.
   */
  private View btnBack2TopView;
  private View btnBackView;
  private View btnSearchView;
  private View btnSearchCancelView;

  @UiThread
  public ContractBoutiquesInstallListActivity_ViewBinding(
      final ContractBoutiquesInstallListActivity target, View source) {
    this.target = target;

    // Each lookup puts the field name in its description string, so a failed lookup reports which
    // field could not be bound.
    target.layoutSearchClick =
        Utils.findRequiredViewAsType(source, R.id.layout_search_click, "field 'layoutSearchClick'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.layoutSearchInput =
        Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'", RelativeLayout.class);
    target.rvSearchResult =
        Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvNoSearchResult =
        Utils.findRequiredViewAsType(source, R.id.tv_no_search_result, "field 'tvNoSearchResult'", TextView.class);
    target.layoutSearchResult =
        Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'", NestedScrollView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbNotInstall =
        Utils.findRequiredViewAsType(source, R.id.rb_not_install, "field 'rbNotInstall'", RadioButton.class);
    target.rbInstalled =
        Utils.findRequiredViewAsType(source, R.id.rb_installed, "field 'rbInstalled'", RadioButton.class);
    target.rbInvalid = Utils.findRequiredViewAsType(source, R.id.rb_invalid, "field 'rbInvalid'", RadioButton.class);
    target.rgSelectBox = Utils.findRequiredViewAsType(source, R.id.rg_select_box, "field 'rgSelectBox'", RadioGroup.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    target.scrollView =
        Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Shared local reused for each clickable view: the view is looked up once, cast into a field
    // where there is one, remembered for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onBtnBack2topClicked'");
    // btn_back2top is both a field and a click target, so it is first found untyped and then cast;
    // the cast fails if the view is not an ImageButton.
    target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
    btnBack2TopView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling the handler, so a
    // double tap does not run onBtnBack2topClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBack2topClicked();
      }
    });
    target.iconLoading =
        Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    // Click-only binding: no activity field is assigned here, only the listener that calls
    // onBtnBackClicked.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBackClicked'");
    btnBackView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onBtnBackClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearch'");
    btnSearchView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onSearch();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "method 'onBtnSearchCancelClicked'");
    btnSearchCancelView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onBtnSearchCancelClicked();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractBoutiquesInstallListActivity target = this.target;
    // The target doubles as the bound flag. Reading it into a local before clearing the field lets
    // the nulling below go ahead after this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views, so any code that uses
    // them after unbind sees null.
    target.layoutSearchClick = null;
    target.edtSearch = null;
    target.layoutSearchInput = null;
    target.rvSearchResult = null;
    target.tvNoSearchResult = null;
    target.layoutSearchResult = null;
    target.rbAll = null;
    target.rbNotInstall = null;
    target.rbInstalled = null;
    target.rbInvalid = null;
    target.rgSelectBox = null;
    target.rvData = null;
    target.viewNoData = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.btnBack2Top = null;
    target.iconLoading = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the target activity.
    btnBack2TopView.setOnClickListener(null);
    btnBack2TopView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSearchCancelView.setOnClickListener(null);
    btnSearchCancelView = null;
  }
}
