package com.telvavan.app.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentWork_ViewBinding implements Unbinder {
  private FragmentWork target;

  @UiThread
  public FragmentWork_ViewBinding(FragmentWork target, View source) {
    this.target = target;

    target.rvTabs = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvTabs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWork target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTabs = null;
  }
}
