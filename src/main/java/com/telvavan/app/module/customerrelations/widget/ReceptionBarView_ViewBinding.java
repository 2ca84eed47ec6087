/*
 * Binds ReceptionBarView to its inflated layout. The constructor looks up each child view by id in
 * source, casts it to the field's type and fails with the quoted description if it is missing. It
 * also wires debounced click listeners from the finish button and the root layout to the target's
 * two click handlers. unbind clears those fields and listeners and may run only once.
 */
package com.telvavan.app.module.customerrelations.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ReceptionBarView_ViewBinding implements Unbinder {
  private ReceptionBarView target;

  private View btnReceptionView;

  private View receptionBarView;

  @UiThread
  public ReceptionBarView_ViewBinding(final ReceptionBarView target, View source) {
    this.target = target;

    View view;
    target.tvReceptionDuration = Utils.findRequiredViewAsType(source, R.id.tv_reception_duration, "field 'tvReceptionDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reception, "field 'btnReception' and method 'onBtnReceptionClicked'");
    target.btnReception = Utils.castView(view, R.id.btn_reception, "field 'btnReception'", ImageButton.class);
    btnReceptionView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReceptionClicked();
      }
    });
    target.ivCustomerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_customer_avatar, "field 'ivCustomerAvatar'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    // The root layout fills no target field; it is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_reception_bar, "method 'onReceptionBarClicked'");
    receptionBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceptionBarClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionBarView target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceptionDuration = null;
    target.btnReception = null;
    target.ivCustomerAvatar = null;
    target.tvCustomerName = null;

    btnReceptionView.setOnClickListener(null);
    btnReceptionView = null;
    receptionBarView.setOnClickListener(null);
    receptionBarView = null;
  }
}
