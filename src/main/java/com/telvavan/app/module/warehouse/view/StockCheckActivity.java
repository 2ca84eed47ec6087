/*
 * Shows a paged stock list for either boutiques or accessories, chosen by the data_type extra,
 * plus a separate list of search results. Both lists share one request object: a keyword search
 * sets its offset to 0, and reaching the bottom of either scroll view sets the offset to that
 * list's current size before the presenter is asked for the next page. The presenter answers
 * through showBoutiquesBaseList, which uses the base class's isSearching flag to decide which list
 * gets the page. The list is replaced when the offset is 0 and appended to otherwise. isLoading is
 * set once a short page arrives, which stops scroll loading of the main list until an offset-0
 * load clears it.
 */
package com.telvavan.app.module.warehouse.view;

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
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.common.view.CommonListActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.warehouse.adapter.FormItemStockCheckAdapter;
import com.telvavan.app.module.warehouse.bean.BoutiquesBase;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.contract.BoutiquesBaseContract;
import com.telvavan.app.module.warehouse.presenter.BoutiquesListPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存查询
 */
public class StockCheckActivity extends CommonListActivity implements BoutiquesBaseContract.BoutiquesBaseView {

    private FormItemStockCheckAdapter dataAdapter;
    private FormItemStockCheckAdapter searchResultAdapter;
    private List<BoutiquesBase> dataList;
    private List<BoutiquesBase> searchResultList;
    private BoutiquesBaseContract.BoutiquesBasePresenter presenter;
    private CommonListRequest listRequest;
    /**
     * Also sets both adapters' mode, since initView builds them with this value.
     */
    protected int dataType = WarehouseConstant.DATA_TYPE_BOUTIQUES; // 1，精品；2，配件

    private ClearEditText.OnCustomFocusChangeListener focusChangeListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                hideSoftInput();
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard search action runs a query. A blank keyword, such as "  " once
            // trimmed, shows a toast and returns false, so the key event is not consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();
                listRequest.setKeyWord(keyWord);
                // Offset 0 makes the response replace the search results instead of appending to
                // them.
                listRequest.setOffset(0);
                loadList();

                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher textChangedListener = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the field clears the results and hides the no-result text; it sends no
            // request.
            if (s.length() == 0) {
                searchResultList.clear();
                searchResultAdapter.notifyDataSetChanged();
                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initView must run before initData, because initData calls loadList and the response is
        // written into the lists and adapters that initView creates.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before the list init calls, which pass it to each adapter.
        dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
        if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
            btnSearch.setText("搜索精品编号/名称");
            edtSearch.setHint("搜索精品编号/名称");
            tvPageTitle.setText("精品库存查询");
            tvPageTitleSearch.setText("精品库存查询");
        } else {
            btnSearch.setText("搜索配件编号/名称");
            edtSearch.setHint("搜索配件编号/名称");
            tvPageTitle.setText("配件库存查询");
            tvPageTitleSearch.setText("配件库存查询");
        }
        initDataList();
        initSearchResultList();

        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textChangedListener);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull to refresh is ignored while searching, so it only ever reloads the main list
            // from offset 0.
            if (isSearching) return;

            listRequest.setOffset(0);
            loadList();
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels, so it is converted before the check; the back-to-top
                // button appears once the scroll passes 300 dp.
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);

                // The bottom is reached when scrollY equals content height minus viewport height,
                // for example 2400 - 800 = 1600. The next page starts at the list's current size,
                // so with 50 rows loaded the request asks from offset 50.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                    listRequest.setOffset(dataList.size());
                    loadList();
                }
            }
        });
        layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);

                // Uses the same bottom test for the search results, but it is gated by
                // isSearchResultShown rather than isLoading, and the next page starts at the size
                // of the search list.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isSearchResultShown) {
                    listRequest.setOffset(searchResultList.size());
                    loadList();
                }
            }
        });
    }

    private void initDataList() {
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        // With nested scrolling off, the outer NestedScrollView does the scrolling, and its bottom
        // test drives paging.
        rvData.setNestedScrollingEnabled(false);
        rvData.setHasFixedSize(true);

        dataList = new ArrayList<>();
        dataAdapter = new FormItemStockCheckAdapter(dataType);
        dataAdapter.setItems(dataList);

        rvData.setAdapter(dataAdapter);
    }

    private void initSearchResultList() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchResult.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvSearchResult.setNestedScrollingEnabled(false);
        rvSearchResult.setHasFixedSize(true);

        searchResultList = new ArrayList<>();
        searchResultAdapter = new FormItemStockCheckAdapter(dataType);
        searchResultAdapter.setItems(searchResultList);

        rvSearchResult.setAdapter(searchResultAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        presenter = new BoutiquesListPresenter(this, mContext);
        listRequest = new CommonListRequest();
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        listRequest.setbUnitId(userInfo.getBusinessUnitId());
        listRequest.setStaffId(userInfo.getId());
        listRequest.setCurStaffId(userInfo.getId());
        // The page size of 50 is also the threshold that showBoutiquesBaseList uses to detect the
        // last page.
        listRequest.setMax(50);
        // The query type comes from the same extra as dataType, so the request and the adapters
        // stay on the same kind of goods.
        listRequest.setQueryType(getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES));
        loadList();
    }

    @Override
    public void onSearchReset() {
        // Drops the search results and the keyword so later requests query the full list; the
        // offset is left as it is.
        searchResultList.clear();
        listRequest.setKeyWord("");
    }

    private void loadList() {
        // A first-page load clears the end-of-list flag, so scrolling can page again.
        if (listRequest.getOffset() == 0) isLoading = false;
        presenter.loadBoutiquesBaseList(listRequest);
    }

    @Override
    public void showBoutiquesBaseList(List<BoutiquesBase> data) {
        try {
            hideLoading();

            // A page shorter than max marks the end. With max 50, a page of 37 rows sets isLoading
            // and scrolling stops asking for more. A full page of 50 leaves paging open, so one
            // more request may come back empty.
            if (data.size() < listRequest.getMax()) isLoading = true;

            if (isSearching) {
                // Search pages swap the main scroll view for the search layout before they are
                // shown.
                layoutSearchResult.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                if (listRequest.getOffset() == 0) searchResultList.clear();
                searchResultList.addAll(data);
                searchResultAdapter.notifyDataSetChanged();

                rvSearchResult.setVisibility(searchResultList.size() > 0 ? View.VISIBLE : View.GONE);
                tvNoSearchResult.setVisibility(searchResultList.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                if (listRequest.getOffset() == 0) dataList.clear();
                dataList.addAll(data);
                dataAdapter.notifyDataSetChanged();

                viewNoData.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                rvData.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // On a 401, after the toast, AlreadyLoggedInActivity starts with the new-task and
        // clear-task flags, which removes this screen from the back stack.
        if (code == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }
}
