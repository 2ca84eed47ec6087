/*
 * Connects ChatSettingsActivity's two toggles to its fields and sends clicks on the back button
 * and the clear-records item to onViewClicked. The two clicked views are held only so unbind can
 * remove their listeners.
 */
package com.telvavan.app.module.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ChatSettingsActivity_ViewBinding implements Unbinder {
  private ChatSettingsActivity target;

  private View backView;

  private View clearRecordsView;

  @UiThread
  public ChatSettingsActivity_ViewBinding(ChatSettingsActivity target, View source) {
    this.target = target;

    target.switchSpeaker = Utils.findRequiredViewAsType(source, R.id.switch_speaker, "field 'switchSpeaker'", ToggleButton.class);
    target.switchEnterKeySend = Utils.findRequiredViewAsType(source, R.id.switch_enter_key_send, "field 'switchEnterKeySend'", ToggleButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // Debounced listener. Both views share onViewClicked, which switches on the id of the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_clear_chatting_records, "method 'onViewClicked'");
    clearRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingsActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSpeaker = null;
    target.switchEnterKeySend = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    clearRecordsView.setOnClickListener(null);
    clearRecordsView = null;
  }
}
