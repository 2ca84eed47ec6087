/*
 * Shows repair items as checkable rows with number, name and working hours, and mirrors each row's
 * checkbox into the RepairItem's checked flag. The list comes in through setRepairItems. A tap on
 * the row or on its box flips the item's flag and reports the new state, with the adapter
 * position, to the ToggleListener.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.repaircustomer.bean.RepairItem;

import java.text.DecimalFormat;
import java.util.List;

public class FormAddRepairProjectAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before the first tap, because the row handler calls it without a null check.
     */
    private ToggleListener itemCheckedListener;
    private Context context;
    private List<RepairItem> repairItems;

    public void setOnItemCheckedListener(ToggleListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    public FormAddRepairProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; the RecyclerView is not told to redraw here.
     */
    public void setRepairItems(List<RepairItem> repairItems) {
        this.repairItems = repairItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createProjectViewHolder(parent, viewType);
    }

    @NonNull
    public ProjectViewHolder createProjectViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_item_repair_add_item, parent, false);
        return new ProjectViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindProjectViewHolder((ProjectViewHolder) holder, position);
    }

    public void bindProjectViewHolder(@NonNull final ProjectViewHolder holder, int position) {
        final RepairItem repairItem = repairItems.get(position);
        holder.projectNumText.setText(repairItem.getRepairItemNum());
        holder.projectNameText.setText(repairItem.getRepairItemName());
        // Working hours show at most two decimals with trailing zeros dropped, so 1.5 shows "1.5"
        // and 2.0 shows "2".
        DecimalFormat df = new DecimalFormat("#0.##");
        holder.workHoursText.setText(df.format(repairItem.getWorkingHours()));
        // The item's flag restores the checked state on a recycled view.
        holder.checkBox.setChecked(repairItem.isChecked());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is the negation of the item's flag, so box and item always agree
                // after a tap.
                boolean checked = repairItem.isChecked();
                holder.checkBox.setChecked(!checked);
                repairItem.setChecked(!checked);
                // The position is read at tap time, so it follows any moves since the bind.
                itemCheckedListener.onToggle(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled itself. Sending the tap through the row handler
                // resets it from the item and fires the listener once.
                holder.rootView.callOnClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return repairItems == null ? 0 : repairItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not tied to a particular item.
        return position;
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView projectNumText;
        TextView projectNameText;
        CheckBox checkBox;
        TextView workHoursText;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            projectNumText = itemView.findViewById(R.id.tv_project_num);
            projectNameText = itemView.findViewById(R.id.tv_project_name);
            checkBox = itemView.findViewById(R.id.checkBox);
            workHoursText = itemView.findViewById(R.id.tv_work_hours);
            rootView = itemView;
        }
    }
}
