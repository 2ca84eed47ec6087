/*
 * Binds CustomerCarContractActivity's views by id and sends the back, complaint-details and
 * score-details clicks to onViewClicked; unbind clears the fields and detaches the listeners.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * ButterKnife binding for CustomerCarContractActivity. The constructor looks up each bound view
 * and wires the click handlers, and unbind undoes both. It holds the activity and the three
 * clickable views so that unbind can reach them later.
 */
public class CustomerCarContractActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private CustomerCarContractActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity itself has no fields for
   * these three views.
   */
  private View btnBackView;
  private View btnCusComplaintDetailsView;
  private View btnCusScoreDetailsView;

  /**
   * Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
   * not in the layout or the view has another type. A layout change that drops or retypes a view
   * therefore fails here, rather than later with a null field.
   */
  @UiThread
  public CustomerCarContractActivity_ViewBinding(final CustomerCarContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    target.tvPaymentWay = Utils.findRequiredViewAsType(source, R.id.tv_payment_way, "field 'tvPaymentWay'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvNumberPlate = Utils.findRequiredViewAsType(source, R.id.tv_number_plate, "field 'tvNumberPlate'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCusScore = Utils.findRequiredViewAsType(source, R.id.tv_cus_score, "field 'tvCusScore'", TextView.class);
    target.llCusScore = Utils.findRequiredViewAsType(source, R.id.ll_cus_score, "field 'llCusScore'", LinearLayout.class);
    target.tvCusComplaint = Utils.findRequiredViewAsType(source, R.id.tv_cus_complaint, "field 'tvCusComplaint'", TextView.class);
    // btn_cus_complaint is bound only as a TextView field; the click handler goes on the separate
    // btn_cus_complaint_details view.
    target.btnCusComplaint = Utils.findRequiredViewAsType(source, R.id.btn_cus_complaint, "field 'btnCusComplaint'", TextView.class);
    target.llCusComplaint = Utils.findRequiredViewAsType(source, R.id.ll_cus_complaint, "field 'llCusComplaint'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.tv_complete_date, "field 'tvCompleteDate'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layoutForm'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvInvoiceState = Utils.findRequiredViewAsType(source, R.id.tv_invoice_state, "field 'tvInvoiceState'", TextView.class);
    target.tvLoanState = Utils.findRequiredViewAsType(source, R.id.tv_loan_state, "field 'tvLoanState'", TextView.class);
    target.tvInsuranceStatus = Utils.findRequiredViewAsType(source, R.id.tv_insurance_status, "field 'tvInsuranceStatus'", TextView.class);
    target.tvNumberPlateStatus = Utils.findRequiredViewAsType(source, R.id.tv_number_plate_status, "field 'tvNumberPlateStatus'", TextView.class);
    target.tvPurchaseTaxStatus = Utils.findRequiredViewAsType(source, R.id.tv_purchase_tax_status, "field 'tvPurchaseTaxStatus'", TextView.class);
    // The three click views are found without a type cast, because only setOnClickListener is
    // called on them. Each forwards to the same onViewClicked(View), which must tell them apart by
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread has
    // run, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cus_complaint_details, "method 'onViewClicked'");
    btnCusComplaintDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cus_score_details, "method 'onViewClicked'");
    btnCusScoreDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerCarContractActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every bound field lets the views be collected once the activity is done with them.
    // The activity must not touch these fields after unbind.
    target.tvContractNo = null;
    target.tvContractStatus = null;
    target.tvContractType = null;
    target.tvPaymentWay = null;
    target.tvCarInfo = null;
    target.tvNumberPlate = null;
    target.tvVin = null;
    target.tvCusScore = null;
    target.llCusScore = null;
    target.tvCusComplaint = null;
    target.btnCusComplaint = null;
    target.llCusComplaint = null;
    target.recyclerView = null;
    target.tvCompleteDate = null;
    target.tvNoData = null;
    target.layoutForm = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvInvoiceState = null;
    target.tvLoanState = null;
    target.tvInsuranceStatus = null;
    target.tvNumberPlateStatus = null;
    target.tvPurchaseTaxStatus = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCusComplaintDetailsView.setOnClickListener(null);
    btnCusComplaintDetailsView = null;
    btnCusScoreDetailsView.setOnClickListener(null);
    btnCusScoreDetailsView = null;
  }
}
