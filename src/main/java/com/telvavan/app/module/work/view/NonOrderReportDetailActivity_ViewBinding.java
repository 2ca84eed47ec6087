/*
 * Connects NonOrderReportDetailActivity's view fields to the views with matching ids inside
 * source. It also sends clicks on tv_right and btn_back to the activity's onViewClicked. Each
 * required lookup fails with the quoted description when the id is missing or the view has the
 * wrong type. unbind undoes all of this exactly once.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class NonOrderReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Afterwards it is null, which marks the binding as cleared.
     */
    private NonOrderReportDetailActivity target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners.
     */
    private View viewTvRight;
    private View viewBtnBack;

    @UiThread
    public NonOrderReportDetailActivity_ViewBinding(NonOrderReportDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        // tv_right is both a field and a click target. It is looked up once as a plain View, then
        // cast for the field, and that same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.tv_right,
                "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right,
                "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // The debouncing listener drops a click that comes right after another one, so a quick
        // double tap does not open the edit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRevenueNo = Utils.findRequiredViewAsType(source, R.id.tv_revenue_number,
                "field 'tvRevenueNo'", TextView.class);
        target.tvRevenueDate = Utils.findRequiredViewAsType(source,
                R.id.tv_revenue_date, "field 'tvRevenueDate'", TextView.class);
        target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income,
                "field 'rvIncome'", RecyclerView.class);
        target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost,
                "field 'rvCost'", RecyclerView.class);
        target.layoutIncome = Utils.findRequiredViewAsType(source, R.id.layout_income,
                "field 'layoutIncome'", LinearLayout.class);
        target.layoutCost = Utils.findRequiredViewAsType(source, R.id.layout_cost,
                "field 'layoutCost'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_back,
                "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NonOrderReportDetailActivity activity = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        activity.tvTitle = null;
        activity.tvRight = null;
        activity.tvRevenueNo = null;
        activity.tvRevenueDate = null;
        activity.rvIncome = null;
        activity.rvCost = null;
        activity.layoutIncome = null;
        activity.layoutCost = null;

        // Removing the listeners releases the anonymous classes that capture the activity, so the
        // views no longer hold a reference to it.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
