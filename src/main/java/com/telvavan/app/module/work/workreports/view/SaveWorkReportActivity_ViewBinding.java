/*
 * Attaches a SaveWorkReportActivity to its layout. It binds the back button, the title, counters,
 * edit fields and the label, picture and receiver lists. It wires three clickable views: btn_left
 * and btn_select_label both go to onViewClicked(View), and tv_right goes to submit. Each clickable
 * view is also kept in its own field so unbind can remove its listener. unbind nulls the
 * activity's fields and detaches all three listeners. After one call, the binding is spent.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class SaveWorkReportActivity_ViewBinding implements Unbinder {
    private SaveWorkReportActivity target;

    /**
     * One field per clickable view is needed because btn_select_label has no matching field on the
     * activity, so unbind can reach it only through this class.
     */
    private View viewBtnLeft;
    private View viewTvRight;
    private View viewSelectLabel;

    @UiThread
    public SaveWorkReportActivity_ViewBinding(final SaveWorkReportActivity target, View source) {
        this.target = target;

        View view;
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        // The clicked view is passed to onViewClicked, so the activity can tell btn_left from
        // btn_select_label by id.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view with id tv_right is stored as btnRight. Its taps go to submit, not to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnRight' and method 'submit'");
        target.btnRight = Utils.castView(view, R.id.tv_right, "field 'btnRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        // These views are only stored, with no listeners. A missing id or a wrong type among them
        // still fails the whole binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
        target.tvReceiverCount = Utils.findRequiredViewAsType(source, R.id.tv_receiver_count, "field 'tvReceiverCount'", TextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", SwsEditTextView.class);
        target.layoutWorkLabels = Utils.findRequiredViewAsType(source, R.id.layout_work_labels, "field 'layoutWorkLabels'", LinearLayout.class);
        target.edtReportTitle = Utils.findRequiredViewAsType(source, R.id.edt_report_title, "field 'edtReportTitle'", SwsEditTextView.class);
        target.rvWorkLabels = Utils.findRequiredViewAsType(source, R.id.rv_work_daily_label, "field 'rvWorkLabels'", RecyclerView.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        target.rvReceivers = Utils.findRequiredViewAsType(source, R.id.rv_receivers, "field 'rvReceivers'", RecyclerView.class);
        target.tvPictureCount = Utils.findRequiredViewAsType(source, R.id.tv_count_picture, "field 'tvPictureCount'", TextView.class);
        // Looked up only for its click. The activity has no field for this view, so it is not
        // cast.
        view = Utils.findRequiredView(source, R.id.btn_select_label, "method 'onViewClicked'");
        viewSelectLabel = view;
        // The listener is debounced like the others, so a fast double tap calls onViewClicked
        // once.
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
        SaveWorkReportActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach listener fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields set in the constructor are nulled, so the activity stops holding these
        // views after unbind.
        target.btnBack = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.tvTitle = null;
        target.tvReceiverCount = null;
        target.edtContent = null;
        target.layoutWorkLabels = null;
        target.edtReportTitle = null;
        target.rvWorkLabels = null;
        target.tvContentCount = null;
        target.rvPicture = null;
        target.rvReceivers = null;
        target.tvPictureCount = null;

        // All three listeners are removed, including the one on btn_select_label, which the
        // activity never held.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewSelectLabel.setOnClickListener(null);
        viewSelectLabel = null;
    }
}
