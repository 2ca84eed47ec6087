/*
 * Shows the current user's sales contracts in a paged list, runs a separate paged keyword search,
 * and opens a contract's detail screen when a row is tapped. Every page is fetched through the
 * presenter with one shared request object, whose keyword and offset are changed before each call.
 * The presenter replies through showContractList or showError. An offset of 0 starts a fresh list,
 * and scrolling to the bottom of either list sets the offset to that list's current size.
 * isFetchingPage blocks a second bottom-of-list fetch until a reply arrives, and lastLoadIsSearch
 * records which list the pending reply fills.
 */
package com.telvavan.app.module.salescontract.view;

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

import butterknife.ButterKnife;

import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.view.CommonListActivity;
import com.telvavan.app.module.customerrelations.contract.ContractListContract;
import com.telvavan.app.module.customerrelations.presenter.ContractListPresenter;
import com.telvavan.app.module.salescontract.adapter.CarSaleContractListAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.request.ContractListRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CarSaleContractMngListActivity extends CommonListActivity implements ContractListContract.View {

  /**
   * Each adapter is handed its list once and the list is then changed in place, so contracts and
   * searchResults must never be reassigned.
   */
  private CarSaleContractListAdapter adapter;
  private CarSaleContractListAdapter searchAdapter;

  private List<ContractBean> contracts;
  private List<ContractBean> searchResults;

  private ContractListContract.Presenter presenter;
  private ContractListRequest request;
  /**
   * True from loadContracts until showContractList or showError runs; it stops scroll events from
   * sending duplicate page requests.
   */
  private boolean isFetchingPage;
  private boolean lastLoadIsSearch;//最近发出的请求是否为搜索

  /**
   * The search key starts a new search at offset 0. An empty or blank keyword shows a toast and
   * returns false, so the keyboard's default handling still runs.
   */
  private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        String keyword = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
          Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
          return false;
        }
        hideSoftInput();
        request.setKeyWord(keyword);
        // A zero offset makes the reply replace searchResults instead of appending to it.
        request.setOffset(0);
        loadContracts();
        return true;
      }
      return false;
    }
  };

  /**
   * Clearing the search box empties and hides the search results, but the request keyword stays
   * until onSearchReset clears it.
   */
  private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (s.length() == 0) {
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        tvNoSearchResult.setVisibility(View.GONE);
      }
    }
  };


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    initView();
    initData();
  }

  @Override
  protected void initView() {
    super.initView();
    tvPageTitle.setText("销售合同");
    tvPageTitleSearch.setText("销售合同");
    btnSearch.setText("搜索客户姓名/合同编号/销售顾问");
    edtSearch.setHint("搜索客户姓名/合同编号/销售顾问");
    initContractList();
    initSearchResultList();

    edtSearch.setOnEditorActionListener(editorActionListener);
    edtSearch.addTextChangedListener(searchTextWatcher);

    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pull-to-refresh does nothing while a search is active; it only reloads the main list
        // from its first page.
        if (isSearching) {
          return;
        }
        request.setOffset(0);
        loadContracts();
      }
    });

    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
          int oldScrollY) {
        // The back-to-top button appears once the scroll passes 300 dp; at a density of 2.0, a
        // scrollY of 700 px is 350 dp, so the button is visible.
        btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ?
            View.VISIBLE : View.GONE);

        // Reached the bottom: load the next page
        View contentView = v.getChildAt(0);
        // Bottom is detected by exact equality, for example 2000 px of content in an 800 px
        // viewport fires at scrollY 1200. isLoading becomes true after a short page, which ends
        // paging.
        if (scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())
            && !isLoading && !isFetchingPage) {
          // Offset equals the number of loaded rows; with a page size of 30 and 60 rows loaded,
          // the next request asks for offset 60.
          request.setOffset(contracts.size());
          loadContracts();
        }
      }
    });

    layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
          int oldScrollY) {
        btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ?
            View.VISIBLE : View.GONE);

        View contentView = v.getChildAt(0);
        if (scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())
            && !isSearchResultShown && !isFetchingPage) {
          request.setOffset(searchResults.size());
          loadContracts();
        }
      }
    });
  }

  private void initContractList() {
    rvData.setLayoutManager(new LinearLayoutManager(mContext));
    rvData.setNestedScrollingEnabled(false);
    rvData.setHasFixedSize(true);

    contracts = new ArrayList<>();
    adapter = new CarSaleContractListAdapter(mContext);
    adapter.setContracts(contracts);
    // Taps on the main list are ignored while a search is active, because positions are then
    // resolved against searchResults.
    adapter.setOnItemClickListener(position -> {
      if (isSearching) return;
      openContractDetail(position);
    });
    adapter.setHasStableIds(true);
    rvData.setAdapter(adapter);
  }

  private void initSearchResultList() {
    rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
    rvSearchResult.setNestedScrollingEnabled(false);
    rvSearchResult.setHasFixedSize(true);

    searchResults = new ArrayList<>();
    searchAdapter = new CarSaleContractListAdapter(mContext);
    searchAdapter.setContracts(searchResults);
    searchAdapter.setOnItemClickListener(position -> openContractDetail(position));
    searchAdapter.setHasStableIds(true);
    rvSearchResult.setAdapter(searchAdapter);
  }

  private void openContractDetail(int position) {
    defaultIndex = position;
    // The position is resolved against whichever list isSearching selects, so this flag must match
    // the list that was tapped.
    List<ContractBean> contractList = isSearching ? searchResults : contracts;
    ContractBean contract = contractList.get(position);
    String contractId = searchText = contract.getContractId();
    Intent intent = new Intent();
    intent.setClass(mContext, CarSaleContractDetailActivity.class);
    intent.putExtra("contractId", contractId);
    intent.putExtra("contractNum", contract.getContractNum());
    startActivity(intent);
  }

  @Override protected void initData() {
    super.initData();
    // Requires a cached current user. Requests are scoped to that user's business unit and staff
    // id, with pages of 30 rows.
    UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
    request = new ContractListRequest();
    request.setbUnitId(userInfo.getBusinessUnitId());
    request.setCurStaffId(userInfo.getId());
    request.setMax(30);
    request.setOffset(0);

    presenter = new ContractListPresenter(this, mContext);
    // This first fetch bypasses loadContracts, so lastLoadIsSearch keeps its default false and the
    // reply fills the main list.
    presenter.fetchContractList(request);
  }

  private void loadContracts() {
    // A fresh first page clears the end-of-list flag so the main list can page again after a
    // refresh or a new search.
    if (request.getOffset() == 0) {
      isLoading = false;
    }
    isFetchingPage = true;
    // The mode is captured when the request is sent, because isSearching can change before the
    // reply arrives.
    lastLoadIsSearch = isSearching;
    presenter.fetchContractList(request);
  }

  @Override
  public void onSearchReset() {
    // The search list is emptied without notifying its adapter, and the keyword is blanked so
    // later main-list requests are unfiltered.
    searchResults.clear();
    request.setKeyWord("");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Subscribe public void onEventHandle(DataMap map) {
  }

  /**
   * Both lists share this callback. The rows go to the list the request was sent for; a search
   * reply that comes after the search was cancelled is dropped. An offset of 0 replaces the list's
   * contents, and any other offset appends to them.
   */
  @Override
  public void showContractList(List<ContractBean> result) {
    // Cleared before anything that can fail, so a bad reply still lets the next bottom scroll
    // fetch again.
    isFetchingPage = false;
    try {
      if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
        swipeRefreshLayout.setRefreshing(false);
      }

      if (iconLoading.getVisibility() == View.VISIBLE) {
        iconLoading.setVisibility(View.GONE);
      }
      if (result == null) return;

      if (lastLoadIsSearch) {
        if (!isSearching) return;
        layoutSearchResult.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

        // Example: with a page size of 30, a reply of 12 rows sets this flag and stops further
        // search paging.
        isSearchResultShown = result.size() < request.getMax();
        if (request.getOffset() == 0) {
          searchResults.clear();
        }
        searchResults.addAll(result);
        searchAdapter.notifyDataSetChanged();

        rvSearchResult.setVisibility(searchResults.size() > 0 ? View.VISIBLE : View.GONE);
        tvNoSearchResult.setVisibility(searchResults.size() > 0 ?
            View.GONE : View.VISIBLE);
      } else {
        // A short page marks the main list as exhausted; a full page of 30 leaves paging enabled.
        if (result.size() < request.getMax()) {
          isLoading = true;
        }
        if (request.getOffset() == 0) {
          contracts.clear();
        }
        contracts.addAll(result);
        adapter.notifyDataSetChanged();

        viewNoData.setVisibility(contracts.size() == 0 ? View.VISIBLE : View.GONE);
        rvData.setVisibility(contracts.size() == 0 ? View.GONE : View.VISIBLE);
      }
    } catch (NullPointerException | IndexOutOfBoundsException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showError(String error) {
    // Clearing the flag on error lets the next scroll to the bottom retry the same offset.
    isFetchingPage = false;
    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    if (iconLoading.getVisibility() == View.VISIBLE) {
      iconLoading.setVisibility(View.GONE);
    }

    ToastUtil.showShort(mContext, error);
  }
}
