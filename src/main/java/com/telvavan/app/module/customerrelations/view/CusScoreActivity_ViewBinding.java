/*
 * Connects CusScoreActivity to its views under a root view: the constructor assigns the two lists,
 * score titles, tab group, section layout and both radio buttons, and routes the back button
 * through a debounced listener to onViewClicked. unbind clears each of those fields and the
 * listener exactly once, using the nulled target as a guard against a second call.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class CusScoreActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check at the start of unbind depends on this.
     */
    private CusScoreActivity target;

    /**
     * Held only so that unbind can detach its click listener.
     */
    private View backButton;

    @UiThread
    public CusScoreActivity_ViewBinding(CusScoreActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup checks both that the id exists under source and that the view is of
        // the given type, failing with the quoted field name in the message.
        target.rvScoreItem = Utils.findRequiredViewAsType(source, R.id.rv_score_item, "field 'rvScoreItem'", RecyclerView.class);
        target.titleScoreTotal = Utils.findRequiredViewAsType(source, R.id.title_score_total, "field 'titleScoreTotal'", TextView.class);
        target.titleScoreValue = Utils.findRequiredViewAsType(source, R.id.title_score_value, "field 'titleScoreValue'", TextView.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        target.llScoreItem = Utils.findRequiredViewAsType(source, R.id.ll_score_item, "field 'llScoreItem'", LinearLayout.class);
        target.rvNonScoreItem = Utils.findRequiredViewAsType(source, R.id.rv_non_score_item, "field 'rvNonScoreItem'", RecyclerView.class);
        target.rbScoreItem = Utils.findRequiredViewAsType(source, R.id.rb_score_item, "field 'rbScoreItem'", RadioButton.class);
        target.rbNonScoreItem = Utils.findRequiredViewAsType(source, R.id.rb_non_score_item, "field 'rbNonScoreItem'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backButton = view;
        // Debouncing drops a click that follows immediately after another one, so a double tap
        // calls onViewClicked only once.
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
        CusScoreActivity target = this.target;
        // Guards against calling unbind twice, which would otherwise hit a null backButton.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.rvScoreItem = null;
        target.titleScoreTotal = null;
        target.titleScoreValue = null;
        target.rgTab = null;
        target.llScoreItem = null;
        target.rvNonScoreItem = null;
        target.rbScoreItem = null;
        target.rbNonScoreItem = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
