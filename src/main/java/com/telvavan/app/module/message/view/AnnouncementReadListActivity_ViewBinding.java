/*
 * Binds AnnouncementReadListActivity's title, right-hand text and list fields to their layout
 * views, and sends clicks on btn_back to onViewClicked through a debounced listener. unbind clears
 * those fields and the listener, and throws if called a second time.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class AnnouncementReadListActivity_ViewBinding implements Unbinder {
  private AnnouncementReadListActivity target;

  /**
   * Kept so unbind can detach the listener; the activity has no field for btn_back.
   */
  private View btnBackView;

  @UiThread
  public AnnouncementReadListActivity_ViewBinding(final AnnouncementReadListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // The activity's tvUnreadCount field is bound to the tv_right view; a missing or mistyped id
    // throws while binding.
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvUnreadCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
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
    AnnouncementReadListActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.tvUnreadCount = null;
    target.recyclerView = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
