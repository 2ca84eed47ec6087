/*
 * Shows repair order items as rows with a number, a name, working hours and a quality switch, and
 * writes each switch change back into the item behind the row. The RecyclerView callbacks hand off
 * to createHolder, which inflates a row, and to bindItem, which fills it. The list is kept by
 * reference, so a toggle changes the caller's RepairOrderItem objects directly. The registered
 * ToggleListener hears about each change first, with the row's current adapter position.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;

import java.text.DecimalFormat;
import java.util.List;

public class FormItemQualityAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RepairOrderItem> items;
    /**
     * Receives every switch change from bindItem. It has to be set before rows can be toggled.
     */
    private ToggleListener checkedListener;

    public void setOnItemCheckedListener(ToggleListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public FormItemQualityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the reference is stored, so the list redraws after the caller sends a notify call. A
     * null list counts as zero rows.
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
        bindItem((QualityViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows a row's place in the list, not the item in it.
        return position;
    }

    @NonNull
    public QualityViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.form_item_repair_quality, parent, false);
        return new QualityViewHolder(view);
    }

    public void bindItem(@NonNull final QualityViewHolder holder, int position) {
        final RepairOrderItem entity = items.get(position);

        holder.numText.setText(entity.getRepairItemNum());
        holder.nameText.setText(entity.getRepairOrderItemName());

        // Keeps at most two decimals and drops trailing zeros. For example, 2.50 shows as "2.5"
        // and 3.456 as "3.46". Because the pattern needs no integer digit, 0.5 shows as ".5".
        DecimalFormat format = new DecimalFormat("#0.##");
        holder.hoursText.setText(format.format(entity.getWorkingHours()));

        // Only state 3 turns the switch on. Any other state, not just 4, shows it off until the
        // user toggles it.
        holder.qualitySwitch.setOnCheckedChangeListener(null);
        holder.qualitySwitch.setChecked(entity.getQualityState() == RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED);
        holder.qualitySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the click happens, not captured at bind time, so it
                // reflects rows moved since binding. The listener runs before the state is
                // written, so it still sees the old qualityState.
                checkedListener.onToggle(holder.getAdapterPosition(), isChecked);
                entity.setQualityState(isChecked ? RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED : RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_PASSED);
            }
        });

    }

    class QualityViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView numText;
        TextView nameText;
        TextView hoursText;
        SwitchButton qualitySwitch;

        public QualityViewHolder(View itemView) {
            super(itemView);
            numText = (TextView) itemView.findViewById(R.id.tv_project_num);
            nameText = (TextView) itemView.findViewById(R.id.tv_project_name);
            hoursText = (TextView) itemView.findViewById(R.id.tv_work_hours);
            qualitySwitch = (SwitchButton) itemView.findViewById(R.id.switch_button);
            rowView = itemView;
        }
    }
}
