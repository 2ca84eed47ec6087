/*
 * Shows the company's internal staff directory page by page, first scoped to the current user's
 * business unit, with a row of filter labels and an entry to a separate search screen. initView
 * must run before initData, because initData writes into filterTexts and notifies filterAdapter,
 * and both are created in initSearchCondition. Every load goes through the single staffRequest (30
 * per page); showStaffs replaces the list when the offset is 0 and appends otherwise, and sets
 * allLoaded when a page comes back short. Scrolling to the bottom asks for the next page, starting
 * at the current list size. Filters chosen in InternalAddressBookFilterActivity rebuild the
 * request and reload from the first page.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.adapter.AddressBookStaffAdapter;
import com.telvavan.app.module.addressbook.adapter.StaffSearchFilterAdapter;
import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.StaffContract;
import com.telvavan.app.module.addressbook.presenter.StaffListPresenter;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.addressbook.response.StaffListResponse;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对内通讯录
 */
public class InternalAddressBookActivity extends BaseMvpActivity implements StaffContract.StaffView {
    @BindView(R.id.rv_staff)
    RecyclerView rvStaff;
    @BindView(R.id.rv_search_condition)
    RecyclerView rvSearchCondition;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_query_filter)
    Button btnQueryFilter;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2top;
    @BindView(R.id.icon_loading)
    ImageView iconLoading;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    /**
     * Shows filterTexts as horizontal labels; tapping any label reopens the filter screen.
     */
    private StaffSearchFilterAdapter filterAdapter;
    private AddressBookStaffAdapter staffAdapter;

    /**
     * The three filter selections stay null until the filter screen returns; they are also passed
     * on to the search screen.
     */
    private RegionBean selectedRegion;
    private BusinessUnitBean selectedBusinessUnit;
    private DepartmentBean selectedDepartment;
    /**
     * Three slots, for region, business unit and department, in that order. It is the same array
     * the filter adapter displays, so writes show up after notifyDataSetChanged.
     */
    private String[] filterTexts;

    private StaffListPresenter presenter;
    private List<StaffBean> staffList;
    private AddressBookRequest staffRequest;
    /**
     * Becomes true once a page shorter than the page size arrives, which stops scroll-to-bottom
     * loading; it is reset only when new filters are applied.
     */
    private boolean allLoaded = false;
    /**
     * True while a page request is waiting for its reply.
     */
    private boolean loading = false;
    /**
     * True when new filters were applied while a page request was waiting; that reply is dropped
     * and the first page is requested instead.
     */
    private boolean reloadPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_address_book);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        initViewPager();
        initSearchCondition();
        //ScrollView滚动监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                /**回到顶部按钮处理*/
                float dp = DensityUtils.px2dp(mContext, scrollY);
                btnBack2top.setVisibility(dp > 300.0F ? View.VISIBLE : View.GONE);

                /**上拉加载更多处理*/
                View contentView = v.getChildAt(0);
                int viewMeasuredHeight = v.getMeasuredHeight();
                int childMeasuredHeight = contentView.getMeasuredHeight();
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For example, with 2400px of content in a 1600px viewport, this happens at
                // scrollY 800.
                if (scrollY == (childMeasuredHeight - viewMeasuredHeight) && !allLoaded && !loading) {
                    // The next page starts after the rows already loaded: after two pages of 30,
                    // the request asks from offset 60.
                    int offset = staffList.size();
                    staffRequest.setOffset(offset);
                    loading = true;
                    presenter.request(staffRequest);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new StaffListPresenter(this, mContext);

        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        staffRequest = new AddressBookRequest();
        staffRequest.setStaffId(userInfo.getId());
        // The first load is limited to the user's business unit; no region or department id is set
        // yet.
        staffRequest.setbUnitId(userInfo.getBusinessUnitId());//以当前职员业务单元ID作为条件
        staffRequest.setMax(30);// 默认显示30条数据
        staffRequest.setOffset(0);
        staffRequest.setKeyWord("");
        //以当前职员地区作为筛选时的默认值,隐藏筛选按钮
        filterTexts[0] = userInfo.getRegionInfo();
        filterTexts[1] = userInfo.getBusinessUnitName();
        btnQueryFilter.setVisibility(View.GONE);
        rvSearchCondition.setVisibility(View.VISIBLE);
        filterAdapter.notifyDataSetChanged();

        Glide.with(mContext)
                .asGif()
                .load(Integer.valueOf(R.mipmap.loading))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(iconLoading);
        // Requests the first page; showStaffs hides the loading icon when the reply arrives.
        loading = true;
        presenter.request(staffRequest);
    }

    private void initViewPager() {
        rvStaff.setHasFixedSize(true);
        rvStaff.setNestedScrollingEnabled(false);
        rvStaff.setLayoutManager(new LinearLayoutManager(mContext));
        staffAdapter = new AddressBookStaffAdapter(mContext);
        staffList = new ArrayList<>();
        staffAdapter.setStaffs(staffList);
        staffAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is valid for staffList because the adapter was given this same
                // list.
                StaffBean staffBean = staffList.get(position);
                Intent intent = new Intent(mContext, ContactsDetailActivity.class);
                intent.putExtra("STAFF_ID", staffBean.getStaffId());
                startActivity(intent);
            }
        });
        rvStaff.setAdapter(staffAdapter);
    }

    private void initSearchCondition() {
        rvSearchCondition.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSearchCondition.setLayoutManager(layoutManager);
        filterAdapter = new StaffSearchFilterAdapter(mContext);

        filterTexts = new String[3];
        filterAdapter.setFilterNames(filterTexts);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //进入筛选条件页面
                startActivityForResult(new Intent(mContext,
                                InternalAddressBookFilterActivity.class),
                        100);
            }
        });
        rvSearchCondition.setAdapter(filterAdapter);
    }

    /**
     * 刷新搜索条件显示
     */
    private void refreshSearchCondition() {
        // No region, or a region whose id is 0, counts as no filter: the filter button comes back,
        // and the labels are left as they were.
        if (selectedRegion == null || selectedRegion.getId() == 0) {
            //隐藏筛选结果，显示筛选按钮
            btnQueryFilter.setVisibility(View.VISIBLE);
            rvSearchCondition.setVisibility(View.GONE);
            return;
        } else {
            //隐藏筛选按钮，显示筛选结果
            btnQueryFilter.setVisibility(View.GONE);
            rvSearchCondition.setVisibility(View.VISIBLE);
        }

        // Any selection with id 0 is treated as unset and shown as an empty label.
        filterTexts[0] = selectedRegion == null || selectedRegion.getId() == 0 ? "" :
                selectedRegion.getRegStr();
        filterTexts[1] = selectedBusinessUnit == null || selectedBusinessUnit.getId() == 0 ? "" :
                selectedBusinessUnit.getName();
        filterTexts[2] = selectedDepartment == null || selectedDepartment.getId() == 0 ? "" :
                selectedDepartment.getDepartmentName();

        filterAdapter.notifyDataSetChanged();
    }

    @OnClick(value = {R.id.btn_back, R.id.btn_search, R.id.btn_query_filter, R.id.btn_back2top})
    public void onViewClicked(View view) {
        // All four buttons first pass the isClicked() check; when it returns false, the click is
        // dropped.
        if (!isClicked()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.btn_search://搜索
                Intent intent = new Intent(mContext, AddressBookStaffSearchActivity.class);
                // The current selections, which may be null, go to the search screen so that it
                // can apply the same scope.
                intent.putExtra("selectedRegion", selectedRegion);
                intent.putExtra("selectedUnit", selectedBusinessUnit);
                intent.putExtra("selectedDept", selectedDepartment);
                startActivity(intent);
                break;
            case R.id.btn_query_filter://查询筛选
                startActivityForResult(new Intent(mContext, InternalAddressBookFilterActivity.class),
                        100);
                break;
            case R.id.btn_back2top://回到顶部
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 from the filter screen is applied; any other result keeps the
        // current filters and list.
        if (requestCode == 100) {
            if (resultCode == 200) {
                if (data == null) {
                    return;
                }
                selectedRegion = (RegionBean) data.getSerializableExtra("selectedRegion");
                selectedBusinessUnit = (BusinessUnitBean) data.getSerializableExtra("selectedUnit");
                selectedDepartment = (DepartmentBean) data.getSerializableExtra("selectedDept");

                refreshSearchCondition();

                staffRequest.setRegionId(selectedRegion == null ? 0 : selectedRegion.getId());
                // A missing unit or department is sent as 0, so a narrower filter from an earlier
                // choice does not carry over.
                staffRequest.setbUnitId(selectedBusinessUnit == null ? 0 : selectedBusinessUnit.getId());
                staffRequest.setDeptId(selectedDepartment == null ? 0 : selectedDepartment.getId());
                // Offset 0 makes showStaffs replace the list instead of appending to it, and
                // clearing allLoaded lets paging start again for the new filters.
                staffRequest.setOffset(0);

                allLoaded = false;
                if (loading) {
                    reloadPending = true;
                } else {
                    loading = true;
                    presenter.request(staffRequest);
                }
            }
        }
    }

    /**
     * Ends the waiting request. When new filters came meanwhile, asks for their first page and
     * returns true, so the reply in hand is dropped.
     */
    private boolean reloadIfPending() {
        loading = false;
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        staffRequest.setOffset(0);
        loading = true;
        presenter.request(staffRequest);
        return true;
    }

    @Override
    public void showError(int code, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        reloadIfPending();
        // On 401, AlreadyLoggedInActivity starts in a new task with the current task cleared, so
        // Back cannot return to this screen.
        if (code == 401) { //401 帐号已在其他设备登陆!
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void showStaffs(StaffListResponse response) {
        if (reloadIfPending()) {
            return;
        }
        try {
            // The loading icon is hidden on the first reply, even when that reply has no list.
            if (iconLoading.getVisibility() == View.VISIBLE) {
                iconLoading.setVisibility(View.GONE);
            }
            List<StaffBean> staffBeanList = response.getStaffList();
            if (staffBeanList == null) {
                return;
            }
            // A short page marks the end: with max 30, a reply of 12 staff sets allLoaded.
            if (staffBeanList.size() < staffRequest.getMax()) {
                allLoaded = true;
            }
            // Offset 0 means a first page, from the initial load or a new filter, so the list is
            // replaced and the empty-state view is updated; any other offset appends a further
            // page.
            if (staffRequest.getOffset() == 0) {
                staffList.clear();
                staffList.addAll(staffBeanList);
                staffAdapter.notifyDataSetChanged();
                viewNoData.setVisibility(staffList.size() == 0 ? View.VISIBLE : View.GONE);
                rvStaff.setVisibility(staffList.size() == 0 ? View.GONE : View.VISIBLE);
            } else {
                staffList.addAll(staffBeanList);
                staffAdapter.notifyDataSetChanged();
            }
            // The count shown comes from the response's total, not from the number of rows loaded
            // so far.
            tvTotal.setText(getString(R.string.number_of_people_2, response.getTotalCount()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
