/*
 * Wires AddSpecialitiesActivity to its views. The constructor fills rvSpecialty, tvSelectedCount
 * and tvRight, and gives tvRight and the back button debounced listeners that call onViewClicked.
 * unbind clears those fields and detaches the listeners. tvRight is both a bound field and a click
 * target, so its view is found once and cast.
 */
package com.telvavan.app.module.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class AddSpecialitiesActivity_ViewBinding implements Unbinder {
  private AddSpecialitiesActivity target;

  private View tvRightView;

  private View btnBackView;

  @UiThread
  public AddSpecialitiesActivity_ViewBinding(final AddSpecialitiesActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has another type, so the layout must
    // contain all four ids.
    target.rvSpecialty = Utils.findRequiredViewAsType(source, R.id.rv_specialty, "field 'rvSpecialty'", RecyclerView.class);
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // castView throws if the view with id tv_right is not a TextView.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener drops a rapid second click, so one double tap cannot finish the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddSpecialitiesActivity target = this.target;
    // target is cleared first, so a second unbind call fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecialty = null;
    target.tvSelectedCount = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
