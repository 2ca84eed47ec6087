/*
 * Connects PurchaseDetailActivity's ten order-detail text views and its two buttons to the
 * inflated layout. Each text view is looked up by id and cast to TextView on the target. The back
 * and start-entry buttons get debouncing click listeners that both call the activity's
 * onViewClicked, where the view id decides between finishing and the camera permission check.
 * unbind reverses this once: it nulls every text view field, detaches both listeners and rejects
 * any later call.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; whether it is null is the only record of
     * whether the bindings are still active.
     */
    private PurchaseDetailActivity target;

    /**
     * Neither button has a field on the activity, so these references exist only so unbind can
     * detach their listeners.
     */
    private View btnBackView;
    private View btnStartEntryView;

    @UiThread
    public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails fast: a missing id or a wrong view type raises an error naming the
        // field given in the description string, instead of leaving a null.
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
        target.tvPurchaseType = Utils.findRequiredViewAsType(source, R.id.tv_purchase_type, "field 'tvPurchaseType'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
        target.tvTaxRate = Utils.findRequiredViewAsType(source, R.id.tv_tax_rate, "field 'tvTaxRate'", TextView.class);
        target.tvPurchaseUnit = Utils.findRequiredViewAsType(source, R.id.tv_purchase_unit, "field 'tvPurchaseUnit'", TextView.class);
        // The tvPurchaser field is bound to the tv_people_of_purchase_warehousing id, so renaming
        // either side must keep this pairing.
        target.tvPurchaser = Utils.findRequiredViewAsType(source, R.id.tv_people_of_purchase_warehousing, "field 'tvPurchaser'", TextView.class);
        target.tvPurchaseDate = Utils.findRequiredViewAsType(source, R.id.tv_purchase_date, "field 'tvPurchaseDate'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvPurchaseOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_purchase_order_number, "field 'tvPurchaseOrderNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_entry, "method 'onViewClicked'");
        btnStartEntryView = view;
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
        PurchaseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field work below, so any repeat call throws at the check
        // above.
        this.target = null;

        target.tvSupplier = null;
        target.tvPurchaseType = null;
        target.tvPayType = null;
        target.tvInvoiceType = null;
        target.tvTaxRate = null;
        target.tvPurchaseUnit = null;
        target.tvPurchaser = null;
        target.tvPurchaseDate = null;
        target.tvRemark = null;
        target.tvPurchaseOrderNumber = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnStartEntryView.setOnClickListener(null);
        btnStartEntryView = null;
    }
}
