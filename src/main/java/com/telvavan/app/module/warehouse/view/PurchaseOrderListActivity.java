/*
 * Shows the current user's purchase orders for one data type and lets the user search them,
 * refresh them and open an order's detail screen. initData builds a single
 * PurchaseOrderListRequest that every load reuses. requestOrders hands that request to the
 * presenter, which answers through showPurchaseOrderList or showError. The inherited isSearching
 * flag decides whether a result fills the main list or the separate search list, and it decides
 * whether taps on the main list open details. The keyword set by a search stays on the request
 * until onSearchReset clears it, so refreshes and EventBus update events reload with whatever
 * keyword is current.
 */
package com.telvavan.app.module.warehouse.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.view.CommonListActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.warehouse.adapter.PurchaseOrdersAdapter;
import com.telvavan.app.module.warehouse.bean.PurchaseOrderBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.contract.PurchaseOrderContract;
import com.telvavan.app.module.warehouse.presenter.PurchaseOrderListPresenter;
import com.telvavan.app.module.warehouse.request.PurchaseOrderListRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchaseOrderListActivity extends CommonListActivity
    implements PurchaseOrderContract.PurchaseOrderView {

  /**
   * Created in initData, so it is null until then; requestOrders must not run before initData.
   */
  private PurchaseOrderListPresenter presenter;

  //采购单列表
  private PurchaseOrdersAdapter adapter;
  //搜索采购单列表
  private PurchaseOrdersAdapter searchAdapter;

  /**
   * These backing lists are handed to the adapters by reference and are cleared and refilled in
   * place, so each adapter sees the new rows after notifyDataSetChanged.
   */
  private List<PurchaseOrderBean> orders;
  private List<PurchaseOrderBean> searchOrders;

  //请求实体类
  private PurchaseOrderListRequest request;
  /**
   * Read from the data_type extra in initView and forwarded to the detail screen when an order is
   * opened. The request's own date type is read from the same extra separately in initData.
   */
  private int dataType = WarehouseConstant.DATA_TYPE_BOUTIQUES;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The check avoids registering twice, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // initView must run before initData, because the first load ends in showPurchaseOrderList,
    // which uses the lists and adapters built in initView.
    initView();
    initData();
  }

  @Override protected void initView() {
    super.initView();
    tvPageTitle.setText(R.string.purchase_warehousing);
    tvPageTitleSearch.setText(R.string.purchase_warehousing);
    btnSearch.setText("搜索供应商/采购单号");
    edtSearch.setHint("搜索供应商/采购单号");
    dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
    initRecyclerView();
    initSearchRecyclerView();
    edtSearch.setOnEditorActionListener(searchEditorListener);
    edtSearch.addTextChangedListener(searchTextWatcher);
    // Pull-to-refresh reloads with the shared request, including any keyword left over from a
    // search.
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        requestOrders();
      }
    });
    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
          int oldScrollX, int oldScrollY) {
        // The back-to-top button appears once the scroll offset, converted from pixels to dp,
        // exceeds 300. The search result pane below uses the same rule.
        btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
      }
    });

    layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
          int oldScrollX, int oldScrollY) {
        btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
      }
    });

    // Plays the loading GIF with disk and memory caching switched off. showPurchaseOrderList and
    // showError hide it when the first response or error arrives.
    com.bumptech.glide.Glide.with(mContext).asGif()
        .load(Integer.valueOf(R.mipmap.loading))
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true))
        .into(iconLoading);
  }

  @Override protected void initData() {
    super.initData();
    presenter = new PurchaseOrderListPresenter(this, mContext);
    request = new PurchaseOrderListRequest();
    // The from value and both audit states are fixed at 1 here; later code changes only the
    // keyword on this request.
    request.setFrom(1);
    request.setDateType(getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES));
    request.setInvalidAuditState(1);
    request.setOrderAuditState(1);
    request.setPurchaserId(CacheManager.getInstance().getCurrentUserId());  //当前用户的id
    requestOrders();
  }

  private void initRecyclerView() {
    rvData.setLayoutManager(new LinearLayoutManager(mContext));
    rvData.setNestedScrollingEnabled(false);
    rvData.setHasFixedSize(true);
    orders = new ArrayList<>();
    adapter = new PurchaseOrdersAdapter(mContext);
    adapter.setItems(orders);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(int position) {
        //搜索状态无效
        PurchaseOrderBean bean;
        // While a search is active, taps on the main list are ignored.
        if (isSearching) {
          return;
        }
        // position indexes orders directly, which relies on the adapter showing the orders list in
        // the same order.
        bean = orders.get(position);
        Intent intent = new Intent(mContext, PurchaseDetailActivity.class);
        intent.putExtra("purchaseOrderId", bean.getId());
        intent.putExtra("purchaseOrderNo", bean.getOrderNo());
        intent.putExtra("data_type", dataType);
        startActivity(intent);
      }
    });
    adapter.setHasStableIds(true);
    rvData.setAdapter(adapter);
  }

  //搜索结果列表
  private void initSearchRecyclerView() {
    rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
    rvSearchResult.setNestedScrollingEnabled(false);
    rvSearchResult.setHasFixedSize(true);
    searchOrders = new ArrayList<>();
    searchAdapter = new PurchaseOrdersAdapter(mContext);
    searchAdapter.setItems(searchOrders);
    searchAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(int position) {
        // Search results open the same detail screen with the same extras as the main list.
        PurchaseOrderBean bean = searchOrders.get(position);
        Intent intent = new Intent(mContext, PurchaseDetailActivity.class);
        intent.putExtra("purchaseOrderId", bean.getId());
        intent.putExtra("purchaseOrderNo", bean.getOrderNo());
        intent.putExtra("data_type", dataType);
        startActivity(intent);
      }
    });
    searchAdapter.setHasStableIds(true);
    rvSearchResult.setAdapter(searchAdapter);
  }

  @OnClick({ R.id.btn_back, R.id.btn_back2top }) public void onViewClicked(View view) {
    // btn_back2top scrolls both the main pane and the search pane to the top, because either of
    // them may be the one showing; each pane gets fling(0) before smoothScrollTo(0, 0).
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.btn_back2top:
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
        layoutSearchResult.fling(0);
        layoutSearchResult.smoothScrollTo(0, 0);
        break;
    }
  }

  private TextView.OnEditorActionListener searchEditorListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Only the IME search action is handled. An empty or whitespace-only keyword shows a toast
      // and returns false, which leaves the action unconsumed and the request unchanged.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        String keyword = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
          Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
          return false;
        }
        hideSoftInput();
        // The keyword is stored on the shared request, so it also applies to later refreshes until
        // onSearchReset clears it.
        request.setAppKeyWord(keyword);
        requestOrders();  //请求搜索结果
        return true;
      }
      return false;
    }
  };

  //搜索框内容变化时
  private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      //搜索框清空时，清空搜索结果并隐藏无结果提示
      if (s.length() == 0) {
        // Only a fully emptied box clears the results. Other edits leave the old results showing
        // until the next search action.
        searchOrders.clear();
        searchAdapter.notifyDataSetChanged();
        tvNoSearchResult.setVisibility(View.GONE);
      }
    }
  };

  /**
   * Clears the stored search rows and sets the request keyword back to an empty string for the
   * next load.
   */
  @Override public void onSearchReset() {
    searchOrders.clear();
    request.setAppKeyWord("");
  }

  //监听事件
  @Subscribe public void onEventHandle(DataMap event) {
    //采购单/库存数据更新时刷新列表
    if (event.getName().equals("ACTION_UPDATE_PURCHASE_OR_INVENTORY_LIST")) {
      requestOrders();
    }
  }

  /**
   * Every load goes through here with the one shared request object.
   */
  private void requestOrders() {
    presenter.loadPurchaseOrders(request);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
    EventBus.getDefault().unregister(this);
  }

  //显示采购单列表
  @Override
  public void showPurchaseOrderList(@NonNull List<PurchaseOrderBean> list) {
    // The refresh spinner and the loading GIF are stopped on both the success path and the error
    // path, so neither keeps running after a response.
    if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    if (iconLoading.getVisibility() == View.VISIBLE) {
      iconLoading.setVisibility(View.GONE);
    }

    //展示搜索结果列表
    if (isSearching) {
      // Search results replace the main scroll view. An empty result shows the no-result text
      // instead of the list.
      layoutSearchResult.setVisibility(View.VISIBLE);
      scrollView.setVisibility(View.GONE);
      searchOrders.clear();
      searchOrders.addAll(list);
      searchAdapter.notifyDataSetChanged();
      rvSearchResult.setVisibility(searchOrders.size() > 0 ? View.VISIBLE : View.GONE);
      tvNoSearchResult.setVisibility(searchOrders.size() > 0 ? View.GONE : View.VISIBLE);
    } else {
      //采购单列表
      orders.clear();
      // For example, an empty list shows viewNoData and hides rvData, while three orders do the
      // reverse.
      orders.addAll(list);
      adapter.notifyDataSetChanged();
      viewNoData.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
      rvData.setVisibility(orders.size() == 0 ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Has an empty body; single-order results are not used on this screen.
   */
  @Override public void showPurchaseOrder(PurchaseOrderBean purchaseOrderBean) {

  }

  @Override public void showError(int code, String message) {
    if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    if (iconLoading.getVisibility() == View.VISIBLE) {
      iconLoading.setVisibility(View.GONE);
    }
    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    // Every error code shows its message as a toast. Only code 401 also starts
    // AlreadyLoggedInActivity, launched from mContext.
    if (code == 401) {
      Intent intent =
          new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
              | Intent.FLAG_ACTIVITY_CLEAR_TASK);//重新登录时清空栈内任务
      mContext.startActivity(intent);
    }
  }
}
