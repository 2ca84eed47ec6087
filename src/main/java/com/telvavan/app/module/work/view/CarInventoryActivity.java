/*
 * Shows the car stock of the current user's business unit as a paged list with four filter tabs,
 * and a separate keyword search list that covers it while searching. Two request objects and two
 * list/adapter pairs are kept apart. listRequest and dataList back the main list. searchRequest
 * and searchResultList back the search view. The isSearching flag decides which request loadData
 * hands to the presenter. The presenter replies through showCarList, showStockCount or showError;
 * showCarList replaces the list when the request offset was zero and appends to it otherwise.
 * initView must run before initData, because the first load started in initData fills the lists
 * that initView creates.
 */
package com.telvavan.app.module.work.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.contract.CarStockContract;
import com.telvavan.app.module.work.adapter.CarInventoryAdapter;
import com.telvavan.app.module.work.bean.CarStockCount;
import com.telvavan.app.module.work.presenter.CarStockPresenter;
import com.telvavan.app.module.work.request.CarStockListRequest;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆库存信息
 */

public class CarInventoryActivity extends BaseMvpActivity implements CarStockContract.CarStockView {

    @BindView(R.id.layout_search_click)
    RelativeLayout layoutSearchClick;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.layout_search_input)
    RelativeLayout layoutSearchInput;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.tv_no_search_result)
    TextView tvNoSearchResult;
    @BindView(R.id.layout_search_result)
    NestedScrollView layoutSearchResult;
    @BindView(R.id.rg_select_box)
    RadioGroup rgSelectBox;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;
    @BindView(R.id.icon_loading)
    ImageView iconLoading;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_in_stock)
    RadioButton rbInStock;
    @BindView(R.id.rb_in_transition)
    RadioButton rbInTransition;
    @BindView(R.id.rb_not_distribution)
    RadioButton rbNotAssignment;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;

    /**
     * Stays null until initData creates it, so loadData cannot run earlier.
     */
    private CarStockContract.CarStockPresenter presenter;
    /**
     * Both requests carry the same staff id, business unit and page size of 30. Their offsets are
     * kept separately, so the main list keeps its paging position while a search is running.
     */
    private CarStockListRequest listRequest, searchRequest;
    private CarInventoryAdapter dataAdapter, searchResultAdapter;
    private List<CarInfoBean> dataList, searchResultList;
    /**
     * isSearching is true from onSearch until onSearchCancel. Each noMore flag is set when a page
     * comes back shorter than the page size, and loadData clears it again whenever that list's
     * offset is 0.
     */
    private boolean isSearching = false, noMoreData = false, noMoreSearchResult = false;
    /**
     * pageLoading stops the scroll listeners from asking for another page while one is still
     * pending, and hideLoading clears it. searchRequested records which mode the pending request
     * was sent in, so showCarList can drop a search reply that arrives after the search was
     * cancelled.
     */
    private boolean pageLoading = false, searchRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in it.
        setContentView(R.layout.work_act_car_inventory);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The tab labels show a count of 0 until showStockCount delivers the real numbers.
        rbAll.setText(getString(R.string.text_type_count, "全部", 0));
        rbInStock.setText(getString(R.string.text_type_count, "在库", 0));
        rbInTransition.setText(getString(R.string.text_type_count, "在途", 0));
        rbNotAssignment.setText(getString(R.string.text_type_count, "未分配", 0));
        initDataList();
        initSearchResultList();

        // Each tab maps to an assignation and stock state pair (0,0 all, 0,2 in stock, 0,1 in
        // transit, 1,0 not assigned). Keywords are cleared and the offset reset so the new filter
        // loads from its first page.
        rgSelectBox.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_all:
                    listRequest.setAssignationState(0);
                    listRequest.setStockState(0);
                    break;
                case R.id.rb_in_stock:
                    listRequest.setAssignationState(0);
                    listRequest.setStockState(SalesContractConstant.CAR_STOCK_STATE_IN_STOCK);
                    break;
                case R.id.rb_in_transition:
                    listRequest.setAssignationState(0);
                    listRequest.setStockState(SalesContractConstant.CAR_STOCK_STATE_IN_TRANSITION);
                    break;
                case R.id.rb_not_distribution:
                    listRequest.setAssignationState(1);
                    listRequest.setStockState(0);
                    break;
                default:
                    break;
            }
            listRequest.setAppKeyWord("");
            listRequest.setKeyWord("");
            listRequest.setOffset(0);
            // The loading icon stays visible until hideLoading runs on the reply.
            iconLoading.setVisibility(View.VISIBLE);
            loadData();
        });

        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textWatcher);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull is ignored while searching, because loadData would then send searchRequest
            // instead of the reset listRequest. onSearch also disables the layout.
            if (isSearching) return;
            listRequest.setOffset(0);
            loadData();
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears after more than 300 dp of scrolling, and the
                // pixels are converted so the threshold does not depend on screen density. For
                // example, at density 3, scrollY 960 px is 320 dp, so the button is shown.
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
                // height is the largest possible scroll offset, so scrollY equals it only at the
                // very bottom. The next offset is the number of rows already loaded: after two
                // pages of 30 rows it is 60.
                int height = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == height && !noMoreData && !pageLoading) {
                    listRequest.setOffset(dataList.size());
                    loadData();
                }
            }
        });

        layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
                int height = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                // This works the same way for search results. loadData sends searchRequest here
                // because this container is only visible while isSearching is true.
                if (scrollY == height && !noMoreSearchResult && !pageLoading) {
                    searchRequest.setOffset(searchResultList.size());
                    loadData();
                }
            }
        });
        loadLoadingIcon();
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is handled. An empty or whitespace-only keyword shows a
            // toast and returns false, so the event is left unconsumed. A valid keyword goes into
            // both keyword fields, and offset 0 starts the results again from the first page.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    hideSoftInput();
                    searchRequest.setKeyWord(key);
                    searchRequest.setAppKeyWord(key);
                    searchRequest.setOffset(0);
                    loadData();
                    return true;
                }
            }
            return false;
        }
    };

    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the field clears the shown results and hides the no-result message. The
            // keywords in searchRequest stay until the next search or a cancel.
            if (s.length() == 0) {
                searchResultList.clear();
                searchResultAdapter.notifyDataSetChanged();
                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };

    private void initDataList() {
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list scrolls with its enclosing NestedScrollView,
        // whose scroll listener drives paging.
        rvData.setNestedScrollingEnabled(false);
        dataList = new ArrayList<>();
        dataAdapter = new CarInventoryAdapter();
        dataAdapter.setItems(dataList);
        rvData.setHasFixedSize(true);
        rvData.setAdapter(dataAdapter);
    }

    private void initSearchResultList() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchResult.setNestedScrollingEnabled(false);
        searchResultList = new ArrayList<>();
        searchResultAdapter = new CarInventoryAdapter();
        searchResultAdapter.setItems(searchResultList);
        searchResultAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(searchResultAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests are scoped to the cached user's id and business unit. A page size of 30 is
        // what showCarList compares against to find the last page.
        UserInfo user = CacheManager.getInstance().getCurrentUser();
        listRequest = new CarStockListRequest();
        listRequest.setCurStaffId(user.getId());
        listRequest.setbUnitId(user.getBusinessUnitId());
        listRequest.setMax(30);

        searchRequest = new CarStockListRequest();
        searchRequest.setCurStaffId(user.getId());
        searchRequest.setbUnitId(user.getBusinessUnitId());
        searchRequest.setMax(30);

        presenter = new CarStockPresenter(this, mContext);
        // Stock counts are requested once per activity creation, and showStockCount turns them
        // into tab labels.
        presenter.requestStockCount(user.getBusinessUnitId());

        loadData();
    }

    @OnClick(R.id.btn_back)
    public void onFinish() {
        finish();
    }

    private void loadData() {
        // A fresh first page turns paging back on for that list. Both offsets are checked here
        // whichever mode is active.
        if (listRequest.getOffset() == 0) noMoreData = false;
        if (searchRequest.getOffset() == 0) noMoreSearchResult = false;
        pageLoading = true;
        // The mode is captured when the request is sent, because isSearching may change before the
        // reply arrives.
        searchRequested = isSearching;
        presenter.requestCarList(isSearching ? searchRequest : listRequest);
    }

    @OnClick(R.id.btn_search)
    public void onSearch() {
        isSearching = true;
        llTopBar.setVisibility(View.GONE);
        layoutSearchInput.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setEnabled(false);
        // On API 23 and later, the main list is dimmed with a white foreground at alpha 200 of 255
        // while the search input is shown. onSearchCancel removes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.getChildAt(0).setForeground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            scrollView.getChildAt(0).getForeground().setAlpha(200);
        }
        edtSearch.setFocusable(true);
        edtSearch.requestFocus();
        showSoftInput(edtSearch);
    }

    @OnClick(R.id.btn_search_cancel)
    public void onSearchCancel() {
        hideSoftInput();
        isSearching = false;
        // The main list and its offset are left untouched, so it reappears as it was. Only the
        // search state is reset.
        noMoreSearchResult = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            scrollView.getChildAt(0).setForeground(null);

        layoutSearchInput.setVisibility(View.INVISIBLE);
        llTopBar.setVisibility(View.VISIBLE);
        layoutSearchResult.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(true);
        // Clearing the text fires textWatcher, which empties searchResultList, notifies its
        // adapter and hides the no-result message.
        edtSearch.setText("");
        searchResultList.clear();

        searchRequest.setAppKeyWord("");
        searchRequest.setKeyWord("");
    }

    @OnClick(R.id.btn_back2top)
    public void onBack2top() {
        // This scrolls whichever container is currently visible back to the top.
        if (isSearching) {
            layoutSearchResult.fling(0);
            layoutSearchResult.smoothScrollTo(0, 0);
        } else {
            scrollView.fling(0);
            scrollView.smoothScrollTo(0, 0);
        }
    }

    private void loadLoadingIcon() {
        // The loading GIF is loaded with both disk and memory caching turned off.
        Glide.with(mContext).asGif().load(R.mipmap.loading).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true)).into(iconLoading);
    }

    /**
     * Clearing pageLoading lets the scroll listeners request the next page. The refresh spinner is
     * also stopped and the loading icon hidden. Both showCarList and showError call this first.
     */
    public void hideLoading() {
        pageLoading = false;
        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (iconLoading.getVisibility() == View.VISIBLE) {
            iconLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCarList(List<CarInfoBean> list) {
        try {
            hideLoading();
            // A search reply that arrives after onSearchCancel is dropped, so it cannot be written
            // into the main list.
            if (searchRequested && !isSearching) return;
            if (isSearching) {
                // A page shorter than the page size marks the end. For example, 12 rows out of 30
                // sets noMoreSearchResult, and the scroll listener stops paging. A full page of
                // exactly 30 leaves paging on, and a later empty page then sets the flag.
                if (list.size() < searchRequest.getMax()) noMoreSearchResult = true;
                layoutSearchResult.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                // At offset 0 the results are replaced; at any other offset they are appended.
                if (searchRequest.getOffset() == 0) searchResultList.clear();
                searchResultList.addAll(list);
                searchResultAdapter.notifyDataSetChanged();
                rvSearchResult.setVisibility(searchResultList.size() > 0 ? View.VISIBLE : View.GONE);
                tvNoSearchResult.setVisibility(searchResultList.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                if (list.size() < listRequest.getMax()) noMoreData = true;
                // The same rule applies here: offset 0 (a tab change, a pull to refresh or the
                // first load) replaces the rows, and any later page is appended.
                if (listRequest.getOffset() == 0) dataList.clear();
                dataList.addAll(list);
                dataAdapter.notifyDataSetChanged();
                viewNoData.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                rvData.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStockCount(CarStockCount stockCount) {
        // Each tab label is formatted from the same string resource, using the matching count from
        // the reply.
        rbAll.setText(getString(R.string.text_type_count, "全部", stockCount.getTotalCount()));
        rbInStock.setText(getString(R.string.text_type_count, "在库", stockCount.getInStockCount()));
        rbInTransition.setText(getString(R.string.text_type_count, "在途", stockCount.getOnWayCount()));
        rbNotAssignment.setText(getString(R.string.text_type_count, "未分配", stockCount.getOnAssignationCount()));
    }

    @Override
    public void showError(int errCode, String errMessage) {
        hideLoading();
        Toast.makeText(mContext, errMessage, Toast.LENGTH_SHORT).show();
        // A 401 opens AlreadyLoggedInActivity with NEW_TASK and CLEAR_TASK flags, so the existing
        // task, including this screen, is cleared.
        if (errCode == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }
}
