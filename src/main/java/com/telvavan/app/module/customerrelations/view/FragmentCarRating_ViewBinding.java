/*
 * Stores the car model text and the rating list of FragmentCarRating in its fields by id, and
 * unbind sets them to null. No click bindings are made here.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentCarRating_ViewBinding implements Unbinder {
  private FragmentCarRating target;

  @UiThread
  public FragmentCarRating_ViewBinding(FragmentCarRating target, View source) {
    this.target = target;

    // Both views are required; a missing or mistyped id throws with the field name in the message.
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.rvCarRating = Utils.findRequiredViewAsType(source, R.id.rv_car_rating, "field 'rvCarRating'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCarRating target = this.target;
    // Throws when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarModel = null;
    target.rvCarRating = null;
  }
}
