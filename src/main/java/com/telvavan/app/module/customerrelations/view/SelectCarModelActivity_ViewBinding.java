/*
 * Connects SelectCarModelActivity to its layout. It looks up the title TextView into tvTitle and
 * routes clicks on the back button to onViewClicked through a DebouncingOnClickListener. unbind
 * clears both links, and a second call throws IllegalStateException.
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

public class SelectCarModelActivity_ViewBinding implements Unbinder {
  private SelectCarModelActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View viewBack;

  @UiThread
  public SelectCarModelActivity_ViewBinding(final SelectCarModelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
