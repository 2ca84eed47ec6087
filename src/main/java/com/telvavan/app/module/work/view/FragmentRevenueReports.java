/*
 * Lists revenue reports for one report type, chosen by the "position" argument. Type 0 asks the
 * presenter for individual reports, while types 1 to 3 ask for totals with the type set as flow
 * date type. onActivityCreated reads the type, runs initView, sets ready and calls loadData, which
 * creates the request once and sends it when the fragment is ready and visible. Both presenter
 * callbacks go through updateReports, which replaces the shown list and copies it into
 * cachedReports unless a keyword search is active. ACTION_SEARCH events either search by keyword
 * or restore cachedReports with no request, and ACTION_REFRESH_REPORT reloads without a keyword.
 */
package com.telvavan.app.module.work.view;

import android.content.Context;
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
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.work.adapter.RevenueReportsAdapter;
import com.telvavan.app.module.work.bean.RevenueReportBean;
import com.telvavan.app.module.work.contract.RevenueReportContract;
import com.telvavan.app.module.work.presenter.RevenueReportPresenter;
import com.telvavan.app.module.work.request.RevenueReportListRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentRevenueReports extends LazyFragment implements RevenueReportContract.RevenueReportView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Context context;
    private long recorderId;
    private RevenueReportContract.RevenueReportPresenter presenter;
    private int reportType;
    private RevenueReportsAdapter adapter;
    private List<RevenueReportBean> reports;
    /**
     * The last list loaded without a keyword, shown again when the search keyword is cleared.
     */
    private List<RevenueReportBean> cachedReports;
    private RevenueReportListRequest request;
    /**
     * Set only after initView, so loadData and search events never run before the presenter and
     * lists exist.
     */
    private boolean ready;
    /**
     * True while keyword results are shown; it keeps those results out of cachedReports and stops
     * onVisible from reloading over an empty search result.
     */
    private boolean searching = false;

    Unbinder unbinder;

    public FragmentRevenueReports() {
    }

    public static FragmentRevenueReports newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        FragmentRevenueReports fragment = new FragmentRevenueReports();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The type must be read before initView, because initRecyclerView hands it to the
            // adapter.
            reportType = bundle.getInt("position", 0);
        }

        initView();
        ready = true;
        loadData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_revenue_reports, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("RevenueReports", "onVisible: " + lazyVisible);
        // An empty list reloads on becoming visible only outside a search, so an empty search
        // result stays empty.
        if ((reports == null || reports.size() == 0) && !searching)
            loadData();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the current request, so any active keyword stays applied.
                loadReports(request);
            }
        });
        // recorderId is read once here; loadData puts it on the request.
        recorderId = CacheManager.getInstance().getCurrentUser().getId();
        cachedReports = new ArrayList<>();
        presenter = new RevenueReportPresenter(this, context);

    }

    private void initRecyclerView() {
        recyclerView.addItemDecoration(new RecyclerViewDecoration(getContext(), -1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the report type once, at creation.
        adapter = new RevenueReportsAdapter(reportType);
        reports = new ArrayList<>();
        adapter.setItems(reports);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Types 0 and 1 each open their own detail screen; types 2 and 3 share
                // NonOrderReportDetailActivity and are told apart by the report_type extra.
                switch (reportType) {
                    case 0:
                        intent.setClass(context, DailyOrderReportDetailActivity.class);
                        break;
                    case 1:
                        intent.setClass(context, DailyNonOrderReportDetailActivity.class);
                        break;
                    case 2:
                        intent.setClass(context, NonOrderReportDetailActivity.class);
                        intent.putExtra("report_type", 2);
                        break;
                    case 3:
                        intent.setClass(context, NonOrderReportDetailActivity.class);
                        intent.putExtra("report_type", 3);
                        break;
                }
                // Every type passes the item's id under "orderId".
                intent.putExtra("orderId", reports.get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        context = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        // Events are ignored until the fragment is ready and visible, so only the visible page
        // acts on search or refresh.
        if (ready && lazyVisible) {
            if ("ACTION_SEARCH".equals(dataMap.getName())) {
                String keyword = dataMap.getString("SEARCH_KEYWORD");
                if (TextUtils.isEmpty(keyword)) {
                    // search cleared: restore the last unfiltered list
                    searching = false;
                    request.setKeyWord("");
                    // Clearing the search sends no request; it restores the cached unfiltered list
                    // directly.
                    reports.clear();
                    reports.addAll(cachedReports);
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    tvNoResult.setVisibility(View.GONE);
                } else {
                    // Set before the request so the filtered result is not copied into
                    // cachedReports.
                    searching = true;
                    request.setKeyWord(keyword);
                    loadReports(request);
                }
            } else if ("ACTION_REFRESH_REPORT".equals(dataMap.getName())) {
                // Refresh drops any keyword and ends the search, so the full list updates the cache.
                searching = false;
                request.setKeyWord("");
                loadReports(request);
            }
        }
    }


    @Override
    protected void loadData() {
        if (!ready || !lazyVisible) {
            return;
        }
        // Created once and reused, so the keyword set by search events carries into later loads.
        if (request == null) {
            request = new RevenueReportListRequest();
        }
        request.setRecoderId(recorderId);
        loadReports(request);
    }

    private void loadReports(RevenueReportListRequest request) {
        // Example: type 2 sets flow date type 2 and calls requestRevenueReportTotals; type 0
        // leaves flow date type unset and calls requestRevenueReports.
        if (reportType == 0) {
            presenter.requestRevenueReports(request);
        } else {
            request.setFlowDateType(reportType);
            presenter.requestRevenueReportTotals(request);
        }
    }

    private void updateReports(List<RevenueReportBean> reports) {
        // Each response replaces the whole list; there is no paging here.
        this.reports.clear();
        this.reports.addAll(reports);
        adapter.notifyDataSetChanged();
        // Only unfiltered results become the restore point for a cleared search.
        if (!searching) {
            cachedReports.clear();
            cachedReports.addAll(reports);
        }
        if (this.reports.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRevenueReports(List<RevenueReportBean> reports) {
        // The spinner is stopped only if a pull-to-refresh started it.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        updateReports(reports);
    }

    @Override
    public void showRevenueReportTotals(List<RevenueReportBean> reports) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        updateReports(reports);
    }
}
