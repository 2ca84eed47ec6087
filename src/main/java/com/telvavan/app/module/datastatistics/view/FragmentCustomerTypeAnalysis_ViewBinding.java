package com.telvavan.app.module.datastatistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentCustomerTypeAnalysis_ViewBinding implements Unbinder {
  private FragmentCustomerTypeAnalysis target;

  @UiThread
  public FragmentCustomerTypeAnalysis_ViewBinding(FragmentCustomerTypeAnalysis target,
      View source) {
    this.target = target;

    target.rvCustomerTypeAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_customer_type_analysis, "field 'rvCustomerTypeAnalysis'", RecyclerView.class);
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCustomerTypeAnalysis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomerTypeAnalysis = null;
    target.tvChartTitle = null;
    target.tvTotal = null;
  }
}
