/*
 * Adds two click routes to the base list screen's bindings for PurchaseOrderListActivity: btn_back
 * and btn_back2top both call the activity's onViewClicked. The superclass constructor binds the
 * shared list views first. unbind clears this class's listeners and then delegates to the
 * superclass, which clears the inherited views.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.module.common.view.CommonListActivity_ViewBinding;

public class PurchaseOrderListActivity_ViewBinding extends CommonListActivity_ViewBinding {
  /**
   * Kept apart from the superclass's own target reference; a null value means this layer is
   * already unbound.
   */
  private PurchaseOrderListActivity target;

  private View btnBackView3;
  private View btnBack2topView;

  @UiThread
  public PurchaseOrderListActivity_ViewBinding(PurchaseOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back2top, "method 'onViewClicked'");
    btnBack2topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView3.setOnClickListener(null);
    btnBackView3 = null;
    btnBack2topView.setOnClickListener(null);
    btnBack2topView = null;

    // The superclass unbind runs last and does its own already-cleared check, so a second call
    // fails above before it gets here.
    super.unbind();
  }
}
