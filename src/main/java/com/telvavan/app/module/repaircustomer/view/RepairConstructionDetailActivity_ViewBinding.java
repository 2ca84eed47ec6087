/*
 * Wires a RepairConstructionDetailActivity to its layout and undoes that wiring later. The
 * constructor looks up sixteen views in the source hierarchy and stores them in the activity's
 * fields. It also gives five buttons a click listener that calls the activity's onViewClicked.
 * unbind clears those fields and listeners and may be called only once, because the cleared target
 * makes a second call throw. Both methods are meant to run on the UI thread, as the annotations
 * state.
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

public class RepairConstructionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null is what makes a repeated
     * unbind fail.
     */
    private RepairConstructionDetailActivity target;

    /**
     * The button views are kept here and not on the activity, so that unbind can still reach them
     * to detach their listeners.
     */
    private View btnBack;
    private View btnMore;
    private View btnStartWork;
    private View btnFinishWork;
    private View btnRepairRecord;

    @UiThread
    public RepairConstructionDetailActivity_ViewBinding(RepairConstructionDetailActivity target,
            View source) {
        this.target = target;

        // If the id is missing or the view has another type, the lookup throws, and the quoted
        // text names the field in the error message.
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
        target.tvPredictDate =
                Utils.findRequiredViewAsType(source, R.id.tv_predict_date, "field 'tvPredictDate'", TextView.class);
        target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
        target.tvFactoryDate =
                Utils.findRequiredViewAsType(source, R.id.tv_factory_date, "field 'tvFactoryDate'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
        target.tvSAName = Utils.findRequiredViewAsType(source, R.id.tv_sa_name, "field 'tvSAName'", TextView.class);
        // The root is bound as a plain View with no cast, so any view type under this id is
        // accepted.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);

        // All five buttons call the same onViewClicked, so that method has to tell them apart by
        // the id of the view passed in.
        btnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // Butterknife's debouncing listener drops a click that follows another debounced click
        // before the main thread re-enables clicks, so a quick double tap runs the handler once.
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnMore = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
        btnMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnStartWork = Utils.findRequiredView(source, R.id.btn_start_work, "method 'onViewClicked'");
        btnStartWork.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnFinishWork = Utils.findRequiredView(source, R.id.btn_finish_work, "method 'onViewClicked'");
        btnFinishWork.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnRepairRecord = Utils.findRequiredView(source, R.id.btn_repair_record, "method 'onViewClicked'");
        btnRepairRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else, so a
        // second call finds null and throws.
        RepairConstructionDetailActivity target = this.target;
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

        // Each listener captures the activity, so it is detached before the reference is dropped;
        // a button that outlives the binding then no longer holds the activity.
        btnBack.setOnClickListener(null);
        btnBack = null;
        btnMore.setOnClickListener(null);
        btnMore = null;
        btnStartWork.setOnClickListener(null);
        btnStartWork = null;
        btnFinishWork.setOnClickListener(null);
        btnFinishWork = null;
        btnRepairRecord.setOnClickListener(null);
        btnRepairRecord = null;
    }
}
