/*
 * Binds FragRepairProjectForm's four view fields and its select-all button, and undoes both. Each
 * field lookup throws if its view is missing or has another type. A click on the button goes
 * through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks, and then to
 * target.onViewClicked. unbind nulls the fields and target, removes the button's listener and
 * drops the kept button reference. Calling unbind twice throws IllegalStateException.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.InnerRecycleView;

public class FragRepairProjectForm_ViewBinding implements Unbinder {
  private FragRepairProjectForm target;

  /**
   * Kept only so that unbind can remove the click listener from the button.
   */
  private View selectAllView;

  @UiThread
  public FragRepairProjectForm_ViewBinding(final FragRepairProjectForm target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", InnerRecycleView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layoutForm'", LinearLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_select_all, "method 'onViewClicked'");
    selectAllView = view;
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
    FragRepairProjectForm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutForm = null;
    target.cbAll = null;

    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
