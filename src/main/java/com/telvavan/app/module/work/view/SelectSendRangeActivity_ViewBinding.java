/*
 * Connects the activity's views to its fields and sends the four clickable views (cancel,
 * previous, next and confirm) to its single onViewClicked handler. The constructor looks each view
 * up by ID and casts it to the field's type, while the title, the container and the button row are
 * bound without listeners. Clickable views are kept in fields so unbind can remove their listeners
 * and clear the activity's references, and unbind may run only once.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class SelectSendRangeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private SelectSendRangeActivity target;

    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View viewBtnLeft;
    private View viewBtnPreviousStep;
    private View viewBtnNextStep;
    private View viewBtnRight;

    @UiThread
    public SelectSendRangeActivity_ViewBinding(SelectSendRangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the layout lacks the ID, so
        // every bound view must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // The debouncing listener drops extra taps that arrive before a pending click has run, so
        // a quick double tap does not move two steps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.fragmentContains = Utils.findRequiredViewAsType(source, R.id.fragment_contains, "field 'fragmentContains'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_previous_step, "field 'btnPreviousStep' and method 'onViewClicked'");
        target.btnPreviousStep = Utils.castView(view, R.id.btn_previous_step, "field 'btnPreviousStep'", AppCompatButton.class);
        viewBtnPreviousStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", AppCompatButton.class);
        viewBtnNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The btn_right view is stored in the btnConfirm field.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_right, "field 'btnConfirm'", TextView.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSendRangeActivity target = this.target;
        // A second call fails with an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.fragmentContains = null;
        target.btnPreviousStep = null;
        target.btnNextStep = null;
        target.btnConfirm = null;
        target.layoutButton = null;

        // Detaching the listeners stops later clicks from reaching the released activity.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnPreviousStep.setOnClickListener(null);
        viewBtnPreviousStep = null;
        viewBtnNextStep.setOnClickListener(null);
        viewBtnNextStep = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
    }
}
