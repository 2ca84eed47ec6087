/*
 * Looks up FragmentAnnouncement's six bound views in its inflated layout and wires the back-to-top
 * button to the fragment's argument-less onViewClicked(). unbind nulls those fields and the button
 * listener. It throws IllegalStateException once target is already null. The fragment binds in
 * onCreateView and unbinds in onDestroyView, so each bind must be matched by exactly one unbind.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.NoDataView;

public class FragmentAnnouncement_ViewBinding implements Unbinder {
  private FragmentAnnouncement target;

  /**
   * Kept so unbind can detach the click listener after the fragment's btnBack2Top field is nulled.
   */
  private View btnBack2TopView;

  @UiThread
  public FragmentAnnouncement_ViewBinding(final FragmentAnnouncement target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onViewClicked'");
    target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
    btnBack2TopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View, so this button is the only click source for it.
        target.onViewClicked();
      }
    });
    target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAnnouncement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.btnBack2Top = null;
    target.iconLoading = null;
    target.viewNoData = null;

    // Detaching the listener drops the button's reference to the fragment.
    btnBack2TopView.setOnClickListener(null);
    btnBack2TopView = null;
  }
}
