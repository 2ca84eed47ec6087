/*
 * Wires ChattingRecordsSearchActivity's annotated fields and click methods to the views of the
 * layout passed in as source. The constructor finds each view by id and stores the six field views
 * on the target. It gives four of them debounced click listeners that call onViewClicked,
 * onSearchDate or onSearchPic. unbind runs once: it clears those fields and listeners and drops
 * the target.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class ChattingRecordsSearchActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind and serves as the marker that the bindings are already cleared.
     */
    private ChattingRecordsSearchActivity target;
    /**
     * Each clickable view is kept so that unbind can detach its listener.
     */
    private View contentView;
    private View cancelView;
    private View searchDateView;
    private View searchPicView;

    @UiThread
    public ChattingRecordsSearchActivity_ViewBinding(ChattingRecordsSearchActivity target, View source) {
        this.target = target;

        View view;
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
        target.layoutSearchOptions = Utils.findRequiredViewAsType(source, R.id.layout_search_options, "field 'layoutSearchOptions'", LinearLayout.class);
        target.rvChattingRecords = Utils.findRequiredViewAsType(source, R.id.rv_chatting_records, "field 'rvChattingRecords'", RecyclerView.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        // The "search for" row is both a field and a click target. It is looked up once and then
        // cast, and the failure text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onViewClicked'");
        target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
        contentView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel and the two search buttons are click targets only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_date, "method 'onSearchDate'");
        searchDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_pic, "method 'onSearchPic'");
        searchPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchPic();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChattingRecordsSearchActivity target = this.target;
        // A second unbind fails here because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.layoutSearch = null;
        target.layoutSearchOptions = null;
        target.rvChattingRecords = null;
        target.tvSearchResult = null;
        target.tvSearchContent = null;

        // Removing the listeners stops the views from keeping this binding, and through it the
        // activity, reachable.
        contentView.setOnClickListener(null);
        contentView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        searchDateView.setOnClickListener(null);
        searchDateView = null;
        searchPicView.setOnClickListener(null);
        searchPicView = null;
    }
}
