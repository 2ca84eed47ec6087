/*
 * Lets a user pick repair items for a repair order from a paged list, optionally filtered by
 * keyword, and submits the picks as additions to the order. initData builds one shared
 * RepairItemListReq and asks the presenter for the first page. Results arrive through
 * showRepairItems, which sends them either to the main list or to the search list, depending on
 * isSearching and the keyword. Scrolling either NestedScrollView to its bottom advances the offset
 * and requests the next page, while isLoading and the all-loaded flags stop overlapping or
 * pointless requests. Checked items from both lists are collected in selectedItems, matched by
 * repair item id, and onSelectedConfirm sends them.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.repaircustomer.api.RepairItemContract;
import com.telvavan.app.module.repaircustomer.adapter.FormAddRepairProjectAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairItem;
import com.telvavan.app.module.repaircustomer.presenter.RepairItemPresenter;
import com.telvavan.app.module.repaircustomer.request.AddRepairItemReq;
import com.telvavan.app.module.repaircustomer.request.RepairItemListReq;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.RecyclerViewDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 维修选择项目界面
 */
public class AddRepairItemActivity extends BaseMvpActivity implements RepairItemContract.RepairItemView {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then; they
     * are package-private so the binding class in the same package can assign them.
     */
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_right)
    TextView btnConfirm;

    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.layout_search_click)
    RelativeLayout layoutSearchClick;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.layout_search_input)
    RelativeLayout layoutSearchInput;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.tv_no_search_result)
    TextView tvNoSearchResult;
    @BindView(R.id.layout_search_result)
    NestedScrollView svSearchResult;

    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    /**
     * Created in initData, after initView has run; the scroll listeners reach it only through
     * loadRepairItems, on a later scroll.
     */
    private RepairItemContract.RepairItemPresenter presenter;
    /**
     * Holds picks from both lists, identified by repair item id; its size is shown on the confirm
     * button and the list is sent as it is on confirm.
     */
    private List<RepairItem> selectedItems = new ArrayList<>();
    private FormAddRepairProjectAdapter adapter;


    /**
     * items backs adapter and searchItems backs searchAdapter. Each list is handed over once and
     * afterwards only changed in place, followed by a notify call.
     */
    private List<RepairItem> items;
    private List<RepairItem> searchItems;
    /**
     * One request object serves both the main list and search. The keyword and offset are
     * rewritten before each load, and showRepairItems reads them back to decide where the results
     * go.
     */
    private RepairItemListReq listReq;
    private FormAddRepairProjectAdapter searchAdapter;

    protected int lastIndex = -1;
    protected boolean isSearching = false;
    /**
     * Each of these flags becomes true once a page returns fewer than max rows, and from then on
     * stops bottom-of-scroll loads for its list.
     */
    protected boolean isAllLoaded = false;
    protected boolean isSearchAllLoaded = false;
    /**
     * True from loadRepairItems until a result or error arrives, so reaching the bottom again in
     * the meantime does not request the same page twice.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_activity_add_project);
        // Must run after setContentView and before initView, which dereferences the bound views.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText("维修项目");
        btnConfirm.setVisibility(View.VISIBLE);
        // The count starts at 0, and every toggle rewrites it with selectedItems.size().
        btnConfirm.setText(getString(R.string.confirm_selected_count, 0));

        btnSearch.setText("输入项目编号/名称");
        edtSearch.setHint("输入项目编号/名称");
        edtSearch.setOnCustomFocusChangeListener(focusListener);

        initRecyclerView();
        initSearchRecyclerView();
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textWatcher);
        // Pull-to-refresh is turned off, but showRepairItems still stops a running refresh
        // indicator.
        swipeRefreshLayout.setEnabled(false);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is converted to dp so the threshold does not depend on screen density;
                // beyond 300 dp from the top, the back-to-top button shows.
                if (DensityUtils.px2dp(mContext, scrollY) > 300) {
                    btnBack2Top.setVisibility(View.VISIBLE);
                } else {
                    btnBack2Top.setVisibility(View.GONE);
                }
                // At the bottom, scrollY equals content height minus viewport height: for example,
                // 4000 px of content in a 1500 px viewport ends at 2500. The next page then starts
                // at the count already loaded, so with 50 items the offset becomes 50.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isAllLoaded && !isLoading) {
                        listReq.setOffset(items.size());
                        loadRepairItems();
                    }
                }

            }
        });
        // Uses the same threshold and bottom test for the search results, but takes the offset
        // from searchItems and stops on isSearchAllLoaded.
        svSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (DensityUtils.px2dp(mContext, scrollY) > 300) {
                    btnBack2Top.setVisibility(View.VISIBLE);
                } else {
                    btnBack2Top.setVisibility(View.GONE);
                }
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isSearchAllLoaded && !isLoading) {
                        listReq.setOffset(searchItems.size());
                        loadRepairItems();
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new RepairItemPresenter(this, mContext);

        //请求数据
        listReq = new RepairItemListReq();
        // Both calls dereference getCurrentUser(), so a user must already be cached when this
        // screen opens.
        listReq.setbUnitId(CacheManager.getInstance().getCurrentUser().getBusinessUnitId());
        listReq.setCurStaffId(CacheManager.getInstance().getCurrentUser().getId());

        // First page: state 1, up to 50 rows from offset 0, with no keyword. The same max is the
        // page-full test in showRepairItems.
        listReq.setState(1);
        listReq.setMax(50);
        listReq.setOffset(0);

        listReq.setKeyWord("");
        // This first request goes straight to the presenter, without setting isLoading.
        presenter.requestRepairItems(listReq);

    }


    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, which is
        // why paging is detected in that view's listener rather than in the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FormAddRepairProjectAdapter(mContext);
        items = new ArrayList<>();
        adapter.setRepairItems(items);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                RepairItem item = items.get(position);
                boolean isExist = false;
                // Searches selectedItems by id and stops at the first match. On uncheck, the match
                // is removed through the iterator, which avoids a ConcurrentModificationException.
                final Iterator<RepairItem> iterator = selectedItems.iterator();
                while (iterator.hasNext()) {
                    RepairItem next =   iterator.next();
                    if (item.getRepairItemId().equals(next.getRepairItemId())) {
                        isExist = true;
                        if (!isChecked)
                            iterator.remove();
                        break;
                    }
                }
                // Only a checked item that is not already present is added, so checking the same
                // item twice never duplicates it.
                if (!isExist && isChecked)
                    selectedItems.add(item);
                btnConfirm.setText(getString(R.string.confirm_selected_count, selectedItems.size()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initSearchRecyclerView() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchResult.setNestedScrollingEnabled(false);
        rvSearchResult.setHasFixedSize(true);

        searchItems = new ArrayList<>();
        searchAdapter = new FormAddRepairProjectAdapter(mContext);
        searchAdapter.setRepairItems(searchItems);
        searchAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(searchAdapter);
        searchAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                RepairItem item = searchItems.get(position);
                // A search result may also sit in the main list. Every row there with the same id
                // gets the same checked flag and is redrawn, so the main list agrees when search
                // closes.
                for (int i = 0; i < items.size(); i++) {
                    RepairItem repairItem = items.get(i);
                    if (item.getRepairItemId().equals(items.get(i).getRepairItemId())) {
                        repairItem.setChecked(isChecked);
                        adapter.notifyItemChanged(i);
                    }
                }
                // Adds and removes under the same rules as the main list's toggle.
                boolean isExist = false;
                final Iterator<RepairItem> iterator = selectedItems.iterator();
                while (iterator.hasNext()) {
                    RepairItem next =   iterator.next();
                    if (item.getRepairItemId().equals(next.getRepairItemId())) {
                        isExist = true;
                        if (!isChecked)
                            iterator.remove();
                        break;
                    }
                }
                if (!isExist&&isChecked){
                    Log.e("AddRepairItemActivity", "onChecked: ");
                    selectedItems.add(item);
                }

                btnConfirm.setText(getString(R.string.confirm_selected_count, selectedItems.size()));
            }
        });
    }


    private void loadRepairItems() {

        // Set before the request so that scroll events during the call do not start another page;
        // showRepairItems and showError clear it.
        isLoading = true;
        Log.e("AddRepairItemActivity", "getAddRepairItemData: ===" + GsonUtil.toJsonWithNull(listReq));
        presenter.requestRepairItems(listReq);
    }

    @OnClick(R.id.tv_right)
    public void onSelectedConfirm() {
        // With no picks there is nothing to submit, so the method shows a prompt and sends no
        // request.
        if(selectedItems.size()==0){
            ToastUtil.showShort(mContext,"请选择维修项目");
            return;
        }
        //选择项目增项
        AddRepairItemReq addRepairItemReq = new AddRepairItemReq();
        //维修工单id
        addRepairItemReq.setId(getIntent().getStringExtra("repairOrderId"));
        //员工id
        addRepairItemReq.setStaffId(CacheManager.getInstance().getCurrentUserId());
        //当前用户id
        addRepairItemReq.setCurStaffId(addRepairItemReq.getStaffId());
        // The selected RepairItem objects themselves become the order's item list.
        addRepairItemReq.setRepairOrderItemList(selectedItems);
        Log.e("AddRepairItemActivity", "onSelectedConfirm:维修项目增项======"+selectedItems.size()+"=========="+GsonUtil.toJsonWithNull(addRepairItemReq));
        presenter.requestAddRepairItem(addRepairItemReq);

    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void onSearchBtnClick() {
        // Search mode starts as soon as the input opens: the tap-to-search bar gives way to the
        // input field, and the keyboard comes up.
        isSearching = true;
        layoutSearchClick.setVisibility(View.INVISIBLE);
        layoutSearchInput.setVisibility(View.VISIBLE);
        edtSearch.setFocusable(true);
        edtSearch.requestFocus();
        showSoftInput(edtSearch);
    }

    @OnClick(R.id.btn_search_cancel)
    public void onSearchBtnCancel(View view) {
        hideSoftInput();
        // Leaves search mode completely: it resets the search paging flag, the results and the
        // keyword, and shows the main list again.
        isSearching = false;
        isSearchAllLoaded = false;
        layoutSearchInput.setVisibility(View.INVISIBLE);
        layoutSearchClick.setVisibility(View.VISIBLE);
        svSearchResult.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        searchItems.clear();
        // Clearing the text also fires textWatcher, which repeats the same visibility and keyword
        // resets.
        edtSearch.setText("");
        listReq.setKeyWord("");

    }

    @OnClick(R.id.btn_back2top)
    public void onBack2Top() {
        // isSearching tells which scroll view is on screen, and only that one is scrolled back to
        // the top.
        if (isSearching) {
            svSearchResult.fling(0);
            svSearchResult.smoothScrollTo(0, 0);
        } else {
            scrollView.fling(0);
            scrollView.smoothScrollTo(0, 0);
        }
    }


    /**
     * 焦点改变监听器
     */
    private ClearEditText.OnCustomFocusChangeListener focusListener = new ClearEditText.OnCustomFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean isFocus) {
            // Hides the keyboard when the field loses focus; gaining focus does nothing here.
            if (!isFocus) {
                hideSoftInput();
            }
        }
    };

    /**
     * 软键盘搜索事件监听器
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled. An empty keyword shows a prompt and
            // returns false, leaving the event unconsumed; a non-empty one hides the keyboard and
            // loads page one of the results.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSearching = true;
                // Because of trim, a keyword made only of spaces counts as empty.
                String searchKey = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    hideSoftInput();
                    listReq.setOffset(0);
                    listReq.setKeyWord(searchKey);
                    // a new keyword starts paging from the beginning
                    isSearchAllLoaded = false;
                    loadRepairItems();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * 搜索关键字文本改变事件监听器
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the text brings the main list back, turns off isSearching and clears the
            // keyword, so later results go to the main list.
            if (s.length() == 0) {
                isSearching = false;
                listReq.setKeyWord("");
                svSearchResult.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void showRepairItems(List<RepairItem> repairItems) {
        try {
            // Cleared first, so the next scroll to the bottom can load again.
            isLoading = false;

            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);

            // Results go to the search list only while searching with a non-empty keyword. Once
            // the text is cleared the keyword is empty, and results land in the main list instead.
            if (isSearching && !TextUtils.isEmpty(listReq.getKeyWord())) {
                svSearchResult.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                // A short page marks the end: with max 50, a reply of 37 rows sets the flag.
                // Exactly 50 rows leaves it false, so one more request may return 0.
                if (repairItems.size() < listReq.getMax()) {
                    isSearchAllLoaded = true;
                }
                // Offset 0 means a new search, so earlier results are replaced; any other offset
                // appends the page.
                if (listReq.getOffset() == 0)
                    searchItems.clear();
                searchItems.addAll(repairItems);
                // Re-checks results that are already picked by comparing ids with every selected
                // item, so picks survive a new search. It only ever sets true.
                for (RepairItem item : searchItems) {
                    for (RepairItem selectedItem : selectedItems) {
                        if (selectedItem.getRepairItemId().equals(item.getRepairItemId())) {
                            item.setChecked(true);
                        }
                    }
                }
                searchAdapter.notifyDataSetChanged();
                // Exactly one of the list and the no-result text is visible.
                rvSearchResult.setVisibility(searchItems.size() > 0 ? View.VISIBLE : View.GONE);
                tvNoSearchResult.setVisibility(searchItems.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                if (repairItems.size() < listReq.getMax()) {
                    isAllLoaded = true;
                }
                // Offset 0 replaces the main list and hides it when empty; later pages are
                // appended to the end.
                if (listReq.getOffset() == 0) {
                    items.clear();
                    items.addAll(repairItems);
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    int position = items.size();
                    items.addAll(repairItems);
                    adapter.notifyDataSetChanged();
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * Empty; accessory results are ignored on this screen.
     */
    @Override
    public void showAccessories(List<AccessoriesBean> accessoriesBeans) {

    }

    @Override
    public void showMessage(String message) {
        // Shows the message, posts the update_repair_order_detail event so subscribers can reload
        // the order, then closes this screen.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        //更新详情页数据
        EventBus.getDefault().post(new DataMap("update_repair_order_detail"));
        finish();
    }

    @Override
    public void showError(String error) {
        // Clearing isLoading lets the next scroll to the bottom retry. The offset is recomputed
        // from items.size(), so it asks for the same page again.
        isLoading = false;
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAccessoriesError(String error) {

    }
}
