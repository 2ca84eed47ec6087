/*
 * Connects CusComplaintActivity to its views under a root view: it assigns the recycler view and
 * routes the back and call buttons through debounced click listeners to onBack and onPhoneCall,
 * and unbind reverses this exactly once.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class CusComplaintActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses its null state to reject a second
     * call.
     */
    private CusComplaintActivity target;

    /**
     * Kept so that unbind can remove the listeners it attached.
     */
    private View backButton;
    private View callButton;

    @UiThread
    public CusComplaintActivity_ViewBinding(CusComplaintActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backButton = view;
        // Debouncing ignores a second click that comes in immediately after the first, so one
        // double tap does not finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_call, "method 'onPhoneCall'");
        callButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneCall();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CusComplaintActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        backButton.setOnClickListener(null);
        backButton = null;
        callButton.setOnClickListener(null);
        callButton = null;
    }
}
