/*
 * Shows a paged list of repaired-vehicle customers for the logged-in staff member, plus a separate
 * keyword search list. Both lists are fed by the same presenter call and share one
 * AddressBookRequest. A load starts from initData, pull-to-refresh, scrolling either
 * NestedScrollView to its bottom, or the keyboard's search action. The presenter answers through
 * showCustomers or showCustomersError; these route rows by searchMode and use the request's offset
 * to decide whether to replace or append. Tapping a row opens RepairCustomerDetailActivity, and
 * its result and EventBus events then update or remove the row at selectedPosition.
 */
package com.telvavan.app.module.repaircustomer.view;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.repaircustomer.adapter.RepairedCustomersAdapter;
import com.telvavan.app.module.repaircustomer.api.RepairCustomerListContract;
import com.telvavan.app.module.repaircustomer.bean.RepairCustomerBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairCustomerListPresenter;
import com.telvavan.app.module.repaircustomer.request.RepairCustomerDetailReq;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.AlreadyLoggedInNavigator;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RepairCustomerListActivity extends BaseMvpActivity implements RepairCustomerListContract.RepairCustomerListView {
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollView_customers)
    NestedScrollView scrollViewCustomers;

    @BindView(R.id.icon_loading)
    ImageView iconLoading;

    @BindView(R.id.rv_customers)
    RecyclerView rvCustomers;

    @BindView(R.id.rv_search_customers)
    RecyclerView rvSearchCustomers;
    @BindView(R.id.tv_no_search_result)
    TextView tvNoSearchResult;
    @BindView(R.id.layout_search_result)
    NestedScrollView layoutSearchResult;

    @BindView(R.id.btn_car_record)
    TextView btnCarRecord;

    @BindView(R.id.layout_search_click)
    RelativeLayout layoutSearchClick;

    @BindView(R.id.layout_search_input)
    RelativeLayout layoutSearchInput;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;

    /**
     * customerAdapter renders repairCustomers and searchAdapter renders searchResults. Once handed
     * to their adapters, both lists are only changed in place.
     */
    private RepairedCustomersAdapter customerAdapter;
    private RepairedCustomersAdapter searchAdapter;

    /**
     * One request serves both browsing and searching. Its keyword, page size and offset are set
     * before each presenter call, and showCustomers reads offset and max back to interpret the
     * response.
     */
    private AddressBookRequest customerRequest;

    private RepairCustomerListContract.RepairCustomerListPresenter presenter;

    private List<RepairCustomerBean> repairCustomers;
    private List<RepairCustomerBean> searchResults;
    /**
     * Index of the last tapped row in whichever list was tapped. It stays -1 until the first tap,
     * and onEventHandle ignores events while it is -1.
     */
    private int selectedPosition = -1;

    /**
     * searchMode decides which list receives responses, taps, scroll-to-top and detail results.
     */
    private boolean searchMode = false;
    /**
     * Set when a page comes back shorter than max. The bottom-scroll listener then stops
     * requesting until a reload from offset 0 resets the flag.
     */
    private boolean noMoreCustomers = false;
    private boolean noMoreSearchResults = false;
    /**
     * A single in-flight flag is shared by both lists, so only one bottom-of-list page request
     * runs at a time. Either presenter callback clears it.
     */
    private boolean loadingCustomers = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_customer_address_book);
        ButterKnife.bind(this);
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // initView only installs listeners. customerRequest and presenter are created in initData,
        // so no load can be triggered before that call.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        initCustomerList();
        initSearchList();

        edtSearch.setOnCustomFocusChangeListener(focusChangeListener);
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(searchTextWatcher);

        // Shows an animated loading GIF with disk and memory caching turned off. The first
        // showCustomers call hides it, even one that carries null rows.
        com.bumptech.glide.Glide.with(mContext).asGif().load(R.mipmap.loading)
                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true))
                .into(iconLoading);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh reloads only the main list from the first page. It also
                        // tells other subscribers that the reception count may have changed.
                        if (searchMode) {
                            return;
                        }
                        customerRequest.setOffset(0);
                        loadCustomers();
                        EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));
                    }
                }
        );
        scrollViewCustomers.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is converted to dp, so the back-to-top button appears past 300 dp
                // whatever the screen density.
                float value = DensityUtils.px2dp(mContext, scrollY);
                if (value > 300) {
                    btnBack2Top.setVisibility(View.VISIBLE);
                } else {
                    btnBack2Top.setVisibility(View.GONE);
                }
                // The bottom is reached when scrollY equals content height minus viewport height;
                // for example, 5000 px of content in an 1800 px viewport triggers at scrollY 3200.
                // The next page starts at the number of rows already held, so with 30 loaded the
                // request asks from offset 30.
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && !noMoreCustomers && !loadingCustomers) {
                    loadingCustomers = true;
                    customerRequest.setOffset(repairCustomers.size());
                    presenter.requestCustomers(customerRequest);
                }
            }
        });

        layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float value = DensityUtils.px2dp(mContext, scrollY);
                if (value > 300) {
                    btnBack2Top.setVisibility(View.VISIBLE);
                } else {
                    btnBack2Top.setVisibility(View.GONE);
                }
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && !noMoreSearchResults && !loadingCustomers) {
                    loadingCustomers = true;
                    // Paging works as in the main list but is offset by the search results held.
                    // The keyword already on the request keeps each page filtered.
                    customerRequest.setOffset(searchResults.size());
                    presenter.requestCustomers(customerRequest);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The current user must be cached at this point. Its staff and business unit ids scope
        // every later request.
        UserInfo currentUser = CacheManager.getInstance().getCurrentUser();
        presenter = new RepairCustomerListPresenter(this, mContext);
        customerRequest = new AddressBookRequest();
        customerRequest.setStaffId(currentUser.getId());
        customerRequest.setbUnitId(currentUser.getBusinessUnitId());
        customerRequest.setKeyWord("");
        // 30 is also the threshold in showCustomers: a page shorter than this marks the end of the
        // list.
        customerRequest.setMax(30);
        customerRequest.setOffset(0);
        loadCustomers();
    }

    private void initCustomerList() {
        rvCustomers.setLayoutManager(new LinearLayoutManager(mContext));
        // The RecyclerView sits inside a NestedScrollView that does the scrolling. Paging is
        // therefore driven by the scroll view's listener, not the RecyclerView's.
        rvCustomers.setNestedScrollingEnabled(false);
        rvCustomers.setHasFixedSize(true);
        repairCustomers = new ArrayList<>();
        customerAdapter = new RepairedCustomersAdapter(mContext);
        customerAdapter.setCustomers(repairCustomers);
        customerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // While searching, the main list is dimmed under the search UI, so taps on it are
                // ignored.
                if (searchMode) {
                    return;
                }
                // selectedPosition is recorded before the empty-id check. A tap on a row without a
                // customer id still becomes the target of later events.
                selectedPosition = position;
                RepairCustomerBean item = repairCustomers.get(position);
                if (TextUtils.isEmpty(item.getCustomerId())) {
                    return;
                }
                openCustomerDetail(item);
            }
        });
        customerAdapter.setHasStableIds(true);
        rvCustomers.setAdapter(customerAdapter);
    }

    private void initSearchList() {
        rvSearchCustomers.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchCustomers.setNestedScrollingEnabled(false);
        rvSearchCustomers.setHasFixedSize(true);
        searchResults = new ArrayList<>();
        searchAdapter = new RepairedCustomersAdapter(mContext);
        searchAdapter.setCustomers(searchResults);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedPosition = position;
                RepairCustomerBean item = searchResults.get(position);
                if (TextUtils.isEmpty(item.getCustomerId())) {
                    return;
                }
                openCustomerDetail(item);
            }
        });
        searchAdapter.setHasStableIds(true);
        rvSearchCustomers.setAdapter(searchAdapter);
    }

    private void openCustomerDetail(RepairCustomerBean item) {
        RepairCustomerDetailReq req = new RepairCustomerDetailReq();
        req.setRepairOrderId(item.getRepairOrderId());
        // The detail request carries the row's order, customer and VIN plus the list's business
        // unit. Its max is fixed at 2 rather than the list's 30.
        req.setMax(2);
        req.setbUnitId(customerRequest.getbUnitId());
        req.setCustomerId(item.getCustomerId());
        req.setVin(item.getVin());
        Intent intent = new Intent(mContext, RepairCustomerDetailActivity.class)
                .putExtra("request_info", req);
        // onActivityResult matches request code 1001 and removes the customer when the detail
        // screen returns 2001.
        startActivityForResult(intent, 1001);
    }

    @OnClick({R.id.btn_back, R.id.btn_back2top,
            R.id.btn_car_video,
            R.id.btn_search, R.id.btn_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_back2top:
                if (searchMode) {
                    // fling(0) replaces any running fling with a zero-velocity one before the
                    // smooth scroll to the top.
                    layoutSearchResult.fling(0);
                    layoutSearchResult.smoothScrollTo(0, 0);
                } else {
                    scrollViewCustomers.fling(0);
                    scrollViewCustomers.smoothScrollTo(0, 0);
                }
                break;
            case R.id.btn_car_video:
                startActivity(new Intent(mContext, CarVideoMainActivity.class));
                break;
            case R.id.btn_search://搜索
                // Entering search disables pull-to-refresh and covers the main list with a white
                // layer at alpha 200 of 255 to dim it. The layer is applied only on API 23 and
                // later, where any View accepts a foreground. The results view appears only after
                // the first search response.
                searchMode = true;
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
            case R.id.btn_search_cancel:
                // Cancel restores the browsing state. Clearing the text also fires
                // searchTextWatcher, which empties the results again and notifies searchAdapter.
                // The keyword is reset but the offset is left as it is; each later browse load
                // sets its own offset.
                searchMode = false;
                noMoreSearchResults = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    scrollViewCustomers.getChildAt(0).setForeground(null);
                }
                layoutSearchInput.setVisibility(View.INVISIBLE);
                layoutSearchClick.setVisibility(View.VISIBLE);
                layoutSearchResult.setVisibility(View.GONE);
                scrollViewCustomers.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setEnabled(true);
                searchResults.clear();
                edtSearch.setText("");
                customerRequest.setKeyWord("");
                hideSoftInput();
                break;
        }
    }

    private void loadCustomers() {
        // A load from offset 0 replaces the list, so the end-of-list flag is reset first.
        if (customerRequest.getOffset() == 0) {
            noMoreCustomers = false;
        }
        presenter.requestCustomers(customerRequest);
    }

    @Subscribe
    public void onEventHandle(DataMap event) {
        // Each handled event acts on selectedPosition, so events are ignored until a row has been
        // tapped.
        if (selectedPosition == -1) {
            return;
        }
        String name = event.getName();
        // The replacement bean is written into repairCustomers at selectedPosition, and only
        // customerAdapter is notified.
        if (name.equals("ACTION_UPDATE_CUSTOMER_LIST_ITEM") && event.getObject("customerBean") != null) {
            RepairCustomerBean bean = (RepairCustomerBean) event.getObject("customerBean");
            repairCustomers.set(selectedPosition, bean);
            customerAdapter.notifyItemChanged(selectedPosition);
        } else if (name.equals("ACTION_UPDATE_CUSTOMER_LIST")) {
            customerRequest.setOffset(0);
            loadCustomers();
        } else if ("complaint_handle_success".equals(event.getName())) {
            // Marks the selected row's handle state as 2 after a complaint is handled, in the list
            // it was tapped in.
            if (searchMode) {
                searchResults.get(selectedPosition).setIsHandle(2);
                searchAdapter.notifyItemChanged(selectedPosition);
            } else {
                repairCustomers.get(selectedPosition).setIsHandle(2);
                customerAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 2001 result from the detail screen removes the customer locally without reloading. In
        // search mode, the first main-list row with the same customer id is also removed. For
        // example, tapping search row 2 whose id matches main row 7 removes index 7 from
        // repairCustomers and index 2 from searchResults.
        if (requestCode == 1001 && resultCode == 2001) {
            try {
                if (searchMode) {
                    for (int i = 0; i < repairCustomers.size(); i++) {
                        if (searchResults.get(selectedPosition).getCustomerId().equals(repairCustomers.get(i).getCustomerId())) {
                            repairCustomers.remove(i);
                            customerAdapter.notifyItemRemoved(i);
                            // Rebinds the rows from i onward, whose positions have each moved down
                            // by one.
                            customerAdapter.notifyItemRangeChanged(i, repairCustomers.size());
                            break;
                        }
                    }
                    searchResults.remove(selectedPosition);
                    searchAdapter.notifyItemRemoved(selectedPosition);
                    searchAdapter.notifyItemRangeChanged(selectedPosition, searchResults.size());
                } else {
                    repairCustomers.remove(selectedPosition);
                    customerAdapter.notifyItemRemoved(selectedPosition);
                    customerAdapter.notifyItemRangeChanged(selectedPosition, repairCustomers.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showCustomers(List<RepairCustomerBean> customers) {
        // Both callbacks clear the in-flight flag and stop the refresh spinner first, so a null or
        // failed response still re-enables paging.
        loadingCustomers = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (iconLoading.getVisibility() == View.VISIBLE) {
            iconLoading.setVisibility(View.GONE);
        }

        // A null list ends the call here without changing any list or end-of-list flag.
        if (customers == null) {
            return;
        }

        if (searchMode) {
            layoutSearchResult.setVisibility(View.VISIBLE);
            scrollViewCustomers.setVisibility(View.GONE);
            // Fewer rows than max means this is the last page. With max 30 and 12 rows returned,
            // noMoreSearchResults becomes true and bottom scrolling stops requesting.
            if (customers.size() < customerRequest.getMax()) {
                noMoreSearchResults = true;
            }
            // Offset 0 marks a new search, so earlier results are dropped. Otherwise the page is
            // appended.
            if (customerRequest.getOffset() == 0) {
                searchResults.clear();
            }
            searchResults.addAll(customers);
            searchAdapter.notifyDataSetChanged();
            // Visibility depends on all results held so far, so an empty later page leaves earlier
            // rows shown.
            rvSearchCustomers.setVisibility(searchResults.size() > 0 ? View.VISIBLE : View.GONE);
            tvNoSearchResult.setVisibility(searchResults.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            if (customers.size() < customerRequest.getMax()) {
                noMoreCustomers = true;
            }
            if (customerRequest.getOffset() == 0) {
                repairCustomers.clear();
                repairCustomers.addAll(customers);
                customerAdapter.notifyDataSetChanged();
                // Only a first-page load toggles the empty view; appended pages never show it.
                viewNoData.setVisibility(repairCustomers.size() == 0 ? View.VISIBLE : View.GONE);
                rvCustomers.setVisibility(repairCustomers.size() == 0 ? View.GONE : View.VISIBLE);
            } else {
                int start = repairCustomers.size();
                repairCustomers.addAll(customers);
                customerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showCustomersError(int code, String msg) {
        loadingCustomers = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // After the toast, a 401 code calls the navigator's navigateToAlreadyLoggedIn.
        if (code == 401) {
            AlreadyLoggedInNavigator.getInstance(getApplicationContext()).navigateToAlreadyLoggedIn();
        }
    }

    //软键盘搜索按钮事件
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                String keyword = edtSearch.getText().toString().trim();
                // An empty or whitespace-only keyword shows a prompt and returns false, so the
                // action is not consumed.
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();
                customerRequest.setKeyWord(keyword);
                // Offset 0 and a reset end flag make showCustomers replace the results with this
                // search's first page.
                customerRequest.setOffset(0);
                noMoreSearchResults = false;
                presenter.requestCustomers(customerRequest);
                return true;
            }
            return false;
        }
    };

    //输入框失去焦点时隐藏软键盘
    private ClearEditText.OnCustomFocusChangeListener focusChangeListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Log.e("RepairedCustomer", "onFocusChange: ======" + hasFocus);
            // Every focus change is logged. Losing focus hides the soft keyboard.
            if (!hasFocus) {
                hideSoftInput();
            }
        }
    };

    private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the field empties the results and hides the no-result text but leaves
            // searchMode on. Typing never starts a search by itself; only the keyboard's search
            // action does.
            if (s.length() == 0) {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };
}
