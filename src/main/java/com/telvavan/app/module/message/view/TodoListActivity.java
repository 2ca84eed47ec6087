package com.telvavan.app.module.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.telvavan.app.module.message.adapter.TodoListAdapter;
import com.telvavan.app.module.message.bean.TodoItemBean;
import com.telvavan.app.module.message.callback.TodoListContract;
import com.telvavan.app.module.message.presenter.TodoListPresenter;
import com.telvavan.app.module.message.request.TodoListRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class TodoListActivity extends CommonListActivity implements TodoListContract.View {

    private List<TodoItemBean> items;
    private List<TodoItemBean> searchItems;
    private TodoListAdapter adapter;
    private TodoListAdapter searchAdapter;
    private TodoListContract.Presenter presenter;
    private TodoListRequest request;

    /**
     * Loaded per dataType in initData and never null after it, so openDetail and onActivityResult
     * can add and remove ids directly.
     */
    private Set<String> readIds;  // 已读的ids
    /**
     * 1 switches this screen to history mode, which changes the title and the adapter flag and
     * adds an auditer id to the request; only 2 shows the history button.
     */
    private int isHistory = 2; // 是否历史记录
    /**
     * Selects which id field is used everywhere: contract ids for 1, repair order ids for 4; other
     * values match neither branch.
     */
    private int dataType = 1;  // 业务类型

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
        // Missing extras fall back to sales contracts and pending items.
        dataType = getIntent().getIntExtra("data_type", 1);
        isHistory = getIntent().getIntExtra("isHistory", 2);

        // Tapping this button opens a copy of this activity with isHistory 1, and that copy shows
        // no button.
        if (isHistory == 2) {
            btnTitleRight.setVisibility(View.VISIBLE);
            btnTitleRight.setText(R.string.records_of_the_history);
        }

        // For any other dataType both cases are skipped, so the titles and search hints are left
        // as they were.
        switch (dataType) { // 业务类型
            case 1: // 销售合同
                tvPageTitle.setText(isHistory == 1 ? getText(R.string.records_of_the_history) : "销售合同");
                tvPageTitleSearch.setText("销售合同");
                btnSearch.setText("搜索合同编号/客户名称/手机号/销售顾问");
                edtSearch.setHint("搜索合同编号/客户名称/手机号/销售顾问");
                break;
            case 4: // 维修单
                tvPageTitle.setText(isHistory == 1 ? getText(R.string.records_of_the_history) : "维修单");
                tvPageTitleSearch.setText("维修单");
                btnSearch.setText("搜索客户名称/手机号/维修单号/SA");
                edtSearch.setHint("搜索客户名称/手机号/维修单号/SA");
                break;
        }

        // request is created only in initData, which onCreate calls after initView; the listeners
        // below read it only when they fire.
        initTodoList();
        initSearchList();

        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(searchTextWatcher);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a search is active, pull-to-refresh does nothing; otherwise offset 0 asks
                // for the first page, which onTodoListLoaded uses to replace items rather than
                // append to them.
                if (isSearching) return;

                request.setOffset(0);
                loadData();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                float px = DensityUtils.px2dp(mContext, scrollY);
                // The back-to-top button appears once the scroll offset passes 300 dp.
                btnBack2Top.setVisibility(px > 300 ? View.VISIBLE : View.GONE);

                //判断滚动到了底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading) {
                    request.setOffset(items.size());
                    loadData();
                }
            }
        });

        layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                float px = DensityUtils.px2dp(mContext, scrollY);
                btnBack2Top.setVisibility(px > 300 ? View.VISIBLE : View.GONE);

                //判断滚动到了底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isSearchResultShown) {
                    request.setOffset(searchItems.size());
                    loadData();
                }
            }
        });
    }

    private void initTodoList() {
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the enclosing NestedScrollView does the scrolling that the
        // bottom test above measures.
        rvData.setNestedScrollingEnabled(false);
        rvData.setHasFixedSize(true);

        items = new ArrayList<>();
        adapter = new TodoListAdapter(mContext, isHistory == 1);
        adapter.setListType(dataType);
        adapter.setItems(items);
        adapter.setOnItemClickListener(position -> {
            // Taps on the main list are ignored while a search is active.
            if (isSearching) return;
            openDetail(position);
        });
        adapter.setHasStableIds(true);
        rvData.setAdapter(adapter);
    }

    private void initSearchList() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchResult.setNestedScrollingEnabled(false);
        rvSearchResult.setHasFixedSize(true);

        searchItems = new ArrayList<>();
        searchAdapter = new TodoListAdapter(mContext, isHistory == 1);
        searchAdapter.setItems(searchItems);
        searchAdapter.setListType(dataType);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openDetail(position);
            }
        });
        searchAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(searchAdapter);
    }

    /**
     * Stores the position in defaultIndex and the item id in searchText, so onActivityResult can
     * remove the same entry later. The position indexes searchItems while searching and items
     * otherwise.
     */
    private void openDetail(int position) {
        defaultIndex = position;
        Intent intent = new Intent();
        final TodoItemBean item = (isSearching ? searchItems : items).get(defaultIndex);

        item.setRead(true);

        String id = "";
        switch (dataType) {
            case 1:
                id = item.getContractId();
                searchText = id;
                readIds.add(id);
                intent.setClass(mContext, TodoSaleContractActivity.class);
                intent.putExtra("contractId", id);
                intent.putExtra("contractNum", item.getContractNum());
                intent.putExtra("modifyAuditState", item.getModifyAuditState());
                break;
            case 4:
                id = item.getRepairOrderId();
                searchText = id;
                readIds.add(id);
                intent.setClass(mContext, TodoRepairOrderActivity.class);
                intent.putExtra("repairOrderId", id);
                intent.putExtra("repairOrderNum", item.getRepairOrderNum());
                intent.putExtra("modifyAuditState", item.getModifyAuditState());
                break;
        }
        // The read mark goes to the cache before the detail screen starts, so it is stored for
        // this dataType whatever the detail screen returns.
        CacheManager.getInstance().saveTodoReadedList(mContext, readIds, dataType);
        if (isSearching) {
            searchAdapter.notifyItemChanged(defaultIndex);
        } else {
            adapter.notifyItemChanged(defaultIndex);
        }
        // The detail screen receives a boolean here, not the integer form.
        intent.putExtra("isHistory", isHistory == 1);
        // Request code 1000 matches the check in onActivityResult.
        startActivityForResult(intent, 1000);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard search action starts a search. A blank or whitespace-only keyword
            // shows a toast and returns false; otherwise the trimmed keyword is requested from
            // offset 0, so the results replace searchItems.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }

                hideSoftInput();
                request.setKeyWord(keyword);
                request.setOffset(0);
                loadData();
                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            // Emptying the field clears the search list and hides the no-result text, but the
            // request keyword stays; onSearchReset clears it.
            if (text.length() == 0) {
                searchItems.clear();
                searchAdapter.notifyDataSetChanged();

                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();

        // Read ids are stored separately per dataType. A null from the cache becomes an empty set,
        // so later add and remove calls always have a set to work on.
        readIds = CacheManager.getInstance().getTodoReadedList(mContext, dataType);
        Log.e("TodoListActivity", "已读记录====: " + readIds);
        if (readIds == null) {
            readIds = new HashSet<>();
        }

        UserInfo user = CacheManager.getInstance().getCurrentUser();

        request = new TodoListRequest();
        // The current user id is sent both as the current staff id and as the staff id; history
        // requests also carry it as the auditer id.
        request.setCurStaffId(user.getId());
        request.setStaffId(user.getId());
        request.setBacklogType(dataType);
        request.setIsHistory(isHistory);

        if (isHistory == 1) {
            request.setAuditerId(user.getId());
        }

        // Pages hold 30 items; onTodoListLoaded compares each page's size with this max to detect
        // the last page.
        request.setMax(30);
        request.setOffset(0);

        presenter = new TodoListPresenter(this, mContext);
        presenter.loadTodoList(request);
    }

    private void loadData() {
        // Offset 0 means a fresh first page, so the end-of-list flag on the main list is cleared
        // and bottom paging works again; isSearchResultShown is not reset here.
        if (request.getOffset() == 0) {
            isLoading = false;
        }
        presenter.loadTodoList(request);
    }

    @OnClick(R.id.btn_title_right)
    public void toHistoryRecords() {
        startActivity(new Intent(mContext, TodoListActivity.class)
                .putExtra("isHistory", 1).putExtra("data_type", dataType));
    }

    @Override
    public void onSearchReset() {
        searchItems.clear();
        request.setKeyWord("");
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 1000 removes anything. In search mode the first entry in items with the
        // same contract or repair order id is removed, then the search entry at defaultIndex.
        // notifyItemRangeChanged rebinds the rows that shifted up. Index errors, such as a
        // defaultIndex past the end after a reload, are caught and only printed.
        if (requestCode == 1000 && resultCode == 1000) {
            try {
                if (isSearching) {
                    TodoItemBean item = searchItems.get(defaultIndex);
                    for (int i=0; i<items.size(); i++) {
                        if (dataType == 1 && item.getContractId().equals(items.get(i).getContractId())
                                || dataType == 4 && item.getRepairOrderId().equals(items.get(i).getRepairOrderId())) {
                            items.remove(i);
                            adapter.notifyItemRemoved(i);
                            adapter.notifyItemRangeChanged(i, items.size());
                            break;
                        }
                    }

                    searchItems.remove(defaultIndex);
                    searchAdapter.notifyItemRemoved(defaultIndex);
                    searchAdapter.notifyItemRangeChanged(defaultIndex, searchItems.size());
                } else {
                    items.remove(defaultIndex);
                    adapter.notifyItemRemoved(defaultIndex);
                    adapter.notifyItemRangeChanged(defaultIndex, items.size());
                }

                // searchText still holds the id that openDetail stored, so the removed item's id
                // also leaves readIds and the saved cache.
                readIds.remove(searchText);
                CacheManager.getInstance().saveTodoReadedList(mContext, readIds, dataType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadFailed(int code, String message) {
        // Both the refresh spinner and the loading icon stop on failure as well as on success
        // before the server message is shown.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        if (iconLoading.getVisibility() == View.VISIBLE)
            iconLoading.setVisibility(View.GONE);
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void onTodoListLoaded(List<TodoItemBean> list) {
        try {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            if (iconLoading.getVisibility() == View.VISIBLE)
                iconLoading.setVisibility(View.GONE);
            // A null list leaves both lists and their visibility unchanged.
            if (list == null) return;

            // Every read id is checked against every bean, for example 10 ids × 30 beans = 300
            // comparisons; the field compared depends on dataType.
            for (String id : readIds) {
                for (TodoItemBean bean : list) {
                    if (dataType == 1 && id.equals(bean.getContractId())
                            || dataType == 4 && id.equals(bean.getRepairOrderId())) {
                        bean.setRead(true);
                    }
                }
            }

            if (isSearching) {
                // Search results show in their own panel, which replaces the main scroll view.
                layoutSearchResult.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);

                // A page shorter than max, such as 12 of 30, marks the last search page and stops
                // bottom paging.
                isSearchResultShown = list.size() < request.getMax();

                if (request.getOffset() == 0) {
                    searchItems.clear();
                }
                searchItems.addAll(list);
                searchAdapter.notifyDataSetChanged();

                rvSearchResult.setVisibility(searchItems.size() > 0 ? View.VISIBLE : View.GONE);
                tvNoSearchResult.setVisibility(searchItems.size() > 0 ? View.GONE : View.VISIBLE);

            } else {
                // A short page on the main list sets isLoading, so the scroll listener stops
                // requesting more pages.
                if (list.size() < request.getMax()) isLoading = true;

                if (request.getOffset() == 0) items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();

                // An empty list swaps the recycler for the no-data view.
                viewNoData.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
                rvData.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);

            }
        } catch (NullPointerException | IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
