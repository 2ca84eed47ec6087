/*
 * Connects RepairQualityDetailActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and routes the back, more and quality-inspection
 * buttons to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and detaching the three listeners. It may run only once per binding, because a second
 * call throws.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * Keeps the activity and the three clickable views so unbind can clear the fields and remove the
 * listeners.
 */
public class RepairQualityDetailActivity_ViewBinding implements Unbinder {
  private RepairQualityDetailActivity target;

  private View viewBack;

  private View viewMore;

  private View viewQualityInspection;

  @UiThread
  public RepairQualityDetailActivity_ViewBinding(final RepairQualityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the description string names the field in that error.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvPredictDate = Utils.findRequiredViewAsType(source, R.id.tv_predict_date, "field 'tvPredictDate'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    target.tvFactoryDate = Utils.findRequiredViewAsType(source, R.id.tv_factory_date, "field 'tvFactoryDate'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvSAName = Utils.findRequiredViewAsType(source, R.id.tv_sa_name, "field 'tvSAName'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not, for example, open two inspection dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quality_inspection, "method 'onViewClicked'");
    viewQualityInspection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairQualityDetailActivity target = this.target;
    // target is nulled before anything else, so a second unbind fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPlateNumber = null;
    target.ivGender = null;
    target.tvVipLevel = null;
    target.tvVin = null;
    target.tvPredictDate = null;
    target.tvTimeLeft = null;
    target.tvFactoryDate = null;
    target.tvMileage = null;
    target.tvSAName = null;
    target.rootView = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.layoutBottom = null;

    // Removing the listeners stops the buttons from holding the activity through their anonymous
    // click handlers.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewQualityInspection.setOnClickListener(null);
    viewQualityInspection = null;
  }
}
