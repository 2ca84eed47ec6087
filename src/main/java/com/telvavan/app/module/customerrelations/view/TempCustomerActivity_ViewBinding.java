/*
 * Binds TempCustomerActivity's annotated fields to views under a root view and routes clicks on
 * six views to the activity's handlers; unbind reverses both. Each click goes through a
 * DebouncingOnClickListener, which is ButterKnife's guard against rapid repeat clicks.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.module.customerrelations.widget.AccessAndTestDriveView;

public class TempCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it, so a second unbind throws IllegalStateException.
   */
  private TempCustomerActivity target;

  /**
   * Views with click listeners are stored so unbind can remove those listeners; plain field
   * lookups need no such reference.
   */
  private View viewBtnSalesReception;

  private View viewBtnAddRecord;

  private View viewTvRecordMore;

  private View viewBtnBack;

  private View viewBtnDocument;

  private View viewBtnRemove;

  @UiThread
  public TempCustomerActivity_ViewBinding(final TempCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view used by both a field and a click method is looked up once, cast to the field type,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_sales_reception, "field 'btnSalesReception' and method 'onViewClicked'");
    target.btnSalesReception = Utils.castView(view, R.id.btn_sales_reception, "field 'btnSalesReception'", Button.class);
    viewBtnSalesReception = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_record, "field 'btnAddRecord' and method 'onViewClicked'");
    target.btnAddRecord = Utils.castView(view, R.id.btn_add_record, "field 'btnAddRecord'", Button.class);
    viewBtnAddRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAccessRecord = Utils.findRequiredViewAsType(source, R.id.rv_access_record, "field 'rvAccessRecord'", RecyclerView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record_more, "field 'tvRecordMore' and method 'onViewClicked'");
    target.tvRecordMore = Utils.castView(view, R.id.tv_record_more, "field 'tvRecordMore'", TextView.class);
    viewTvRecordMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutAccessRecord = Utils.findRequiredViewAsType(source, R.id.layout_access_record, "field 'layoutAccessRecord'", RelativeLayout.class);
    target.viewAccessTestDrive = Utils.findRequiredViewAsType(source, R.id.view_access_test_drive, "field 'viewAccessTestDrive'", AccessAndTestDriveView.class);
    target.layoutAddRecord = Utils.findRequiredViewAsType(source, R.id.layout_add_record, "field 'layoutAddRecord'", LinearLayout.class);
    target.tvCusCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_cus_create_time, "field 'tvCusCreateTime'", TextView.class);
    // btn_back, btn_document and btn_remove need only listeners, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_document and btn_remove call their own no-argument handlers instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_document, "method 'onCustomerDocument'");
    viewBtnDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCustomerDocument();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onCustomerRemove'");
    viewBtnRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCustomerRemove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, then its view fields are nulled, and each stored view has its
    // listener removed, so the views stop holding listeners that reference the activity.
    TempCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnSalesReception = null;
    target.btnAddRecord = null;
    target.rvAccessRecord = null;
    target.tvCustomerNum = null;
    target.tvRecordMore = null;
    target.layoutAccessRecord = null;
    target.viewAccessTestDrive = null;
    target.layoutAddRecord = null;
    target.tvCusCreateTime = null;

    viewBtnSalesReception.setOnClickListener(null);
    viewBtnSalesReception = null;
    viewBtnAddRecord.setOnClickListener(null);
    viewBtnAddRecord = null;
    viewTvRecordMore.setOnClickListener(null);
    viewTvRecordMore = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnDocument.setOnClickListener(null);
    viewBtnDocument = null;
    viewBtnRemove.setOnClickListener(null);
    viewBtnRemove = null;
  }
}
