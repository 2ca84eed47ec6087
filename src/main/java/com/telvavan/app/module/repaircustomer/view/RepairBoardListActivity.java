/*
 * Shows repair boards in a paged list and keyword search results in a second list, both fed by one
 * shared CommonListRequest and one presenter. Each load sends that request; showRepairBoards then
 * clears the target list when the offset is 0 and appends otherwise, choosing the search list
 * while isSearching is set. Paging starts when the scroll view reaches its bottom, and isLoading
 * both blocks duplicate requests and, after a short page, stops further ones until the next
 * offset-0 load.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.telvavan.app.module.repaircustomer.adapter.RepairedBoardsAdapter;
import com.telvavan.app.module.repaircustomer.api.RepairBoardContract;
import com.telvavan.app.module.repaircustomer.bean.RepairBoardBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairBoardPresenter;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修看板：每张在修工单及其售后班组的工时。
 */
public class RepairBoardListActivity extends CommonListActivity implements RepairBoardContract.RepairBoardView {

    /**
     * Main list data, changed in place; its adapter is notified after each change.
     */
    private List<RepairBoardBean> boards;
    private List<RepairBoardBean> searchBoards;
    private RepairedBoardsAdapter boardAdapter;
    private RepairedBoardsAdapter searchAdapter;

    private RepairBoardContract.RepairBoardPresenter presenter;
    /**
     * Shared by refresh, paging and search, so a keyword set by a search stays in it until
     * onSearchReset clears it.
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

        tvPageTitle.setText("维修看板");
        tvPageTitleSearch.setText("维修看板");
        btnSearch.setText("搜索工单号/车牌号/VIN");
        edtSearch.setHint("搜索工单号/车牌号/VIN");

        boards = new ArrayList<>();
        boardAdapter = initList(rvData, boards);
        searchBoards = new ArrayList<>();
        searchAdapter = initList(rvSearchResult, searchBoards);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false for other actions leaves them to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                String keyWord = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();
                request.setKeyWord(keyWord);
                // Offset 0 makes showRepairBoards replace the previous results instead of
                // appending to them.
                request.setOffset(0);
                loadData();
                return true;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh only reloads the main list; while searching it does nothing.
            if (isSearching) return;
            request.setOffset(0);
            loadData();
        });

        scrollView.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            // True only when the scroll view sits at its maximum offset, which is the child height
            // minus the visible height. isLoading is set before the request so later scroll events
            // at the bottom don't send the same page again. Example: with 30 boards loaded, the
            // next page uses offset 30.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                isLoading = true;
                request.setOffset(boards.size());
                loadData();
            }
        });
    }

    private RepairedBoardsAdapter initList(RecyclerView list, List<RepairBoardBean> data) {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off, so the list scrolls with the enclosing NestedScrollView, whose
        // listener drives paging.
        list.setNestedScrollingEnabled(false);
        RepairedBoardsAdapter adapter = new RepairedBoardsAdapter(mContext);
        adapter.setBoards(data);
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void initData() {
        super.initData();

        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        request = new CommonListRequest();
        request.setStaffId(userInfo.getId());
        request.setCurStaffId(userInfo.getId());
        request.setbUnitId(userInfo.getBusinessUnitId());
        // Page size of 30; showRepairBoards compares each page against it to decide whether more
        // pages may follow.
        request.setMax(30);
        request.setOffset(0);

        presenter = new RepairBoardPresenter(this, mContext);
        loadData();
    }

    private void loadData() {
        // A first-page load clears isLoading, so a refresh or new search works even after a short
        // page left it set.
        if (request.getOffset() == 0) isLoading = false;
        presenter.requestRepairBoards(request);
    }

    @Override
    public void onSearchReset() {
        searchBoards.clear();
        searchAdapter.notifyDataSetChanged();
        // Clearing the keyword and offset returns the shared request to plain list loading.
        request.setKeyWord("");
        request.setOffset(0);
    }

    @Override
    public void showRepairBoards(List<RepairBoardBean> repairBoards) {
        hideLoading();
        // Search results and the main list share this path; isSearching decides which list is
        // written.
        List<RepairBoardBean> target = isSearching ? searchBoards : boards;
        if (request.getOffset() == 0) target.clear();
        target.addAll(repairBoards);
        if (isSearching) {
            layoutSearchResult.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            searchAdapter.notifyDataSetChanged();
            rvSearchResult.setVisibility(searchBoards.size() > 0 ? View.VISIBLE : View.GONE);
            tvNoSearchResult.setVisibility(searchBoards.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            // A page shorter than max leaves isLoading set, which stops bottom scrolling from
            // asking for more: 30 rows clears it, 12 rows keeps it true.
            isLoading = repairBoards.size() < request.getMax();
            boardAdapter.notifyDataSetChanged();
            viewNoData.setVisibility(boards.size() == 0 ? View.VISIBLE : View.GONE);
            rvData.setVisibility(boards.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showRepairBoardError(int code, String msg) {
        hideLoading();
        // Clearing isLoading lets the next bottom scroll retry the failed page.
        isLoading = false;
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // Code 401 starts AlreadyLoggedInActivity as a new task that replaces the current one.
        if (code == 401) {
            startActivity(new Intent(mContext, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
