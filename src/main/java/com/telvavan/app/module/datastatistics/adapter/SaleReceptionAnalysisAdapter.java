/*
 * Fills a striped table with one row per customer access type: a rounded swatch in the bean's
 * color, its name, the reception count, the first-visit and invited-visit counts and the average
 * reception duration. A tap opens a popup beside the name with the reception count formatted by
 * FormatUtils.formatPercent against total. total is read when the tap happens, so setTotal may
 * come before or after setItems. A new total shows on the next tap without any rebind.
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
 * Table of sales reception figures per customer access type; tapping a row pops up the access
 * count formatted with total.
 */
public class SaleReceptionAnalysisAdapter extends RecyclerView.Adapter {

    private List<CustomerAccessTypeAnalysisBean> items;

    /**
     * Passed as the second argument to formatPercent in the popup; nothing in this adapter
     * computes it from the items.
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
    public SaleReceptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_data_sale_reception, parent, false);
        return new SaleReceptionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SaleReceptionViewHolder viewHolder = (SaleReceptionViewHolder) holder;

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
        // The counts are turned into strings because setText with a bare int would look the value
        // up as a string resource id.
        viewHolder.timeView.setText(String.valueOf(item.getSaleAccessCount()));
        viewHolder.firstTimeView.setText(String.valueOf(item.getFirstComeStroeCount()));
        viewHolder.invitationView.setText(String.valueOf(item.getInviteComeStroeCount()));
        viewHolder.durationView.setText(item.getSaleAccessAvgDuration());

        // A fresh listener per bind captures this bind's item, so the popup shows the bean the row
        // holds now, not one from an earlier bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup text takes the name from the label view at tap time and the count from
                // the captured item; focus and outside touch are enabled before the popup is
                // applied and anchored to the name view.
                EasyPopup.create().setContentView(viewHolder.itemView.getContext(), R.layout.custom_marker_view).setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View contentView, EasyPopup popup) {
                        ((TextView) contentView.findViewById(R.id.tvContent)).setText(viewHolder.labelNameView.getText().toString() + ": " +
                                FormatUtils.formatPercent(item.getSaleAccessCount(), total));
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

    class SaleReceptionViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        TextView labelNameView, timeView, firstTimeView, invitationView, durationView;
        View colorLabelView;

        SaleReceptionViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            labelNameView = itemView.findViewById(R.id.tv_label_name);
            timeView = itemView.findViewById(R.id.tv_time);
            firstTimeView = itemView.findViewById(R.id.tv_first_time);
            invitationView = itemView.findViewById(R.id.tv_invitation);
            durationView = itemView.findViewById(R.id.tv_duration);

            colorLabelView = itemView.findViewById(R.id.label_color);
        }
    }
}
