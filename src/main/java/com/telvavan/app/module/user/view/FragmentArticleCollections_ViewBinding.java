/*
 * Connects FragmentArticleCollections to its inflated view. Each required view is looked up by id
 * and written into the fragment's fields, and clicks on the back-to-top button are forwarded to
 * onViewClicked. unbind, called from the fragment's onDestroyView, sets those fields to null and
 * removes the button's listener, so the fragment must not touch its views after that.
 */
package com.telvavan.app.module.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.NoDataView;

public class FragmentArticleCollections_ViewBinding implements Unbinder {
  private FragmentArticleCollections target;

  private View btnBack2TopView;

  @UiThread
  public FragmentArticleCollections_ViewBinding(final FragmentArticleCollections target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The button is found as a plain View and kept for unbind, then cast into the typed field; a
    // missing id or a wrong type fails while binding.
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onViewClicked'");
    target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
    btnBack2TopView = view;
    // The debouncing listener drops clicks that come in quick succession, so repeated taps start
    // only one scroll to the top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentArticleCollections target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.btnBack2Top = null;
    target.viewNoData = null;

    btnBack2TopView.setOnClickListener(null);
    btnBack2TopView = null;
  }
}
