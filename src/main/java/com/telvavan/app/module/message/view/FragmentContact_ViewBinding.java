/*
 * Connects FragmentContact's three buttons and its button layout to the given root view. Clicks on
 * all three buttons go to the fragment's onViewClicked, which receives the clicked view. The raw
 * views are kept in their own fields so that unbind can detach the click listeners as well as null
 * the fragment's fields. Each lookup fails with the quoted description if the id is missing or the
 * view has the wrong type.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentContact_ViewBinding implements Unbinder {
  private FragmentContact target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View btnPreviousStepView;

  private View btnConfirmView;

  private View btnNextStepView;

  @UiThread
  public FragmentContact_ViewBinding(final FragmentContact target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_previous_step, "field 'btnPreviousStep' and method 'onViewClicked'");
    target.btnPreviousStep = Utils.castView(view, R.id.btn_previous_step, "field 'btnPreviousStep'", AppCompatButton.class);
    btnPreviousStepView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the re-enable it posts
    // to the main thread has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", AppCompatButton.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentContact target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPreviousStep = null;
    target.btnConfirm = null;
    target.btnNextStep = null;
    target.layoutButton = null;

    // Removing the listeners drops their references to the fragment, which the views would
    // otherwise keep after unbinding.
    btnPreviousStepView.setOnClickListener(null);
    btnPreviousStepView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
