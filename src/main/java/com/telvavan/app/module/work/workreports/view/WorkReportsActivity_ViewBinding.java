/*
 * Binds WorkReportsActivity's views from an inflated layout and connects the right-hand text and
 * back button to the activity's onViewClicked. The constructor fills the activity's fields, and
 * unbind clears them along with both click listeners. Each binding supports exactly one unbind.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class WorkReportsActivity_ViewBinding implements Unbinder {
    private WorkReportsActivity target;

    private View tvRightView;
    private View backButtonView;

    @UiThread
    public WorkReportsActivity_ViewBinding(final WorkReportsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing view yields an
        // error saying what needed it.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
        // The back button is not stored on the activity, so only this binding keeps a reference,
        // which unbind needs to remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backButtonView = view;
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
        WorkReportsActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of clearing fields that are
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.rootView = null;
        target.mTabHost = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
