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
import com.telvavan.app.module.datastatistics.util.ChartUtils;
import com.telvavan.app.module.datastatistics.util.AccessTypeCountComparator;
import com.telvavan.app.module.datastatistics.util.StatisticsCache;
import com.telvavan.app.module.datastatistics.adapter.CustomerAccessAnalysisAdapter;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客户到访统计
 */
public class TabCustomerAccessAnalysis extends LazyFragment {

  @BindView(R.id.pieChart)
  PieChart pieChart;
  @BindView(R.id.tv_chart_title)
  TextView tvChartTitle;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  Unbinder unbinder;

  private CustomerAccessAnalysisAdapter adapter;

  private List<CustomerAccessTypeAnalysisBean> accessTypeData;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.tab_fragment_customer_access, null);
      unbinder = ButterKnife.bind(this, rootView);
      initView();
    }
    else {
      unbinder = ButterKnife.bind(this, rootView);
    }

    EventBus.getDefault().register(this);
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  protected void initView() {
    super.initView();
    context = getContext();

    pieChart = ChartUtils.setupPieChart(context, pieChart);
    initRecycler();
  }

  private void initRecycler() {
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new CustomerAccessAnalysisAdapter();
    accessTypeData = new ArrayList<>();
    adapter.setBeans(accessTypeData);
    recyclerView.setAdapter(adapter);
  }

  @Subscribe
  public void onEventHandle(DataMap dataMap) {
    if (dataMap.getName().equals("ACTION_SHOW_ACCESS_TYPE_ANALYSIS_DATA")) {
      //更新标题
      tvChartTitle.setText(dataMap.getString("chartTitle") + "");

      //填充上部PieChart
      List<CustomerAccessTypeAnalysisBean> beans = StatisticsCache.getInstance().getAccessBeans();
      List<Integer> typeColors = StatisticsCache.getInstance().getTypeColors();
      List<PieEntry> entries = new ArrayList<>();
      int count = 0;
      if (beans.size() != 0) {
        for (int i = 0; i < beans.size(); i++) {
          CustomerAccessTypeAnalysisBean bean = beans.get(i);
          count += bean.getTotalCount();
          entries.add(new PieEntry(bean.getTotalCount(), bean.getName()));
        }
        //填充上部PieChart
        List<Integer> pieColors = new ArrayList<>();
        if (count == 0) {
          entries.clear();
          entries.add(new PieEntry(1, ""));
          pieColors.add(Color.rgb(213, 235, 255));
        }
        ChartUtils.fillPieChart(pieChart, entries, count == 0 ? pieColors : typeColors, "" + count + "");
      }
      else {
        ChartUtils.fillPieChart(pieChart, entries, typeColors, "" + 0 + "");
      }

      accessTypeData.clear();
      accessTypeData.addAll(beans);
      Collections.sort(accessTypeData, new AccessTypeCountComparator());

      adapter.setTotal(count);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }
}
