/*
 * Binds a list of legend beans to rows that each show a rounded color swatch next to the bean's
 * name. setBeans only stores the list, so the caller refreshes the RecyclerView afterwards.
 */
package com.telvavan.app.module.datastatistics.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.datastatistics.bean.ChartLegendBean;
import com.telvavan.app.utils.DensityUtils;

import java.util.List;

public class ChartLegendAdapter extends RecyclerView.Adapter<ChartLegendAdapter.ChartLegendViewHolder> {
    private List<ChartLegendBean> beans;

    public void setBeans(List<ChartLegendBean> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public ChartLegendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.list_item_chart_legend, parent, false);
        return new ChartLegendViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ChartLegendViewHolder holder, int position) {
        ChartLegendBean bean = beans.get(position);
        // Each row gets its own GradientDrawable with a 2dp corner radius converted to pixels. A
        // shared instance would take the last color set on any row.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(holder.colorView.getContext(),2));
        drawable.setColor(bean.getColor());
        holder.colorView.setBackground(drawable);
        holder.labelName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter is safe to attach before setBeans.
        return beans == null ? 0 : beans.size();
    }

    class ChartLegendViewHolder extends RecyclerView.ViewHolder {
        TextView labelName;
        View colorView;
        View root;

        ChartLegendViewHolder(View itemView) {
            super(itemView);
            this.labelName = itemView.findViewById(R.id.tv_label_name);
            this.colorView = itemView.findViewById(R.id.label_color);
            this.root = itemView;
        }
    }
}
