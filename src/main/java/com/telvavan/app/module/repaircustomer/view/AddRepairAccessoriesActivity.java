/*
 * Lets the user pick spare-part rows from a paged list, either directly or through a keyword
 * search shown in a second list. It submits the checked rows that have a non-zero sale count as an
 * AddRepairAccessoriesReq for the repair order id passed in the intent. One RepairItemListReq
 * drives every page load for both lists, and its keyword and offset decide where showAccessories
 * puts each result. Selections live in selectedList, matched by accessories id plus stock id, and
 * they survive switching between the lists. onCreate must run initView before initData, because
 * the first load writes into the adapters that initView creates.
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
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
import com.telvavan.app.module.repaircustomer.adapter.FormAddRepairAccessoriesAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairItem;
import com.telvavan.app.module.repaircustomer.presenter.RepairItemPresenter;
import com.telvavan.app.module.repaircustomer.request.AddRepairAccessoriesReq;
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
 * 添加配件
 */
public class AddRepairAccessoriesActivity extends BaseMvpActivity implements RepairItemContract.RepairItemView {

    @BindView(R.id.recyclerViewRepairItem)
    RecyclerView recyclerView;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnBack2Top)
    ImageButton btnBack2Top;

    @BindView(R.id.tvNoSearchResult)
    TextView tvNoSearchResult;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.edtSearch)
    ClearEditText edtSearch;
    @BindView(R.id.layoutSearchClick)
    RelativeLayout layoutSearchClick;
    @BindView(R.id.layoutSearchInput)
    RelativeLayout layoutSearchInput;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.svSearchResult)
    NestedScrollView svSearchResult;
    @BindView(R.id.tvBarTitle)
    TextView tvBarTitle;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initData. The scroll listeners built earlier in initView only use it once the
     * user scrolls, which happens after initData has run.
     */
    private RepairItemContract.RepairItemPresenter presenter;
    /**
     * Shared by both lists. Its keyword decides whether the next result goes to the main list or
     * the search list, and its offset is rewritten before every load.
     */
    private RepairItemListReq listRequest;

    /**
     * adapter shows the full accessory list and searchAdapter shows the keyword results. Each
     * reports a row's checkbox change through its ToggleListener.
     */
    private FormAddRepairAccessoriesAdapter adapter, searchAdapter;
    /**
     * Filled in place by showAccessories. The scroll listeners use their sizes as the offset of
     * the next page.
     */
    private List<AccessoriesBean> accessoriesList, searchResultList;
    //列表数据已选集合
    private List<AccessoriesBean> selectedList = new ArrayList<>();

    protected int checkedPosition = -1;
    /**
     * Set by tapping the search button or submitting a keyword, and cleared when the field is
     * emptied or search is cancelled. showAccessories needs this flag plus a non-empty keyword
     * before it treats results as search results.
     */
    protected boolean searchMode = false;
    /**
     * Set once a main-list page comes back shorter than the page size, which stops further loads
     * at the bottom of the list.
     */
    protected boolean accessoriesAllLoaded;
    /**
     * Works like accessoriesAllLoaded for the search list. It is reset on every new search and on
     * cancel.
     */
    protected boolean searchAllLoaded;
    /**
     * One flag for both lists, so only one page request runs at a time. showAccessories and
     * showError clear it.
     */
    private boolean accessoriesLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘默认隐藏，弹出时平移页面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.repair_activity_add_accessories);
        ButterKnife.bind(this);

        // initView must run first, because it creates the lists and adapters that the load started
        // in initData fills.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText("维修配件");
        //标题栏--
        btnConfirm.setVisibility(View.VISIBLE);
        // The confirm label shows how many rows are selected. It starts at 0 and is rewritten on
        // every toggle.
        btnConfirm.setText(getString(R.string.confirm_selected_count, 0));
        //标题栏--
        btnSearch.setText("输入项目编号/名称");
        edtSearch.setHint("输入项目编号/名称");
        edtSearch.setOnCustomFocusChangeListener(focusChangeListener);

        setupRecyclerView();
        setupSearchResultList();
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(searchTextWatcher);

        // Pull-to-refresh is off, though showAccessories still stops the spinner if it is ever
        // showing.
        swipeRefreshLayout.setEnabled(false);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears once the list is scrolled more than 300 dp down.
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300f ? View.VISIBLE : View.GONE);

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height, e.g. 2000 − 800 = 1200 px. The next page is fetched only if more rows
                // may exist and no load is already running.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !accessoriesAllLoaded && !accessoriesLoading) {
                    accessoriesLoading = true;
                    // The offset is the number of rows already held, so with a page size of 50 the
                    // second page starts at 50.
                    listRequest.setOffset(accessoriesList.size());
                    loadAccessories();
                }
            }
        });

        svSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300f ? View.VISIBLE : View.GONE);

                // Same paging rule for the search results. The keyword already in listRequest
                // keeps these pages in the search branch of showAccessories.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !searchAllLoaded && !accessoriesLoading) {
                    accessoriesLoading = true;
                    listRequest.setOffset(searchResultList.size());
                    loadAccessories();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new RepairItemPresenter(this, mContext);

        listRequest = new RepairItemListReq();
        listRequest.setbUnitId(CacheManager.getInstance().getCurrentUser().getBusinessUnitId());
        listRequest.setCurStaffId(CacheManager.getInstance().getCurrentUser().getId());
        listRequest.setState(1);
        // Pages hold 50 rows; a page that comes back smaller marks its list as fully loaded.
        listRequest.setMax(50);
        listRequest.setOffset(0);
        // An empty keyword sends this first page to the main-list branch of showAccessories.
        listRequest.setKeyWord("");
        loadAccessories();
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the enclosing NestedScrollView does the scrolling, and its
        // listener can then detect the bottom for paging.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new FormAddRepairAccessoriesAdapter(mContext, this);
        accessoriesList = new ArrayList<>();
        // The activity later clears and appends to this same list, then notifies the adapter.
        adapter.setAccessoriesList(accessoriesList);

        /***
         * 复选框点击事件
         */
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isToggleOn) {
                //手动滑动到最左（左右一起滑动）--
                horizontalScrollView.fling(0);
                horizontalScrollView.smoothScrollTo(0, 0);

                // position indexes accessoriesList, so the adapter's rows must stay in the same
                // order as this list.
                AccessoriesBean bean = accessoriesList.get(position);
                boolean flag = false;
                // Rows match on both accessories id and stock id, so the same part from two stock
                // entries counts as two selections. An unchecked match is removed; a checked match
                // is only noted, which prevents duplicates.
                for (Iterator<AccessoriesBean> iterator = selectedList.iterator(); iterator.hasNext(); ) {
                    AccessoriesBean item = iterator.next();
                    if (bean.getAccessoriesId().equals(item.getAccessoriesId()) &&
                            bean.getAccessoriesStockId().equals(item.getAccessoriesStockId())) {
                        if (!isToggleOn) {
                            iterator.remove();
                        }
                        flag = true;
                        break;
                    }
                }

                // Only a newly checked row that is not yet in selectedList is added.
                if (!flag && isToggleOn) {
                    selectedList.add(bean);
                }

                // Checking a row opens the soft keyboard and unchecking it closes the keyboard;
                // the search-list toggle does neither.
                if (isToggleOn) {
                    showSoftInput();
                }else{
                    hideSoftInput();
                }

                btnConfirm.setText(getString(R.string.confirm_selected_count, selectedList.size()));
            }

        });
        recyclerView.setAdapter(adapter);
    }

    private void setupSearchResultList() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchResult.setNestedScrollingEnabled(false);
        rvSearchResult.setHasFixedSize(true);

        searchResultList = new ArrayList<>();
        searchAdapter = new FormAddRepairAccessoriesAdapter(mContext, this);
        searchAdapter.setAccessoriesList(searchResultList);
        searchAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(searchAdapter);

        searchAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isToggleOn) {
                //手动滑动到最左（左右一起滑动）--
                horizontalScrollView.fling(0);
                horizontalScrollView.smoothScrollTo(0, 0);

                AccessoriesBean bean = searchResultList.get(position);

                // Copies the new state onto the matching main-list rows and refreshes only those
                // rows. This way the main list shows the same checks once search closes.
                for (int index = 0; index < accessoriesList.size(); index++) {
                    AccessoriesBean target = accessoriesList.get(index);
                    if (bean.getAccessoriesId().equals(accessoriesList.get(index).getAccessoriesId()) &&
                            bean.getAccessoriesStockId().equals(accessoriesList.get(index).getAccessoriesStockId())) {
                        target.setChecked(isToggleOn);
                        adapter.notifyItemChanged(index);
                    }
                }

                // The search row object itself goes into selectedList. useMainListBeans later
                // swaps it for the main-list object.
                boolean flag = false;
                for (Iterator<AccessoriesBean> iterator = selectedList.iterator(); iterator.hasNext(); ) {
                    AccessoriesBean item = iterator.next();
                    if (bean.getAccessoriesId().equals(item.getAccessoriesId()) &&
                            bean.getAccessoriesStockId().equals(item.getAccessoriesStockId())) {
                        if (!isToggleOn) {
                            iterator.remove();
                        }
                        flag = true;
                        break;
                    }
                }

                if (!flag && isToggleOn) {
                    selectedList.add(bean);
                }

                btnConfirm.setText(getString(R.string.confirm_selected_count, selectedList.size()));
            }
        });
    }

    /**
     * Every page load for both lists goes through here with the current listRequest. Results come
     * back in showAccessories and failures in showError.
     */
    private void loadAccessories() {
        presenter.requestAccessories(listRequest);
    }

    /**
     * Replaces each selected entry with the matching main-list row (same accessories id and stock
     * id), so the rows shown in the main list are the ones later submitted. Entries with no
     * matching main row are kept as they are.
     */
    private void useMainListBeans() {
        for (int i = 0; i < selectedList.size(); i++) {
            AccessoriesBean item = selectedList.get(i);
            for (AccessoriesBean target : accessoriesList) {
                if (item.getAccessoriesId().equals(target.getAccessoriesId()) &&
                        item.getAccessoriesStockId().equals(target.getAccessoriesStockId())) {
                    // A count typed in the search results is carried over to the main-list row.
                    if (target.getSaleCount() == 0d) {
                        target.setSaleCount(item.getSaleCount());
                        target.setDealAmount(item.getDealAmount());
                        target.setRetailAmount(item.getRetailAmount());
                    }
                    // Example: a search entry with count 3 and a main row with count 0 gives a
                    // main row with count 3, which takes the entry's place. If the main row
                    // already had 2, it keeps 2, and 2 is what gets sent.
                    selectedList.set(i, target);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnConfirm)
    public void onSelectedConfirm() {
        // With nothing checked, show a warning and send nothing.
        if (selectedList.size() == 0) {
            ToastUtil.showShort(mContext, "请选择维修配件");
            return;
        }

        AddRepairAccessoriesReq req = new AddRepairAccessoriesReq();
        // The repair order id comes from the launching intent's "repairOrderId" extra.
        req.setId(getIntent().getStringExtra("repairOrderId"));
        req.setStaffId(CacheManager.getInstance().getCurrentUserId());

        //过滤掉数量为0的配件
        List<AccessoriesBean> requestList = new ArrayList<>(selectedList);
        // Filtering a copy leaves selectedList, and the checked rows, unchanged. For example,
        // three checked rows with counts 2, 0 and 1 send two accessories.
        Iterator<AccessoriesBean> iterator = requestList.iterator();
        while (iterator.hasNext()) {
            AccessoriesBean accessory = iterator.next();
            if (accessory.getSaleCount() == 0d) {
                iterator.remove();
            }
        }

        // Every checked row had a count of 0, so the same warning is shown and nothing is sent.
        if (requestList.size() == 0) {
            ToastUtil.showShort(mContext, "请选择维修配件");
            return;
        }

        req.setRepairOrderAccessories(requestList);
        Log.e("AddRepairAccessoriesAct","onSelectedConfirm: AddRepairAccessoriesReq==="+ GsonUtil.toJsonWithNull(req));
        presenter.requestAddRepairAccessories(req);
    }

    @OnClick(R.id.btnBack)
    public void onBack() {
        finish();
    }

    /***************************************
     * -------------搜索部分---------------
     **************************************/
    @OnClick(R.id.btnSearch)
    public void onSearchBtnClick() {
        // Only swaps the header to the input field. Results still go to the main list until a
        // keyword is submitted.
        searchMode = true;
        layoutSearchClick.setVisibility(View.INVISIBLE);
        layoutSearchInput.setVisibility(View.VISIBLE);
        edtSearch.setFocusable(true);
        edtSearch.requestFocus();
        showSoftInput(edtSearch);
    }

    @OnClick(R.id.btnCancel)
    public void onSearchBtnCancel(View view) {
        hideSoftInput();
        searchMode = false;
        searchAllLoaded = false;
        layoutSearchInput.setVisibility(View.INVISIBLE);
        layoutSearchClick.setVisibility(View.VISIBLE);
        svSearchResult.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // Drops old results so the next search starts empty. Clearing the field below also runs
        // searchTextWatcher if the field held text.
        searchResultList.clear();
        edtSearch.setText("");
        listRequest.setKeyWord("");
    }

    @OnClick(R.id.btnBack2Top)
    public void onBack2Top() {
        // Scrolls whichever container belongs to the current mode.
        if (searchMode) {
            svSearchResult.fling(0);
            svSearchResult.smoothScrollTo(0, 0);
        } else {
            scrollView.fling(0);
            scrollView.smoothScrollTo(0, 0);
        }
    }

    private ClearEditText.OnCustomFocusChangeListener focusChangeListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Losing focus closes the keyboard; gaining focus does nothing here.
            if (!hasFocus) {
                hideSoftInput();
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only the keyboard's search action is handled. Other actions return false and are
            // left to the default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = edtSearch.getText().toString().trim();
                // A blank or whitespace-only keyword shows a hint and sends no request.
                if (TextUtils.isEmpty(keyWord)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();

                searchMode = true;
                listRequest.setKeyWord(keyWord);
                //新的搜索从第一页开始
                listRequest.setOffset(0);
                // Offset 0 makes showAccessories clear the previous results before adding this
                // first page.
                searchAllLoaded = false;
                loadAccessories();
                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the field, by typing or by cancel, leaves search mode. The keyword is
            // cleared so later pages go to the main list, selections are linked back to main-list
            // rows, and the main list is shown again.
            if (s.length() == 0) {
                searchMode = false;
                listRequest.setKeyWord("");
                useMainListBeans();
                svSearchResult.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        }
    };
    /**************RepairItemView****************/

    @Override
    public void showRepairItems(List<RepairItem> items) {

    }

    @Override
    public void showAccessories(List<AccessoriesBean> accessories) {
        // Cleared first so the scroll listeners can request the next page even if a view update
        // below fails.
        accessoriesLoading = false;
        try {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Results count as search results only while in search mode with a keyword in
            // listRequest. Otherwise they are main-list pages.
            if (searchMode && !TextUtils.isEmpty(listRequest.getKeyWord())) {
                svSearchResult.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);


                // A short page ends paging: 12 rows against a page size of 50 sets
                // searchAllLoaded.
                if (accessories.size() < listRequest.getMax()) {
                    searchAllLoaded = true;
                }

                // Offset 0 means a fresh search, so old results are replaced rather than extended.
                if (listRequest.getOffset() == 0) {
                    searchResultList.clear();
                }

                // After the page is appended, every row in the whole search list that matches a
                // selected entry by accessories id and stock id is marked checked. This way
                // earlier picks show in the new results.
                searchResultList.addAll(accessories);
                //将已选中的配件进行回显
                for (Iterator<AccessoriesBean> resultIterator = searchResultList.iterator(); resultIterator.hasNext(); ) {
                    AccessoriesBean result = resultIterator.next();
                    for (Iterator<AccessoriesBean> selectedIterator = selectedList.iterator(); selectedIterator.hasNext(); ) {
                        AccessoriesBean selected = selectedIterator.next();
                        if (selected.getAccessoriesId().equals(result.getAccessoriesId()) &&
                                selected.getAccessoriesStockId().equals(result.getAccessoriesStockId())
                                ) {
                            result.setChecked(true);
                        }
                    }
                }

                searchAdapter.notifyDataSetChanged();
                // The search list is hidden when the search found nothing.
                rvSearchResult.setVisibility(searchResultList.size() <= 0 ? View.GONE : View.VISIBLE);
            } else {
                // Main-list paging ends once a page holds fewer rows than the page size.
                if (accessories.size() < listRequest.getMax()) {
                    accessoriesAllLoaded = true;
                }

                // The first page replaces the list and hides it when empty; later pages are
                // appended.
                if (listRequest.getOffset() == 0) {
                    accessoriesList.clear();
                    accessoriesList.addAll(accessories);
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(accessoriesList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    accessoriesList.size();
                    accessoriesList.addAll(accessories);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (NullPointerException e) {
            // A NullPointerException anywhere in this update is printed and otherwise ignored,
            // leaving the rest of the update undone.
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String err) {
        // Clearing the flag lets the next scroll to the bottom retry the failed page.
        accessoriesLoading = false;
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAccessoriesError(String err) {
        // This error closes the screen. After the toast it posts a DataMap keyed
        // "update_repair_order_detail" on the default EventBus and then finishes.
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new DataMap("update_repair_order_detail"));
        finish();
    }

    @Override
    public void showMessage(String msg) {

    }


}
