package com.telvavan.app.module.datastatistics.view;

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

import com.telvavan.app.R;
import com.telvavan.app.base.LazyFragment;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.datastatistics.adapter.CustomerTypeAnalysisAdapter;
import com.telvavan.app.module.datastatistics.bean.CustomerChartValueBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客户分析
 */
public class FragmentCustomerTypeAnalysis extends LazyFragment {

  @BindView(R.id.tv_chart_title)
  TextView tvChartTitle;
  @BindView(R.id.rv_customer_type_analysis)
  RecyclerView rvCustomerTypeAnalysis;
  @BindView(R.id.tv_total)
  TextView tvTotal;

  Unbinder unbinder;

  private CustomerTypeAnalysisAdapter adapter;

  private List<CustomerChartValueBean> customerTypes;
  private int dataType = 1;   //1接待客户数，2留存客户数

  public static FragmentCustomerTypeAnalysis newInstance(int dataPosition) {

    Bundle bundle = new Bundle();
    bundle.putInt("position", dataPosition);
    FragmentCustomerTypeAnalysis fragment = new FragmentCustomerTypeAnalysis();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_customer_type_analysis, null);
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
      int position = getArguments().getInt("position", 0);
      dataType = position == 0 ? 1 : 2;
      tvChartTitle.setText(dataType == 1 ? "" : "");
    }
  }

  @Override
  protected void initView() {
    super.initView();
    context = getContext();

    initRecycler();
  }

  private void initRecycler() {
    rvCustomerTypeAnalysis.setHasFixedSize(true);
    rvCustomerTypeAnalysis.setNestedScrollingEnabled(false);
    rvCustomerTypeAnalysis.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new CustomerTypeAnalysisAdapter();
    customerTypes = new ArrayList<>();
    adapter.setBeans(customerTypes);
    rvCustomerTypeAnalysis.setAdapter(adapter);
  }

  @Subscribe
  public void onEventHandle(DataMap dataMap) {
    if (dataMap.getName().equals("ACTION_UPDATE_CUSTOMER_TYPE_DATA")) {
      //更新数据
      int dataType = dataMap.getInt("dataType");
      if (this.dataType == dataType) {
        customerTypes.clear();
        Collection<CustomerChartValueBean> beans = (Collection<CustomerChartValueBean>) dataMap.getObject("customerTypeData");
        customerTypes.addAll(beans);
        adapter.notifyDataSetChanged();

        int total = 0;
        for (CustomerChartValueBean bean : customerTypes) {
          total += bean.getCount();
        }

        tvTotal.setText(context.getString(R.string.text_people_count, total));
      }
    }
    else if (dataMap.getName().equals("ACTION_CHART_TITLE")) {
      //更新标题
      tvChartTitle.setText(dataType == 1
          ? dataMap.getString("chartTitle") + getString(R.string.access_customer)
          : dataMap.getString("retainCustomerTitle") + getString(R.string.retain_customer));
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
