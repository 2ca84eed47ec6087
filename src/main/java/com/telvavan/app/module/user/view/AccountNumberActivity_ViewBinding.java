/*
 * Connects AccountNumberActivity to its inflated views. The constructor looks up the two TextViews
 * and gives the back and change buttons debounced click listeners that both call onViewClicked,
 * and unbind reverses this. The button views are kept in fields only so that unbind can detach
 * their listeners.
 */
package com.telvavan.app.module.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class AccountNumberActivity_ViewBinding implements Unbinder {
  private AccountNumberActivity target;

  private View btnBack;

  private View btnChangePhoneNumber;

  @UiThread
  public AccountNumberActivity_ViewBinding(final AccountNumberActivity target, View source) {
    this.target = target;

    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    // ButterKnife's debouncing listener drops a second click that arrives in quick succession, so
    // a double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_phone_number, "method 'onViewClicked'");
    btnChangePhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AccountNumberActivity target = this.target;
    // target is read and then cleared first, so a second unbind call fails with this exception
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountNumber = null;
    target.tvPhoneNumber = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    btnChangePhoneNumber.setOnClickListener(null);
    btnChangePhoneNumber = null;
  }
}
