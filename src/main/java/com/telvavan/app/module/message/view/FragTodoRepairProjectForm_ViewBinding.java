/*
 * Connects the annotated view fields of FragTodoRepairProjectForm to views in the inflated layout
 * and clears them again. The constructor looks up seven views by id and assigns them to the
 * target; unbind sets the same seven fields to null and drops the target, so each binding can be
 * released only once.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragTodoRepairProjectForm_ViewBinding implements Unbinder {
  private FragTodoRepairProjectForm target;

  @UiThread
  public FragTodoRepairProjectForm_ViewBinding(FragTodoRepairProjectForm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
    // another type, so the layout must hold all seven views.
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.layoutForm = Utils.findRequiredViewAsType(source, R.id.rl_form, "field 'layoutForm'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragTodoRepairProjectForm target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding holds no reference to
    // the fragment afterwards.
    this.target = null;

    target.leftRecyclerView = null;
    target.topRecyclerView = null;
    target.contentRecyclerView = null;
    target.scrollView = null;
    target.titleTextView = null;
    target.layoutForm = null;
    target.tvNoData = null;
  }
}
