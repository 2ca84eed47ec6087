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
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.base.LazyFragment;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.datastatistics.util.ChartUtils;
import com.telvavan.app.module.datastatistics.util.AccessTypeCountComparator;
import com.telvavan.app.module.datastatistics.util.StatisticsCache;
import com.telvavan.app.module.datastatistics.adapter.AccessTypeAnalysisOtherAdapter;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客户到访统计
 */
public class TabAccessTypeOtherAnalysis extends LazyFragment {

  @BindView(R.id.pieChart)
  PieChart pieChart;
  @BindView(R.id.tv_chart_title)
  TextView tvChartTitle;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  Unbinder unbinder;

  private AccessTypeAnalysisOtherAdapter adapter;

  private List<CustomerAccessTypeAnalysisBean> accessTypeData;
  private int accessType;   //1电话来访统计,2上门到访统计,3车展来访统计
  private String unit;        //单位

  public static TabAccessTypeOtherAnalysis newInstance(int accessType) {

    Bundle bundle = new Bundle();
    bundle.putInt("accessType", accessType);
    TabAccessTypeOtherAnalysis fragment = new TabAccessTypeOtherAnalysis();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.tab_fragment_access_type_other, null);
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
    if (getArguments() != null) {
      accessType = getArguments().getInt("accessType", CustomerConstant.ACCESS_TYPE_PHONE_CALL);
      adapter.setDataType(accessType);

      if (accessType == CustomerConstant.ACCESS_TYPE_PHONE_CALL) {
        tvChartTitle.setText("");
        unit = "";
      }
      else if (accessType == CustomerConstant.ACCESS_TYPE_HOME_ACCESS) {
        tvChartTitle.setText("上门访问统计");
        unit = "";
      }
      else if (accessType == CustomerConstant.ACCESS_TYPE_AUTO_ACCESS) {
        tvChartTitle.setText("");
        unit = "";
      }

    }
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
    adapter = new AccessTypeAnalysisOtherAdapter();
    accessTypeData = new ArrayList<>();
    adapter.setBeans(accessTypeData);
    recyclerView.setAdapter(adapter);
  }

  @Subscribe
  public void onEventHandle(DataMap dataMap) {
    if (dataMap.getName().equals("ACTION_SHOW_ACCESS_TYPE_ANALYSIS_DATA")) {
      //更新标题
      if (accessType == CustomerConstant.ACCESS_TYPE_PHONE_CALL) {
        tvChartTitle.setText(dataMap.getString("chartTitle") + "");
      }
      else if (accessType == CustomerConstant.ACCESS_TYPE_HOME_ACCESS) {
        tvChartTitle.setText(dataMap.getString("chartTitle") + "上门访问统计");
      }
      else if (accessType == CustomerConstant.ACCESS_TYPE_AUTO_ACCESS) {
        tvChartTitle.setText(dataMap.getString("chartTitle") + "");
      }

      //填充上部PieChart
      List<CustomerAccessTypeAnalysisBean> beans = StatisticsCache.getInstance().getAccessBeans();
      List<PieEntry> entries = new ArrayList<>();
      List<Integer> typeColors = StatisticsCache.getInstance().getTypeColors();
      int count = 0;
      if (beans.size() != 0) {
        for (int i = 0; i < beans.size(); i++) {
          CustomerAccessTypeAnalysisBean bean = beans.get(i);
          bean.setColor(typeColors.get(i));
          PieEntry entry = null;
          if (accessType == CustomerConstant.ACCESS_TYPE_PHONE_CALL) {
            count += bean.getTelephoneCount();
            entry = new PieEntry(bean.getTelephoneCount(), bean.getName());
          }
          else if (accessType == CustomerConstant.ACCESS_TYPE_HOME_ACCESS) {
            count += bean.getVisitCount();
            entry = new PieEntry(bean.getVisitCount(), bean.getName());
          }
          else if (accessType == CustomerConstant.ACCESS_TYPE_AUTO_ACCESS) {
            count += bean.getAutoShowCount();
            entry = new PieEntry(bean.getAutoShowCount(), bean.getName());
          }
          entries.add(entry);
        }
        //填充上部PieChart
        List<Integer> pieColors = new ArrayList<>();
        if (count == 0) {
          entries.clear();
          entries.add(new PieEntry(1, ""));
          pieColors.add(Color.rgb(213, 235, 255));
        }
        ChartUtils.fillPieChart(pieChart, entries, count == 0 ? pieColors : typeColors, unit + "" + count + "");
      }
      else {
        ChartUtils.fillPieChart(pieChart, entries, typeColors, unit + "");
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
