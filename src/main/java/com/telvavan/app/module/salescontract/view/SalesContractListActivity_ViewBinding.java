/*
 * Connects the list activity's back and back-to-top buttons to onFinish and on2Top through
 * debouncing click listeners, on top of the views the parent binding connects. unbind may run
 * once: it detaches both listeners and drops the references, then releases the parent bindings,
 * and a second call throws.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.module.common.view.CommonListActivity_ViewBinding;

public class SalesContractListActivity_ViewBinding extends CommonListActivity_ViewBinding {
  private SalesContractListActivity target;

  private View viewBtnBack;

  private View viewBtnBack2Top;

  @UiThread
  public SalesContractListActivity_ViewBinding(final SalesContractListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onFinish'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back2top, "method 'on2Top'");
    viewBtnBack2Top = view;
    // The debouncing listener ignores repeat taps until it re-enables itself, so one tap scrolls
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on2Top();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnBack2Top.setOnClickListener(null);
    viewBtnBack2Top = null;

    // Parent bindings are released last, after this class's own listeners.
    super.unbind();
  }
}
