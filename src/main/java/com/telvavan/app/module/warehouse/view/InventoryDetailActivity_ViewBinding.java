/*
 * Binds InventoryDetailActivity's views and click handlers, and later undoes that binding. The
 * constructor looks up each required view in source, stores it in the activity's fields, and wires
 * the back and start-inventory buttons to onViewClicked. unbind then nulls those fields and
 * detaches the listeners, and it can run only once per binding.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class InventoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which also marks the binding as cleared.
   */
  private InventoryDetailActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners. btn_back has no field
   * on the activity, so btnBackView is its only reference.
   */
  private View btnStartInventoryView;

  private View btnBackView;

  @UiThread
  public InventoryDetailActivity_ViewBinding(final InventoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain every id looked up below.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvInventoryNo = Utils.findRequiredViewAsType(source, R.id.tv_inventory_number, "field 'tvInventoryNo'", TextView.class);
    target.tvInventoryWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_inventory_warehouse, "field 'tvInventoryWarehouse'", TextView.class);
    target.tvInventoryArea = Utils.findRequiredViewAsType(source, R.id.tv_inventory_area, "field 'tvInventoryArea'", TextView.class);
    target.tvInventoryUnit = Utils.findRequiredViewAsType(source, R.id.tv_inventory_unit, "field 'tvInventoryUnit'", TextView.class);
    target.tvInventoryPeople = Utils.findRequiredViewAsType(source, R.id.tv_inventory_people, "field 'tvInventoryPeople'", TextView.class);
    target.tvInventoryDate = Utils.findRequiredViewAsType(source, R.id.tv_inventory_date, "field 'tvInventoryDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_inventory, "field 'btnStartInventory' and method 'onViewClicked'");
    target.btnStartInventory = Utils.castView(view, R.id.btn_start_inventory, "field 'btnStartInventory'", Button.class);
    btnStartInventoryView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on start inventory
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    // btn_back is bound only for its click. Both buttons share onViewClicked, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.tvInventoryNo = null;
    target.tvInventoryWarehouse = null;
    target.tvInventoryArea = null;
    target.tvInventoryUnit = null;
    target.tvInventoryPeople = null;
    target.tvInventoryDate = null;
    target.tvRemark = null;
    target.btnStartInventory = null;
    target.layoutBottom = null;

    // Removing the listeners drops the anonymous classes, which hold the captured activity.
    btnStartInventoryView.setOnClickListener(null);
    btnStartInventoryView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
