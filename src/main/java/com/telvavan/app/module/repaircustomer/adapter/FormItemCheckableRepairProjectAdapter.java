/*
 * Lists repair order items in a RecyclerView and lets the user tick the rows that pass a
 * visibility rule. Each row is filled from a RepairOrderItem. setItems supplies the list, which
 * bindItem reads on every bind. setCheckable and setOnItemCheckedListener should be called before
 * rows are bound, because bindItem and its click handler read both. A tap on the row or on its
 * check box flips the item's own checked flag, updates the box, and reports the new state with the
 * adapter position to the ToggleListener, so the selection lives in the item objects themselves.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;

import java.text.DecimalFormat;
import java.util.List;

public class FormItemCheckableRepairProjectAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Kept by reference as given, so the checked flags written by clicks land in these same
     * objects and are visible to whoever passed the list in.
     */
    private List<RepairOrderItem> items;

    /**
     * Receives the adapter position and new checked state after each toggle; the row click handler
     * calls it directly, so it must be set before a row can be tapped.
     */
    private ToggleListener checkedListener;

    /**
     * When true, bindItem hides every check box, which also makes every row ignore taps. When
     * false (the default), visibility depends on each item's quality state and state.
     */
    private boolean checkable;

    public void setOnItemCheckedListener(ToggleListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public FormItemCheckableRepairProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not refresh the view; call notifyDataSetChanged after replacing the list.
     */
    public void setItems(List<RepairOrderItem> items) {
        this.items = items;
    }

    @NonNull
    public FormItemProjectViewHolder createProjectViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_item_repair_project, parent, false);
        return new FormItemProjectViewHolder(view);
    }

    public void bindItem(final @NonNull FormItemProjectViewHolder holder, int position) {

        // position comes from RecyclerView and stays below getItemCount, which is 0 while items is
        // null, so items is non-null here.
        RepairOrderItem item = items.get(position);

        holder.numText.setText(item.getRepairItemNum());
        holder.nameText.setText(item.getRepairOrderItemName());
        // "#0.##" keeps at most two decimals and drops trailing zeros, so 1.5 hours shows as "1.5"
        // and 2.0 as "2".
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        holder.hoursText.setText(decimalFormat.format(item.getWorkingHours()));
        holder.statusText.setText(item.getItemStateStr());
        holder.groupText.setText(item.getAfterSaleGroupName());
        holder.positionText.setText(item.getAreaNum());

        // Only items with getIsAppend() equal to 1 show the add icon; any other value, including
        // 0, hides it.
        holder.addItemIcon.setVisibility(item.getIsAppend() == 1 ? View.VISIBLE : View.GONE);

        // Set from the model on every bind because holders are reused; without this a recycled row
        // would keep the previous item's tick.
        holder.checkBox.setChecked(item.isChecked());

        if (checkable) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the box's space in the row, unlike GONE. The box is hidden when the
            // quality state is not-quality or passed, or when the state is not 1. For example, an
            // item with state 1 and any other quality state shows the box.
            holder.checkBox.setVisibility(item.getQualityState() == RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_QUALITY || item.getQualityState() == RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED
                    || item.getState() != 1 ? View.INVISIBLE : View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose box is not visible ignore taps, so the visibility chosen above also
                // decides which rows are selectable.
                if (holder.checkBox.getVisibility() != View.VISIBLE) return;
                boolean b = item.isChecked();
                holder.checkBox.setChecked(!b);
                item.setChecked(!b);
                // getAdapterPosition is read at click time, so the reported index follows later
                // inserts or moves; it is RecyclerView.NO_POSITION while a layout is pending.
                checkedListener.onToggle(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes box taps through the row handler so both paths update the model once. The
                // box's own toggle is then overwritten by setChecked(!b), which is computed from
                // the model value, so box and model stay in step.
                holder.itemView.callOnClick();
            }
        });

        // State 3 greys all six text fields, and every other state resets them to the main color.
        // The reset is needed because a recycled holder may still carry grey.
        if (item.getItemState() == 3) {
            holder.numText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.hoursText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.groupText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.positionText.setTextColor(context.getResources().getColor(R.color.textColorGray));
        } else {
            holder.numText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.hoursText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.groupText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.positionText.setTextColor(context.getResources().getColor(R.color.textColor_main));
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they only identify an item while the list order stays the same.
        return position;
    }

    /**
     * Holds the row's views, looked up once at creation so that binding skips findViewById.
     */
    class FormItemProjectViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        TextView numText;
        TextView nameText;
        TextView hoursText;
        TextView groupText;
        TextView positionText;
        TextView statusText;
        CheckBox checkBox;
        ImageView addItemIcon;

        public FormItemProjectViewHolder(View itemView) {
            super(itemView);
            numText = (TextView) itemView.findViewById(R.id.tv_project_num);
            nameText = (TextView) itemView.findViewById(R.id.tv_project_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb);
            hoursText = (TextView) itemView.findViewById(R.id.tv_work_hours);
            groupText = (TextView) itemView.findViewById(R.id.tv_class_group);
            positionText = (TextView) itemView.findViewById(R.id.tv_work_position);
            statusText = (TextView) itemView.findViewById(R.id.tv_project_status);
            addItemIcon = (ImageView) itemView.findViewById(R.id.iv_add_item);
            this.itemView = itemView;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns FormItemProjectViewHolder.
        bindItem((FormItemProjectViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createProjectViewHolder(parent, viewType);
    }
}
