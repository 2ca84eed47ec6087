/*
 * Connects a FragRepairConstructionForm to its layout. The constructor finds the list, the no-data
 * text, the form container, the select-all checkbox and the add-item button by id, and attaches
 * click listeners that call addItem and onViewClicked. The select-all button is looked up only for
 * its listener and is not stored in the fragment. unbind nulls the fragment's fields, removes both
 * listeners and throws if it runs twice.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragRepairConstructionForm_ViewBinding implements Unbinder {
  private FragRepairConstructionForm target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View addItemView;

  private View selectAllView;

  @UiThread
  public FragRepairConstructionForm_ViewBinding(final FragRepairConstructionForm target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layoutForm'", LinearLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'addItem'");
    target.btnAddItem = Utils.castView(view, R.id.btn_add_item, "field 'btnAddItem'", Button.class);
    addItemView = view;
    // A second click that arrives before the first has been handled is ignored, so a quick double
    // tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addItem();
      }
    });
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
    FragRepairConstructionForm target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutForm = null;
    target.cbAll = null;
    target.btnAddItem = null;

    // Removing the listeners drops their reference to the fragment, which each listener holds
    // through the captured target.
    addItemView.setOnClickListener(null);
    addItemView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
