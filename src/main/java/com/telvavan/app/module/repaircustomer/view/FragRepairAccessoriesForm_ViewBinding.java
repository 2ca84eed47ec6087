/*
 * Connects a FragRepairAccessoriesForm to its layout: the constructor looks up five views by id in
 * the source view and stores them in the fragment's fields, and unbind sets those fields back to
 * null. Each lookup fails with an error naming the quoted field if the id is missing or the view
 * has a different type.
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

public class FragRepairAccessoriesForm_ViewBinding implements Unbinder {
  private FragRepairAccessoriesForm target;

  @UiThread
  public FragRepairAccessoriesForm_ViewBinding(FragRepairAccessoriesForm target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layoutForm'", LinearLayout.class);
    target.titleNumber = Utils.findRequiredViewAsType(source, R.id.title_number, "field 'titleNumber'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragRepairAccessoriesForm target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutForm = null;
    target.titleNumber = null;
    target.titleName = null;
  }
}
