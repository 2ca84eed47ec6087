/*
 * Connects the visit-record screen's list, add button and empty-state view to the activity's
 * fields. The add button goes to onAddRecordBtnClick and the back button to onViewClicked. unbind
 * undoes this once, nulling the fields and removing both listeners; a second call throws
 * IllegalStateException.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.NoDataView;

public class VisitedRecordsActivity_ViewBinding implements Unbinder {
  private VisitedRecordsActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View btnAddRecordView;

  private View btnBackView;

  @UiThread
  public VisitedRecordsActivity_ViewBinding(final VisitedRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The add button is both a field and a click source, so it is looked up once and then cast. If
    // it is missing, the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_add_record, "field 'btnAddRecord' and method 'onAddRecordBtnClick'");
    target.btnAddRecord = Utils.castView(view, R.id.btn_add_record, "field 'btnAddRecord'", TextView.class);
    btnAddRecordView = view;
    // Repeat taps arriving before the debounce resets on the main thread are dropped, so a double
    // tap does not start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddRecordBtnClick();
      }
    });
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_result, "field 'viewNoData'", NoDataView.class);
    // The back button is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VisitedRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first leaves the binding with no reference to the activity.
    this.target = null;

    target.recyclerView = null;
    target.btnAddRecord = null;
    target.viewNoData = null;

    btnAddRecordView.setOnClickListener(null);
    btnAddRecordView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
