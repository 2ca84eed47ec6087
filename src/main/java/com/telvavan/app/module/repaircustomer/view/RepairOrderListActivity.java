/*
 * Shows the current staff member's repair records of one kind, chosen by the data_type extra, in a
 * paged list with a separate list for search results, and opens the matching detail screen on a
 * tap. initView reads the extras and wires the two lists, the search key, pull to refresh and
 * scroll-to-bottom paging. initData builds the one CommonListRequest that all of these change,
 * then fires the first load. Every load goes through loadData to the presenter, whose answer lands
 * in showRepairOrders: offset 0 replaces the shown list and any other offset appends to it. The
 * inherited isLoading flag is set once a short page arrives and stops paging until the next load
 * from offset 0.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.telvavan.app.R;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.common.view.CommonListActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.repaircustomer.adapter.RepairedOrdersAdapter;
import com.telvavan.app.module.repaircustomer.api.RepairOrderListContract;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairOrderRecordPresenter;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修工单、施工、质检列表：data_type 0 为工单（派工），1 为施工，2 为质检。
 */
public class RepairOrderListActivity extends CommonListActivity implements RepairOrderListContract.RepairOrderListView {

    /**
     * Request code for the detail screens; on return, onActivityResult reloads from the first page
     * whatever the result code is.
     */
    private static final int REQUEST_DETAIL = 1001;

    /**
     * Chooses the server query type, the adapter's tab type and which detail screen a tap opens.
     */
    private int dataType;
    /**
     * Main list, held by orderAdapter as its records; its size is the offset of the next page.
     */
    private List<RepairOrderRecordBean> orders;
    /**
     * Filled instead of orders while isSearching is true, and shown by searchAdapter.
     */
    private List<RepairOrderRecordBean> searchOrders;
    private RepairedOrdersAdapter orderAdapter;
    private RepairedOrdersAdapter searchAdapter;

    /**
     * Answers through showRepairOrders or showRepairOrdersError on this view.
     */
    private RepairOrderListContract.RepairOrderListPresenter presenter;
    /**
     * One request shared by the first load, search, refresh, paging and reload; keyword and offset
     * are changed in place before each loadData. It is created in initData, so the listeners set
     * up in initView rely on initData having run before any of their events.
     */
    private CommonListRequest request;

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

        // The default type is used when the starter passes no data_type.
        dataType = getIntent().getIntExtra("data_type", RepairOrderConstant.REPAIR_ORDER_DATA_TYPE_DEFAULT);
        String pageTitle = getIntent().getStringExtra("PAGE_TITLE");
        tvPageTitle.setText(pageTitle);
        tvPageTitleSearch.setText(pageTitle);
        btnSearch.setText("搜索工单号/车牌号/客户名称");
        edtSearch.setHint("搜索工单号/车牌号/客户名称");

        orders = new ArrayList<>();
        // The adapter keeps this same list object, so changing orders and then notifying the
        // adapter updates the screen.
        orderAdapter = initList(rvData, orders);
        searchOrders = new ArrayList<>();
        searchAdapter = initList(rvSearchResult, searchOrders);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key is handled; returning false leaves other actions to the
                // default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                String keyWord = edtSearch.getText().toString().trim();
                // A blank keyword only shows a hint, and no request is sent.
                if (TextUtils.isEmpty(keyWord)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();
                request.setKeyWord(keyWord);
                // Offset 0 makes showRepairOrders replace the search results instead of appending
                // to them.
                request.setOffset(0);
                loadData();
                return true;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull to refresh does nothing while search results are shown.
            if (isSearching) return;
            request.setOffset(0);
            loadData();
        });

        scrollView.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            // At the bottom the next page is asked for, until a short page has arrived.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                // The next page starts after what is already shown: after two full pages of 30,
                // the offset is 60.
                request.setOffset(orders.size());
                loadData();
            }
        });
    }

    /**
     * Shared setup for the main list and the search list; nested scrolling is turned off so the
     * outer NestedScrollView scrolls the list and its bottom check sees the full height.
     */
    private RepairedOrdersAdapter initList(android.support.v7.widget.RecyclerView list, List<RepairOrderRecordBean> records) {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setNestedScrollingEnabled(false);
        RepairedOrdersAdapter adapter = new RepairedOrdersAdapter(mContext);
        adapter.setTabType(dataType);
        adapter.setRecords(records);
        // The record comes from the list this adapter was given, so a tap on a search result opens
        // that search result.
        adapter.setOnItemClickListener(position -> openDetail(records.get(position)));
        list.setAdapter(adapter);
        return adapter;
    }

    /**
     * Orders open the dispatch screen, construction entries the construction screen and quality
     * entries the inspection screen.
     */
    private void openDetail(RepairOrderRecordBean record) {
        // Any data type other than construction or quality, the default included, opens the order
        // detail screen.
        Class<?> target = dataType == RepairOrderConstant.REPAIR_ORDER_DATA_TYPE_CONSTRUCTION ? RepairConstructionDetailActivity.class
                : dataType == RepairOrderConstant.REPAIR_ORDER_DATA_TYPE_QUALITY ? RepairQualityDetailActivity.class
                : RepairOrderDetailActivity.class;
        startActivityForResult(new Intent(mContext, target).putExtra("repairOrderId", record.getRepairOrderId()), REQUEST_DETAIL);
    }

    @Override
    protected void initData() {
        super.initData();

        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        request = new CommonListRequest();
        // The same user id is sent both as staffId and as curStaffId.
        request.setStaffId(userInfo.getId());
        request.setCurStaffId(userInfo.getId());
        request.setbUnitId(userInfo.getBusinessUnitId());
        request.setQueryType(dataType);
        // Page size 30; showRepairOrders compares each page's length with it to detect the last
        // page.
        request.setMax(30);
        request.setOffset(0);

        // The presenter must exist before loadData, which calls it straight away.
        presenter = new RepairOrderRecordPresenter(this, mContext);
        loadData();
    }

    private void loadData() {
        // A load from the first page clears the end-of-list flag so scrolling can fetch pages
        // again.
        if (request.getOffset() == 0) isLoading = false;
        presenter.requestRepairOrders(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen may have changed the order (dispatch, construction, inspection).
        if (requestCode == REQUEST_DETAIL) {
            request.setOffset(0);
            loadData();
        }
    }

    @Override
    public void onSearchReset() {
        searchOrders.clear();
        searchAdapter.notifyDataSetChanged();
        request.setKeyWord("");
        request.setOffset(0);
    }

    @Override
    public void showRepairOrders(List<RepairOrderRecordBean> repairOrders) {
        hideLoading();
        // The answer belongs to whichever list is on screen when it arrives.
        List<RepairOrderRecordBean> target = isSearching ? searchOrders : orders;
        // Offset 0 means a fresh first page, so old entries are dropped; any other offset appends
        // a further page.
        if (request.getOffset() == 0) target.clear();
        target.addAll(repairOrders);
        if (isSearching) {
            layoutSearchResult.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            searchAdapter.notifyDataSetChanged();
            // An empty search result hides the list and shows the no-result text instead.
            rvSearchResult.setVisibility(searchOrders.size() > 0 ? View.VISIBLE : View.GONE);
            tvNoSearchResult.setVisibility(searchOrders.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            // A page shorter than max is the last one, for example 12 entries against 30; the flag
            // then blocks the scroll listener.
            if (repairOrders.size() < request.getMax()) isLoading = true;
            orderAdapter.notifyDataSetChanged();
            viewNoData.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
            rvData.setVisibility(orders.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showRepairOrdersError(int code, String msg) {
        hideLoading();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // On 401 the already-logged-in screen starts in a cleared task, so Back cannot return to
        // this list.
        if (code == 401) {
            startActivity(new Intent(mContext, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
