/*
 * Lists repair order items with name, working hours and state text. Rows whose item state is 3 are
 * drawn in gray, and all others in the main text colour. The RecyclerView callbacks hand off to
 * createHolder and bindItem. Colours are looked up through the Context passed at construction. The
 * list is only read.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;

import java.text.DecimalFormat;
import java.util.List;

public class FormItemRepairProjectAdapter extends RecyclerView.Adapter {
    /**
     * Used only to resolve colour resources in bindItem, so it has to be non-null before rows are
     * bound.
     */
    private Context context;
    private List<RepairOrderItem> items;

    public FormItemRepairProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only, so the caller must send a notify call. A null list counts as zero
     * rows.
     */
    public void setItems(List<RepairOrderItem> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ProjectViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, not item identity.
        return position;
    }

    @NonNull
    public ProjectViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.form_item_repair_order, parent, false);
        return new ProjectViewHolder(view);
    }

    public void bindItem(@NonNull ProjectViewHolder holder, int position) {
        RepairOrderItem entity = items.get(position);
        holder.nameText.setText(entity.getRepairOrderItemName());

        // Hours keep at most two decimals without trailing zeros. For example, 1.50 becomes "1.5"
        // and 0.75 becomes ".75", because the pattern needs no integer digit.
        DecimalFormat format = new DecimalFormat("#0.##");
        holder.hoursText.setText(format.format(entity.getWorkingHours()));
        // The state text is shown as the item supplies it. Only the numeric itemState below
        // decides the colour.
        holder.stateText.setText(entity.getItemStateStr());

        // All three texts are recoloured in both branches because holders are reused. Without the
        // else, a recycled row that once held a state-3 item would stay gray.
        if (entity.getItemState() == 3) { // 状态3的字段显示灰色
            holder.nameText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.hoursText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.stateText.setTextColor(context.getResources().getColor(R.color.textColorGray));
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.hoursText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.stateText.setTextColor(context.getResources().getColor(R.color.textColor_main));
        }
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView nameText;
        TextView hoursText;
        TextView stateText;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_value1);
            hoursText = (TextView) itemView.findViewById(R.id.tv_value2);
            stateText = (TextView) itemView.findViewById(R.id.tv_value3);
            rowView = itemView;
        }
    }
}
