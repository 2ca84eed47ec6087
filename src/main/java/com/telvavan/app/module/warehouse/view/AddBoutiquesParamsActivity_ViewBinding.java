/*
 * Connects the add-boutique-parameters layout to AddBoutiquesParamsActivity and routes its clicks
 * back to that activity. The constructor finds each required view by id inside source, casts it to
 * the expected widget type and stores it in the target's field. For the seven clickable views it
 * also keeps a private reference and installs a debouncing listener that calls onComplete or
 * onViewClicked. unbind reverses all of this exactly once: it nulls every target field and
 * detaches every listener, and a second call throws.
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

public class AddBoutiquesParamsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind checks and clears it, so it doubles as the guard
   * against a second unbind.
   */
  private AddBoutiquesParamsActivity target;

  /**
   * Each private *View field keeps the clickable view itself, so unbind can remove its listener
   * after the matching target field has been nulled.
   */
  private View tvRightView;

  private View tvCarModelView;

  private View tvWarehouseBelongView;

  private View tvWarehousePositionNumberView;

  private View tvUnitView;

  private View tvBoutiquesKindView;

  private View btnBackView;

  @UiThread
  public AddBoutiquesParamsActivity_ViewBinding(AddBoutiquesParamsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    // A view that is both a field and a click source is looked up once and then cast, so the
    // stored field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onComplete'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores further taps on any bound view until ButterKnife's posted
    // reset runs, so a fast double tap does not call onComplete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
    target.edtBoutiquesName = Utils.findRequiredViewAsType(source, R.id.edt_boutiques_name, "field 'edtBoutiquesName'", SwsEditTextView.class);
    target.tvBoutiquesBarCode = Utils.findRequiredViewAsType(source, R.id.tv_boutiques_bar_code, "field 'tvBoutiquesBarCode'", TextView.class);
    target.edtBoutiquesNumber = Utils.findRequiredViewAsType(source, R.id.edt_boutiques_number, "field 'edtBoutiquesNumber'", SwsEditTextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_model, "field 'tvCarModel' and method 'onViewClicked'");
    target.tvCarModel = Utils.castView(view, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    tvCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity can branch on its id; car model,
        // warehouse, position number, unit, kind and back all share this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse_belong, "field 'tvWarehouseBelong' and method 'onViewClicked'");
    target.tvWarehouseBelong = Utils.castView(view, R.id.tv_warehouse_belong, "field 'tvWarehouseBelong'", TextView.class);
    tvWarehouseBelongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRetailPrice = Utils.findRequiredViewAsType(source, R.id.edt_retail_price, "field 'edtRetailPrice'", SwsEditTextView.class);
    target.edtTaxIncludedCostPrice = Utils.findRequiredViewAsType(source, R.id.edt_tax_included_cost_price, "field 'edtTaxIncludedCostPrice'", SwsEditTextView.class);
    target.edtClaimantPrice = Utils.findRequiredViewAsType(source, R.id.edt_claimant_price, "field 'edtClaimantPrice'", SwsEditTextView.class);
    target.edtSpecification = Utils.findRequiredViewAsType(source, R.id.edt_specification, "field 'edtSpecification'", SwsEditTextView.class);
    // The field name differs from the id here: edtHourlyWage is bound to edt_amount_work_hours, so
    // search by the id when editing the layout.
    target.edtHourlyWage = Utils.findRequiredViewAsType(source, R.id.edt_amount_work_hours, "field 'edtHourlyWage'", SwsEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_warehouse_position_number, "field 'tvWarehousePositionNumber' and method 'onViewClicked'");
    target.tvWarehousePositionNumber = Utils.castView(view, R.id.tv_warehouse_position_number, "field 'tvWarehousePositionNumber'", TextView.class);
    tvWarehousePositionNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound for reading and display only; no listener is attached to them.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.rbUniversal = Utils.findRequiredViewAsType(source, R.id.rb_universal, "field 'rbUniversal'", RadioButton.class);
    target.rbDesignatedCarModel = Utils.findRequiredViewAsType(source, R.id.rb_designated_car_model, "field 'rbDesignatedCarModel'", RadioButton.class);
    target.rgCarModel = Utils.findRequiredViewAsType(source, R.id.rg_car_model, "field 'rgCarModel'", RadioGroup.class);
    target.layoutCarModel = Utils.findRequiredViewAsType(source, R.id.layout_car_model, "field 'layoutCarModel'", LinearLayout.class);
    target.titleWarehousePositionNum = Utils.findRequiredViewAsType(source, R.id.title_warehouse_position_num, "field 'titleWarehousePositionNum'", TextView.class);
    target.tvTitleKind = Utils.findRequiredViewAsType(source, R.id.tv_title_kind, "field 'tvTitleKind'", TextView.class);
    // tvBoutiquesKind is bound to the id tv_kind rather than a name-matching id.
    view = Utils.findRequiredView(source, R.id.tv_kind, "field 'tvBoutiquesKind' and method 'onViewClicked'");
    target.tvBoutiquesKind = Utils.castView(view, R.id.tv_kind, "field 'tvBoutiquesKind'", TextView.class);
    tvBoutiquesKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back has no field on the activity, so only its listener is bound and btnBackView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is reset to null.
    AddBoutiquesParamsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the torn-down layout.
    target.tvBarTitle = null;
    target.tvPageTitle = null;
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
    target.titleWarehousePositionNum = null;
    target.tvTitleKind = null;
    target.tvBoutiquesKind = null;

    // The anonymous listeners capture target, so each one is removed before its view reference is
    // dropped.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCarModelView.setOnClickListener(null);
    tvCarModelView = null;
    tvWarehouseBelongView.setOnClickListener(null);
    tvWarehouseBelongView = null;
    tvWarehousePositionNumberView.setOnClickListener(null);
    tvWarehousePositionNumberView = null;
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvBoutiquesKindView.setOnClickListener(null);
    tvBoutiquesKindView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
