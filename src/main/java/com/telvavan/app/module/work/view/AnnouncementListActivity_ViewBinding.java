/*
 * Connects AnnouncementListActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's field, and gives the four buttons debounced click listeners that
 * all forward to onViewClicked. It keeps its own references to those buttons so that unbind can
 * detach the listeners and clear every field. A second unbind then fails.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private AnnouncementListActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity has no fields for the back, search
   * or cancel views.
   */
  private View btnAnnouncementView;

  private View btnBackView;

  private View btnSearchView;

  private View btnSearchCancelView;

  @UiThread
  public AnnouncementListActivity_ViewBinding(final AnnouncementListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error; the tab layout comes from R.id.tab.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layoutSearchClick = Utils.findRequiredViewAsType(source, R.id.layout_search_click, "field 'layoutSearchClick'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.layoutSearchInput = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'", RelativeLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'", RelativeLayout.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", CoordinatorLayout.class);
    // btn_announcement is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_announcement, "field 'btnAnnouncement' and method 'onViewClicked'");
    target.btnAnnouncement = Utils.castView(view, R.id.btn_announcement, "field 'btnAnnouncement'", TextView.class);
    btnAnnouncementView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked and its
    // isClicked() check see them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "method 'onViewClicked'");
    btnSearchCancelView = view;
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
    AnnouncementListActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.layoutSearchClick = null;
    target.edtSearch = null;
    target.layoutSearchInput = null;
    target.rvSearchResult = null;
    target.layoutSearchResult = null;
    target.tvNoResult = null;
    target.layoutContent = null;
    target.btnAnnouncement = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the activity.
    btnAnnouncementView.setOnClickListener(null);
    btnAnnouncementView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSearchCancelView.setOnClickListener(null);
    btnSearchCancelView = null;
  }
}
