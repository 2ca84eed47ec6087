/*
 * Connects AddVisitRecordActivity's annotated fields and click method to the inflated layout: each
 * view is looked up by id in source, cast to the field's type and stored on the target. The four
 * clickable views get a listener that forwards the tapped view to onViewClicked, which switches on
 * its id. The views carrying those listeners are kept in fields so unbind can detach them, and
 * unbind clears every target field so the activity no longer holds its views.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class AddVisitRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses that null to detect a second call.
     */
    private AddVisitRecordActivity target;

    /**
     * These four references exist only so unbind can remove the listeners set on these views.
     */
    private View btnBackView;
    private View tvRightView;
    private View tvStartTimeView;
    private View tvEndTimeView;

    @UiThread
    public AddVisitRecordActivity_ViewBinding(AddVisitRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description is
        // what that error names.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
        btnBackView = view;
        // Passes the view itself so onViewClicked can switch on its id; the debouncing base class
        // ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Title, radio group, content box and counter get no click listener, so they use the
        // one-step lookup that finds and casts together.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rgVisitType = Utils.findRequiredViewAsType(source, R.id.rg_visit_type, "field 'rgVisitType'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", SwsEditTextView.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVisitRecordActivity target = this.target;
        // A second unbind throws IllegalStateException because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnBack = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.rgVisitType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.edtContent = null;
        target.tvContentCount = null;

        // Listeners are removed through the saved views, since the target's fields were cleared
        // just above.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
    }
}
