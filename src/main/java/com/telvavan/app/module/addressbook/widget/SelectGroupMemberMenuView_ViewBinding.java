/*
 * Connects SelectGroupMemberMenuView to its inflated layout for ButterKnife. The constructor looks
 * up each required view by id, casts it and stores it in the target's package-private fields, then
 * routes clicks on the three buttons to onViewClicked. It keeps its own references to those
 * buttons so unbind can detach their click listeners, and unbind then nulls every bound field. A
 * missing view or a view of the wrong type makes the lookup throw, with the field name in the
 * message.
 */
package com.telvavan.app.module.addressbook.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.DrawableCenterTextView;

public class SelectGroupMemberMenuView_ViewBinding implements Unbinder {
    private SelectGroupMemberMenuView target;

    private View regionButtonView;
    private View unitButtonView;
    private View deptButtonView;

    @UiThread
    public SelectGroupMemberMenuView_ViewBinding(final SelectGroupMemberMenuView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_select_region, "field 'btnSelectRegion' and method 'onViewClicked'");
        target.btnSelectRegion = Utils.castView(view, R.id.btn_select_region, "field 'btnSelectRegion'", DrawableCenterTextView.class);
        regionButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_unit, "field 'btnSelectUnit' and method 'onViewClicked'");
        target.btnSelectUnit = Utils.castView(view, R.id.btn_select_unit, "field 'btnSelectUnit'", DrawableCenterTextView.class);
        unitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_dept, "field 'btnSelectDept' and method 'onViewClicked'");
        target.btnSelectDept = Utils.castView(view, R.id.btn_select_dept, "field 'btnSelectDept'", DrawableCenterTextView.class);
        deptButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are only stored, with no listeners attached.
        target.layoutMenuView = Utils.findRequiredViewAsType(source, R.id.layout_menu_view, "field 'layoutMenuView'", RelativeLayout.class);
        target.layoutSelectRegion = Utils.findRequiredViewAsType(source, R.id.layout_select_region, "field 'layoutSelectRegion'", LinearLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.layoutSelectUnit = Utils.findRequiredViewAsType(source, R.id.layout_select_unit, "field 'layoutSelectUnit'", LinearLayout.class);
        target.layoutSelectDept = Utils.findRequiredViewAsType(source, R.id.layout_select_dept, "field 'layoutSelectDept'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectGroupMemberMenuView target = this.target;
        // Clearing target on the first call makes a second call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSelectRegion = null;
        target.btnSelectUnit = null;
        target.btnSelectDept = null;
        target.layoutMenuView = null;
        target.layoutSelectRegion = null;
        target.viewLine = null;
        target.layoutSelectUnit = null;
        target.layoutSelectDept = null;

        // Listeners are removed through the saved button references, because the target's button
        // fields are already null at this point.
        regionButtonView.setOnClickListener(null);
        regionButtonView = null;
        unitButtonView.setOnClickListener(null);
        unitButtonView = null;
        deptButtonView.setOnClickListener(null);
        deptButtonView = null;
    }
}
