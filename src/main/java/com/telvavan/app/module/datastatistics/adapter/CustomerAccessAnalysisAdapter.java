/*
 * Shows one striped row per access-type analysis bean with a color swatch, the name and the bean's
 * total count with a "人" suffix. Tapping a row opens a CustomPopup anchored to the name label. The
 * popup's text is the label followed by FormatUtils.formatPercent of that row's total count
 * against the adapter's total field. Data comes in through setBeans and setTotal, which only
 * assign fields and notify nothing.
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

import com.library.easypop.CustomPopup;
import com.telvavan.app.R;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;
import com.telvavan.app.utils.DensityUtils;

import java.util.List;

public class CustomerAccessAnalysisAdapter
        extends RecyclerView.Adapter<CustomerAccessAnalysisAdapter.CustomerAccessViewHolder> {

    private List<CustomerAccessTypeAnalysisBean> beans;
    /**
     * Denominator for the popup percentage. It is read when a popup opens, so setting it after
     * binding still affects later clicks.
     */
    private int total;

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Stores the list by reference without notifying, so the caller must refresh the list after
     * calling this.
     */
    public void setBeans(List<CustomerAccessTypeAnalysisBean> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public CustomerAccessViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                       int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.list_item_data_access_customer, parent, false);
        return new CustomerAccessViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomerAccessViewHolder holder, int position) {
        final CustomerAccessTypeAnalysisBean bean = beans.get(position);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(holder.colorView.getContext(), 2));
        drawable.setColor(bean.getColor());
        holder.colorView.setBackground(drawable);
        // Even positions get a white background and odd positions the other constant, so the
        // stripes follow position rather than the bean.
        holder.root.setBackgroundColor(position % 2 == 0 ? Color.WHITE : 0xFFF6FBFF);
        holder.labelName.setText(bean.getName());
        // Concatenation turns the int count into text. A count of 12 shows as "12人".
        holder.peopleCountText.setText(bean.getTotalCount() + "人");
        // The listener is reset on each bind, so a recycled holder opens the popup for its current
        // bean, captured as the final local.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomPopup.create()
                       .setContentView(holder.root.getContext(), R.layout.custom_marker_view)
                       .setOnViewListener(new CustomPopup.OnViewListener() {
                           @Override
                           public void initViews(View view, CustomPopup marker) {
                               ((TextView) view.findViewById(R.id.tvContent)).setText(
                                       holder.labelName.getText()
                                                       .toString() + ": " + FormatUtils.formatPercent(
                                               bean.getTotalCount(),
                                               total));

                           }
                       })
                       .setFocusable(true)
                       .apply()
                       .showAtAnchorView(holder.labelName, 1, 0, 0, 0);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing before data arrives.
        return beans == null ? 0 : beans.size();
    }

    class CustomerAccessViewHolder extends RecyclerView.ViewHolder {
        TextView labelName;
        TextView peopleCountText;
        View colorView;
        View root;

        CustomerAccessViewHolder(View itemView) {
            super(itemView);
            this.labelName = itemView.findViewById(R.id.tv_label_name);
            this.peopleCountText = itemView.findViewById(R.id.tv_number_of_people);
            this.colorView = itemView.findViewById(R.id.label_color);
            this.root = itemView;
        }
    }
}
