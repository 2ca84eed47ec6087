/*
 * Connects a FragRepairBoutiquesForm to its layout: the constructor finds five views by id in the
 * source view and assigns them to the fragment's fields, and unbind sets them back to null. A
 * missing id or a view of the wrong type makes the lookup fail with an error naming the quoted
 * field.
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

public class FragRepairBoutiquesForm_ViewBinding implements Unbinder {
  private FragRepairBoutiquesForm target;

  @UiThread
  public FragRepairBoutiquesForm_ViewBinding(FragRepairBoutiquesForm target, View source) {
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
    FragRepairBoutiquesForm target = this.target;
    // Guards against a second unbind, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutForm = null;
    target.titleNumber = null;
    target.titleName = null;
  }
}
