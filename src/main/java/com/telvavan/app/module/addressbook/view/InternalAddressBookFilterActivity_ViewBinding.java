/*
 * Looks up each bound view in the source layout, casts it to its declared type and assigns it into
 * the activity's fields. It also attaches debouncing click listeners that forward to the
 * activity's onViewClicked for the region, unit and department summaries, cancel and complete. The
 * clickable views are kept in fields here so unbind can detach their listeners. Construct it once,
 * then call unbind at most once.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class InternalAddressBookFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private InternalAddressBookFilterActivity target;

  /**
   * These five view fields exist only so unbind can remove each listener and drop the reference.
   */
  private View viewSelectRegion;

  private View viewSelectedUnit;

  private View viewSelectedDept;

  private View viewCancel;

  private View viewComplete;

  /**
   * Throws if a required id is missing or has the wrong type, naming the field or method in the
   * message.
   */
  @UiThread
  public InternalAddressBookFilterActivity_ViewBinding(final InternalAddressBookFilterActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_region, "field 'tvSelectRegion' and method 'onViewClicked'");
    target.tvSelectRegion = Utils.castView(view, R.id.tv_select_region, "field 'tvSelectRegion'", TextView.class);
    viewSelectRegion = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick; onViewClicked then
    // applies its own 1000 ms check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'rvRegion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_selected_unit, "field 'tvSelectedUnit' and method 'onViewClicked'");
    target.tvSelectedUnit = Utils.castView(view, R.id.tv_selected_unit, "field 'tvSelectedUnit'", TextView.class);
    viewSelectedUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_selected_dept, "field 'tvSelectedDept' and method 'onViewClicked'");
    target.tvSelectedDept = Utils.castView(view, R.id.tv_selected_dept, "field 'tvSelectedDept'", TextView.class);
    viewSelectedDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvDept = Utils.findRequiredViewAsType(source, R.id.rv_dept, "field 'rvDept'", RecyclerView.class);
    target.layoutUnit = Utils.findRequiredViewAsType(source, R.id.layout_unit, "field 'layoutUnit'", LinearLayout.class);
    target.layoutDept = Utils.findRequiredViewAsType(source, R.id.layout_dept, "field 'layoutDept'", LinearLayout.class);
    // tv_cancel and tv_complete have no matching field in the activity, so only their listeners
    // are attached.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws because target was nulled by the first. Clearing the fields and listeners
   * stops the views and activity from holding references to each other through this object.
   */
  @Override
  @CallSuper
  public void unbind() {
    InternalAddressBookFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvSelectRegion = null;
    target.rvRegion = null;
    target.tvSelectedUnit = null;
    target.rvUnit = null;
    target.tvSelectedDept = null;
    target.rvDept = null;
    target.layoutUnit = null;
    target.layoutDept = null;

    viewSelectRegion.setOnClickListener(null);
    viewSelectRegion = null;
    viewSelectedUnit.setOnClickListener(null);
    viewSelectedUnit = null;
    viewSelectedDept.setOnClickListener(null);
    viewSelectedDept = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
