/*
 * Connects RevenueReportsActivity's title, search field, tab layout, pager and right-hand button
 * to views found by id in source. Clicks on tv_right and btn_back go to onViewClicked through
 * debouncing listeners. A missing id or a view of the wrong type makes the lookup fail with the
 * quoted description. unbind clears the fields and listeners once.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class RevenueReportsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the binding is active. unbind uses null to detect a repeated call.
     */
    private RevenueReportsActivity target;

    private View viewBtnBack;
    private View viewTvRight;

    @UiThread
    public RevenueReportsActivity_ViewBinding(RevenueReportsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search,
                "field 'edtSearch'", ClearEditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab,
                "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils
                .findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        View view;
        // tv_right fills a field and also receives clicks. It is fetched once as a View and cast
        // for the field, so the listener sits on the same instance.
        view = Utils.findRequiredView(source, R.id.tv_right,
                "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right,
                "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // btn_back gets a listener only, with no field, so only unbind's reference to it is kept.
        view = Utils
                .findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RevenueReportsActivity activity = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        activity.tvTitle = null;
        activity.edtSearch = null;
        activity.tabLayout = null;
        activity.viewpager = null;
        activity.tvRight = null;

        // Detaching the listeners stops the views from reaching the activity through the anonymous
        // classes.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
