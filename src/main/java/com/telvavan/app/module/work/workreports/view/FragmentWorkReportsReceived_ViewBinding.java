/*
 * Attaches a FragmentWorkReportsReceived to its layout by looking up each view by id and storing
 * it in the fragment's fields. The back-to-top button also gets a debouncing click listener that
 * calls onBack2Top. The constructor does all the binding in one pass, and unbind undoes it exactly
 * once.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.NoDataView;

public class FragmentWorkReportsReceived_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind runs. After that it is null, and that null is what marks this binding
     * as cleared.
     */
    private FragmentWorkReportsReceived target;

    /**
     * The click view is kept apart from target.btnBack2Top so that unbind can still detach its
     * listener after the fragment's fields have been nulled.
     */
    private View viewBack2Top;

    @UiThread
    public FragmentWorkReportsReceived_ViewBinding(final FragmentWorkReportsReceived target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing or the view has another type.
        // The quoted text names the field in that error.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // A single lookup feeds both the field cast and the click wiring, so the listener sits on
        // the very view the fragment holds.
        view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onBack2Top'");
        target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
        viewBack2Top = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack2Top();
            }
        });
        target.rvUnreviewed = Utils.findRequiredViewAsType(source, R.id.rv_unreviewed, "field 'rvUnreviewed'", RecyclerView.class);
        target.rvReviewed = Utils.findRequiredViewAsType(source, R.id.rv_reviewed, "field 'rvReviewed'", RecyclerView.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWorkReportsReceived target = this.target;
        // A second unbind stops here, before it could reach fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.scrollView = null;
        target.btnBack2Top = null;
        target.rvUnreviewed = null;
        target.rvReviewed = null;
        target.viewNoData = null;

        // Removing the listener drops the anonymous class's reference to target, so the button no
        // longer keeps the fragment reachable.
        viewBack2Top.setOnClickListener(null);
        viewBack2Top = null;
    }
}
