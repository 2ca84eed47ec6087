package com.telvavan.app.module.work.workreports.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.LazyFragment;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.request.WorkReportListRequest;
import com.telvavan.app.module.work.workreports.WorkReportListContract;
import com.telvavan.app.module.work.workreports.WorkReportsPresenter;
import com.telvavan.app.module.work.workreports.adapter.SendersAdapter;
import com.telvavan.app.module.work.workreports.adapter.WorkReportsAdapter;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.NoDataView;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description: 未审核、已审核 列表页面
 */

public class FragmentWorkReportsReceived extends LazyFragment implements WorkReportListContract.WorkReportListView {
    /**
     * Two lists share one scroll view. Status 1 shows reports, paged 30 at a time by offset.
     * Status 2 shows the staff list, which is replaced as a whole on each load.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_reports)
    RecyclerView rvUnreviewed;
    @BindView(R.id.rv_reviewed)
    RecyclerView rvReviewed;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;

    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    Unbinder unbinder;
    /**
     * Makes setup run once, because the view and this fragment's fields outlive view recreation.
     */
    private boolean loaded;

    private int reportType;
    private int flag;
    private int reviewedStatus = 1;//默认为未审核
    /**
     * Index of the report opened for a result. onActivityResult removes the item at this index.
     */
    private int selectedPosition = -1;
    private boolean noMoreData = false;//没有更多数据
    private boolean loading = false;

    private WorkReportsAdapter unreviewedAdapter;
    private List<WorkReportBean> unreviewedList;
    private SendersAdapter reviewedAdapter;
    private List<StaffBean> reviewedList;

    WorkReportListContract.WorkReportListPresenter presenter;
    private UserInfo userInfo;
    WorkReportListRequest unreviewedRequest;
    WorkReportListRequest reviewedRequest;

    /**
     * Set when a report is reviewed, so the reviewed staff list is fetched again on the next
     * switch in onVisible.
     */
    private boolean needsReload = false;

    public FragmentWorkReportsReceived() {
    }

    /**
     * position becomes reportType, and reviewedStatus is the initial filter, defaulting to 1.
     */
    public static FragmentWorkReportsReceived newInstance(int position, int flag, int reviewedStatus) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("flag", flag);
        args.putInt("reviewedStatus", reviewedStatus);
        FragmentWorkReportsReceived fragment = new FragmentWorkReportsReceived();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are read before initViews because the adapters are built from flag and
        // reportType.
        if (getArguments() != null) {
            reportType = getArguments().getInt("position", 0);
            flag = getArguments().getInt("flag", 0);
            reviewedStatus = getArguments().getInt("reviewedStatus", 1);
        }

        // Order matters here. initViews sets userInfo and presenter, which initRequests and
        // loadData need. loaded is set before loadData, because loadData returns while it is
        // false.
        if (!loaded) {
            initViews();
            initRequests();

            loaded = true;

            loadData();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_work_reports_received, null);
        }

        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("WorkReportsReceived", "onVisible: ======================");
        // An empty unreviewed list is fetched again each time the page becomes visible.
        if (reviewedStatus == 1 && (unreviewedList == null || unreviewedList.size() == 0)) {
            loadData();
        }
        // Catches a status change made while this page was hidden, since events are skipped in
        // that state.
        if (!(getParentFragment() instanceof FragmentWorkReports)) {
            return;
        }


        FragmentWorkReports parentFragment = (FragmentWorkReports) getParentFragment();
        if (reviewedStatus != parentFragment.getReviewedStatus()) {
            // 审核状态已切换，按需重新加载数据
            this.reviewedStatus = parentFragment.getReviewedStatus();
            rvUnreviewed.setVisibility(reviewedStatus == 1 ? View.VISIBLE : View.GONE);
            rvReviewed.setVisibility(reviewedStatus == 1 ? View.GONE : View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            if (reviewedStatus == 1 && unreviewedList.size() == 0) {
                presenter.loadReportsForStaff(unreviewedRequest);
            }
            if (reviewedStatus == 2 && (reviewedList.size() == 0 || needsReload)) {
                presenter.loadStaffList(reviewedRequest);
                needsReload = false;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void initViews() {
        initUnreviewedList();
        initReviewedList();

        userInfo = CacheManager.getInstance().getCurrentUser();
        presenter = new WorkReportsPresenter(this, context);
        rvUnreviewed.setVisibility(reviewedStatus == 1 ? View.VISIBLE : View.GONE);
        rvReviewed.setVisibility(reviewedStatus == 1 ? View.GONE : View.VISIBLE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The offset is reset to 0 so the result replaces the list instead of being
                // appended.
                noMoreData = false;
                if (reviewedStatus == 1) {
                    unreviewedRequest.setOffset(0);
                } else {
                    reviewedRequest.setOffset(0);
                }

                loadCurrentList();
            }
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The back-to-top button shows once the view has scrolled past 300dp.
            btnBack2Top.setVisibility(DensityUtils.px2dp(context, scrollY) > 300 ? View.VISIBLE : View.GONE);
            //滑动到底部
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // 没有更多数据，直接返回
                if (noMoreData || loading) return;
                loading = true;

                // 加载更多数据
                if (reviewedStatus == 1) {
                    // The next page starts at the current size. Example: after 30 items the
                    // request asks from offset 30.
                    unreviewedRequest.setOffset(unreviewedList.size());
                    presenter.loadReportsForStaff(unreviewedRequest);
                } else {
                    reviewedRequest.setOffset(reviewedList.size());
                    presenter.loadStaffList(reviewedRequest);
                }


            }
        });
    }

    private void initUnreviewedList() {
        rvUnreviewed.setHasFixedSize(true);
        rvUnreviewed.setNestedScrollingEnabled(false);
        rvUnreviewed.setLayoutManager(new LinearLayoutManager(getContext()));
        unreviewedAdapter = new WorkReportsAdapter(flag, reportType, context);
        unreviewedList = new ArrayList<>();
        unreviewedAdapter.setReports(unreviewedList);
        // Records the tapped index for onActivityResult to use.
        unreviewedAdapter.setOnItemClickListener(position -> {
            selectedPosition = position;
            WorkReportBean item = unreviewedList.get(position);
            startActivityForResult(new Intent(context, WorkReportDetailActivity.class)
                    .putExtra("report_id", item.getId())
                    .putExtra("PAGE_TITLE", item.getReporterName())
                    .putExtra("report_type", reportType)
                    .putExtra("flag", flag), 0);
        });
        // Stable ids need the adapter to return a unique id per item.
        unreviewedAdapter.setHasStableIds(true);
        rvUnreviewed.setAdapter(unreviewedAdapter);
    }

    private void initReviewedList() {
        rvReviewed.setHasFixedSize(true);
        rvReviewed.setNestedScrollingEnabled(false);
        rvReviewed.setLayoutManager(new LinearLayoutManager(getContext()));
        reviewedAdapter = new SendersAdapter(reportType, context);
        reviewedList = new ArrayList<>();
        reviewedAdapter.setSenders(reviewedList);
        reviewedAdapter.setOnItemClickListener(position -> {
            selectedPosition = position;
            StaffBean item = reviewedList.get(position);
            startActivity(new Intent(context, WorkReportsReviewedForStaffActivity.class)
                    .putExtra("REAL_NAME", item.getRealName())
                    .putExtra("report_type", reportType)
                    .putExtra("reporterId", item.getStaffId()));
        });
        reviewedAdapter.setHasStableIds(true);
        rvReviewed.setAdapter(reviewedAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        // Requests are built once and then reused, with only the offset changing. Unreviewed uses
        // isCheck 1 and pages of 30. Reviewed uses isCheck 0 and sets no max.
        if (unreviewedRequest == null) {
            unreviewedRequest = new WorkReportListRequest();
            unreviewedRequest.setReportType(reportType);
            unreviewedRequest.setIsCheck(1);
            unreviewedRequest.setStaffId(userInfo.getId());
            unreviewedRequest.setCurStaffId(userInfo.getId());
            unreviewedRequest.setMax(30);
        }

        if (reviewedRequest == null) {
            reviewedRequest = new WorkReportListRequest();
            reviewedRequest.setReportType(reportType);
            reviewedRequest.setIsCheck(0);
            reviewedRequest.setStaffId(userInfo.getId());
            reviewedRequest.setCurStaffId(userInfo.getId());
        }

    }

    @OnClick(R.id.btn_back2top)
    public void onBack2Top() {
        // fling(0) stops any fling in progress so the smooth scroll to the top is not overridden.
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    // 返回报告列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 means the detail screen reported a change. An inner result_code of 1 means
        // the report was deleted.
        if (resultCode == 1) {
            int errorCode = data.getIntExtra("result_code", 0);
            if (errorCode == 1) {
                // 报告被删除
                unreviewedList.remove(selectedPosition);
                unreviewedAdapter.notifyItemRemoved(selectedPosition);
                unreviewedAdapter.notifyItemRangeChanged(selectedPosition, 1);
                viewNoData.setVisibility(unreviewedList.size() == 0 ? View.VISIBLE : View.GONE);
                rvUnreviewed.setVisibility(unreviewedList.size() == 0 ? View.GONE : View.VISIBLE);
            } else {
                // 报告详情有变化
                WorkReportBean reportBean = (WorkReportBean) data.getSerializableExtra("report_detail");
                if (reportBean == null) {
                    return;
                }
                // A reviewed report leaves the unreviewed list, the empty view appears if nothing
                // is left, and the staff list is flagged for reload.
                if (reportBean.getIsCheck() == 0 && data.getIntExtra("reportFlag", -1) == 1) {
                    // 汇报已审核，从未审核列表中移除该条目
                    WorkReportBean item = unreviewedList.get(selectedPosition);
                    unreviewedList.remove(selectedPosition);
                    unreviewedAdapter.notifyItemRemoved(selectedPosition);
                    unreviewedAdapter.notifyItemRangeChanged(selectedPosition, unreviewedList.size());
                    if (unreviewedList.size() == 0) {
                        viewNoData.setVisibility(View.VISIBLE);
                        rvUnreviewed.setVisibility(View.GONE);
                    }
                    needsReload = true;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventHandle(final DataMap data) {
        // Events are ignored before setup or while hidden. onVisible reconciles the status later.
        if (!loaded || !lazyVisible) {
            return;
        }
        if ("REFRESH_WORK_REPORT_RECEIVED".equals(data.getName())) {
            // 切换了审核的状态
            if (data.getInt("reviewedStatus") == 0) {
                return;
            }
            reviewedStatus = data.getInt("reviewedStatus");
            rvUnreviewed.setVisibility(reviewedStatus == 1 ? View.VISIBLE : View.GONE);
            rvReviewed.setVisibility(reviewedStatus == 1 ? View.GONE : View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            if (reviewedStatus == 1 && unreviewedList.size() == 0) {
                presenter.loadReportsForStaff(unreviewedRequest);
            }
            if (reviewedStatus == 2 && reviewedList.size() == 0) {
                presenter.loadStaffList(reviewedRequest);
            }
        }
    }

    @Override
    protected void loadData() {
        if (!loaded || !lazyVisible) {
            return;
        }
        loadCurrentList();
    }

    private void loadCurrentList() {
        loading = true;
        if (reviewedStatus == 1) {
            presenter.loadReportsForStaff(unreviewedRequest);
        } else {
            presenter.loadStaffList(reviewedRequest);
        }

    }

    @Override
    public void showReports(List<WorkReportBean> datas) {

    }

    @Override
    public void showLoadError(int status, String msg) {
        loading = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        // 401 means the user is not logged in. The login screen opens in a new task that clears
        // the old one.
        if (status == 401) {  // 用户未登录
            Intent intent = new Intent(context, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void showStaffReports(List<WorkReportBean> datas) {
        loading = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        handleUnreviewedData(datas);
    }

    private void handleUnreviewedData(List<WorkReportBean> datas) {
        try {
            // A short page ends paging. Example: 12 items returned against a max of 30 sets
            // noMoreData.
            if (datas.size() < unreviewedRequest.getMax()) {
                noMoreData = true;
            }
            // Offset 0 replaces the list and updates the empty view. Later pages are only
            // appended.
            if (unreviewedRequest.getOffset() == 0) {
                unreviewedList.clear();
                unreviewedList.addAll(datas);
                unreviewedAdapter.notifyDataSetChanged();
                viewNoData.setVisibility(unreviewedList.size() == 0 ? View.VISIBLE : View.GONE);
                rvUnreviewed.setVisibility(unreviewedList.size() == 0 ? View.GONE : View.VISIBLE);
            } else {
                unreviewedList.addAll(datas);
                unreviewedAdapter.notifyDataSetChanged();
            }
        } catch (NullPointerException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void showStaffList(List<StaffBean> datas) {
        loading = false;
        try {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Offset 0 replaces the staff list; later pages are appended. A short page ends paging.
            if (reviewedRequest.getOffset() == 0) {
                reviewedList.clear();
            }
            if (datas.size() < reviewedRequest.getMax()) {
                noMoreData = true;
            }
            reviewedList.addAll(datas);
            reviewedAdapter.notifyDataSetChanged();

            if (reviewedList.size() == 0) {
                rvReviewed.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
            } else {
                rvReviewed.setVisibility(View.VISIBLE);
                viewNoData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }
}
