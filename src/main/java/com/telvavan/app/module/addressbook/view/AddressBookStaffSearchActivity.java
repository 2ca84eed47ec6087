/*
 * Searches staff by keyword, optionally narrowed by region, business unit and department, and
 * keeps a cached list of recent keywords. initView wires the history, result and filter lists and
 * reads the filter from the launching intent. initData then builds the AddressBookRequest from
 * that filter, so it must run after initView. A keyboard search or a history tap resets the offset
 * and calls the presenter, which answers through showStaffs or showError. Scrolling to the bottom
 * asks for the next page, and the filter screen's answer arrives in onActivityResult, which
 * rewrites the request's ids.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnIndexChangedListener;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.addressbook.adapter.AddressBookStaffAdapter;
import com.telvavan.app.module.addressbook.adapter.StaffSearchFilterAdapter;
import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.addressbook.bean.SearchHistoryBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.StaffContract;
import com.telvavan.app.module.addressbook.presenter.StaffListPresenter;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.addressbook.response.StaffListResponse;
import com.telvavan.app.module.common.adapter.SearchHistoryAdapter;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.CustomDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class AddressBookStaffSearchActivity extends BaseMvpActivity implements StaffContract.StaffView {

    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.btn_query_filter)
    TextView btnQueryFilter;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @BindView(R.id.layout_search_history)
    RelativeLayout layoutSearchHistory;
    @BindView(R.id.rv_search_condition)
    RecyclerView rvSearchCondition;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.layout_search_result)
    LinearLayout layoutSearchResult;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private Context context;
    private StaffContract.StaffRequester requester;
    private AddressBookRequest request;
    private AddressBookStaffAdapter staffAdapter;
    private SearchHistoryAdapter historyAdapter;
    private StaffSearchFilterAdapter filterAdapter;
    private ArrayList<SearchHistoryBean> searchHistory;
    private List<StaffBean> staffList;

    /**
     * Set when a page returns fewer rows than the request's max. A new keyword or a new filter
     * clears it. While set, reaching the bottom of the scroll view sends no further request.
     */
    private boolean noMoreData = false;
    /** True while a next-page request is waiting for its response. */
    private boolean loadingMore = false;

    /**
     * A null filter object or one with id 0 means no filter at that level. initData sends such a
     * level as id 0.
     */
    private RegionBean selectedRegion;
    private BusinessUnitBean selectedUnit;
    private DepartmentBean selectedDept;
    /**
     * Three slots, in the order region, unit, department. The array is handed to filterAdapter by
     * reference, so refreshFilterCondition writes into it in place and then only needs to notify
     * the adapter.
     */
    private String[] filterValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_staff_search);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;

        initHistoryView();
        initResultView();
        initFilterView();

        edtSearch.setOnCustomFocusChangeListener(focusListener);
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textWatcher);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll hides the keyboard, even when it does not reach the bottom.
                hideSoftInput();
                if (layoutSearchResult.getVisibility() == View.VISIBLE) {
                    // The scroll is at the very end only when scrollY equals content height minus
                    // viewport height. For example, with 2400 px of content in a 1600 px viewport
                    // this fires at scrollY 800. loadingMore stops repeated scroll events from
                    // sending the same page twice.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !noMoreData && !loadingMore) {
                        loadingMore = true;
                        // The next offset is the number of rows already shown. After two full
                        // pages of 20, the request asks from offset 40, and showStaffs appends
                        // because the offset is not 0.
                        request.setOffset(staffList.size());
                        requester.request(request);
                    }
                }
            }
        });

        // The filter passed in from the previous screen is shown here and copied into the request
        // in initData.
        selectedRegion = (RegionBean) getIntent().getSerializableExtra("selectedRegion");
        selectedUnit = (BusinessUnitBean) getIntent().getSerializableExtra("selectedUnit");
        selectedDept = (DepartmentBean) getIntent().getSerializableExtra("selectedDept");
        refreshFilterCondition();

        // A missing or empty cache hides the history section. The adapter is still notified so it
        // renders the list it shares with searchHistory.
        List<SearchHistoryBean> history = CacheManager.getInstance().getStaffSearchHistory(context);
        if (history != null && history.size() != 0) {
            searchHistory.addAll(history);
        } else {
            layoutSearchHistory.setVisibility(View.GONE);
        }
        historyAdapter.notifyDataSetChanged();

        // The keyboard is shown again through the handler after 500 ms. The handler holds the
        // activity weakly, so a message that fires after the activity is gone does nothing.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    protected void initData() {
        super.initData();
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        request = new AddressBookRequest();
        // Pages hold 20 rows, and the keyword starts empty. Ids for the filter levels come from
        // the objects initView read from the intent.
        request.setStaffId(userInfo.getId());
        request.setMax(20);
        request.setOffset(0);
        request.setKeyWord("");
        request.setRegionId(selectedRegion == null ? 0 : selectedRegion.getId());
        request.setbUnitId(selectedUnit == null ? 0 : selectedUnit.getId());
        request.setDeptId(selectedDept == null ? 0 : selectedDept.getId());

        requester = new StaffListPresenter(this, context);
    }

    @Override
    public void showSoftInput() {
        showSoftInput(edtSearch);
    }

    private void refreshFilterCondition() {
        // The filter row appears only when a region with a nonzero id is selected; otherwise the
        // plain filter button shows. A missing unit or department fills its slot with an empty
        // string.
        if (selectedRegion == null || selectedRegion.getId() == 0) {
            btnQueryFilter.setVisibility(View.VISIBLE);
            rvSearchCondition.setVisibility(View.GONE);
        } else {
            btnQueryFilter.setVisibility(View.GONE);
            rvSearchCondition.setVisibility(View.VISIBLE);

            filterValues[0] = selectedRegion == null || selectedRegion.getId() == 0 ? "" : selectedRegion.getRegStr();
            filterValues[1] = selectedUnit == null || selectedUnit.getId() == 0 ? "" : selectedUnit.getName();
            filterValues[2] = selectedDept == null || selectedDept.getId() == 0 ? "" : selectedDept.getDepartmentName();
            filterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showSoftInput();
    }

    private void initFilterView() {
        rvSearchCondition.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSearchCondition.setLayoutManager(layoutManager);

        filterAdapter = new StaffSearchFilterAdapter(context);
        filterValues = new String[3];
        filterAdapter.setFilterNames(filterValues);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping any filter slot opens the same filter screen as the button, with request
                // code 100. The result comes back through onActivityResult.
                Intent intent = new Intent(context, InternalAddressBookFilterActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        rvSearchCondition.setAdapter(filterAdapter);
    }

    private void initResultView() {
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(context));
        rvSearchResult.setNestedScrollingEnabled(false);

        staffAdapter = new AddressBookStaffAdapter(context);

        staffList = new ArrayList<>();
        staffAdapter.setStaffs(staffList);
        staffAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes staffList directly, the same list object the adapter
                // renders.
                StaffBean staff = staffList.get(position);
                Intent intent = new Intent(context, ContactsDetailActivity.class);
                intent.putExtra("STAFF_ID", staff.getStaffId());
                startActivity(intent);
            }
        });
        rvSearchResult.setAdapter(staffAdapter);
    }

    private void initHistoryView() {
        rvSearchHistory.setHasFixedSize(true);
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(context));
        rvSearchResult.setNestedScrollingEnabled(false);

        historyAdapter = new SearchHistoryAdapter(context);

        searchHistory = new ArrayList<>();
        historyAdapter.setHistoryList(searchHistory);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SearchHistoryBean history = searchHistory.get(position);
                edtSearch.setText(history.getKeyword());
                searchStaff(history.getKeyword());

                // Tapping a history entry moves it to the front unless it is already first. For
                // example, tapping the third entry removes it from index 2 and inserts it at 0.
                if (position != 0) {
                    searchHistory.remove(position);
                    searchHistory.add(0, history);
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
        historyAdapter.setOnItemDeleteListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int position) {
                // Deleting an entry saves the whole remaining list back to the cache at once.
                searchHistory.remove(position);
                historyAdapter.notifyDataSetChanged();
                CacheManager.getInstance().saveStaffSearchHistory(searchHistory, context);
            }
        });
        rvSearchHistory.setAdapter(historyAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_clear_search_history, R.id.btn_query_filter})
    public void onViewClicked(View view) {
        if (!isClicked()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_clear_search_history:
                showClearHistoryDialog();
                break;
            case R.id.btn_query_filter:
                Intent intent = new Intent(context, InternalAddressBookFilterActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * A new keyword starts again from the first page.
     */
    private void searchStaff(String keyword) {
        request.setKeyWord(keyword);
        // Offset 0 makes showStaffs replace the list instead of appending. Clearing noMoreData
        // lets scroll paging resume for the new keyword.
        request.setOffset(0);
        noMoreData = false;
        requester.request(request);
    }

    private void showClearHistoryDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("确定删除全部历史记录？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Confirming clears the cached history and the in-memory list, then hides
                        // the history section. Cancelling only closes the dialog.
                        CacheManager.getInstance().clearStaffSearchHistory(context);
                        searchHistory.clear();
                        historyAdapter.notifyDataSetChanged();
                        layoutSearchHistory.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        CustomDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    private ClearEditText.OnCustomFocusChangeListener focusListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                hideSoftInput();
            } else {
                showSoftInput();
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Either the IME search action or an Enter key counts as a search. The event is null
            // for plain IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String keyword = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(context, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    // An empty or whitespace-only keyword shows a hint. Returning false leaves the
                    // event unhandled.
                    return false;
                }
                hideSoftInput();

                SearchHistoryBean newHistory = new SearchHistoryBean();
                newHistory.setKeyword(keyword);
                boolean duplicated = false;
                // A keyword already in the history is removed and a fresh entry is put at the
                // front. The loop breaks right after changing the list, so the iterator is never
                // advanced over the modified list.
                for (ListIterator iterator = searchHistory.listIterator(); iterator.hasNext(); ) {
                    SearchHistoryBean history = (SearchHistoryBean) iterator.next();
                    if (history.getKeyword().equals(keyword)) {
                        duplicated = true;
                        searchHistory.remove(history);
                        searchHistory.add(0, newHistory);
                        break;
                    }
                }
                if (!duplicated) {
                    searchHistory.add(0, newHistory);
                    // The cap applies only when a new keyword is added. Re-searching an existing
                    // keyword keeps the size unchanged.
                    if (searchHistory.size() > 20) {
                        searchHistory.remove(searchHistory.size() - 1);   //保留最近20条记录
                    }
                }
                historyAdapter.notifyDataSetChanged();
                CacheManager.getInstance().saveStaffSearchHistory(searchHistory, context);

                //搜索联系人
                searchStaff(keyword);
                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the text returns to the history view and drops the old results. The history
            // section is shown even if it has no entries.
            if (s.length() == 0) {
                staffList.clear();
                staffAdapter.notifyDataSetChanged();
                layoutSearchHistory.setVisibility(View.VISIBLE);
                layoutSearchResult.setVisibility(View.GONE);
                tvNoResult.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data is accepted. Both the filter button and the filter slots
        // use request code 100.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            selectedRegion = (RegionBean) data.getSerializableExtra("selectedRegion");
            selectedUnit = (BusinessUnitBean) data.getSerializableExtra("selectedUnit");
            selectedDept = (DepartmentBean) data.getSerializableExtra("selectedDept");

            // Only the stored request and the filter row change here; no search is sent. The new
            // ids apply to the next keyword search, which starts again from offset 0.
            request.setRegionId(selectedRegion.getId());
            request.setbUnitId(selectedUnit == null ? 0 : selectedUnit.getId());
            request.setDeptId(selectedDept == null ? 0 : selectedDept.getId());
            request.setOffset(0);
            noMoreData = false;

            refreshFilterCondition();
        }
    }

    @Override
    public void showStaffs(StaffListResponse response) {
        // loadingMore is cleared before the null check, so an empty response does not block later
        // page loads.
        loadingMore = false;
        if (response == null || response.getStaffList() == null) {
            return;
        }
        List<StaffBean> staffs = response.getStaffList();
        // Offset 0 marks a first page, which replaces the list; any other offset appends a further
        // page.
        if (request.getOffset() == 0) {
            staffList.clear();
            staffList.addAll(staffs);
            staffAdapter.notifyDataSetChanged();
        } else {
            staffList.addAll(staffs);
            staffAdapter.notifyDataSetChanged();
        }
        // A short page ends paging. For example, with max 20 and 7 rows returned, no more pages
        // are requested.
        if (staffs.size() < request.getMax()) {
            noMoreData = true;
        }

        layoutSearchHistory.setVisibility(View.GONE);
        layoutSearchResult.setVisibility(View.VISIBLE);
        // The result list and the no-result text are chosen from the accumulated list, not from
        // the last page alone.
        rvSearchResult.setVisibility(staffList.size() > 0 ? View.VISIBLE : View.GONE);
        tvNoResult.setVisibility(staffList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        // A 401 error opens AlreadyLoggedInActivity with NEW_TASK and CLEAR_TASK, which replaces
        // the whole task stack.
        loadingMore = false;
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        if (errorCode == 401) {
            context.startActivity(new Intent(context, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * The handler is created with the instance, before onCreate runs, so initView can post to it.
     */
    private WeakActivityHandler handler = new WeakActivityHandler(this);

    /**
     * This static nested class holds only a WeakReference, so a pending message does not keep the
     * activity alive.
     */
    static class WeakActivityHandler extends Handler {

        WeakReference<AddressBookStaffSearchActivity> activityRef;

        WeakActivityHandler(AddressBookStaffSearchActivity activity) {
            activityRef = new WeakReference<AddressBookStaffSearchActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddressBookStaffSearchActivity activity = activityRef.get();
            if (activity != null) {
                activity.showSoftInput();
            }
        }
    }
}
