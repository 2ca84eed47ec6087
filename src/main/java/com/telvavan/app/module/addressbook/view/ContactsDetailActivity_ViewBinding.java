/*
 * Connects ContactsDetailActivity to its layout with ButterKnife. The constructor looks up nine
 * views by id and writes them into the activity's fields. It sends avatar, send-message and more
 * taps to onViewClicked and back taps to onBack. The four views that carry listeners are
 * remembered so unbind can detach them; unbind nulls every field it set and may be called only
 * once.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ContactsDetailActivity_ViewBinding implements Unbinder {
  private ContactsDetailActivity target;

  /**
   * References to the four views with listeners; btn_back has no activity field, so viewBtnBack is
   * the only handle to it.
   */
  private View viewBtnSendMessage;

  private View viewBtnBack;

  private View viewIvUserAvatar;

  private View viewBtnMore;

  @UiThread
  public ContactsDetailActivity_ViewBinding(final ContactsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and checks the class in one step, and throws if the
    // view is missing or of another type; the description string only feeds that message.
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    // Views that are both a field and a click target are looked up once and then cast, so the same
    // View serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivPortrait' and method 'onViewClicked'");
    target.ivPortrait = Utils.castView(view, R.id.iv_user_avatar, "field 'ivPortrait'", ImageView.class);
    viewIvUserAvatar = view;
    // The debouncing listener collapses quick repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onViewClicked'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", Button.class);
    viewBtnSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageButton.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", LinearLayout.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only a listener is attached here; onBack finishes the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here, instead of running on
    // released state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBar = null;
    target.ivPortrait = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.btnSendMessage = null;
    target.ivRight = null;
    target.layoutBottom = null;
    target.tabLayout = null;
    target.btnMore = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    viewIvUserAvatar.setOnClickListener(null);
    viewIvUserAvatar = null;
    viewBtnSendMessage.setOnClickListener(null);
    viewBtnSendMessage = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
