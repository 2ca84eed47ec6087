/*
 * Shows, in a paged list, the work reports of one type whose reporter is the current user. Pages
 * are fetched 30 at a time through a presenter, and the next page is appended when the scroll view
 * reaches its bottom. One-time setup happens in onActivityCreated. loadData requests a page only
 * once setup is done, while the page is visible and while the list is still empty. The presenter
 * replies through showReports or showStaffReports, which both lead to updateReports, or through
 * showLoadError. The shared listRequest offset decides whether a reply replaces the rows (offset
 * 0) or extends them. Opening a row starts a detail screen, and its result removes or patches that
 * row.
 */
package com.telvavan.app.module.work.workreports.view;

import android.content.Intent;
import android.os.Bundle;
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
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.request.WorkReportListRequest;
import com.telvavan.app.module.work.workreports.WorkReportListContract;
import com.telvavan.app.module.work.workreports.WorkReportsPresenter;
import com.telvavan.app.module.work.workreports.adapter.WorkReportsAdapter;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.NoDataView;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentWorkReportsSent extends LazyFragment implements WorkReportListContract.WorkReportListView {

    /**
     * Created in initData, so it exists only after the first onActivityCreated.
     */
    WorkReportListContract.WorkReportListPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    Unbinder unbinder;
    private WorkReportsAdapter adapter;
    /**
     * This is the same list instance handed to the adapter. Rows change by mutating it in place
     * and then notifying the adapter.
     */
    private List<WorkReportBean> reports;
    private UserInfo userInfo;
    /**
     * Set when a page comes back shorter than the page size. It stops the bottom-of-scroll trigger
     * until a pull-to-refresh clears it.
     */
    private boolean noMoreData = false;
    /**
     * Set while a bottom-of-scroll page request is pending, so the same page is not requested
     * twice.
     */
    private boolean loadingMore = false;
    /**
     * Read from the "position" argument. It is sent as the request's report type and passed on to
     * the adapter and the detail screen.
     */
    private int reportType;
    /**
     * Read from the "flag" argument. It is only forwarded to the adapter and the detail screen.
     */
    private int reportFlag;
    /**
     * Row last opened. onActivityResult uses it to find the row to remove or update.
     */
    private int selectedPosition = -1;
    /**
     * Guards the one-time setup, and also gates loadData and event reloads until that setup has
     * run.
     */
    private boolean loaded;
    /**
     * Built once in loadData and reused for every later page, refresh and event reload.
     */
    WorkReportListRequest listRequest;

    public static FragmentWorkReportsSent newInstance(int reportType, int flag) {
        Bundle args = new Bundle();
        // Stored under "position", which is the key onActivityCreated reads reportType from.
        args.putInt("position", reportType);
        args.putInt("flag", flag);
        FragmentWorkReportsSent fragment = new FragmentWorkReportsSent();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            reportType = getArguments().getInt("position", 0);
            reportFlag = getArguments().getInt("flag", 0);
        }
        // Setup runs only on the first call for this instance. loaded is set before loadData is
        // called, because loadData returns at once while loaded is false.
        if (!loaded) {
            initData();
            loaded = true;
            noMoreData = false;
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated once and kept, so a returning fragment shows its existing rows
        // instead of an empty layout.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_work_reports_sent, null);
            unbinder = ButterKnife.bind(this, rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // A reused root view may still hang on its former parent. A view cannot be added under two
        // parents, so it is detached first.
        ViewGroup group = (ViewGroup) rootView.getParent();
        if (group != null) {
            group.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("WorkReportsSent", "onVisible: " + lazyVisible);
        // Loads only when nothing is shown yet, so switching back to this page keeps the rows it
        // already has.
        if (reports == null || reports.size() == 0)
            loadData();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void initData() {
        initRecyclerView();
        // Pull-to-refresh resets paging. Offset 0 makes updateReports clear the old rows before it
        // adds the fresh first page.
        swipeRefreshLayout.setOnRefreshListener(this::refreshReports);
        userInfo = CacheManager.getInstance().getCurrentUser();
        presenter = new WorkReportsPresenter(this, context);

        // The cast selects the NestedScrollView listener type for the lambda.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button shows only while scrollY, converted by DensityUtils.px2dp, is
            // above 300.
            btnBack2Top.setVisibility(DensityUtils.px2dp(context, scrollY) > 300 ? View.VISIBLE : View.GONE);
            // The bottom is reached when scrollY equals the child's height minus the viewport
            // height. For example, content 3000 px tall in a 1000 px viewport triggers only at
            // scrollY 2000 exactly.
            if (scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                if (!noMoreData && !loadingMore) {
                    //滑动到了底部
                    loadingMore = true;
                    listRequest.setOffset(reports.size());
                    loadReports();
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built inside initData, after the arguments have been read, so it receives
        // their values and not the field defaults.
        adapter = new WorkReportsAdapter(reportFlag, reportType, context);
        reports = new ArrayList<>();
        adapter.setReports(reports);
        // Records the tapped position and opens the detail screen with request code 0.
        // onActivityResult later relies on that recorded position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedPosition = position;
                WorkReportBean report = reports.get(position);
                startActivityForResult(new Intent(context, WorkReportDetailActivity.class)
                        .putExtra("report_id", report.getId())
                        .putExtra("PAGE_TITLE", report.getReporterName())
                        .putExtra("report_type", reportType)
                        .putExtra("flag", reportFlag), 0);
            }
        });
        // Stable ids let the RecyclerView keep item identity across notifyDataSetChanged.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_back2top})
    public void onViewClicked() {
        // Stopping any running fling first keeps it from working against the smooth scroll to the
        // top.
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches the back-to-top listener, then drops the
        // EventBus registration made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 is handled. Inside it, an extra result_code of 1 removes the selected
        // row, and any other value copies fields from report_detail onto that row.
        if (resultCode == 1) {
            int errorCode = data.getIntExtra("result_code", 0);
            if (errorCode == 1) {
                //删除了某一篇日志
                reports.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                adapter.notifyItemRangeChanged(selectedPosition, 1);
            } else {
                WorkReportBean report = (WorkReportBean) data.getSerializableExtra("report_detail");
                if (report == null) return;
                // The existing bean is edited in place, so only its check flags, content and title
                // change, and its position stays the same.
                WorkReportBean bean = reports.get(selectedPosition);
                bean.setIsCheck(report.getIsCheck());
                bean.setIsNewCheck(report.getIsNewCheck());
                bean.setContent(report.getContent());
                bean.setTitle(report.getTitle());
                adapter.notifyItemChanged(selectedPosition);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventHandle(DataMap event) {
        // Events are ignored before setup has run and while the page is hidden.
        if (!loaded || !lazyVisible) return;
        if ("ACTION_REFRESH_WORK_REPORT".equals(event.getName())) {
            // Clears any keyword filter, then reloads from offset 0 as a pull-to-refresh does.
            listRequest.setKeyWord("");
            refreshReports();
        }
    }

    private void refreshReports() {
        noMoreData = false;
        listRequest.setOffset(0);
        loadReports();
    }

    @Override
    protected void loadData() {
        if (!loaded || !lazyVisible) return;
        if (reports == null || reports.size() == 0) {
            // The request is created once with the user id, page size 30 and offset 0. Report type
            // and reporter are set again on every call.
            if (listRequest == null) {
                listRequest = new WorkReportListRequest();
                listRequest.setCurStaffId(userInfo.getId());
                listRequest.setMax(30);
                listRequest.setOffset(0);
            }
            listRequest.setReportType(reportType);
            // Setting the reporter to the current user limits results to reports this user filed.
            listRequest.setReporterId(userInfo.getId());
            presenter.loadReports(listRequest);
        }
    }

    private void loadReports() {
        presenter.loadReports(listRequest);
    }

    private void updateReports(List<WorkReportBean> newData) {
        loadingMore = false;
        try {
            // A short page ends paging. For example, 12 rows against max 30 sets noMoreData, while
            // exactly 30 rows leaves it false, so one more request follows at the bottom.
            if (newData.size() < listRequest.getMax()) {
                //没有更多数据
                noMoreData = true;
            }
            // Offset 0 marks a first page or a refresh, so the old rows are replaced rather than
            // extended.
            if (listRequest.getOffset() == 0 && reports.size() > 0) {
                reports.clear();
            }
            reports.addAll(newData);
            adapter.notifyDataSetChanged();

            // An empty result hides the list and shows the no-data view. Any non-empty result
            // swaps them back.
            if (reports.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                viewNoData.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void showLoadError(int errorCode, String errorMsg) {
        // The spinner is stopped on failure as on success. The null check covers the field being
        // cleared by unbind.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingMore = false;
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        // A 401 starts AlreadyLoggedInActivity with CLEAR_TASK and NEW_TASK, so it becomes the
        // only activity in the task.
        if (errorCode == 401) {
            Intent loginIntent = new Intent(context, AlreadyLoggedInActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);  // 清除掉前面的所有Activity和Activity栈
            context.startActivity(loginIntent);
        }
    }

    /**
     * Left empty, because this list never shows staff.
     */
    @Override
    public void showStaffList(List<StaffBean> staffs) {
    }

    @Override
    public void showReports(List<WorkReportBean> thisMonthReports) {
        // Both report callbacks go through updateReports, so paging and empty-state rules are the
        // same for either.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        updateReports(thisMonthReports);
    }

    @Override
    public void showStaffReports(List<WorkReportBean> staffReports) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        updateReports(staffReports);
    }
}
