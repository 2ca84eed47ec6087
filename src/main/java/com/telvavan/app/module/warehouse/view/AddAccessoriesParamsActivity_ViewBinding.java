/*
 * Connects the views of an accessory-parameters form to fields on AddAccessoriesParamsActivity and
 * sends clicks back to it. The constructor looks up each view by resource id inside the given
 * source view and stores it in the matching activity field. For seven clickable views it also
 * keeps a private reference and installs a debouncing listener that calls onComplete or
 * onViewClicked. unbind undoes all of this, so the constructor must run first and unbind may
 * succeed only once.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class AddAccessoriesParamsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, which sets it to null; a null value marks the bindings as
     * already cleared.
     */
    private AddAccessoriesParamsActivity target;

    /**
     * These private references to the clickable views exist so unbind can detach the listeners,
     * including the back button's, which has no activity field.
     */
    private View viewTvKind;
    private View viewTvWarehousePositionNumber;
    private View viewTvRight;
    private View viewTvCarModel;
    private View viewTvWarehouseBelong;
    private View viewTvUnit;
    private View viewBtnBack;

    /**
     * Every id below must exist in source with a compatible type; otherwise the Utils lookup or
     * cast throws, and the quoted description names the field or method involved.
     */
    @UiThread
    public AddAccessoriesParamsActivity_ViewBinding(final AddAccessoriesParamsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which is fetched once and then stored in both the
        // activity field and a private field.
        View view;
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onComplete'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // ButterKnife's debouncing listener ignores a click that arrives while another debounced
        // click is still pending, so a rapid double tap fires the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only the tv_right view goes to onComplete, which takes no argument.
                target.onComplete();
            }
        });
        target.edtBoutiquesName = Utils.findRequiredViewAsType(source, R.id.edt_boutiques_name, "field 'edtBoutiquesName'", SwsEditTextView.class);
        target.tvBoutiquesBarCode = Utils.findRequiredViewAsType(source, R.id.tv_boutiques_bar_code, "field 'tvBoutiquesBarCode'", TextView.class);
        target.edtBoutiquesNumber = Utils.findRequiredViewAsType(source, R.id.edt_boutiques_number, "field 'edtBoutiquesNumber'", SwsEditTextView.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_car_model, "field 'tvCarModel' and method 'onViewClicked'");
        target.tvCarModel = Utils.castView(view, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        viewTvCarModel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked receives the tapped view, so the activity can tell the six views
                // that share this handler apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_warehouse_belong, "field 'tvWarehouseBelong' and method 'onViewClicked'");
        target.tvWarehouseBelong = Utils.castView(view, R.id.tv_warehouse_belong, "field 'tvWarehouseBelong'", TextView.class);
        viewTvWarehouseBelong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtRetailPrice = Utils.findRequiredViewAsType(source, R.id.edt_retail_price, "field 'edtRetailPrice'", SwsEditTextView.class);
        target.edtTaxIncludedCostPrice = Utils.findRequiredViewAsType(source, R.id.edt_tax_included_cost_price, "field 'edtTaxIncludedCostPrice'", SwsEditTextView.class);
        target.edtClaimantPrice = Utils.findRequiredViewAsType(source, R.id.edt_claimant_price, "field 'edtClaimantPrice'", SwsEditTextView.class);
        target.edtSpecification = Utils.findRequiredViewAsType(source, R.id.edt_specification, "field 'edtSpecification'", SwsEditTextView.class);
        // The field name and the id name differ; the field is bound to edt_amount_work_hours.
        target.edtHourlyWage = Utils.findRequiredViewAsType(source, R.id.edt_amount_work_hours, "field 'edtHourlyWage'", SwsEditTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_warehouse_position_number, "field 'tvWarehousePositionNumber' and method 'onViewClicked'");
        target.tvWarehousePositionNumber = Utils.castView(view, R.id.tv_warehouse_position_number, "field 'tvWarehousePositionNumber'", TextView.class);
        viewTvWarehousePositionNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
        target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        viewTvUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.rbUniversal = Utils.findRequiredViewAsType(source, R.id.rb_universal, "field 'rbUniversal'", RadioButton.class);
        target.rbDesignatedCarModel = Utils.findRequiredViewAsType(source, R.id.rb_designated_car_model, "field 'rbDesignatedCarModel'", RadioButton.class);
        target.rgCarModel = Utils.findRequiredViewAsType(source, R.id.rg_car_model, "field 'rgCarModel'", RadioGroup.class);
        target.layoutCarModel = Utils.findRequiredViewAsType(source, R.id.layout_car_model, "field 'layoutCarModel'", LinearLayout.class);
        // The id tv_kind feeds the field tvAccessoriesKind, and the private reference is
        // viewTvKind; all three names must stay in step with the layout and the activity.
        view = Utils.findRequiredView(source, R.id.tv_kind, "field 'tvAccessoriesKind' and method 'onViewClicked'");
        target.tvAccessoriesKind = Utils.castView(view, R.id.tv_kind, "field 'tvAccessoriesKind'", TextView.class);
        viewTvKind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.itemKind = Utils.findRequiredViewAsType(source, R.id.item_kind, "field 'itemKind'", LinearLayout.class);
        target.titleCode = Utils.findRequiredViewAsType(source, R.id.title_code, "field 'titleCode'", TextView.class);
        target.titleWarehousePositionNum = Utils.findRequiredViewAsType(source, R.id.title_warehouse_position_num, "field 'titleWarehousePositionNum'", TextView.class);
        target.tvTitleKind = Utils.findRequiredViewAsType(source, R.id.tv_title_kind, "field 'tvTitleKind'", TextView.class);
        // No activity field receives the back button, so it is looked up without a cast and kept
        // only in viewBtnBack for its listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call the superclass version so these bindings are cleared
     * as well.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddAccessoriesParamsActivity target = this.target;
        // A second call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field work, so the guard above already rejects any
        // later call.
        this.target = null;

        // Setting each activity field to null stops the activity from holding views of a layout
        // that may be discarded.
        target.tvBarTitle = null;
        target.tvRight = null;
        target.edtBoutiquesName = null;
        target.tvBoutiquesBarCode = null;
        target.edtBoutiquesNumber = null;
        target.tvSupplierName = null;
        target.tvCarModel = null;
        target.tvWarehouseBelong = null;
        target.edtRetailPrice = null;
        target.edtTaxIncludedCostPrice = null;
        target.edtClaimantPrice = null;
        target.edtSpecification = null;
        target.edtHourlyWage = null;
        target.tvWarehousePositionNumber = null;
        target.tvUnit = null;
        target.rootView = null;
        target.rbUniversal = null;
        target.rbDesignatedCarModel = null;
        target.rgCarModel = null;
        target.layoutCarModel = null;
        target.tvAccessoriesKind = null;
        target.itemKind = null;
        target.titleCode = null;
        target.titleWarehousePositionNum = null;
        target.tvTitleKind = null;

        // Every anonymous listener captures target, so removing it keeps the views from holding
        // the activity. These private fields are never nulled in the constructor, so each call
        // here relies on the constructor having completed.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvCarModel.setOnClickListener(null);
        viewTvCarModel = null;
        viewTvWarehouseBelong.setOnClickListener(null);
        viewTvWarehouseBelong = null;
        viewTvWarehousePositionNumber.setOnClickListener(null);
        viewTvWarehousePositionNumber = null;
        viewTvUnit.setOnClickListener(null);
        viewTvUnit = null;
        viewTvKind.setOnClickListener(null);
        viewTvKind = null;
        // The back button's listener is removed like the others even though no activity field was
        // set for it.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
