/*
 * Lists approved, valid sales contracts for car assignment, with paging and keyword search;
 * tapping a row opens the detail screen. The main list and the search results have separate lists
 * and adapters but share one ContractListRequest. Its offset and keyword, together with the base
 * class's isSearching flag captured at send time, decide which list a response fills. Scrolling to
 * the bottom of either scroll view asks for the next page, and a page shorter than max sets
 * isLoading so paging stops until an offset-0 load. A result with code 1001 from the detail screen
 * patches the assignation state of the row that was opened.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.view.CommonListActivity;
import com.telvavan.app.module.customerrelations.contract.ContractListContract;
import com.telvavan.app.module.customerrelations.presenter.ContractListPresenter;
import com.telvavan.app.module.salescontract.adapter.CarAssignmentContractAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.module.salescontract.request.ContractListRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 车辆分配 - 合同列表
 */
public class CarAssignmentContractListActivity extends CommonListActivity implements ContractListContract.View {

    /**
     * ContractListPresenter answers through showContractList or showError.
     */
    private ContractListContract.Presenter presenter;

    private CarAssignmentContractAdapter contractAdapter;
    /**
     * Search results use their own adapter and list, so the main list stays intact while
     * searching.
     */
    private CarAssignmentContractAdapter searchResultAdapter;

    private List<ContractBean> contractList;
    private List<ContractBean> searchResultList;

    private ContractListRequest listRequest;
    /**
     * Recorded when a request is sent, so a search response that arrives after the user has left
     * search mode can be dropped.
     */
    private boolean lastLoadIsSearch = false;//最近发出的请求是否为搜索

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

        String title = getString(R.string.contract_car_distribution);
        tvPageTitle.setText(title);
        tvPageTitleSearch.setText(title);

        String hintSearch = "搜索合同编号/客户名称/手机号/车架号";
        btnSearch.setText(hintSearch);
        edtSearch.setHint(hintSearch);

        initContractList();
        initSearchResultList();

        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(searchTextWatcher);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is ignored during a search. Otherwise it reloads the first page.
                if (isSearching)
                    return;

                listRequest.setOffset(0);
                loadContracts();
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears once the view has scrolled more than 300 dp.
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300? View.VISIBLE : View.GONE);
                // 判断 ScrollView 到底部
                if ((scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) && !isLoading) {
                    // The next page starts at the count already held. For example, with 30 loaded
                    // rows the request asks from offset 30.
                    listRequest.setOffset(contractList.size());
                    loadContracts();
                }
            }
        });
        layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300? View.VISIBLE : View.GONE);
                // 判断 ScrollView 到底部
                if ((scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) && !isLoading) {
                    // Search paging reuses the same request, so the keyword set at search time
                    // still applies.
                    listRequest.setOffset(searchResultList.size());
                    loadContracts();
                }
            }
        });
    }

    private void initContractList() {
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setNestedScrollingEnabled(false);
        rvData.setHasFixedSize(true);

        contractList = new ArrayList<>();
        contractAdapter = new CarAssignmentContractAdapter(mContext);
        contractAdapter.setContracts(contractList);
        contractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Remembered so onActivityResult knows which main-list row to update. Request code
                // 1001 matches the result code set by the detail screen.
                defaultIndex = position;
                startActivityForResult(new Intent(mContext, CarAssignmentContractDetailActivity.class)
                        .putExtra("contractId", contractList.get(position).getContractId()), 1001);
            }
        });
        contractAdapter.setHasStableIds(true);
        rvData.setAdapter(contractAdapter);
    }

    private void initSearchResultList() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchResult.setNestedScrollingEnabled(false);

        searchResultList = new ArrayList<>();
        searchResultAdapter = new CarAssignmentContractAdapter(mContext);
        searchResultAdapter.setContracts(searchResultList);
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The search-list counterpart of defaultIndex.
                currentIndex = position;
                startActivityForResult(new Intent(mContext, CarAssignmentContractDetailActivity.class)
                        .putExtra("contractId", searchResultList.get(position).getContractId()), 1001);
            }
        });
        searchResultAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(searchResultAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        UserInfo user = CacheManager.getInstance().getCurrentUser();

        listRequest = new ContractListRequest();
        listRequest.setCurStaffId(user.getId());
        listRequest.setbUnitId(user.getBusinessUnitId());
        // The value 30 is both the page size and the threshold showContractList uses to detect the
        // last page.
        listRequest.setContractAuditState(SalesContractConstant.AUDIT_STATUS_PASSED);
        listRequest.setIsFinal(2);
        listRequest.setIsInvalid(2); //有效
        listRequest.setMax(30);
        listRequest.setOffset(0);

        presenter = new ContractListPresenter(this, mContext);
        loadContracts();
    }

    private void loadContracts() {
        // A first-page load reopens paging; later pages leave the flag as it is.
        if (listRequest.getOffset() == 0)
            isLoading = false;
        lastLoadIsSearch = isSearching;
        presenter.fetchContractList(listRequest);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is handled. An empty keyword shows a prompt and sends
            // nothing.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //关键字搜索
                String keyword = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }

                hideSoftInput();
                // The keyword stays on the shared request until onSearchReset blanks it.
                listRequest.setAppKeyWord(keyword);
                listRequest.setOffset(0);
                loadContracts();

                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the text only clears the shown results and hides the no-result text; no
            // request is sent.
            if (s.length() == 0) {
                searchResultList.clear();
                searchResultAdapter.notifyDataSetChanged();

                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onSearchReset() {
        // Blanking the keyword stops later main-list loads from being filtered by the old search.
        searchResultList.clear();//清空过滤列表
        listRequest.setAppKeyWord("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only when the detail screen returned a nonzero assignmentStatus; a plain back press
        // returns no data.
        if (requestCode == 1001 && data != null)
            if (data.getIntExtra("assignmentStatus", 0) != 0) {
                int assignmentStatus = data.getIntExtra("assignmentStatus", 0);

                // In search mode, main-list rows with the same contractId as the opened search row
                // are updated too, so both lists agree. For example, if search row 0 has contract
                // X and X sits at main index 5, both rows get the new state.
                if (isSearching) {
                    for (int i = 0; i < contractList.size(); i++)
                        if (searchResultList.get(currentIndex).getContractId().equals(contractList.get(i).getContractId())) {
                            contractList.get(i).setAssignationState(assignmentStatus);
                            contractAdapter.notifyItemChanged(i);
                        }
                    searchResultList.get(currentIndex).setAssignationState(assignmentStatus);
                    searchResultAdapter.notifyItemChanged(currentIndex);
                } else {
                    // Outside search mode, the row tapped in the main list is updated in place.
                    contractList.get(defaultIndex).setAssignationState(assignmentStatus);
                    contractAdapter.notifyItemChanged(defaultIndex);
                }
            }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showContractList(List<ContractBean> list) {
        try {
            hideLoading();
            // A search response is ignored if the user has since left search mode.
            if (lastLoadIsSearch && !isSearching) return;

            // A page shorter than max marks the end of the data. For example, 12 rows against a
            // max of 30 sets isLoading, and bottom-scroll paging stops.
            if (list.size() < listRequest.getMax())
                isLoading = true;

            // Search responses switch to the result panel. Offset 0 replaces the results, and any
            // other offset appends to them.
            if (lastLoadIsSearch) {
                // 显示搜索结果
                layoutSearchResult.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);

                if (listRequest.getOffset() == 0)
                    searchResultList.clear(); // 清空过滤列表
                searchResultList.addAll(list);
                searchResultAdapter.notifyDataSetChanged();

                rvSearchResult.setVisibility(searchResultList.size() > 0 ? View.VISIBLE : View.GONE);
                tvNoSearchResult.setVisibility(searchResultList.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                // The main list follows the same rule: offset 0 replaces and later pages append.
                if (listRequest.getOffset() == 0)
                    contractList.clear();
                contractList.addAll(list);
                contractAdapter.notifyDataSetChanged();

                viewNoData.setVisibility(contractList.size() == 0 ? View.VISIBLE : View.GONE);
                rvData.setVisibility(contractList.size() == 0 ? View.GONE : View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onEventHandle (DataMap dataMap) {
    }

}
