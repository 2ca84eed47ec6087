/*
 * Binds CustomerTestDriveRecordActivity's five text views to its layout and sends back-button
 * clicks to onViewClicked. unbind reverses this once, clearing the fields and the listener.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * 客户 - 客户详情 - 客户试驾记录
 */
public class CustomerTestDriveRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and the repeated-call check relies on that.
     */
    private CustomerTestDriveRecordActivity target;

    /**
     * Held only so unbind can remove the listener.
     */
    private View viewBack;

    @UiThread
    public CustomerTestDriveRecordActivity_ViewBinding(final CustomerTestDriveRecordActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when a view is absent or has the wrong type; the quoted text is
        // used in that message.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvTestDriveDuration = Utils.findRequiredViewAsType(source, R.id.tv_test_drive_duration, "field 'tvTestDriveDuration'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        target.tvTestDriveFeedback = Utils.findRequiredViewAsType(source, R.id.tv_test_drive_feedback, "field 'tvTestDriveFeedback'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no argument here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerTestDriveRecordActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvTestDriveDuration = null;
        target.tvCarModel = null;
        target.tvTestDriveFeedback = null;

        // Removing the listener releases the anonymous listener that holds the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
