/*
 * Connects RepairReceptionMngActivity's annotated fields and click methods to its layout. The
 * constructor looks up each required view by id and stores it in the activity's field. For
 * clickable views it also attaches a listener that calls onViewClicked or onFinish, and keeps its
 * own reference to each of those views. unbind undoes this by clearing the activity's fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class RepairReceptionMngActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private RepairReceptionMngActivity target;

    /**
     * These are held apart from the activity's fields so their listeners can still be removed
     * after those fields are cleared.
     */
    private View viewItemRepairOrderMng;
    private View viewItemRepairConstruction;
    private View viewItemRepairQualityInspection;
    private View viewItemRepairBoard;
    /**
     * The back button has no activity field, so this is the only reference through which its
     * listener can be detached.
     */
    private View viewBtnBack;

    @UiThread public RepairReceptionMngActivity_ViewBinding(RepairReceptionMngActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is not
        // in source, so a layout missing any bound id fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.item_repair_order_mng, "field 'itemRepairOrderMng' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout and fails with the field
        // description if it is not.
        target.itemRepairOrderMng = Utils.castView(view, R.id.item_repair_order_mng, "field 'itemRepairOrderMng'", RelativeLayout.class);
        viewItemRepairOrderMng = view;
        // DebouncingOnClickListener ignores clicks that arrive before an accepted click has been
        // handed on, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_repair_construction, "field 'itemRepairConstruction' and method 'onViewClicked'");
        target.itemRepairConstruction = Utils.castView(view, R.id.item_repair_construction, "field 'itemRepairConstruction'", RelativeLayout.class);
        viewItemRepairConstruction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_repair_quality_inspection, "field 'itemRepairQualityInspection' and method 'onViewClicked'");
        target.itemRepairQualityInspection = Utils.castView(view, R.id.item_repair_quality_inspection, "field 'itemRepairQualityInspection'", RelativeLayout.class);
        viewItemRepairQualityInspection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_repair_board, "field 'itemRepairBoard' and method 'onViewClicked'");
        target.itemRepairBoard = Utils.castView(view, R.id.item_repair_board, "field 'itemRepairBoard'", RelativeLayout.class);
        viewItemRepairBoard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The notice dots need only a lookup and a type check, which findRequiredViewAsType does
        // in one call; no listener or extra reference is kept for them.
        target.ivNoticeRepairOrder = Utils.findRequiredViewAsType(source, R.id.iv_notice_repair_order, "field 'ivNoticeRepairOrder'", ImageView.class);
        target.ivNoticeConstruction = Utils.findRequiredViewAsType(source, R.id.iv_notice_construction, "field 'ivNoticeConstruction'", ImageView.class);
        target.ivNoticeQuality = Utils.findRequiredViewAsType(source, R.id.iv_notice_quality_inspection, "field 'ivNoticeQuality'", ImageView.class);
        target.ivNoticeRepairBoard = Utils.findRequiredViewAsType(source, R.id.iv_notice_repair_board, "field 'ivNoticeRepairBoard'", ImageView.class);
        // Only the click method is bound for the back button; no activity field receives this
        // view.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onFinish'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onFinish();
            }
        });
    }

    @Override @CallSuper public void unbind() {
        RepairReceptionMngActivity target = this.target;
        // A second unbind fails here instead of repeating the clearing on references that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemRepairOrderMng = null;
        target.itemRepairConstruction = null;
        target.itemRepairQualityInspection = null;
        target.itemRepairBoard = null;
        target.ivNoticeRepairOrder = null;
        target.ivNoticeConstruction = null;
        target.ivNoticeQuality = null;
        target.ivNoticeRepairBoard = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable after unbinding.
        viewItemRepairOrderMng.setOnClickListener(null);
        viewItemRepairOrderMng = null;
        viewItemRepairConstruction.setOnClickListener(null);
        viewItemRepairConstruction = null;
        viewItemRepairQualityInspection.setOnClickListener(null);
        viewItemRepairQualityInspection = null;
        viewItemRepairBoard.setOnClickListener(null);
        viewItemRepairBoard = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
