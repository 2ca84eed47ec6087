/*
 * Connects AddRepairVisitRecordActivity's annotated fields to the views in a given source view,
 * looked up by resource id. It sends clicks on the right title button, the start-time field, the
 * end-time field and the back button to the activity's single onViewClicked method. It keeps each
 * clickable view so that unbind can detach those listeners later.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class AddRepairVisitRecordActivity_ViewBinding implements Unbinder {
  private AddRepairVisitRecordActivity target;

  private View rightView;

  private View startTimeView;

  private View endTimeView;

  private View backView;

  @UiThread
  public AddRepairVisitRecordActivity_ViewBinding(final AddRepairVisitRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, which makes a layout
    // without the view fail at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // The clicked view is passed through so that onViewClicked can switch on its id. ButterKnife's
    // debouncing listener drops a click that follows too closely after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgVisitType = Utils.findRequiredViewAsType(source, R.id.rg_visit_type, "field 'rgVisitType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", SwsEditTextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    // The back button is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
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
    AddRepairVisitRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null at
    // that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.rgVisitType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.edtContent = null;
    target.tvContentCount = null;

    // Removing the listeners drops their references to the activity. After that the stored views
    // are cleared too.
    rightView.setOnClickListener(null);
    rightView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
