/*
 * Shows a paged list of sales contracts for one handling kind, chosen by the data_type extra, and
 * a separate paged search-result list. Both lists are fed by one shared ContractListRequest
 * through the presenter. initView wires pull-to-refresh, bottom-of-scroll paging and the search
 * box, and initData builds the request and loads the first page. Each load records in
 * lastLoadIsSearch whether it was a search, and showContractList uses that flag to pick the list
 * the returned page fills. The inherited isLoading and isSearchResultShown flags guard each list
 * against duplicate page requests and also mark that the list has no more data.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.view.CommonListActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.salescontract.ContractListContract;
import com.telvavan.app.module.salescontract.ContractListPresenter;
import com.telvavan.app.module.salescontract.adapter.SalesContractListAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.module.salescontract.request.ContractListRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 按揭、保险、上牌、购置税办理的合同列表
 */
@SuppressWarnings("ConstantConditions")
public class SalesContractListActivity extends CommonListActivity implements ContractListContract.ContractListViewApi {
    /**
     * The main adapter holds this same list object, so rows added here appear after
     * notifyDataSetChanged. Its size is the offset of the next main-list page.
     */
    private List<ContractBean> contracts;
    /**
     * Same role for the search adapter: its size is the offset of the next search page.
     */
    private List<ContractBean> searchContracts;

    private SalesContractListAdapter contractAdapter;
    private SalesContractListAdapter searchAdapter;

    private ContractListContract.ContractListPresenterApi presenter;
    /**
     * One request serves both lists, and offset and keyword are rewritten before each load.
     * showContractList reads offset and max from it when a page returns, so it must still describe
     * the request that produced that page.
     */
    private ContractListRequest request;
    /**
     * Set in loadData from isSearching at send time, because showContractList and showError
     * receive nothing that says which list the reply belongs to.
     */
    private boolean lastLoadIsSearch = false;//最近发出的请求是否为搜索

    /**
     * Handling kind taken from the data_type extra, with 1 when it is absent. It goes to the main
     * adapter, the request and the detail screen.
     */
    private int dataType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // Must be read before initContractList, which hands dataType to the adapter as its filter
        // type.
        dataType = getIntent().getIntExtra("data_type", 1);
        String pageTitle = getIntent().getStringExtra("PAGE_TITLE");
        tvPageTitle.setText(pageTitle);
        tvPageTitleSearch.setText(pageTitle);
        btnSearch.setText("搜索客户名称/合同编号/手机号/车架号");
        edtSearch.setHint("搜索客户名称/合同编号/手机号/车架号");

        initContractList();
        initSearchResultList();

        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(searchTextWatcher);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the main list and does nothing while a search is
                // active.
                if (isSearching) return;

                request.setOffset(0);
                loadData();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button shows once the view is scrolled more than 300 dp.
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300.0F ? View.VISIBLE : View.GONE);

                // offset is the largest possible scrollY, so equality means the bottom has been
                // reached. For example, 2400 px of content in a 1800 px view gives 600.
                int offset = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == offset) {
                    // isLoading is set while a page is on its way and stays set once a page comes
                    // back shorter than max, so reaching the bottom again asks for no page twice.
                    if (!isLoading) {
                        isLoading = true;
                        // The next page starts after the rows already held. For example, 30 loaded
                        // rows give offset 30 with a max of 30.
                        request.setOffset(contracts.size());
                        loadData();
                    }
                }
            }
        });

        layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300.0F ? View.VISIBLE : View.GONE);

                // Same bottom test as the main list, applied to the search-result scroller.
                int offset = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (scrollY == offset) {
                    // isSearchResultShown is set while a search page is on its way and once a
                    // short search page arrives, which stops further paging of the search list.
                    if (!isSearchResultShown) {
                        isSearchResultShown = true;
                        // Search pages continue from the number of search rows already shown.
                        request.setOffset(searchContracts.size());
                        loadData();
                    }
                }
            }
        });
    }

    private void initContractList() {
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setNestedScrollingEnabled(false);
        rvData.setHasFixedSize(true);

        contracts = new ArrayList<>();
        contractAdapter = new SalesContractListAdapter(mContext);
        // Only the main adapter gets the filter type; the search adapter keeps its own default.
        contractAdapter.setFilterType(dataType);
        contractAdapter.setContracts(contracts);
        contractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, ContractDetailActivity.class);
                // The detail screen gets the tapped contract's id, plus the same handling kind and
                // title as this screen.
                intent.putExtra("contractId", contracts.get(position).getContractId());
                intent.putExtra("data_type", dataType);
                intent.putExtra("PAGE_TITLE", tvPageTitle.getText().toString());
                startActivity(intent);
            }
        });
        contractAdapter.setHasStableIds(true);
        rvData.setAdapter(contractAdapter);
    }

    private void initSearchResultList() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchResult.setNestedScrollingEnabled(false);

        searchContracts = new ArrayList<>();
        searchAdapter = new SalesContractListAdapter(mContext);
        searchAdapter.setContracts(searchContracts);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, ContractDetailActivity.class);
                // Rows are looked up in searchContracts, so positions match the search adapter.
                intent.putExtra("contractId", searchContracts.get(position).getContractId());
                intent.putExtra("data_type", dataType);
                intent.putExtra("PAGE_TITLE", tvPageTitle.getText().toString());
                startActivity(intent);
            }
        });
        searchAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // Requires a cached current user, whose id scopes the list to that staff member.
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        request = new ContractListRequest();
        request.setCurStaffId(userInfo.getId());
        request.setDataType(dataType);
        // Licence plate and purchase tax also set a type on the request, 1 for plates and 2 for
        // purchase tax. Other kinds leave it unset.
        if (dataType == SalesContractConstant.DATA_TYPE_LICENCE_PLATE
                || dataType == SalesContractConstant.DATA_TYPE_PURCHASE_TAX) {
            request.setType(dataType == SalesContractConstant.DATA_TYPE_LICENCE_PLATE
                    ? 1 : 2);
        }
        // Page size 30. A returned page shorter than this marks the end of its list in
        // showContractList.
        request.setMax(30);
        request.setOffset(0);

        // The presenter is created after the request, since the first loadData needs both.
        presenter = new ContractListPresenter(this, mContext);
        loadData();
    }

    private void loadData() {
        Log.e("SalesContractListAct", "getData: " + GsonUtil.toJsonWithNull(request));
        // A first-page load clears the main list's end marker, so paging can resume after a
        // refresh or reload.
        if (request.getOffset() == 0) isLoading = false;
        // Snapshot taken because the user may leave search before the reply arrives.
        lastLoadIsSearch = isSearching;
        presenter.getContractList(request);
    }

    @OnClick(R.id.btn_back)
    public void onFinish() {
        finish();
    }

    @OnClick(R.id.btn_back2top)
    public void on2Top() {
        // Scrolls whichever list is currently on screen back to the top.
        NestedScrollView target = isSearching ? layoutSearchResult : scrollView;
        target.fling(0);
        target.smoothScrollTo(0, 0);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the keyboard's search action starts a search. A blank or whitespace-only
            // keyword shows a toast and leaves the event unhandled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();

                // The keyword goes on the shared request, and the search restarts at offset 0 with
                // its end marker cleared, so paging can run again.
                request.setAppKeyWord(keyWord);
                request.setOffset(0);
                isSearchResultShown = false;
                loadData();
                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the box clears the search results and hides the no-result text. The keyword
            // on the request stays until onSearchReset.
            if (s.length() == 0) {
                searchContracts.clear();
                searchAdapter.notifyDataSetChanged();
                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onSearchReset() {
        // Drops the search rows and the keyword, so later loads through the shared request are
        // unfiltered. The search adapter is not refreshed here.
        searchContracts.clear();
        request.setAppKeyWord("");
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        if ("update_contract_list".equals(dataMap.getName())) {
            // Reloads from the first page with the current request and keyword.
            request.setOffset(0);
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showContractList(List<ContractBean> contractList) {
        hideLoading();
        // A reply to a search load fills the search list. It is dropped if the user has left
        // search in the meantime.
        if (lastLoadIsSearch) {
            if (!isSearching) return;
            layoutSearchResult.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);

            // A page shorter than max ends search paging. For example, 12 rows with max 30 sets
            // the flag, and the scroll listener stops asking for more.
            isSearchResultShown = contractList.size() < request.getMax();
            // Offset 0 means a new search, so old rows are replaced rather than appended to.
            if (request.getOffset() == 0) searchContracts.clear();
            searchContracts.addAll(contractList);
            searchAdapter.notifyDataSetChanged();

            // Shows either the result list or the no-result text, never both.
            rvSearchResult.setVisibility(searchContracts.size() > 0 ? View.VISIBLE : View.GONE);
            tvNoSearchResult.setVisibility(searchContracts.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            // Same end-of-data rule for the main list: 30 rows keep paging open, while 29 close
            // it.
            isLoading = contractList.size() < request.getMax();

            // A first-page reply, from start-up, refresh or an update event, replaces the main
            // list instead of appending to it.
            if (request.getOffset() == 0) contracts.clear();
            contracts.addAll(contractList);
            contractAdapter.notifyDataSetChanged();
            viewNoData.setVisibility(contracts.size() == 0 ? View.VISIBLE : View.GONE);
            rvData.setVisibility(contracts.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showError(int errCode, String msg) {
        hideLoading();
        // The failed page may be asked for again.
        if (lastLoadIsSearch) isSearchResultShown = false; else isLoading = false;
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // A 401 sends the user to AlreadyLoggedInActivity in a new task that clears the existing
        // activity stack.
        if (errCode == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }
}
