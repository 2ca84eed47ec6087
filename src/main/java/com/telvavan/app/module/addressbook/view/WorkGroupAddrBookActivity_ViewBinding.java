/*
 * Connects WorkGroupAddrBookActivity's annotated fields to views found by id under source, and
 * routes five buttons' clicks to its handler methods. The constructor does every lookup at once,
 * casting each view to its field's type, and keeps each clickable view so unbind can detach its
 * listener. unbind reverses the constructor: it nulls every bound field and stored view, and it
 * can run only once per binding.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.NoDataView;

public class WorkGroupAddrBookActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; unbind checks it to refuse a second call.
     */
    private WorkGroupAddrBookActivity target;
    /**
     * Clickable views are kept, even when the activity has no field for them, so unbind can remove
     * their listeners.
     */
    private View btnSearchCancelView;
    private View btnBack2TopView;
    private View btnBackView;
    private View btnSearchView;
    private View btnCreateGroupView;

    @UiThread
    public WorkGroupAddrBookActivity_ViewBinding(final WorkGroupAddrBookActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.rvWorkGroup = Utils.findRequiredViewAsType(source, R.id.rv_work_group, "field 'rvWorkGroup'",
                RecyclerView.class);
        target.layoutSearchClick = Utils.findRequiredViewAsType(source, R.id.layout_search_click, "field 'layoutSearchClick'",
                RelativeLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'",
                ClearEditText.class);
        // One lookup serves both the field and the click binding, so the description names both.
        View btnSearchCancelView = Utils.findRequiredView(source, R.id.btn_search_cancel, "field 'btnSearchCancel' and method 'onSearchCancel'");
        target.btnSearchCancel = Utils.castView(btnSearchCancelView, R.id.btn_search_cancel, "field 'btnSearchCancel'",
                TextView.class);
        this.btnSearchCancelView = btnSearchCancelView;
        // DebouncingOnClickListener drops clicks that come too close together, so a quick double
        // tap runs the handler once.
        btnSearchCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchCancel();
            }
        });
        // Back-to-top and back both call onViewClicked, which chooses its action from the id of
        // the view passed in.
        View btnBack2TopView = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onViewClicked'");
        target.btnBack2Top = Utils.castView(btnBack2TopView, R.id.btn_back2top, "field 'btnBack2Top'",
                ImageButton.class);
        this.btnBack2TopView = btnBack2TopView;
        btnBack2TopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutSearchInput = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'",
                RelativeLayout.class);
        target.rvSearchGroup = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchGroup'",
                RecyclerView.class);
        target.tvNoSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_no_search_result, "field 'tvNoSearchResult'",
                TextView.class);
        target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'",
                NestedScrollView.class);
        target.scrollViewGroups = Utils.findRequiredViewAsType(source, R.id.layout_common_result, "field 'scrollViewGroups'",
                NestedScrollView.class);
        target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'",
                ImageView.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'",
                NoDataView.class);

        // btn_back has no field in the activity; only its click is bound.
        View btnBackView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.btnBackView = btnBackView;
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The search icon only opens the search panel through onToSearch; searching itself starts
        // from the keyboard action.
        View btnSearchView = Utils.findRequiredView(source, R.id.btn_search, "method 'onToSearch'");
        this.btnSearchView = btnSearchView;
        btnSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToSearch();
            }
        });

        View btnCreateGroupView = Utils.findRequiredView(source, R.id.btn_create_group, "method 'onCreateGroup'");
        this.btnCreateGroupView = btnCreateGroupView;
        btnCreateGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreateGroup();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before clearing, so a repeated call
        // throws instead of clearing twice.
        WorkGroupAddrBookActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        // Every bound field is nulled so the activity holds no views after unbinding.
        target.swipeRefreshLayout = null;
        target.rvWorkGroup = null;
        target.layoutSearchClick = null;
        target.edtSearch = null;
        target.btnSearchCancel = null;
        target.btnBack2Top = null;
        target.layoutSearchInput = null;
        target.rvSearchGroup = null;
        target.tvNoSearchResult = null;
        target.layoutSearchResult = null;
        target.scrollViewGroups = null;
        target.iconLoading = null;
        target.viewNoData = null;

        // Each listener holds the target, so it is removed before the view reference is dropped.
        this.btnSearchCancelView.setOnClickListener(null);
        this.btnSearchCancelView = null;
        this.btnBack2TopView.setOnClickListener(null);
        this.btnBack2TopView = null;
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
        this.btnSearchView.setOnClickListener(null);
        this.btnSearchView = null;
        this.btnCreateGroupView.setOnClickListener(null);
        this.btnCreateGroupView = null;
    }
}
