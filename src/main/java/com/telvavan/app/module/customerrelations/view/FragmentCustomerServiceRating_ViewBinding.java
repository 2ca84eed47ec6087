/*
 * Binds the four view fields of FragmentCustomerServiceRating to views found by id under a given
 * root view, and sets them back to null on unbind.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentCustomerServiceRating_ViewBinding implements Unbinder {
    private FragmentCustomerServiceRating target;

    @UiThread
    public FragmentCustomerServiceRating_ViewBinding(FragmentCustomerServiceRating target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another class fails here
        // instead of leaving a null or wrongly typed field.
        target.tvSalesConsultant = Utils.findRequiredViewAsType(source, R.id.tv_sales_consultant, "field 'tvSalesConsultant'", TextView.class);
        target.rvServiceRating = Utils.findRequiredViewAsType(source, R.id.rv_service_rating, "field 'rvServiceRating'", RecyclerView.class);
        target.edtCustomerSuggestion = Utils.findRequiredViewAsType(source, R.id.edt_customer_suggestion, "field 'edtCustomerSuggestion'", EditText.class);
        target.tvCustomerSuggestionWordCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_suggestion_word_count, "field 'tvCustomerSuggestionWordCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCustomerServiceRating target = this.target;
        // The target is cleared before the fields, which makes unbind a one-time call; calling it
        // again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's references to the old views once its
        // view is destroyed.
        target.tvSalesConsultant = null;
        target.rvServiceRating = null;
        target.edtCustomerSuggestion = null;
        target.tvCustomerSuggestionWordCount = null;
    }
}
