/*
 * Wires the feedback screen's views into the activity's fields. Clicks on the right-hand title
 * text and on the back button both go to onViewClicked, which receives the clicked view so it can
 * tell them apart. unbind reverses this: it clears the activity's fields and detaches both
 * listeners.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class TestDriveFeedbackActivity_ViewBinding implements Unbinder {
  private TestDriveFeedbackActivity target;

  /**
   * Held only so unbind can detach its click listener; the same view is also stored in
   * target.tvRight.
   */
  private View tvRightView;

  private View btnBackView;

  @UiThread
  public TestDriveFeedbackActivity_ViewBinding(TestDriveFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent from source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread's next
    // turn, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", SwsEditTextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    // The back button is bound for its click only, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TestDriveFeedbackActivity target = this.target;
    // A second unbind fails here. target is cleared before the fields so the binding keeps no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.edtContent = null;
    target.tvContentCount = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
