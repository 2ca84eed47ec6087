/*
 * Wires the finish-sales-reception activity to its inflated layout. The constructor looks up each
 * view by id, stores it in the activity's fields and attaches click handlers to the complete
 * button and the back button. unbind reverses all of this. The binding keeps the activity in
 * target and the two clickable views in its own fields so that unbind can detach their listeners.
 * unbind may run at most once, after the constructor.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class FinishSalesReceptionActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private com.telvavan.app.module.customerrelations.view.FinishSalesReceptionActivity target;
    /**
     * Held only so that unbind can remove the listener set on the complete button.
     */
    private View viewTvRight;
    private View viewBtnBack;

    @UiThread
    public FinishSalesReceptionActivity_ViewBinding(final com.telvavan.app.module.customerrelations.view.FinishSalesReceptionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field if the id is absent
        // from source or the view has another type, so the layout and the field types must stay in
        // step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtPeopleNum = Utils.findRequiredViewAsType(source, R.id.edt_people_num, "field 'edtPeopleNum'", EditText.class);
        target.rgCommoditySatisfaction = Utils.findRequiredViewAsType(source, R.id.rg_commodity_satisfaction, "field 'rgCommoditySatisfaction'", RadioGroup.class);
        target.edtPointsContent = Utils.findRequiredViewAsType(source, R.id.edt_points_content, "field 'edtPointsContent'", SwsEditTextView.class);
        target.tvPointsWordCount = Utils.findRequiredViewAsType(source, R.id.tv_points_word_count, "field 'tvPointsWordCount'", TextView.class);
        target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
        target.rgComeStoreType = Utils.findRequiredViewAsType(source, R.id.rg_come_store_type, "field 'rgComeStoreType'", RadioGroup.class);
        // tv_right both fills a field and carries a click handler, so it is looked up once as a
        // plain View and then cast.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onCompleteBtnClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // The debouncing listener drops further clicks until the main thread has run again, so a
        // quick double tap calls onCompleteBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompleteBtnClicked();
            }
        });
        // btn_back has no field, only a handler; the view is kept so that unbind can detach the
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        com.telvavan.app.module.customerrelations.view.FinishSalesReceptionActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on.
        target.tvTitle = null;
        target.edtPeopleNum = null;
        target.rgCommoditySatisfaction = null;
        target.edtPointsContent = null;
        target.tvPointsWordCount = null;
        target.rbOther = null;
        target.rgComeStoreType = null;
        target.tvRight = null;

        // The anonymous listeners capture the activity through the final target parameter, so they
        // are removed as well.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
