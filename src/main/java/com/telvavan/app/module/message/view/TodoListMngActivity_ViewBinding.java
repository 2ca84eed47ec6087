package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class TodoListMngActivity_ViewBinding implements Unbinder {
  private TodoListMngActivity target;

  private View backView;

  @UiThread
  public TodoListMngActivity_ViewBinding(final TodoListMngActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails with the quoted description if the view is missing or is not a
    // RecyclerView.
    target.rvTabList = Utils.findRequiredViewAsType(source, R.id.rv_tab_list, "field 'rvTabList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoListMngActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTabList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
