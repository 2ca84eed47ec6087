/*
 * Connects CarAssignmentContractDetailActivity to its layout in the ButterKnife pattern. The
 * constructor looks up each required view in source and stores it in the activity's
 * package-visible fields. It also routes btn_back clicks to onViewClicked. unbind reverses this by
 * nulling those fields and removing the click listener.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class CarAssignmentContractDetailActivity_ViewBinding implements Unbinder {
  private CarAssignmentContractDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewBtnBack;

  @UiThread
  public CarAssignmentContractDetailActivity_ViewBinding(final CarAssignmentContractDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvSalesConsultant = Utils.findRequiredViewAsType(source, R.id.tv_sales_consultant, "field 'tvSalesConsultant'", TextView.class);
    target.tvDeliverDate = Utils.findRequiredViewAsType(source, R.id.tv_deliver_date, "field 'tvDeliverDate'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // The debouncing listener collapses rapid repeated taps, so finish and setResult are not
    // triggered twice by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAssignmentContractDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractNo = null;
    target.tvSalesConsultant = null;
    target.tvDeliverDate = null;
    target.tvCarModel = null;
    target.tvRemark = null;
    target.tvNoData = null;
    target.rvCarList = null;

    // Clearing the listener drops the button's reference to the activity through the anonymous
    // listener.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
