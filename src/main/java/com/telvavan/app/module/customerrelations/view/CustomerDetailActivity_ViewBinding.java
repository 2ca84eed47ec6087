/*
 * Binds CustomerDetailActivity's views by id and its click methods; unbind clears the fields and detaches the
 * listeners.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.telvavan.app.module.customerrelations.widget.AccessAndTestDriveView;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * Binds eleven fields of CustomerDetailActivity and routes ten clickable views to its single
 * onViewClicked(View), which tells them apart by view id.
 */
public class CustomerDetailActivity_ViewBinding implements Unbinder {
  private CustomerDetailActivity target;

  /**
   * Each click view is kept here, including those with no matching activity field such as back,
   * call and the record buttons, so unbind can remove its listener.
   */
  private View btnBackView;
  private View ivPortraitView;
  private View btnCallView;
  private View btnFollowView;
  private View btnAddRecordView;
  private View btnEditView;
  private View btnChangeConsultantView;
  private View btnCarRecordView;
  private View btnCreateContractView;
  private View tvRecordMoreView;

  /**
   * Must run on the main thread, with source being the inflated content. Every lookup is required,
   * so a missing id stops binding with an exception instead of leaving a null field.
   */
  @UiThread
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The portrait and the follow button are also click targets below; they are looked up again by
    // id and stored separately in ivPortraitView and btnFollowView.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCustomerLevel = Utils.findRequiredViewAsType(source, R.id.tv_customer_level, "field 'tvCustomerLevel'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLikeCar = Utils.findRequiredViewAsType(source, R.id.tv_like_car, "field 'tvLikeCar'", TextView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", TextView.class);
    // Checked against AccessAndTestDriveView, so binding fails here if the layout puts another
    // view class under this id.
    target.viewAccessTestDrive = Utils.findRequiredViewAsType(source, R.id.view_access_test_drive, "field 'viewAccessTestDrive'", AccessAndTestDriveView.class);
    target.rvAccessRecord = Utils.findRequiredViewAsType(source, R.id.rv_access_record, "field 'rvAccessRecord'", RecyclerView.class);
    target.tvMsgNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_record, "field 'tvMsgNoRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // Every listener below is a debouncing one that ignores repeat clicks until the main thread's
    // next pass. Each one passes the clicked view on, so the activity's switch on getId picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait, "method 'onViewClicked'");
    ivPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_record, "method 'onViewClicked'");
    btnAddRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_consultant, "method 'onViewClicked'");
    btnChangeConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car_record, "method 'onViewClicked'");
    btnCarRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_contract, "method 'onViewClicked'");
    btnCreateContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_more, "method 'onViewClicked'");
    tvRecordMoreView = view;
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
    CustomerDetailActivity target = this.target;
    // Guards against unbinding twice: target is nulled before the fields, so a second call throws
    // instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound view fields are null, so any activity code that runs after
    // unbind sees no views.
    target.tvTitle = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tvCustomerLevel = null;
    target.tvPhone = null;
    target.tvLikeCar = null;
    target.tvStaffName = null;
    target.btnFollow = null;
    target.viewAccessTestDrive = null;
    target.rvAccessRecord = null;
    target.tvMsgNoRecord = null;

    // Removing each listener drops its captured reference to the activity, which the views would
    // otherwise keep reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivPortraitView.setOnClickListener(null);
    ivPortraitView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnAddRecordView.setOnClickListener(null);
    btnAddRecordView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnChangeConsultantView.setOnClickListener(null);
    btnChangeConsultantView = null;
    btnCarRecordView.setOnClickListener(null);
    btnCarRecordView = null;
    btnCreateContractView.setOnClickListener(null);
    btnCreateContractView = null;
    tvRecordMoreView.setOnClickListener(null);
    tvRecordMoreView = null;
  }
}
