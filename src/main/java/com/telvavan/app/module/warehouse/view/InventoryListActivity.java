/*
 * Lists inventory orders for the current user and searches them by order number. initData builds
 * one InventoryListRequest holding the user id and the data_type extra. Every load sends that same
 * request through InventoryListPresenter, whether it is the first load, a swipe refresh, a
 * keyboard search or an update event. Results come back in showInventoryList, which fills the
 * search result list when isSearching is set and the main list otherwise, each list with its own
 * adapter. The search keyword lives on the request, so it stays in later loads until onSearchReset
 * clears it.
 */
package com.telvavan.app.module.warehouse.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.view.CommonListActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.warehouse.contract.InventoryContract;
import com.telvavan.app.module.warehouse.adapter.InventoryListAdapter;
import com.telvavan.app.module.warehouse.bean.InventoryOrderBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.presenter.InventoryListPresenter;
import com.telvavan.app.module.warehouse.request.InventoryListRequest;
import com.telvavan.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 盘点单列表
 */

public class InventoryListActivity extends CommonListActivity implements InventoryContract.InventoryView{
    /**
     * Boutique or accessory list. It is read from data_type in initView and picks the page titles
     * and the type passed on to the detail screen.
     */
    private int dataType = WarehouseConstant.DATA_TYPE_BOUTIQUES;
    private InventoryListAdapter adapter;
    private InventoryListPresenter presenter;
    private InventoryListRequest request;
    /**
     * Backing list of adapter. showInventoryList replaces its contents in place, so the adapter
     * keeps working on the same list object.
     */
    private List<InventoryOrderBean> orderList;
    private InventoryListAdapter searchAdapter;
    /**
     * Backing list of searchAdapter, filled by showInventoryList only while isSearching is set.
     */
    private List<InventoryOrderBean> searchResultList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        btnSearch.setText("搜索盘点单号");
        edtSearch.setHint("搜索盘点单号");
        dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
        // The normal title and the search title use the same string, and any data type other than
        // boutiques shows the accessories title.
        tvPageTitle.setText(dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? R.string.boutiques_inventory : R.string.accessories_inventory);
        tvPageTitleSearch.setText(dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? R.string.boutiques_inventory : R.string.accessories_inventory);
        initOrderList();
        initSearchResultList();
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(searchTextWatcher);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads with the current request, including any stored keyword.
                loadData();
            }
        });
        // 监听滚动，滚出一定范围显示回到顶部按钮
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels and is converted to dp, so the button appears after the
                // same physical scroll on every density. On a screen with density 3, 300 dp is
                // about 900 px.
                if (DensityUtils.px2dp(mContext, scrollY) > 300) {
                    btnBack2Top.setVisibility(View.VISIBLE);
                } else {
                    btnBack2Top.setVisibility(View.GONE);
                }
            }
        });
        // The search results scroll separately, so they use the same threshold and drive the same
        // back-to-top button.
        layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (DensityUtils.px2dp(mContext, scrollY) > 300) {
                    btnBack2Top.setVisibility(View.VISIBLE);
                } else {
                    btnBack2Top.setVisibility(View.GONE);
                }
            }
        });
        // The loading GIF is loaded with neither disk nor memory cache. showInventoryList and
        // showError hide it after the first response.
        com.bumptech.glide.Glide.with(mContext).asGif().load(R.mipmap.loading)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true))
                .into(iconLoading);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new InventoryListPresenter(this, mContext);
        request = new InventoryListRequest();
        // Both staff fields carry the current user id from CacheManager.
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        request.setCurStaffId(CacheManager.getInstance().getCurrentUserId());
        // Reads the same extra with the same default as initView, so the request and dataType
        // agree.
        request.setDataType(getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES));
        loadData();
    }

    private void initOrderList() {
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setNestedScrollingEnabled(false);
        rvData.setHasFixedSize(true);
        orderList = new ArrayList<>();
        adapter = new InventoryListAdapter(mContext);
        adapter.setItems(orderList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // While searching, taps on the main list are ignored; only taps on search results
                // open an order.
                if (isSearching) {
                    return;
                }
                InventoryOrderBean orderBean = orderList.get(position);
                Intent intent = new Intent(mContext, InventoryDetailActivity.class);
                // The order id goes under the purchaseOrderId key, which InventoryDetailActivity
                // uses to load the order.
                intent.putExtra("purchaseOrderId", orderBean.getId());
                intent.putExtra("data_type", dataType);
                startActivity(intent);
            }
        });
        adapter.setHasStableIds(true);
        rvData.setAdapter(adapter);
    }

    private void initSearchResultList() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchResult.setNestedScrollingEnabled(false);
        rvSearchResult.setHasFixedSize(true);
        searchResultList = new ArrayList<>();
        searchAdapter = new InventoryListAdapter(mContext);
        searchAdapter.setItems(searchResultList);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                InventoryOrderBean orderBean = searchResultList.get(position);
                Intent intent = new Intent(mContext, InventoryDetailActivity.class);
                intent.putExtra("purchaseOrderId", orderBean.getId());
                intent.putExtra("data_type", dataType);
                startActivity(intent);
            }
        });
        searchAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(searchAdapter);
    }

    @Override
    public void onSearchReset() {
        // Dropping the keyword from the request makes the next loadData ask for the unfiltered
        // list again.
        searchResultList.clear();
        // 清空搜索关键字
        request.setAppKeyWord("");
    }

    /**
     * EventBus subscriber. Only events named ACTION_UPDATE_PURCHASE_OR_INVENTORY_LIST trigger a
     * reload, and other names are ignored.
     */
    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        if (dataMap.getName().equals("ACTION_UPDATE_PURCHASE_OR_INVENTORY_LIST")) {
            loadData();
        }
    }

    private void loadData() {
        presenter.loadInventoryOrders(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * isSearching is checked when the response arrives, so results go to whichever mode is active
     * at that moment. For example, a search that returns no orders hides rvSearchResult and shows
     * tvNoSearchResult, while an empty normal load shows viewNoData instead.
     */
    @Override
    public void showInventoryList(List<InventoryOrderBean> inventoryOrders) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (iconLoading.getVisibility() == View.VISIBLE) {
            iconLoading.setVisibility(View.GONE);
        }
        if (isSearching) {
            layoutSearchResult.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            // Clear then addAll replaces the contents in place, because the adapter was given this
            // same list object.
            searchResultList.clear();
            searchResultList.addAll(inventoryOrders);
            searchAdapter.notifyDataSetChanged();
            rvSearchResult.setVisibility(searchResultList.size() > 0 ? View.VISIBLE : View.GONE);
            tvNoSearchResult.setVisibility(searchResultList.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            orderList.clear();
            orderList.addAll(inventoryOrders);
            adapter.notifyDataSetChanged();
            viewNoData.setVisibility(orderList.size() == 0 ? View.VISIBLE : View.GONE);
            rvData.setVisibility(orderList.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showInventoryOrder(InventoryOrderBean order) {
    }

    /**
     * Stops the refresh spinner and hides the loading icon just as a success does, then shows the
     * text. Code 401 opens AlreadyLoggedInActivity in a cleared new task.
     */
    @Override
    public void showError(int errorCode, String errorText) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (iconLoading.getVisibility() == View.VISIBLE) {
            iconLoading.setVisibility(View.GONE);
        }
        Toast.makeText(mContext, errorText, Toast.LENGTH_SHORT).show();
        if (errorCode == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

    // 输入框软键盘搜索回车按钮点击事件
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard search action is handled here. Returning false for other actions,
            // and for an empty keyword, leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = edtSearch.getText().toString().trim();
                // The keyword is trimmed first, so input made only of spaces counts as empty and
                // shows a prompt without loading.
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();
                // The keyword is stored with setAppKeyWord, which onSearchReset clears.
                request.setAppKeyWord(keyword);
                loadData();
                return true;
            }
            return false;
        }
    };

    // 输入文字改变监听
    private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the input empties the result list and hides the no-result label. It leaves
            // the keyword on the request, which onSearchReset clears.
            if (s.length() == 0) {
                searchResultList.clear();
                searchAdapter.notifyDataSetChanged();
                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };
}
