/*
 * Binds FragRepairQualityForm's three view fields (the list, the no-data text and the form layout)
 * and clears them again. Each lookup throws if the view is missing or has another type, and the
 * message names the field. unbind nulls the fields and target. A second call throws
 * IllegalStateException because target is already cleared.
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

public class FragRepairQualityForm_ViewBinding implements Unbinder {
  private FragRepairQualityForm target;

  @UiThread
  public FragRepairQualityForm_ViewBinding(FragRepairQualityForm target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layoutForm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragRepairQualityForm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutForm = null;
  }
}
