/*
 * Connects FeedbackActivity's edit boxes, counters, submit button and right-hand title to its
 * fields, and sends clicks on submit, the right-hand title and back to onViewClicked. The three
 * clicked views are stored so unbind can remove their listeners and clear the activity's fields.
 */
package com.telvavan.app.module.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnSubmitView;

  private View tvRightView;

  private View backView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_feedback_title, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_feedback_content, "field 'edtContent'", EditText.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_title_count, "field 'tvTitleCount'", TextView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content_count, "field 'tvContentCount'", TextView.class);
    View view;
    // Submit is both a field and a click source, so the view found once fills btnSubmit and also
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvRight is bound here rather than with the plain fields above because it also carries a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back has no field, only the click listener. Its handling lives in onViewClicked, which opens
    // the cancel dialog.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException rather than a
    // repeated teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including tvRight and btnSubmit, which were
    // bound together with their listeners.
    target.edtTitle = null;
    target.edtContent = null;
    target.tvTitleCount = null;
    target.tvContentCount = null;
    target.btnSubmit = null;
    target.tvRight = null;

    // Each stored view loses its listener, so later clicks no longer reach the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
