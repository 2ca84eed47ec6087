/*
 * Lists one reporter's work reports, as diaries, monthly or yearly reports, for the current user
 * as reviewer, with refresh, scroll-to-load paging and a back-to-top button. loadReports builds a
 * single request from the intent extras and sends it to the presenter. The presenter answers
 * through showStaffReports or showLoadError. The request's offset decides whether a page replaces
 * the list or is appended. The loading and noMoreData flags stop overlapping or useless page
 * requests. Opening a report starts the detail screen for a result, and a returned result code of
 * 1 removes that row.
 */
package com.telvavan.app.module.work.workreports.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.work.request.WorkReportListRequest;
import com.telvavan.app.module.work.workreports.WorkReportListContract;
import com.telvavan.app.module.work.workreports.WorkReportsPresenter;
import com.telvavan.app.module.work.workreports.adapter.WorkReportsAdapter;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class WorkReportsReviewedForStaffActivity extends BaseMvpActivity implements WorkReportListContract.WorkReportListView {

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Remembers which row opened the detail screen, so onActivityResult knows which report to
     * remove.
     */
    private int clickedPosition;
    private List<WorkReportBean> reports;
    private WorkReportsAdapter adapter;
    private int reportType;
    /**
     * Set once a page comes back shorter than the request's max and cleared only by a
     * pull-to-refresh.
     */
    private boolean noMoreData = false;
    /**
     * True while a request is in flight and cleared by either presenter callback, so scrolling to
     * the bottom cannot send duplicate page requests.
     */
    private boolean loading = false;

    WorkReportListContract.WorkReportListPresenter presenter;
    WorkReportListRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_reports_reviewed_for_staff);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        setupRecyclerView();
        // Refresh reloads from the first page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            noMoreData = false;
            request.setOffset(0);
            loadReports();
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // Converted to dp so the threshold is density independent, and the button shows once
            // the view has scrolled past 300 dp.
            float dy = DensityUtils.px2dp(mContext, scrollY);
            btnBack2Top.setVisibility(dy > 300 ? View.VISIBLE : View.GONE);

            // Equality with the child's height minus the viewport's height means the view is
            // scrolled fully to the bottom.
            if ((scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                    && !noMoreData && !loading) {
                loading = true;
                // The offset is the count already shown, so after a first page of 20 the next
                // request starts at 20. This path calls the presenter directly and sets loading
                // itself.
                request.setOffset(reports.size());
                presenter.loadReportsForStaff(request);
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter's captions follow the report type, so it is read before the adapter is built.
        reportType = getIntent().getIntExtra("report_type", 0);
        adapter = new WorkReportsAdapter(1, reportType, mContext);
        reports = new ArrayList<>();
        adapter.setReports(reports);
        adapter.setOnItemClickListener(position -> {
            clickedPosition = position;
            // The position indexes the same list the adapter renders, so it matches the tapped
            // row.
            WorkReportBean bean = reports.get(position);
            Intent intent;
            intent = new Intent(mContext, WorkReportDetailActivity.class)
                    .putExtra("report_id", bean.getId())
                    .putExtra("PAGE_TITLE", bean.getReporterName())
                    .putExtra("report_type", reportType)
                    .putExtra("flag", 1);
            // Request code 0 is not checked in onActivityResult, which decides only by the result
            // code and the returned extra.
            startActivityForResult(intent, 0);
        });
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // This is read again here because initData runs after initView, and the title depends on
        // it: 0 selects the diary title, 1 the monthly title and any other value the yearly title.
        reportType = getIntent().getIntExtra("report_type", 0);
        tvBarTitle.setVisibility(View.VISIBLE);
        if (reportType == 0)
            tvBarTitle.setText(getString(R.string.whose_work_diary, getIntent().getStringExtra("REAL_NAME")));
        else if (reportType == 1)
            tvBarTitle.setText(getString(R.string.whose_month_report, getIntent().getStringExtra("REAL_NAME")));
        else
            tvBarTitle.setText(getString(R.string.whose_year_report, getIntent().getStringExtra("REAL_NAME")));
        loadReports();
    }

    private void loadReports() {
        // The presenter and the request are created lazily on the first load and reused
        // afterwards, so refreshes and page loads change only the offset.
        if (presenter == null) {
            presenter = new WorkReportsPresenter(this, mContext);
        }
        if (request == null) {
            request = new WorkReportListRequest();
            request = new WorkReportListRequest();
            // Filters are fixed when the request is created. isCheck is 0, the staff is the
            // current user, and the reporter comes from the intent, defaulting to 0.
            request.setReportType(reportType);
            request.setIsCheck(0);
            request.setStaffId(CacheManager.getInstance().getCurrentUserId());
            request.setReporterId(getIntent().getLongExtra("reporterId", 0));
        }
        loading = true;
        presenter.loadReportsForStaff(request);
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.btn_back2top)
    public void back2top() {
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 with a result_code extra of 1 removes the opened report from the
        // list. Any other outcome leaves the list unchanged.
        if (resultCode == 1) {
            int result = data.getIntExtra("result_code", 0);
            if (result == 1) {
                reports.remove(clickedPosition);
                adapter.notifyItemRemoved(clickedPosition);
                adapter.notifyItemRangeChanged(clickedPosition, 1);
                // Removing the last row switches to the no-data view.
                viewNoData.setVisibility(reports.size() == 0 ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(reports.size() == 0 ? View.GONE : View.VISIBLE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoadError(int errorCode, String msg) {
        // Clearing loading lets the next bottom scroll retry the same offset, since the offset was
        // not advanced.
        loading = false;
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReports(List<WorkReportBean> list) {

    }

    @Override
    public void showStaffReports(List<WorkReportBean> reportList) {
        loading = false;
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        }
        // A page shorter than the request's max ends paging until the next refresh.
        if (reportList.size() < request.getMax()) {
            noMoreData = true;
        }
        // Offset 0 comes from the first load or a refresh, so the page replaces the list and the
        // empty view is updated. Later pages are appended.
        if (request.getOffset() == 0) {
            reports.clear();
            reports.addAll(reportList);
            adapter.notifyDataSetChanged();
            viewNoData.setVisibility(reports.size() == 0 ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(reports.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            // An empty later page only sets noMoreData, and the list stays visible.
            reports.addAll(reportList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showStaffList(List<StaffBean> list) {

    }
}
