/*
 * Connects AnnouncementChatActivity's annotated fields and click methods to the views in its
 * layout, and undoes that on unbind. The constructor finds each id under source, casts it to the
 * field's type and stores it in the activity. It also attaches debounced click listeners that call
 * back2top, onSearchBtnClick, back and onSearchBtnCancel. The clickable views are kept here so
 * unbind can detach their listeners. unbind works only once; a second call finds target null and
 * throws.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.telvavan.app.widget.NoDataView;

public class AnnouncementChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already released.
   */
  private AnnouncementChatActivity target;

  /**
   * The four click views are held here rather than read from the activity, because btn_back and
   * btn_search_cancel have no field in it.
   */
  private View btnBack2topView;

  private View btnSearchView;

  private View btnBackView;

  private View btnSearchCancelView;

  @UiThread
  public AnnouncementChatActivity_ViewBinding(final AnnouncementChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so every id bound here must exist in the layout with that type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvTitle'", TextView.class);
    target.rvAnnouncement = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'rvAnnouncement'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    // The description names both a field and a method, because this one view backs a field as well
    // as a click handler.
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2top' and method 'back2top'");
    target.btnBack2top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2top'", ImageButton.class);
    btnBack2topView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs back2top
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back2top();
      }
    });
    target.layoutSearchClick = Utils.findRequiredViewAsType(source, R.id.layout_search_click, "field 'layoutSearchClick'", RelativeLayout.class);
    target.layoutSearchInput = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchBtnClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchBtnClick();
      }
    });
    target.scrollViewSearch = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'scrollViewSearch'", NestedScrollView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvNoSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_no_search_result, "field 'tvNoSearchResult'", TextView.class);
    // btn_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "method 'onSearchBtnCancel'");
    btnSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because onSearchBtnCancel takes a View parameter.
        target.onSearchBtnCancel(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementChatActivity target = this.target;
    // Guards against a second unbind; target is copied to a local first so the field can be
    // cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once unbound.
    target.tvTitle = null;
    target.rvAnnouncement = null;
    target.scrollView = null;
    target.viewNoData = null;
    target.btnBack2top = null;
    target.layoutSearchClick = null;
    target.layoutSearchInput = null;
    target.edtSearch = null;
    target.btnSearch = null;
    target.scrollViewSearch = null;
    target.rvSearchResult = null;
    target.tvNoSearchResult = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    btnBack2topView.setOnClickListener(null);
    btnBack2topView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchCancelView.setOnClickListener(null);
    btnSearchCancelView = null;
  }
}
