/*
 * Fills a striped table with one row per customer access type: a rounded swatch in the bean's
 * color, its name, the test drive count, the test drive rate and the average test drive duration.
 * A tap opens a popup beside the name with the test drive count formatted by
 * FormatUtils.formatPercent against total. The two figures come from different sources. The rate
 * is the bean's own percent with "%" appended, while the popup uses whatever total was last set.
 */
package com.telvavan.app.module.datastatistics.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.easypop.EasyPopup;
import com.telvavan.app.R;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.DensityUtils;

import java.util.List;

/**
 * Table of test drive figures per customer access type; tapping a row pops up the test drive count
 * formatted with total.
 */
public class TestDriveAnalysisAdapter extends RecyclerView.Adapter {

    private List<CustomerAccessTypeAnalysisBean> items;

    /**
     * Read at tap time, not at bind time, so a new total shows on the next tap without a rebind;
     * nothing here computes it from the items.
     */
    private int total;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setItems(List<CustomerAccessTypeAnalysisBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TestDriveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_data_test_drive, parent, false);
        return new TestDriveViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TestDriveViewHolder viewHolder = (TestDriveViewHolder) holder;

        final CustomerAccessTypeAnalysisBean item = items.get(position);
        // A new drawable is made per bind so rows never share one mutable background; the 2dp
        // corner radius is converted to pixels through the swatch's context.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(viewHolder.colorLabelView.getContext(), 2.0F));
        drawable.setColor(item.getColor());
        viewHolder.colorLabelView.setBackground(drawable);

        // Zebra stripes by position: rows 0, 2, 4 are white and rows 1, 3, 5 use 0xFFF6FBFF; both
        // branches set a color, so a recycled holder never keeps the other stripe.
        viewHolder.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : 0xFFF6FBFF);

        viewHolder.labelNameView.setText(item.getName());
        // String.valueOf is needed because setText with a bare int would treat the count as a
        // string resource id.
        viewHolder.timeView.setText(String.valueOf(item.getTestDriveCount()));
        // The bean's percent is shown as given, with only a "%" suffix added here.
        viewHolder.testDriveRateView.setText(item.getTestDrivePercent() + "%");
        viewHolder.durationView.setText(item.getTestDriveAvgDuration());

        // A fresh listener per bind captures this bind's item, so the popup reflects the bean the
        // row holds now.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup text is built when it is shown, taking the name from the label view at
                // that moment; the popup then is applied and anchored to the name view.
                EasyPopup.create().setContentView(viewHolder.itemView.getContext(), R.layout.custom_marker_view).setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View contentView, EasyPopup popup) {
                        ((TextView) contentView.findViewById(R.id.tvContent)).setText(viewHolder.labelNameView.getText().toString() + ": " +
                                FormatUtils.formatPercent(item.getTestDriveCount(), total));
                    }
                }).setFocusAndOutsideEnable(true).apply().showAtAnchorView(viewHolder.labelNameView, 1, 0, 0, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the table can be attached before setItems is called.
        return items != null ? items.size() : 0;
    }

    class TestDriveViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        TextView labelNameView, timeView, testDriveRateView, durationView;
        View colorLabelView;

        TestDriveViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            labelNameView = itemView.findViewById(R.id.tv_label_name);
            timeView = itemView.findViewById(R.id.tv_time);
            testDriveRateView = itemView.findViewById(R.id.tv_test_drive_rate);
            durationView = itemView.findViewById(R.id.tv_duration);

            colorLabelView = itemView.findViewById(R.id.label_color);
        }
    }
}
