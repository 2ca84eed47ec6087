package com.telvavan.app.module.datastatistics.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.telvavan.app.R;
import com.telvavan.app.base.LazyFragment;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.datastatistics.util.AccessTypeCountComparator;
import com.telvavan.app.module.datastatistics.util.ChartUtils;
import com.telvavan.app.module.datastatistics.util.StatisticsCache;
import com.telvavan.app.module.datastatistics.adapter.SaleReceptionAnalysisAdapter;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabSaleReceptionAnalysis extends LazyFragment {

    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    Unbinder binder;
    private SaleReceptionAnalysisAdapter adapter;
    private List<CustomerAccessTypeAnalysisBean> accessTypeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_fragment_sale_reception, null);
            binder = ButterKnife.bind(this, rootView);
            initView();
        } else {
            binder = ButterKnife.bind(this, rootView);
        }
        EventBus.getDefault().register(this);

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        binder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
        pieChart = ChartUtils.setupPieChart(this.mContext, pieChart);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SaleReceptionAnalysisAdapter();

        accessTypeList = new ArrayList<>();
        adapter.setItems(accessTypeList);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onEventHandle(DataMap map) {
        //收数后显示总数
        if (map.getName().equals("ACTION_SHOW_ACCESS_TYPE_ANALYSIS_DATA")) {
            String chartTitle = map.getString("chartTitle");
            tvChartTitle.setText(chartTitle + "");

            List<CustomerAccessTypeAnalysisBean> accessList = StatisticsCache.getInstance().getAccessBeans();
            //amount如果为0，则显示占位空图表，且图表中心显示0
            int totalCount = 0;
            List<Integer> colorArray = StatisticsCache.getInstance().getTypeColors();
            List<PieEntry> pieList = new ArrayList<>();
            if (accessList.size() != 0) {
                for (int i = 0; i < accessList.size(); i++) {
                    CustomerAccessTypeAnalysisBean access = accessList.get(i);
                    totalCount = totalCount + access.getSaleAccessCount();
                    access.setColor(colorArray.get(i));
                    PieEntry pieEntry = new PieEntry(access.getSaleAccessCount(), access.getName());
                    pieList.add(pieEntry);
                }
                List<Integer> tempArray = new ArrayList<>();
                if (totalCount == 0) {
                    pieList.clear();
                    PieEntry pieEntry = new PieEntry(1, "");
                    pieList.add(pieEntry);
                    tempArray.add(Color.rgb(213, 235, 255));
                }
                ChartUtils.fillPieChart(pieChart, pieList, totalCount == 0 ? tempArray : colorArray, "" + totalCount + "");
            } else {
                //数据为0的饼图
                ChartUtils.fillPieChart(pieChart, pieList, colorArray, "" + 0 + "");
            }
            accessTypeList.clear();
            accessTypeList.addAll(accessList);
            Collections.sort(accessTypeList, new AccessTypeCountComparator());
            //填充完数据后再分析显示状态
            adapter.setTotal(totalCount);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {

    }
}
