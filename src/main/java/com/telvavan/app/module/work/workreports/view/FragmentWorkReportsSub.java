/*
 * Shows one tab of work reports in a swipe-to-refresh list and fetches them through
 * WorkReportListPresenter, for report type `position`, either by staff id or by reporter id
 * depending on `flag`. Loading is lazy: onActivityCreated reads the arguments and initialises
 * once, and loadData fetches only while the tab is visible and its list is empty. Presenter
 * callbacks feed renderReports, which refills the list shared with the adapter. When not
 * searching, renderReports also keeps a copy in allReports, so clearing a search restores the rows
 * without a request. Search and refresh arrive as EventBus events, and the detail screen's result
 * removes or updates the row that was opened.
 */
package com.telvavan.app.module.work.workreports.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.LazyFragment;
import com.telvavan.app.common.CustomerEvent;
import com.telvavan.app.common.UserManager;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.request.WorkReportListRequest;
import com.telvavan.app.module.work.workreports.WorkReportContract;
import com.telvavan.app.module.work.workreports.WorkReportListPresenter;
import com.telvavan.app.module.work.workreports.adapter.WorkReportsAdapter;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentWorkReportsSub extends LazyFragment implements WorkReportContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    Unbinder unbinder;

    private WorkReportsAdapter adapter;
    private List<WorkReportBean> reports;
    /**
     * Last unfiltered result; it is never overwritten by search results.
     */
    private List<WorkReportBean> allReports;

    WorkReportContract.Presenter presenter;
    /**
     * Created on the first loadData and reused, so ids, report type and keyword carry over to
     * every reload.
     */
    WorkReportListRequest request;

    private UserInfo currentUser;


    /**
     * Stays true for the fragment's lifetime, so later onActivityCreated calls skip setup and
     * reuse the retained views and lists.
     */
    private boolean initialized;

    private int position;
    private int flag; // 0：按 staffId 查询，其他：按 reporterId 查询

    /**
     * Index of the report last opened, read back in onActivityResult to find the row to remove or
     * update.
     */
    private int selectedIndex;
    /**
     * True while a non-empty keyword is active; it stops onVisible from refetching and keeps
     * search results out of allReports.
     */
    private boolean searching = false;


    /**
     * Arguments survive recreation, and a missing key reads as 0 in onActivityCreated.
     */
    public static FragmentWorkReportsSub newInstance(int position, int flag) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("flag", flag);
        FragmentWorkReportsSub fragment = new FragmentWorkReportsSub();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
            flag = getArguments().getInt("flag", 0);
        }

        // initData must run first because loadData needs the presenter and currentUser, and
        // initialized must be true before loadData or it returns at once.
        if (!initialized) {
            initData();
            initialized = true;
            loadData();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated only once, so the list and its state survive when the fragment's
        // view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_work_reports_sub, null);
            unbinder = ButterKnife.bind(this, rootView);
        }

        unbinder = ButterKnife.bind(this, rootView);
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // A retained rootView may still be attached to an earlier container, and returning it with
        // a parent would make the new container's addView throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("WorkReportsSub", "onVisible: " + visible);
        // Refetch on becoming visible only when nothing is shown and no search is active, so an
        // empty search result is not replaced by the full list.
        if ((reports == null || reports.size() == 0) && !searching) {
            loadData();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void initData() {
        setupRecyclerView();

        // Pull-to-refresh reuses the current request, including any active keyword.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadReports();
            }
        });

        // Its id becomes the staff id or the reporter id in loadData.
        currentUser = UserManager.getInstance().getUserInfo();
        allReports = new ArrayList<>();

        presenter = new WorkReportListPresenter(this, mContext);
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter gets the query mode and the report type for this tab.
        adapter = new WorkReportsAdapter(flag, position, mContext);
        // The adapter shares this list, so every later update changes it in place and then
        // notifies the adapter.
        reports = new ArrayList<>();
        adapter.setReports(reports);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The parameter hides the field, so the report type is read below through
                // FragmentWorkReportsSub.this.position.
                selectedIndex = position;
                WorkReportBean report = reports.get(position);

                Intent intent = new Intent(mContext, WorkReportDetailActivity.class)
                        .putExtra("report_id", report.getId())
                        .putExtra("PAGE_TITLE", report.getReporterName())
                        .putExtra("report_type", FragmentWorkReportsSub.this.position)
                        .putExtra("flag", flag);
                // Request code 0; the outcome is handled in onActivityResult.
                startActivityForResult(intent, 0);
            }
        });
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields before the context is dropped and events stop.
        unbinder.unbind();
        mContext = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With resultCode 1, a result_code of 1 removes the opened row, and any other value copies
        // check state, content and title from the returned report into that row.
        if (resultCode == 1) {
            int result = data.getIntExtra("result_code", 0);
            if (result == 1) {
                reports.remove(selectedIndex);
                adapter.notifyItemRemoved(selectedIndex);
                adapter.notifyItemRangeChanged(selectedIndex, 1);
            } else {
                WorkReportBean newReport = (WorkReportBean) data.getSerializableExtra("report_detail");
                // Without a returned report the row is left unchanged.
                if (newReport == null) return;

                WorkReportBean report = reports.get(selectedIndex);
                report.setIsCheck(newReport.getIsCheck());
                report.setIsNewCheck(newReport.getIsNewCheck());
                report.setContent(newReport.getContent());
                report.setTitle(newReport.getTitle());
                adapter.notifyItemChanged(selectedIndex);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 事件处理，搜索数据
     *
     * @param event 事件对象
     */
    @Subscribe
    public void onEventHandle(CustomerEvent event) {
        // Every registered instance receives the event, but only an initialised, visible tab acts
        // on it.
        if (!initialized || !visible) {
            return;
        }

        if ("ACTION_SEARCH".equals(event.getAction())) {
            String keyword = event.getValue("SEARCH_KEYWORD");

            // An empty keyword restores the rows from allReports locally, with no request.
            if (TextUtils.isEmpty(keyword)) {
                searching = false;
                reports.clear();
                reports.addAll(allReports);
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                tvNoResult.setVisibility(View.GONE);
            } else {
                searching = true;
                // The keyword stays on the shared request, so later pull-to-refresh calls stay
                // filtered until a refresh event clears it.
                request.setKeyWord(keyword);
                reloadReports();
            }
        } else if ("ACTION_REFRESH_WORK_REPORT".equals(event.getAction())) {
            searching = false;
            // Clearing the keyword lets the result refill allReports, because searching is false
            // again.
            request.setKeyWord("");
            reloadReports();
        }

    }

    @Override
    protected void loadData() {
        if (!initialized || !visible) {
            return;
        }

        // Fetch only when nothing is shown, so returning to a filled tab does not refetch.
        if (reports == null || reports.size() == 0) {
            if (request == null) {
                request = new WorkReportListRequest();
            }

            // Report type and ids are set again on each fetch; only one of staff id or reporter id
            // is set, chosen by flag.
            request.setReportType(position);

            if (flag == 0) {
                request.setStaffId(currentUser.getId());
                presenter.getReportsByStaff(request);
            } else {
                request.setReporterId(currentUser.getId());
                presenter.getReportsByReporter(request);
            }
        }
    }

    /**
     * Unlike loadData, this neither checks visibility nor rebuilds the request; it sends the
     * request as it stands.
     */
    private void reloadReports() {
        if (flag == 0) {
            presenter.getReportsByStaff(request);
        } else {
            presenter.getReportsByReporter(request);
        }
    }

    private void renderReports(List<WorkReportBean> reportList) {
        reports.clear();
        reports.addAll(reportList);
        adapter.notifyDataSetChanged();
        // Filtered results are shown but not kept, so allReports still holds the last full list.
        if (!searching) {
            allReports.clear();
            allReports.addAll(reportList);
        }
        // An empty result hides the list and shows the no-result text instead.
        if (reports.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        // The refresh spinner is stopped on failure too, so it does not keep spinning.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReportsLoaded(List<WorkReportBean> reports) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        renderReports(reports);
    }

    /**
     * Also replaces the whole list rather than appending to it.
     */
    @Override
    public void onMoreReportsLoaded(List<WorkReportBean> reports) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        renderReports(reports);
    }

}
