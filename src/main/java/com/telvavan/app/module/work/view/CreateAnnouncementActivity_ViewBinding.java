/*
 * Binds the announcement screen's views to fields of CreateAnnouncementActivity and routes their
 * clicks to its handler methods, then reverses all of it in unbind. The constructor looks up each
 * view by id under the given root, casts it and stores it on the target. Views that get a click
 * listener are also kept in this object's own fields, because unbind still needs them after the
 * target's fields are cleared. Binding happens once in the constructor, and unbind may run only
 * once after it.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class CreateAnnouncementActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private CreateAnnouncementActivity target;
    /**
     * Views that were given click listeners, held so unbind can remove each listener; the last
     * one, btnSelectTypeView, has no matching field on the activity.
     */
    private View btnCancelView;
    private View btnNextView;
    private View layoutSelectType2View;
    private View btnSelectRangeView;
    private View itemNewRangeView;
    private View ivCoverView;
    private View btnAddImageView;
    private View btnSelectTypeView;

    @UiThread
    public CreateAnnouncementActivity_ViewBinding(CreateAnnouncementActivity target, View source) {
        this.target = target;

        View view;
        // btn_left, btn_select_range and item_new_range all call the same onViewClicked(View),
        // which receives the clicked view so it can branch on its id.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_left, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a handler are looked up and cast in one step by findRequiredViewAsType,
        // and only the activity keeps a reference to them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnNext' and method 'submit'");
        target.btnNext = Utils.castView(view, R.id.btn_right, "field 'btnNext'", TextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", SwsEditTextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", SwsEditTextView.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
        target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
        target.layoutSelectType1 = Utils.findRequiredViewAsType(source, R.id.layout_select_type_1, "field 'layoutSelectType1'", LinearLayout.class);
        // layout_select_type_2 and btn_select_type both call selectType, so either area starts the
        // same type choice.
        view = Utils.findRequiredView(source, R.id.layout_select_type_2, "field 'layoutSelectType2' and method 'selectType'");
        target.layoutSelectType2 = Utils.castView(view, R.id.layout_select_type_2, "field 'layoutSelectType2'", RelativeLayout.class);
        layoutSelectType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_range, "field 'btnSelectRange' and method 'onViewClicked'");
        target.btnSelectRange = Utils.castView(view, R.id.btn_select_range, "field 'btnSelectRange'", TextView.class);
        btnSelectRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNewRangeNum = Utils.findRequiredViewAsType(source, R.id.tv_number_new_range, "field 'tvNewRangeNum'", TextView.class);
        target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_new_range, "field 'itemNewRange' and method 'onViewClicked'");
        target.itemNewRange = Utils.castView(view, R.id.item_new_range, "field 'itemNewRange'", RelativeLayout.class);
        itemNewRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbNewRange = Utils.findRequiredViewAsType(source, R.id.rb_new_range, "field 'rbNewRange'", RadioButton.class);
        target.rvCommonlyRange = Utils.findRequiredViewAsType(source, R.id.rv_commonly_range, "field 'rvCommonlyRange'", RecyclerView.class);
        target.layoutSelectRange = Utils.findRequiredViewAsType(source, R.id.layout_select_range, "field 'layoutSelectRange'", LinearLayout.class);
        // The cover image and the add-image layout both call addCoverImage, so either one starts
        // the same cover-image flow.
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'addCoverImage'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        ivCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCoverImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_image, "field 'btnAddImage' and method 'addCoverImage'");
        target.btnAddImage = Utils.castView(view, R.id.layout_add_image, "field 'btnAddImage'", LinearLayout.class);
        btnAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCoverImage();
            }
        });
        target.layoutCommonlyRange = Utils.findRequiredViewAsType(source, R.id.layout_commonly_range, "field 'layoutCommonlyRange'", LinearLayout.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
        // Bound only for its click handler; the activity keeps no field for this view, so unbind
        // clears only this object's reference.
        view = Utils.findRequiredView(source, R.id.btn_select_type, "method 'selectType'");
        btnSelectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared before the activity's fields are reset.
        CreateAnnouncementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind throws instead of touching the views again.
        this.target = null;

        // Resetting the activity's view fields lets them be released with the layout; activity
        // code that reads them after unbind sees null.
        target.btnCancel = null;
        target.tvTitle = null;
        target.btnNext = null;
        target.edtTitle = null;
        target.edtContent = null;
        target.tvContentCount = null;
        target.tvTitleCount = null;
        target.layoutSelectType1 = null;
        target.layoutSelectType2 = null;
        target.btnSelectRange = null;
        target.tvNewRangeNum = null;
        target.tvSelectType = null;
        target.itemNewRange = null;
        target.rbNewRange = null;
        target.rvCommonlyRange = null;
        target.layoutSelectRange = null;
        target.ivCover = null;
        target.btnAddImage = null;
        target.layoutCommonlyRange = null;
        target.layoutParent = null;

        // Each listener captured the activity, so detaching it stops the view from keeping the
        // activity reachable after unbind.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        layoutSelectType2View.setOnClickListener(null);
        layoutSelectType2View = null;
        btnSelectRangeView.setOnClickListener(null);
        btnSelectRangeView = null;
        itemNewRangeView.setOnClickListener(null);
        itemNewRangeView = null;
        ivCoverView.setOnClickListener(null);
        ivCoverView = null;
        btnAddImageView.setOnClickListener(null);
        btnAddImageView = null;
        btnSelectTypeView.setOnClickListener(null);
        btnSelectTypeView = null;
    }
}
