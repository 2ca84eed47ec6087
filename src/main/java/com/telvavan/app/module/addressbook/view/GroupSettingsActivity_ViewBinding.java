/*
 * Connects GroupSettingsActivity's annotated fields and click handlers to the views under a source
 * view. For each resource id, the constructor assigns the matching field. For clickable ids it
 * also keeps the view in a field of its own and sets a listener that calls avatarEdit or
 * onViewClicked. unbind reverses this exactly once: it nulls the activity's fields, removes every
 * listener and drops the kept views.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class GroupSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind. A null here means the bindings were already released, and a second unbind
   * then throws.
   */
  private GroupSettingsActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener later.
   */
  private View viewGroupPortrait;

  private View viewAllMember;

  private View viewGroupName;

  private View viewGroupTransfer;

  private View viewSendMsg;

  private View viewBack;

  private View viewFindChattingRecords;

  private View viewClearChattingRecords;

  private View viewGroupDesc;

  @UiThread
  public GroupSettingsActivity_ViewBinding(GroupSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The portrait is both a bound field and the avatarEdit click target, so one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_group_portrait, "field 'ivGroupPortrait' and method 'avatarEdit'");
    target.ivGroupPortrait = Utils.castView(view, R.id.iv_group_portrait, "field 'ivGroupPortrait'", ImageView.class);
    viewGroupPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avatarEdit();
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvNumberGroupMember = Utils.findRequiredViewAsType(source, R.id.tv_number_group_member, "field 'tvNumberGroupMember'", TextView.class);
    target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
    target.switchTopChat = Utils.findRequiredViewAsType(source, R.id.switch_top_chat, "field 'switchTopChat'", ToggleButton.class);
    target.switchMessageFree = Utils.findRequiredViewAsType(source, R.id.switch_message_free, "field 'switchMessageFree'", ToggleButton.class);
    // Clicks on these rows all go to onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_view_all_member, "field 'btnViewAllMember' and method 'onViewClicked'");
    target.btnViewAllMember = Utils.castView(view, R.id.btn_view_all_member, "field 'btnViewAllMember'", RelativeLayout.class);
    viewAllMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", NestedScrollView.class);
    target.ivCameraAvatarEdit = Utils.findRequiredViewAsType(source, R.id.iv_camera_avatar_edit, "field 'ivCameraAvatarEdit'", ImageView.class);
    target.btnEditGroupName = Utils.findRequiredViewAsType(source, R.id.btn_edit_group_name, "field 'btnEditGroupName'", Button.class);
    view = Utils.findRequiredView(source, R.id.layout_group_name, "field 'layoutGroupName' and method 'onViewClicked'");
    target.layoutGroupName = Utils.castView(view, R.id.layout_group_name, "field 'layoutGroupName'", RelativeLayout.class);
    viewGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_transfer, "field 'llGroupTransfer' and method 'onViewClicked'");
    target.llGroupTransfer = Utils.castView(view, R.id.ll_group_transfer, "field 'llGroupTransfer'", RelativeLayout.class);
    viewGroupTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGroupTransfer = Utils.findRequiredViewAsType(source, R.id.tv_group_transfer, "field 'tvGroupTransfer'", TextView.class);
    // These ids have no field, only a click listener, so just the view is kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_chatting_records, "method 'onViewClicked'");
    viewFindChattingRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_chatting_records, "method 'onViewClicked'");
    viewClearChattingRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onViewClicked'");
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_desc, "method 'onViewClicked'");
    viewGroupDesc = view;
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
    GroupSettingsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds its views after unbinding.
    target.ivGroupPortrait = null;
    target.tvGroupName = null;
    target.tvNumberGroupMember = null;
    target.rvGroupMember = null;
    target.switchTopChat = null;
    target.switchMessageFree = null;
    target.btnViewAllMember = null;
    target.layoutContainer = null;
    target.ivCameraAvatarEdit = null;
    target.btnEditGroupName = null;
    target.layoutGroupName = null;
    target.tvGroupDesc = null;
    target.llGroupTransfer = null;
    target.tvGroupTransfer = null;

    // The listeners hold the activity directly, so removing them stops any later click from
    // reaching it.
    viewGroupPortrait.setOnClickListener(null);
    viewGroupPortrait = null;
    viewAllMember.setOnClickListener(null);
    viewAllMember = null;
    viewGroupName.setOnClickListener(null);
    viewGroupName = null;
    viewGroupTransfer.setOnClickListener(null);
    viewGroupTransfer = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFindChattingRecords.setOnClickListener(null);
    viewFindChattingRecords = null;
    viewClearChattingRecords.setOnClickListener(null);
    viewClearChattingRecords = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewGroupDesc.setOnClickListener(null);
    viewGroupDesc = null;
  }
}
