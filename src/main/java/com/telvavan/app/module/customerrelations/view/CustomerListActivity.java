/*
 * Runs a customer list screen that holds two pages of customers, a filtered main list and a
 * separate keyword search list. Both lists are fetched through the same presenter call, and the
 * isSearching flag decides which request is sent and which list a returned page lands in. Taps and
 * long presses record the row position in the list on screen at that moment. Later activity
 * results, EventBus DataMap events and follow/reception callbacks use that position to update,
 * replace or remove the row. A reload made while searching marks the main list stale so it is
 * fetched again when search is cancelled.
 */
package com.telvavan.app.module.customerrelations.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnCountChangedListener;
import com.telvavan.app.module.customerrelations.contract.AddAccessRecordContract;
import com.telvavan.app.module.customerrelations.contract.CustomerListContract;
import com.telvavan.app.module.customerrelations.adapter.CustomersAdapter;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.CustomerCount;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.presenter.AddAccessRecordPresenter;
import com.telvavan.app.module.customerrelations.presenter.CustomerListPresenter;
import com.telvavan.app.module.customerrelations.request.AddAccessRecordRequest;
import com.telvavan.app.module.customerrelations.request.CustomerListReq;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view for two presenters: the customer list presenter (list pages, counts, follow,
 * temp-customer creation) and an access-record presenter that is created only when a reception is
 * started.
 */
public class CustomerListActivity extends BaseMvpActivity implements CustomerListContract.View, AddAccessRecordContract.View {

    @BindView(R.id.rv_customers)
    RecyclerView rvCustomers;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.icon_loading)
    ImageView iconLoading;
    @BindView(R.id.btn_add_customer)
    TextView btnAddCustomer;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;
    @BindView(R.id.scroll_view_customers)
    NestedScrollView scrollViewCustomers;

    /**
     * Main-list adapter; rows change through customerList plus notify calls, and setCustomers is
     * never called again after setup.
     */
    private CustomersAdapter customersAdapter;
    /**
     * Search-result adapter, bound to searchCustomerList in the same way as the main adapter.
     */
    private CustomersAdapter searchCustomersAdapter;
    private CustomerListContract.Presenter customerPresenter;

    @BindView(R.id.layout_search_click)
    RelativeLayout layoutSearchClick;
    @BindView(R.id.layout_search_input)
    RelativeLayout layoutSearchInput;
    @BindView(R.id.btn_search_cancel)
    TextView btnSearchCancel;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.rv_search_customers)
    RecyclerView rvSearchCustomers;
    @BindView(R.id.layout_search_result)
    NestedScrollView layoutSearchResult;
    @BindView(R.id.tv_no_search_result)
    TextView tvNoSearchResult;
    @BindView(R.id.rg_customer_type)
    RadioGroup rgCustomerType;
    @BindView(R.id.rg_customer_level)
    RadioGroup rgCustomerLevel;
    @BindView(R.id.menu_cus_level)
    LinearLayout menuCusLevel;
    @BindView(R.id.menu_cus_info_percent)
    LinearLayout menuCusInfoPercent;
    @BindView(R.id.btn_menu_expansion)
    ImageButton btnMenuExpansion;
    @BindView(R.id.rg_cus_info_percent)
    RadioGroup rgCusInfoPercent;
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    /**
     * Row last tapped, or -1 before any tap; it indexes searchCustomerList if the tap happened
     * while searching, otherwise customerList, and both onEventHandle and onActivityResult read
     * it.
     */
    private int clickedPosition = -1;
    /**
     * Row last long-pressed, indexed into whichever list longClickedCustomer picks from the
     * current isSearching value.
     */
    private int longClickPosition = -1;
    private List<CustomerBean> customerList;
    private List<CustomerBean> searchCustomerList;
    /**
     * Chooses which request loadCustomerList sends and which list showCustomers fills; it is set
     * by btn_search and cleared by btn_search_cancel.
     */
    private boolean isSearching = false;
    /**
     * Set when a page comes back shorter than the page size, and it blocks scroll-to-bottom
     * paging; loadCustomerList clears it whenever the main request offset is 0.
     */
    private boolean noMoreData = false;
    private boolean noMoreSearchData = false;
    private boolean menuExpanded = false;
    /**
     * Set when a reload happens during a search, because only the search request is sent then;
     * cancelling the search reloads the main list once and clears the flag.
     */
    private boolean mainListStale = false;

    private CustomerListReq customerListReq;
    private CustomerListReq searchCustomerListReq;
    private AddAccessRecordRequest accessRecordRequest;
    private AddAccessRecordContract.Presenter accessRecordPresenter;
    /**
     * Id of the level radio button that was checked after the previous tap, so that a second tap
     * on the same button can clear the level filter.
     */
    private int checkedLevelId;
    /**
     * Same role as checkedLevelId, for the info-percentage radio group.
     */
    private int checkedPercentId;

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_address_book);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initView must run first: it creates customerList, searchCustomerList and both adapters,
        // and the first load started by initData delivers its results into them.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        setupCustomerList();
        setupSearchCustomerList();

        edtSearch.setOnCustomFocusChangeListener(focusChangeListener);
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(searchTextWatcher);

        setupFilterListeners();

        // Plays the loading animation as a GIF with disk and memory caching turned off; the view
        // is only shown while a first page loads.
        Glide.with(mContext)
                .asGif()
                .load(Integer.valueOf(R.mipmap.loading))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(iconLoading);

        // Pull-to-refresh always restarts the main list at offset 0 and refreshes the tab counts;
        // it does nothing during a search, when the refresh layout is also disabled.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isSearching) {
                return;
            }

            customerListReq.setOffset(0);
            loadCustomerList();
            loadCustomerCount();

            EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));
        });

        scrollViewCustomers.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button appears once the list is scrolled past 300dp, converted from
            // the pixel scroll offset.
            btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
            // The bottom is reached when scrollY equals content height minus viewport height, for
            // example 2000px of content in a 800px viewport hits bottom at 1200. Paging then uses
            // the current row count as the offset, so 30 loaded rows request rows from 30 onward.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !noMoreData) {
                //滑到底部加载更多
                customerListReq.setOffset(customerList.size());
                loadCustomerList();
            }
        });

        // Same back-to-top and paging logic for the search results pane, using
        // searchCustomerListReq and noMoreSearchData.
        layoutSearchResult.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !noMoreSearchData) {
                //滑到底部加载更多
                searchCustomerListReq.setOffset(searchCustomerList.size());
                loadCustomerList();
            }
        });
    }

    /**
     * These filters only change customerListReq; the search request keeps its own dataType and
     * ranges. Each change restarts at offset 0 so the new filter replaces the list rather than
     * appending to it.
     */
    private void setupFilterListeners() {
        rgCustomerType.setOnCheckedChangeListener(((group, checkedId) -> {
            // Tab ids map to dataType 1, 2 and 3; showCustomerCount labels the same three buttons
            // with their counts.
            switch (checkedId) {
                case R.id.rb_recent_customer:
                    customerListReq.setDataType(1);
                    break;
                case R.id.rb_to_access:
                    customerListReq.setDataType(2);
                    break;
                case R.id.rb_all:
                    customerListReq.setDataType(3);
                    break;
            }
            customerListReq.setOffset(0);
            loadCustomerList();
        }));

        rgCustomerLevel.setOnCheckedChangeListener(((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_level_h:
                    customerListReq.setLevel(CustomerConstant.CUSTOMER_LEVEL_H);
                    break;
                case R.id.rb_level_a:
                    customerListReq.setLevel(CustomerConstant.CUSTOMER_LEVEL_A);
                    break;
                case R.id.rb_level_b:
                    customerListReq.setLevel(CustomerConstant.CUSTOMER_LEVEL_B);
                    break;
                case R.id.rb_level_c:
                    customerListReq.setLevel(CustomerConstant.CUSTOMER_LEVEL_C);
                    break;
                case R.id.rb_level_o:
                    customerListReq.setLevel(CustomerConstant.CUSTOMER_LEVEL_O);
                    break;
                case R.id.rb_level_f:
                    customerListReq.setLevel(CustomerConstant.CUSTOMER_LEVEL_F);
                    break;
            }
            customerListReq.setOffset(0);
            loadCustomerList();
        }));

        // A RadioGroup cannot uncheck a button by tapping it again, so each button also gets a
        // click listener. A RadioButton checks itself before its click listener runs, so on a
        // first tap of button A the check listener applies A and this listener only records A. A
        // second tap on the already checked A fires no check change, matches checkedLevelId, and
        // clears the level to 0 and reloads. After clearCheck the recorded id becomes -1.
        for (int i = 0; i < rgCustomerLevel.getChildCount(); i++){
            View rb = rgCustomerLevel.getChildAt(i);
            rb.setOnClickListener(v -> {
                //清除选择
                if (v.getId() == checkedLevelId){
                    customerListReq.setLevel(0);
                    rgCustomerLevel.clearCheck();
                    customerListReq.setOffset(0);
                    loadCustomerList();
                }

                checkedLevelId = rgCustomerLevel.getCheckedRadioButtonId();
            });
        }

        // Percentage buckets are inclusive ranges: high 80–100, medium 60–79, low 0–59.
        rgCusInfoPercent.setOnCheckedChangeListener(((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_percent_high:
                    customerListReq.setLowDataPercentage(80);
                    customerListReq.setHightDataPercentage(100);
                    break;
                case R.id.rb_percent_medium:
                    customerListReq.setLowDataPercentage(60);
                    customerListReq.setHightDataPercentage(79);
                    break;
                case R.id.rb_percent_low:
                    customerListReq.setLowDataPercentage(0);
                    customerListReq.setHightDataPercentage(59);
                    break;
            }
            customerListReq.setOffset(0);
            loadCustomerList();
        }));

        // Same tap-again-to-clear handling as the level group; clearing sets both bounds to 0.
        for (int i = 0; i < rgCusInfoPercent.getChildCount(); i++){
            View rb = rgCusInfoPercent.getChildAt(i);
            rb.setOnClickListener(v -> {
                //清除选择
                if (v.getId() == checkedPercentId){
                    customerListReq.setLowDataPercentage(0);
                    customerListReq.setHightDataPercentage(0);
                    rgCusInfoPercent.clearCheck();
                    customerListReq.setOffset(0);
                    loadCustomerList();
                }

                checkedPercentId = rgCusInfoPercent.getCheckedRadioButtonId();
            });
        }
    }

    @OnClick(R.id.btn_menu_expansion)
    public void onMenuExpansionOrClose(){
        // Each tap flips the state, switching the arrow icon and showing or hiding both extra
        // filter rows together.
        menuExpanded = !menuExpanded;
        btnMenuExpansion.setImageResource(menuExpanded ? R.mipmap.icon_common_up : R.mipmap.icon_common_down);
        menuCusLevel.setVisibility(menuExpanded ? View.VISIBLE : View.GONE);
        menuCusInfoPercent.setVisibility(menuExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the keyboard whenever the search field loses focus.
     */
    private ClearEditText.OnCustomFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        Log.e("CustomerAddressBookActi", "onFocusChange: ======" + hasFocus);
        if (!hasFocus) {
            hideSoftInput();
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled; returning false leaves other actions,
            // and an empty or whitespace-only keyword, unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }

                hideSoftInput();

                // btn_search sets isSearching before this field is shown, so loadCustomerList
                // sends searchCustomerListReq starting from its first page.
                searchCustomerListReq.setKeyWord(keyword);
                searchCustomerListReq.setOffset(0);
                loadCustomerList();

                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the field clears the shown results and the no-result label, but the request
            // keyword stays until the next search or a cancel.
            if (s.length() == 0) {
                searchCustomerList.clear();
                searchCustomersAdapter.notifyDataSetChanged();

                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();

        // Both requests carry the cached user's id as staff and current staff and its business
        // unit, and both use a page size of 30.
        userInfo = CacheManager.getInstance().getCurrentUser();
        customerPresenter = new CustomerListPresenter(this, mContext);
        customerListReq = new CustomerListReq();
        customerListReq.setStaffId(userInfo.getId());
        customerListReq.setCurStaffId(userInfo.getId());
        customerListReq.setbUnitId(userInfo.getBusinessUnitId());
        // The main list opens on dataType 1, while the search request uses dataType 3, the value
        // the all-customers tab sets.
        customerListReq.setDataType(1);
        customerListReq.setMax(30);

        searchCustomerListReq = new CustomerListReq();
        searchCustomerListReq.setStaffId(userInfo.getId());
        searchCustomerListReq.setCurStaffId(userInfo.getId());
        searchCustomerListReq.setbUnitId(userInfo.getBusinessUnitId());
        searchCustomerListReq.setDataType(3);
        searchCustomerListReq.setMax(30);

        // Counts and the first main page are requested together; their results arrive separately
        // through showCustomerCount and showCustomers.
        loadCustomerCount();
        loadCustomerList();
    }

    private void setupCustomerList() {
        rvCustomers.setLayoutManager(new LinearLayoutManager(mContext));
        // The outer NestedScrollView does the scrolling and paging, so the RecyclerView's own
        // nested scrolling is turned off.
        rvCustomers.setNestedScrollingEnabled(false);
        rvCustomers.setHasFixedSize(true);
        customerList = new ArrayList<>();
        customersAdapter = new CustomersAdapter(mContext);
        customersAdapter.setCustomers(customerList);
        customersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // While searching, the main list sits dimmed under the search UI and its taps are
                // ignored.
                if (isSearching) {
                    return;
                }

                // Stored before any screen is launched so the result or event that follows can
                // find this row.
                clickedPosition = position;
                CustomerBean customerBean = customerList.get(position);
                // Temp customers with applyChangeState 1 only show a toast. Those with a process
                // record id open the finish-reception screen with request code 3001, and other
                // temp customers open their edit screen with 1001. Regular customers open the
                // detail screen with 1001, which onActivityResult checks.
                if (customerBean.getCustomerType() == CustomerConstant.CUSTOMER_TYPE_TEMP) {
                    //临时客户
                    Log.e("CustomerAddressBookActi", "onClick: " + customerBean.getApplyChangeState());
                    if (customerBean.getApplyChangeState() == 1) {
                        ToastUtil.showShort(mContext, R.string.msg_apply_change_state, Gravity.CENTER);
                    } else {
                        if (!TextUtils.isEmpty(customerBean.getProcessRecordId())) {
                            startActivityForResult(new Intent(mContext, FinishSalesReceptionActivity.class)
                                    .putExtra("customerId", customerBean.getCustomerTempId())
                                    .putExtra("accessRecordId", customerBean.getProcessRecordId()), 3001);
                        } else {
                            startActivityForResult(new Intent(mContext, TempCustomerActivity.class)
                                    .putExtra("tempCustomer", customerBean), 1001);
                        }
                    }
                } else {
                    Intent intent = new Intent(mContext, CustomerDetailActivity.class);
                    intent.putExtra("customer_id", customerBean.getId());
                    startActivityForResult(intent, 1001);
                }
            }
        });
        customersAdapter.setOnItemLongClickListener(new OnCountChangedListener() {
            @Override
            public void onCountChanged(int position) {
                if (isSearching) {
                    return;
                }

                // The long-press callback reuses OnCountChangedListener and passes the row
                // position.
                longClickPosition = position;
                showFollowDialog(customerList.get(longClickPosition).getIsFollow());
            }
        });
        // Stable ids must be set before setAdapter, since RecyclerView rejects the change once the
        // adapter has observers.
        customersAdapter.setHasStableIds(true);
        rvCustomers.setAdapter(customersAdapter);
    }

    private void setupSearchCustomerList() {
        rvSearchCustomers.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchCustomers.setNestedScrollingEnabled(false);
        rvSearchCustomers.setHasFixedSize(true);
        searchCustomerList = new ArrayList<>();
        searchCustomersAdapter = new CustomersAdapter(mContext);
        searchCustomersAdapter.setCustomers(searchCustomerList);
        // Same routing as the main list, reading from searchCustomerList; no isSearching guard is
        // needed here because these rows are tapped from the search pane.
        searchCustomersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clickedPosition = position;
                CustomerBean customerBean = searchCustomerList.get(position);
                if (customerBean.getCustomerType() == CustomerConstant.CUSTOMER_TYPE_TEMP) {
                    //临时客户
                    if (customerBean.getApplyChangeState() == 1) {
                        ToastUtil.showShort(mContext, R.string.msg_apply_change_state, Gravity.CENTER);
                    } else {
                        if (!TextUtils.isEmpty(customerBean.getProcessRecordId())) {
                            startActivityForResult(new Intent(mContext, FinishSalesReceptionActivity.class)
                                    .putExtra("customerId", customerBean.getCustomerTempId())
                                    .putExtra("accessRecordId", customerBean.getProcessRecordId()), 3001);
                        } else {
                            startActivityForResult(new Intent(mContext, TempCustomerActivity.class)
                                    .putExtra("tempCustomer", customerBean), 1001);
                        }
                    }
                } else {
                    Intent intent = new Intent(mContext, CustomerDetailActivity.class);
                    intent.putExtra("customer_id", customerBean.getId());
                    startActivityForResult(intent, 1001);
                }
            }
        });
        // Long presses here index searchCustomerList; longClickedCustomer resolves the same list
        // while isSearching stays true.
        searchCustomersAdapter.setOnItemLongClickListener(new OnCountChangedListener() {
            @Override
            public void onCountChanged(int position) {
                longClickPosition = position;
                showFollowDialog(searchCustomerList.get(longClickPosition).getIsFollow());
            }
        });
        searchCustomersAdapter.setHasStableIds(true);
        rvSearchCustomers.setAdapter(searchCustomersAdapter);
    }

    @OnClick({R.id.btn_add_customer, R.id.btn_back, R.id.btn_back2top, R.id.btn_search, R.id.btn_search_cancel})
    public void onViewClicked(View v) {
        // Calls return early when isClicked is false and nothing else happens.
        if (!isClicked()) return;

        switch (v.getId()) {
            case R.id.btn_add_customer:
                showAddCustomerDialog();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_back2top:
                if (isSearching) {
                    // fling(0) stops any running fling first so the smooth scroll back to the top
                    // is not overridden.
                    layoutSearchResult.fling(0);
                    layoutSearchResult.smoothScrollTo(0, 0);
                } else {
                    scrollViewCustomers.fling(0);
                    scrollViewCustomers.smoothScrollTo(0, 0);
                }
                break;
            // Entering search disables pull-to-refresh and, on API 23 and above where any view
            // supports a foreground, covers the main list with white at alpha 200 of 255.
            case R.id.btn_search://搜索
                isSearching = true;
                layoutSearchClick.setVisibility(View.INVISIBLE);
                layoutSearchInput.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    scrollViewCustomers.getChildAt(0).setForeground(new ColorDrawable(Color.parseColor("#FFFFFF")));
                    scrollViewCustomers.getChildAt(0).getForeground().setAlpha(200);
                }

                edtSearch.setFocusable(true);
                edtSearch.requestFocus();
                showSoftInput(edtSearch);
                break;
            case R.id.btn_search_cancel://取消搜索
                // Cancel restores the main view and forgets the keyword. isSearching is cleared
                // before the possible reload below, so that reload sends the main request.
                isSearching = false;
                noMoreSearchData = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    scrollViewCustomers.getChildAt(0).setForeground(null);
                }
                layoutSearchInput.setVisibility(View.INVISIBLE);
                layoutSearchClick.setVisibility(View.VISIBLE);
                layoutSearchResult.setVisibility(View.GONE);
                scrollViewCustomers.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setEnabled(true);
                searchCustomerList.clear();

                edtSearch.setText("");
                searchCustomerListReq.setKeyWord("");

                // Catches up on reloads skipped during the search, such as list-update events or a
                // finished reception.
                if (mainListStale) {
                    mainListStale = false;
                    customerListReq.setOffset(0);
                    loadCustomerList();
                }

                hideSoftInput();
                break;
        }
    }

    private void showAddCustomerDialog() {
        new CustomDialog.Builder(mContext)
                .setMessage(R.string.msg_add_customer)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // The new customer comes back through showCreatedTempCustomer.
                    customerPresenter.createTempCustomer(userInfo.getId(), userInfo.getRegionInfoId(), userInfo.getBusinessUnitId());
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void showFollowDialog(int follow) {
        // The first item's label depends on whether follow equals 1, and the second item starts a
        // reception for the same row.
        String[] items = {follow == 1 ? "取消关注" : "关注", "接待"};
        new AlertDialog.Builder(mContext)
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        // The target follow state is the opposite of the current one: isFollow 1
                        // sends 2, and any other value sends 1. showFollowResult flips the row
                        // locally after the call completes.
                        case 0://是否关注
                            // longClickPosition indexes whichever list was long-pressed.
                            customerPresenter.followCustomer(userInfo.getId(), longClickedCustomer().getId(),
                                    longClickedCustomer().getIsFollow() == 1 ? 2 : 1);
                            break;
                        case 1:
                            showStartSaleDialog();
                            break;
                    }
                })
                .create().show();
    }

    private void loadCustomerList() {
        // A zero offset means a first-page load, so the end-of-data flag is reset and the loading
        // icon shown. The search flag is reset independently from its own offset, whichever
        // request is actually sent.
        if (customerListReq.getOffset() == 0) {
            noMoreData = false;
            iconLoading.setVisibility(View.VISIBLE);
        }
        if (searchCustomerListReq.getOffset() == 0) {
            noMoreSearchData = false;
        }
        Log.e("CustomerAddressBookActi", "getCustomerList: " + GsonUtil.toJson(isSearching ? searchCustomerListReq : customerListReq));
        // Only one request goes out, chosen by isSearching at call time, and showCustomers routes
        // the result using isSearching at arrival time.
        customerPresenter.fetchCustomers(isSearching ? searchCustomerListReq : customerListReq);
    }

    private void loadCustomerCount() {
        customerPresenter.fetchCustomerCount(userInfo.getId());
    }

    private void showStartSaleDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_start_sale_reception)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // The access-record presenter is created on the first confirmed reception and
                    // reused afterwards.
                    if (accessRecordPresenter == null) {
                        accessRecordPresenter = new AddAccessRecordPresenter(this, mContext);
                    }

                    // A new request is built each time for the long-pressed customer, with the
                    // user's department, business unit and region, the sale-reception access type
                    // and the current time in epoch milliseconds as its start.
                    accessRecordRequest = new AddAccessRecordRequest();
                    accessRecordRequest.setStaffId(userInfo.getId());
                    accessRecordRequest.setCurStaffId(userInfo.getId());
                    accessRecordRequest.setCustomerId(longClickedCustomer().getId());
                    accessRecordRequest.setDeptId(userInfo.getDepartmentId());
                    accessRecordRequest.setbUnitId(userInfo.getBusinessUnitId());
                    accessRecordRequest.setRegionId(userInfo.getRegionInfoId());
                    accessRecordRequest.setAccessType(CustomerConstant.ACCESS_TYPE_SALE_RECEPTION);
                    accessRecordRequest.setStartDate(System.currentTimeMillis());

                    accessRecordPresenter.submitAccessRecord(accessRecordRequest);

                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Handles DataMap events posted over EventBus, including those from other screens, and
     * dispatches on the event name.
     */
    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        String action = dataMap.getName();
        // List reloads do not depend on a tapped row.
        if (action.equals("ACTION_UPDATE_CUSTOMER_LIST") || action.equals("finish_access_system")//结束接待消息
                || action.equals("start_access_server_system")) {//开始接待消息
            // The main offset is always reset. During a search, only the search list is reloaded
            // from its first page, and the main list is marked for reload when search is
            // cancelled.
            customerListReq.setOffset(0);
            if (isSearching) {
                searchCustomerListReq.setOffset(0);
                mainListStale = true;
            }
            loadCustomerList();
            return;
        }
        // The other events update the row at clickedPosition, so nothing is done until a row has
        // been tapped; clickedPosition indexes the search list while searching.
        if (clickedPosition == -1) {
            return;
        }
        // Picks the list that was on screen when the row was tapped, assuming the search state has
        // not changed since.
        List<CustomerBean> list = isSearching ? searchCustomerList : customerList;
        CustomersAdapter adapter = isSearching ? searchCustomersAdapter : customersAdapter;

        if (action.equals("ACTION_BEING_ACCESS")) {
            list.get(clickedPosition).setAccessing(1);
            adapter.notifyItemChanged(clickedPosition);
        } else if (action.equals("ACTION_FINISH_ACCESS")) {
            list.get(clickedPosition).setAccessing(0);
            // The finish event carries the end time under the key endDate, which is cast to Long.
            list.get(clickedPosition).setLastAccessDate((Long) dataMap.getObject("endDate"));
            adapter.notifyItemChanged(clickedPosition);
        } else if (action.equals("ACTION_UPDATE_CUSTOMER_LIST_ITEM")) {
            // The row is replaced only when a customerBean object is present, so an event without
            // one leaves the row unchanged.
            if (dataMap.getObject("customerBean") != null) {
                CustomerBean customerBean = (CustomerBean) dataMap.getObject("customerBean");
                list.set(clickedPosition, customerBean);
                adapter.notifyItemChanged(clickedPosition);
            }
        } else if ("complaint_handle_success".equals(dataMap.getName())) {
            list.get(clickedPosition).setIsHandle(2);
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Result 2001 from a 1001 request removes the tapped row. During a search the same
            // customer, matched by id, is also removed from the main list so the two stay
            // consistent. notifyItemRangeChanged rebinds the rows after the gap so their positions
            // are current again.
            if (requestCode == 1001 && resultCode == 2001) {
                if (isSearching) {
                    for (int i = 0; i < customerList.size(); i++) {
                        if (searchCustomerList.get(clickedPosition).getId().equals(customerList.get(i).getId())) {
                            customerList.remove(i);
                            customersAdapter.notifyItemRemoved(i);
                            customersAdapter.notifyItemRangeChanged(i, customerList.size());
                        }
                    }
                    searchCustomerList.remove(clickedPosition);
                    searchCustomersAdapter.notifyItemRemoved(clickedPosition);
                    searchCustomersAdapter.notifyItemRangeChanged(clickedPosition, searchCustomerList.size());
                } else {
                    customerList.remove(clickedPosition);
                    customersAdapter.notifyItemRemoved(clickedPosition);
                    customersAdapter.notifyItemRangeChanged(clickedPosition, customerList.size());
                }

                // Removing a customer changes the tab totals, so the counts are fetched again.
                loadCustomerCount();
            } else if (requestCode == 3001 && resultCode == CustomerConstant.CODE_FINISH_SALE_RECEPTION) {
                customerListReq.setOffset(0);
                if (isSearching) {
                    searchCustomerListReq.setOffset(0);
                    mainListStale = true;
                }
                loadCustomerList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showCustomers(List<CustomerBean> customerBeans) {
        // Both loading indicators are cleared before the null check, so a null page still ends the
        // spinners and leaves the lists unchanged.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (iconLoading.getVisibility() == View.VISIBLE) {
            iconLoading.setVisibility(View.GONE);
        }
        if (customerBeans == null) {
            return;
        }

        if (isSearching) {
            layoutSearchResult.setVisibility(View.VISIBLE);
            scrollViewCustomers.setVisibility(View.GONE);

            // A short page marks the end of data, for example 12 rows returned with max 30. An
            // exactly full last page is not detected until the next request returns empty.
            if (customerBeans.size() < searchCustomerListReq.getMax()) {
                noMoreSearchData = true;
            }

            // Offset 0 replaces the results and a larger offset appends, so paging relies on the
            // offset set just before the load.
            if (searchCustomerListReq.getOffset() == 0) {
                searchCustomerList.clear();
            }

            searchCustomerList.addAll(customerBeans);
            searchCustomersAdapter.notifyDataSetChanged();

            // An empty result list shows the no-result text in place of the list.
            rvSearchCustomers.setVisibility(searchCustomerList.size() > 0 ? View.VISIBLE : View.GONE);
            tvNoSearchResult.setVisibility(searchCustomerList.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            if (customerBeans.size() < customerListReq.getMax()) {
                noMoreData = true;
            }

            // A first page replaces the list and toggles the empty-state view. Later pages only
            // append, so the empty-state view keeps the state set by the first page.
            if (customerListReq.getOffset() == 0) {
                customerList.clear();
                customerList.addAll(customerBeans);
                customersAdapter.notifyDataSetChanged();

                viewNoData.setVisibility(customerList.size() == 0 ? View.VISIBLE : View.GONE);
                rvCustomers.setVisibility(customerList.size() == 0 ? View.GONE : View.VISIBLE);
            } else {
                customerList.addAll(customerBeans);
                customersAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showCreatedTempCustomer(CustomerBean customerBean) {
        // The new customer is inserted at the top unless the dataType 2 tab is selected. It is
        // opened with startActivity, so no activity result comes back for it and clickedPosition
        // is not changed.
        if (customerListReq.getDataType() != 2) {
            customerList.add(0, customerBean);
            customersAdapter.notifyDataSetChanged();
            viewNoData.setVisibility(View.GONE);
            rvCustomers.setVisibility(View.VISIBLE);
        }

        loadCustomerCount();
        startActivity(new Intent(mContext, TempCustomerActivity.class)
                .putExtra("tempCustomer", customerBean));
    }

    /**
     * Called after a successful follow change, and relies on isSearching being unchanged since the
     * long press so that longClickPosition resolves to the same row.
     */
    @Override
    public void showFollowResult(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // A successful follow action flips isFollow on the long-pressed row.
        CustomerBean bean = longClickedCustomer();
        bean.setIsFollow(bean.getIsFollow() == 1 ? 2 : 1);
        (isSearching ? searchCustomersAdapter : customersAdapter).notifyItemChanged(longClickPosition);
    }

    /**
     * Resolves longClickPosition against the list currently on screen.
     */
    private CustomerBean longClickedCustomer() {
        return (isSearching ? searchCustomerList : customerList).get(longClickPosition);
    }

    /**
     * Writes each tab's label and count into the shared format string, for the three dataType
     * tabs.
     */
    @Override
    public void showCustomerCount(CustomerCount customerCount) {
        ((RadioButton) findViewById(R.id.rb_recent_customer))
                .setText(getString(R.string.text_type_count, "最近新客", customerCount.getNewVisitCount()));
        ((RadioButton) findViewById(R.id.rb_all))
                .setText(getString(R.string.text_type_count, "全部", customerCount.getTotalCount()));
        ((RadioButton) findViewById(R.id.rb_to_access))
                .setText(getString(R.string.text_type_count, "待访问", customerCount.getWaitAccessCount()));
    }

    /**
     * Any error clears both loading indicators. Only code 401 goes further, opening
     * AlreadyLoggedInActivity in a new, cleared task.
     */
    @Override
    public void showErrorWithCode(int code, String msg) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (iconLoading.getVisibility() == View.VISIBLE) {
            iconLoading.setVisibility(View.GONE);
        }

        // 401: session is no longer valid
        if (code == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void showAccessRecordError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A started reception posts the same count-change event as pull-to-refresh; the visit record
     * itself is not used here.
     */
    @Override
    public void showAccessRecord(VisitRecordBean visitRecordBean) {
        EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));
    }
}
