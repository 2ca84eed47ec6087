/*
 * Attaches a FragmentWorkReports to its layout: the tab strip, the pager, the title text and title
 * bar, and the reviewed-status button. Only that button is clickable, and it forwards to
 * selectReviewedStatus through a debouncing listener. The constructor binds everything in a single
 * pass. unbind nulls the fields and detaches the listener, and a second call throws.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.DrawableCenterTextView;

public class FragmentWorkReports_ViewBinding implements Unbinder {
    private FragmentWorkReports target;

    /**
     * Kept so the reviewed-status listener can be removed after the fragment's field has already
     * been cleared.
     */
    private View viewSelectReviewedStatus;

    @UiThread
    public FragmentWorkReports_ViewBinding(final FragmentWorkReports target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        // One required lookup supplies both the DrawableCenterTextView field and the click target.
        // A missing id or a wrong type fails during binding.
        view = Utils.findRequiredView(source, R.id.btn_select_reviewed_status, "field 'btnReviewedStatus' and method 'selectReviewedStatus'");
        target.btnReviewedStatus = Utils.castView(view, R.id.btn_select_reviewed_status, "field 'btnReviewedStatus'", DrawableCenterTextView.class);
        viewSelectReviewedStatus = view;
        // Taps arrive debounced, so quick double taps call selectReviewedStatus only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectReviewedStatus();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWorkReports target = this.target;
        // A null target means unbind already ran, so this call fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
        target.tvPageTitle = null;
        target.layoutTitle = null;
        target.btnReviewedStatus = null;

        // Detaching the listener ends the view's reference to the fragment through the anonymous
        // class.
        viewSelectReviewedStatus.setOnClickListener(null);
        viewSelectReviewedStatus = null;
    }
}
