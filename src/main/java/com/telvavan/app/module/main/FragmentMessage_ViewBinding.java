/*
 * Wires FragmentMessage's layout to it. The constructor looks up each required view, casts it into
 * the fragment's field, and routes four clickable views to onViewClicked; unbind reverses all of
 * it. A missing or wrongly typed view makes ButterKnife's Utils throw at bind time instead of
 * leaving a null field.
 */
package com.telvavan.app.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * Keeps its own references to the clickable views so that unbind can clear their listeners after
 * the fragment's fields are nulled.
 */
public class FragmentMessage_ViewBinding implements Unbinder {
  private FragmentMessage target;

  private View btnScanView;
  private View btnAnnouncementView;
  private View layoutTodoView;
  /**
   * item_announcement has no fragment field, so this is the only reference to it.
   */
  private View announcementItemView;

  @UiThread
  public FragmentMessage_ViewBinding(final FragmentMessage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", ImageView.class);
    btnScanView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_announcement, "field 'btnAnnouncement' and method 'onViewClicked'");
    target.btnAnnouncement = Utils.castView(view, R.id.btn_announcement, "field 'btnAnnouncement'", TextView.class);
    btnAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAnnouncementUnreadMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_number, "field 'tvAnnouncementUnreadMsgCount'", TextView.class);
    target.tvAnnouncementLastMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvAnnouncementLastMsgTime'", TextView.class);
    target.tvAnnouncementLastMsg = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvAnnouncementLastMsg'", TextView.class);
    target.tvTodoMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_todo_msg_number, "field 'tvTodoMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_todo, "field 'layoutTodo' and method 'onViewClicked'");
    target.layoutTodo = Utils.castView(view, R.id.item_todo, "field 'layoutTodo'", RelativeLayout.class);
    layoutTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollViewNormal = Utils.findRequiredViewAsType(source, R.id.scroll_view_normal, "field 'scrollViewNormal'", NestedScrollView.class);
    // This row is bound only for clicks, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.item_announcement, "method 'onViewClicked'");
    announcementItemView = view;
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
    FragmentMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnScan = null;
    target.btnAnnouncement = null;
    target.tvAnnouncementUnreadMsgCount = null;
    target.tvAnnouncementLastMsgTime = null;
    target.tvAnnouncementLastMsg = null;
    target.tvTodoMsgCount = null;
    target.layoutTodo = null;
    target.scrollViewNormal = null;

    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnAnnouncementView.setOnClickListener(null);
    btnAnnouncementView = null;
    layoutTodoView.setOnClickListener(null);
    layoutTodoView = null;
    announcementItemView.setOnClickListener(null);
    announcementItemView = null;
  }
}
