/*
 * Connects ArticleListActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes the back, back-to-top and search buttons to
 * onViewClicked, which tells them apart by view id. unbind reverses this exactly once by clearing
 * the activity's view fields and the button listeners.
 */
package com.telvavan.app.module.shareddata.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.module.shareddata.widget.ShareDataMenuView;
import com.telvavan.app.widget.NoDataView;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners. The back and
   * search buttons have no field in the activity.
   */
  private View viewBtnBack2top;

  private View viewBtnBack;

  private View viewBtnSearch;

  @UiThread
  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'menuView'", ShareDataMenuView.class);
    // The back-to-top view is looked up once and then serves both as the activity field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2top' and method 'onViewClicked'");
    target.btnBack2top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2top'", ImageButton.class);
    viewBtnBack2top = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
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
    ArticleListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.menuView = null;
    target.btnBack2top = null;
    target.iconLoading = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.viewNoData = null;

    // Removing the listeners drops their references to the activity, which they reach through
    // target.
    viewBtnBack2top.setOnClickListener(null);
    viewBtnBack2top = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
