/*
 * Binds FragRepairOrderItem's six view fields to views in its root layout and clears them again.
 * The constructor looks up each id in source and casts the view. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has another type, and names the field in
 * the message. unbind nulls every field and the stored target. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragRepairOrderItem_ViewBinding implements Unbinder {
  private FragRepairOrderItem target;

  @UiThread
  public FragRepairOrderItem_ViewBinding(FragRepairOrderItem target, View source) {
    this.target = target;

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layoutForm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragRepairOrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutForm = null;
  }
}
