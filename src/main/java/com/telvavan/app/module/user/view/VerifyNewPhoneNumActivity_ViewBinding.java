/*
 * Butter Knife binding for VerifyNewPhoneNumActivity. The constructor looks up the get-code
 * button, the send-success label and the code input in the source view, and writes them into the
 * activity's fields. It routes clicks on the get-code and back buttons to target.onViewClicked.
 * unbind reverses all of this, and it may run only once per binding.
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
import com.telvavan.app.widget.VerificationCodeInput;

public class VerifyNewPhoneNumActivity_ViewBinding implements Unbinder {
    private VerifyNewPhoneNumActivity target;
    private View getCodeView;
    private View backView;

    @UiThread
    public VerifyNewPhoneNumActivity_ViewBinding(final VerifyNewPhoneNumActivity target,
                                                 View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
        // The view is also kept here so unbind can detach its click listener after the target's
        // fields are cleared.
        getCodeView = view;
        // The debouncing listener drops clicks that arrive too close together, so a fast double
        // tap cannot request two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSendSuccess = Utils.findRequiredViewAsType(source, R.id.tv_send_success, "field 'tvSendSuccess'", TextView.class);
        target.viewCode = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'viewCode'", VerificationCodeInput.class);
        // The back button has no field on the activity, only a click handler, so backView is the
        // only reference that unbind can use.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyNewPhoneNumActivity target = this.target;
        // A second call to unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGetCode = null;
        target.tvSendSuccess = null;
        target.viewCode = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
