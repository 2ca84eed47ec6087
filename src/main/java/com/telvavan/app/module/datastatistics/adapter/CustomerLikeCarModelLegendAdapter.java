/*
 * Fills legend rows for liked car models, each with a rounded color swatch, the model name and a
 * people count with a "人" suffix. The list is supplied by setBeans, which assigns only, and the
 * rows have no click handling.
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
import com.telvavan.app.module.datastatistics.bean.CustomerLikeCarModelLegendBean;
import com.telvavan.app.utils.DensityUtils;

import java.util.List;

public class CustomerLikeCarModelLegendAdapter
        extends RecyclerView.Adapter<CustomerLikeCarModelLegendAdapter.CustomerLikeCarModelViewHolder> {
    private List<CustomerLikeCarModelLegendBean> beans;

    /**
     * Keeps the list by reference and does not notify. The caller triggers a refresh after
     * replacing it.
     */
    public void setBeans(List<CustomerLikeCarModelLegendBean> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public CustomerLikeCarModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                               int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.list_item_chart_legend_customer_like_car, parent, false);
        return new CustomerLikeCarModelViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerLikeCarModelViewHolder holder, int position) {
        CustomerLikeCarModelLegendBean bean = beans.get(position);
        // A fresh drawable per bind keeps each swatch's color independent of recycled or
        // neighbouring rows. The corners are 2dp converted to pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(holder.colorView.getContext(),2));
        drawable.setColor(bean.getColor());
        holder.colorView.setBackground(drawable);
        holder.labelName.setText(bean.getName());
        // Appending the suffix converts the count to a string, so 5 shows as "5人".
        holder.peopleCountText.setText(bean.getPeopleCount()+"人");
    }

    @Override
    public int getItemCount() {
        // With no list set yet, zero rows are reported.
        return beans == null ? 0 : beans.size();
    }

    class CustomerLikeCarModelViewHolder extends RecyclerView.ViewHolder {
        TextView labelName;
        TextView peopleCountText;
        View colorView;
        View root;

        CustomerLikeCarModelViewHolder(View itemView) {
            super(itemView);
            this.labelName = itemView.findViewById(R.id.tv_label_name);
            this.peopleCountText = itemView.findViewById(R.id.tv_number_of_people);
            this.colorView = itemView.findViewById(R.id.label_color);
            this.root = itemView;
        }
    }
}
