/*
 * Connects FragmentAnnouncementCollections to its inflated view. The constructor looks up the
 * list, refresh layout, scroll view, back-to-top button and empty view by id, writes them into the
 * fragment's fields, and links the button's clicks to onViewClicked. The fragment keeps this
 * Unbinder and calls unbind from onDestroyView, which sets those fields to null and removes the
 * listener.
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

public class FragmentAnnouncementCollections_ViewBinding implements Unbinder {
  private FragmentAnnouncementCollections target;

  private View btnBack2TopView;

  @UiThread
  public FragmentAnnouncementCollections_ViewBinding(final FragmentAnnouncementCollections target,
      View source) {
    this.target = target;

    View view;
    target.rvCollections = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvCollections'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The button is found once as a plain View and kept so that unbind can remove its listener; it
    // is then cast into the field, and a wrong type fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onViewClicked'");
    target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
    btnBack2TopView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // scrolls to the top only once.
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
    FragmentAnnouncementCollections target = this.target;
    // Stops a second unbind. After the first one, the fragment's view fields stay null until the
    // next bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollections = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.btnBack2Top = null;
    target.viewNoData = null;

    btnBack2TopView.setOnClickListener(null);
    btnBack2TopView = null;
  }
}
