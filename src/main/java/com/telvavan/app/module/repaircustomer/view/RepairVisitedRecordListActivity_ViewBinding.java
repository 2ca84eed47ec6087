/*
 * Binds RepairVisitedRecordListActivity's list and no-data views and connects the back and
 * add-record buttons to onViewClicked and onAddRecordBtnClick. unbind clears the fields and both
 * listeners.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.NoDataView;

public class RepairVisitedRecordListActivity_ViewBinding implements Unbinder {
  private RepairVisitedRecordListActivity target;

  private View viewBack;

  private View viewAddRecord;

  @UiThread
  public RepairVisitedRecordListActivity_ViewBinding(final RepairVisitedRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or mismatched view class makes these lookups throw with the quoted field or
    // method name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewNoResult = Utils.findRequiredViewAsType(source, R.id.view_no_result, "field 'viewNoResult'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_record, "method 'onAddRecordBtnClick'");
    viewAddRecord = view;
    // The debouncing listener drops a quick second tap on add-record.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddRecordBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairVisitedRecordListActivity target = this.target;
    // unbind is allowed once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewNoResult = null;

    // Both listeners are removed so the button views stop referencing the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddRecord.setOnClickListener(null);
    viewAddRecord = null;
  }
}
