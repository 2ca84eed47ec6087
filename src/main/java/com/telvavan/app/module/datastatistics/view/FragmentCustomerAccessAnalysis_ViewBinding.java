package com.telvavan.app.module.datastatistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.telvavan.app.R;
import com.telvavan.app.widget.banner.MZBannerView;

public class FragmentCustomerAccessAnalysis_ViewBinding implements Unbinder {
  private FragmentCustomerAccessAnalysis target;

  @UiThread
  public FragmentCustomerAccessAnalysis_ViewBinding(FragmentCustomerAccessAnalysis target,
      View source) {
    this.target = target;

    target.tvTitleCustomerAccessChart = Utils.findRequiredViewAsType(source, R.id.tv_title_customer_access_chart, "field 'tvTitleCustomerAccessChart'", TextView.class);
    target.rvCustomerAccessChartLegend = Utils.findRequiredViewAsType(source, R.id.rv_customer_access_chart_legend, "field 'rvCustomerAccessChartLegend'", RecyclerView.class);
    target.tvCustomerAccessChartDesc = Utils.findRequiredViewAsType(source, R.id.tv_customer_access_chart_desc, "field 'tvCustomerAccessChartDesc'", TextView.class);
    target.lineChartCustomerAccess = Utils.findRequiredViewAsType(source, R.id.chart_customer_access, "field 'lineChartCustomerAccess'", LineChart.class);
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mzBannerView'", MZBannerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rvCustomerLevelChartLegend = Utils.findRequiredViewAsType(source, R.id.rv_customer_level_chart_legend, "field 'rvCustomerLevelChartLegend'", RecyclerView.class);
    target.tvCustomerLevelChartDesc = Utils.findRequiredViewAsType(source, R.id.tv_customer_level_chart_desc, "field 'tvCustomerLevelChartDesc'", TextView.class);
    target.chartCustomerLevel = Utils.findRequiredViewAsType(source, R.id.chart_customer_level, "field 'chartCustomerLevel'", BarChart.class);
    target.layoutCustomerLevel = Utils.findRequiredViewAsType(source, R.id.layout_customer_level, "field 'layoutCustomerLevel'", LinearLayout.class);
    target.layoutCustomerSource = Utils.findRequiredViewAsType(source, R.id.layout_customer_source, "field 'layoutCustomerSource'", LinearLayout.class);
    target.layoutLikeCarModel = Utils.findRequiredViewAsType(source, R.id.layout_like_car_model, "field 'layoutLikeCarModel'", LinearLayout.class);
    target.layoutRetainCustomer = Utils.findRequiredViewAsType(source, R.id.layout_retain_customer, "field 'layoutRetainCustomer'", RelativeLayout.class);
    target.rvCustomerSourceChartLegend = Utils.findRequiredViewAsType(source, R.id.rv_customer_source_chart_legend, "field 'rvCustomerSourceChartLegend'", RecyclerView.class);
    target.tvCustomerSourceChartDesc = Utils.findRequiredViewAsType(source, R.id.tv_customer_source_chart_desc, "field 'tvCustomerSourceChartDesc'", TextView.class);
    target.chartCustomerSource = Utils.findRequiredViewAsType(source, R.id.chart_customer_source, "field 'chartCustomerSource'", BarChart.class);
    target.chartLikeCarModel = Utils.findRequiredViewAsType(source, R.id.chart_like_car_model, "field 'chartLikeCarModel'", PieChart.class);
    target.rvLikeCarModelLegend = Utils.findRequiredViewAsType(source, R.id.rv_like_car_model_legend, "field 'rvLikeCarModelLegend'", RecyclerView.class);
    target.tvTitleCustomerLevel = Utils.findRequiredViewAsType(source, R.id.tv_title_customer_level, "field 'tvTitleCustomerLevel'", TextView.class);
    target.tvTitleCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_title_customer_source, "field 'tvTitleCustomerSource'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.fragmentContains = Utils.findRequiredViewAsType(source, R.id.fragment_contains, "field 'fragmentContains'", FrameLayout.class);
    target.tvTitleLikeCar = Utils.findRequiredViewAsType(source, R.id.tv_title_like_car, "field 'tvTitleLikeCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCustomerAccessAnalysis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCustomerAccessChart = null;
    target.rvCustomerAccessChartLegend = null;
    target.tvCustomerAccessChartDesc = null;
    target.lineChartCustomerAccess = null;
    target.mzBannerView = null;
    target.tabLayout = null;
    target.rvCustomerLevelChartLegend = null;
    target.tvCustomerLevelChartDesc = null;
    target.chartCustomerLevel = null;
    target.layoutCustomerLevel = null;
    target.layoutCustomerSource = null;
    target.layoutLikeCarModel = null;
    target.layoutRetainCustomer = null;
    target.rvCustomerSourceChartLegend = null;
    target.tvCustomerSourceChartDesc = null;
    target.chartCustomerSource = null;
    target.chartLikeCarModel = null;
    target.rvLikeCarModelLegend = null;
    target.tvTitleCustomerLevel = null;
    target.tvTitleCustomerSource = null;
    target.viewLine = null;
    target.fragmentContains = null;
    target.tvTitleLikeCar = null;
  }
}
