/*
 * Binds FragmentNewPhoneNumber's two view fields by id and routes the confirm button's clicks to
 * onViewClicked; unbind undoes both. The fragment keeps the Unbinder returned by ButterKnife.bind
 * and calls unbind in onDestroyView.
 */
package com.telvavan.app.module.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class FragmentNewPhoneNumber_ViewBinding implements Unbinder {
  private FragmentNewPhoneNumber target;

  private View viewBtnConfirm;

  @UiThread
  public FragmentNewPhoneNumber_ViewBinding(final FragmentNewPhoneNumber target, View source) {
    this.target = target;

    View view;
    target.edtNewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_new_phone_number, "field 'edtNewPhoneNumber'", ClearEditText.class);
    // The same view fills btnConfirm and receives the click listener. It is also kept in
    // viewBtnConfirm so unbind can still remove the listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so rapid taps do not call onViewClicked twice.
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
    FragmentNewPhoneNumber target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPhoneNumber = null;
    target.btnConfirm = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
