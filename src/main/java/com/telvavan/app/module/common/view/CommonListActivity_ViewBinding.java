/*
 * Connects CommonListActivity's view fields and click handlers to the views under a given root.
 * The constructor looks up each id, casts the view to the field's type and assigns it on the
 * target. Four views also get click listeners that forward to onBack2Top, onSearchBtnClick, onBack
 * and onSearchCancelBtnClick. Those four views are kept in fields so unbind can detach their
 * listeners later. unbind works once: it drops the target, nulls every bound field and removes the
 * listeners, and a second call throws.
 */
package com.telvavan.app.module.common.view;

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

public class CommonListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks this binding as cleared.
     */
    private CommonListActivity target;

    /**
     * Kept only so unbind can remove the click listener that was attached to the view.
     */
    private View viewBack2Top;
    private View viewSearch;
    private View viewBack;
    private View viewSearchCancel;

    /**
     * Must run on the UI thread. Each lookup fails with its description string when an id is
     * missing, so every id used here must exist in the layout passed as source.
     */
    @UiThread
    public CommonListActivity_ViewBinding(final CommonListActivity target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The view is looked up once and used both for the field and the listener. For this reason
        // the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onBack2Top'");
        target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
        viewBack2Top = view;
        // The debouncing listener drops clicks that arrive before the previous click's re-enable
        // has run, so a quick double tap calls onBack2Top only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack2Top();
            }
        });
        // Plain field bindings look up the view and cast it in one step, and attach no listener.
        target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
        target.layoutSearchClick = Utils.findRequiredViewAsType(source, R.id.layout_search_click, "field 'layoutSearchClick'", RelativeLayout.class);
        target.layoutSearchInput = Utils.findRequiredViewAsType(source, R.id.layout_search_input, "field 'layoutSearchInput'", RelativeLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
        // Binds the search button to both its field and onSearchBtnClick, using the same pattern
        // as the back-to-top button.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchBtnClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchBtnClick();
            }
        });
        // The search result, no-data, list and title views are bound as fields only; the activity
        // switches between them itself.
        target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layoutSearchResult'", NestedScrollView.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        target.tvNoSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_no_search_result, "field 'tvNoSearchResult'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
        target.tvPageTitleSearch = Utils.findRequiredViewAsType(source, R.id.tv_page_title_search, "field 'tvPageTitleSearch'", TextView.class);
        target.tvSearchOptions = Utils.findRequiredViewAsType(source, R.id.tv_search_options, "field 'tvSearchOptions'", TextView.class);
        // btn_back has no field on the target. Only the view is looked up, and it is stored solely
        // for unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // The cancel button has no field either. Its listener calls onSearchCancelBtnClick, which
        // resets the search state.
        view = Utils.findRequiredView(source, R.id.btn_search_cancel, "method 'onSearchCancelBtnClick'");
        viewSearchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchCancelBtnClick();
            }
        });
    }

    /**
     * Any subclass overriding unbind must call this one so that these fields and listeners are
     * also released.
     */
    @CallSuper
    @Override
    public void unbind() {
        CommonListActivity target = this.target;
        // Calling unbind a second time throws, because the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a reentrant call also hits the exception
        // above.
        this.target = null;

        // Nulling each field releases the activity's references to the views. From here on any
        // field access in the activity gets null.
        target.swipeRefreshLayout = null;
        target.btnBack2Top = null;
        target.iconLoading = null;
        target.layoutSearchClick = null;
        target.layoutSearchInput = null;
        target.edtSearch = null;
        target.btnSearch = null;
        target.layoutSearchResult = null;
        target.viewNoData = null;
        target.rvSearchResult = null;
        target.tvNoSearchResult = null;
        target.rvData = null;
        target.scrollView = null;
        target.tvPageTitle = null;
        target.btnTitleRight = null;
        target.tvPageTitleSearch = null;
        target.tvSearchOptions = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        viewBack2Top.setOnClickListener(null);
        viewBack2Top = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
    }
}
