/*
 * Connects FragConstructionAccessories' list, no-data text, form layout and add button to views in
 * the source view, looked up by id. It sends add-button clicks to addItem and keeps that button so
 * unbind can detach the listener.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragConstructionAccessories_ViewBinding implements Unbinder {
  private FragConstructionAccessories target;

  private View addItemView;

  @UiThread
  public FragConstructionAccessories_ViewBinding(final FragConstructionAccessories target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layoutForm'", LinearLayout.class);
    // This one view is both kept as the btnAddItem field and given a click handler, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'addItem'");
    target.btnAddItem = Utils.castView(view, R.id.btn_add_item, "field 'btnAddItem'", Button.class);
    addItemView = view;
    // Clicks go to addItem. The debouncing listener drops clicks that come too close together,
    // which keeps a fast double tap from opening the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragConstructionAccessories target = this.target;
    // The fragment unbinds in each onDestroyView, so every view creation must bind again before
    // the next unbind. A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.layoutForm = null;
    target.btnAddItem = null;

    // Removing the listener drops its reference to the fragment, so the old button cannot keep the
    // fragment alive.
    addItemView.setOnClickListener(null);
    addItemView = null;
  }
}
