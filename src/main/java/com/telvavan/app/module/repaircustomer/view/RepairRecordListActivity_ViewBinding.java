/*
 * Fills RepairRecordListActivity's five view fields from the layout and routes the back button's
 * clicks to onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.NoDataView;

public class RepairRecordListActivity_ViewBinding implements Unbinder {
  private RepairRecordListActivity target;

  private View viewBack;

  @UiThread
  public RepairRecordListActivity_ViewBinding(final RepairRecordListActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps, so the back action fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairRecordListActivity target = this.target;
    // A null target means unbind already ran. The field is cleared before the views, so a second
    // call always fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.recyclerView = null;
    target.viewNoData = null;
    target.iconLoading = null;
    target.swipeRefreshLayout = null;

    // Removing the listener ends the view's reference to the activity through the anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
