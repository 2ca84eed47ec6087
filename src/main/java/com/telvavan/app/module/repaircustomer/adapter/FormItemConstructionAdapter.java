/*
 * Lists the items of a repair order with number, name, working hours, state text and quality text,
 * plus append and delete markers, and lets selectable rows be checked. Each bind sets every
 * per-row property both ways: icon visibility, checkbox visibility and all five text colors. This
 * matters because holders are recycled and would otherwise keep the previous item's look. Checkbox
 * visibility also gates selection, since the row handler toggles the item's flag and notifies the
 * ToggleListener only while the box is visible. setHideCheckBox removes the box from every row and
 * so turns selection off for the whole list.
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

public class FormItemConstructionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must be set before a row with a visible box is tapped, because the handler calls it without
     * a null check.
     */
    private ToggleListener itemCheckedListener;
    private List<RepairOrderItem> items;
    /**
     * Read at bind time, so a change reaches only rows bound afterwards.
     */
    private boolean hideCheckBox;

    public FormItemConstructionAdapter(Context context) {
        this.context = context;
    }

    public void setHideCheckBox(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }

    public void setOnItemCheckedListener(ToggleListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    /**
     * Stores the reference only; no redraw is requested here.
     */
    public void setItems(List<RepairOrderItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createConstructionViewHolder(parent, viewType);
    }

    @NonNull
    public ConstructionViewHolder createConstructionViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_item_repair_construction, parent, false);
        return new ConstructionViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindConstructionViewHolder((ConstructionViewHolder) holder, position);
    }

    public void bindConstructionViewHolder(@NonNull final ConstructionViewHolder holder, int position) {
        final RepairOrderItem item = items.get(position);
        holder.projectNameText.setText(item.getRepairOrderItemName());
        holder.projectNumText.setText(item.getRepairItemNum());
        // At most two decimals with trailing zeros dropped, so 1.25 shows "1.25" and 3.0 shows
        // "3".
        DecimalFormat df = new DecimalFormat("#0.##");
        holder.workHoursText.setText(df.format(item.getWorkingHours()));
        holder.statusText.setText(item.getItemStateStr());
        // The quality text is looked up in the shared RepairOrderConstant's quality status list,
        // using the item's quality state.
        holder.qualityText.setText(RepairOrderConstant.getInstance().getQualityStatusList().get(item.getQualityState()));

        // Each marker shows only when its flag is exactly 1; any other value hides it.
        holder.appendIcon.setVisibility(item.getIsAppend()==1 ? View.VISIBLE : View.GONE );
        holder.deleteIcon.setVisibility(item.getIsDel()==1 ? View.VISIBLE : View.GONE );

        holder.checkBox.setChecked(item.isChecked());
        if (hideCheckBox){
            holder.checkBox.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the box's space so unselectable rows stay aligned with selectable
            // ones, while GONE above drops it from every row.
            holder.checkBox.setVisibility(item.isSelectable() ? View.VISIBLE : View.INVISIBLE);
        }//end of if()

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden or unselectable rows ignore taps, so their flag never changes and no
                // listener call is made.
                if (holder.checkBox.getVisibility()!=View.VISIBLE)
                    return;
                boolean checked = item.isChecked();
                holder.checkBox.setChecked(!checked);
                item.setChecked(!checked);
                // The position is read at tap time, so it follows any moves since the bind.
                itemCheckedListener.onToggle(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box flips itself before this runs; the row handler then sets it from the
                // item's flag so both agree.
                holder.rootView.callOnClick();
            }
        });

        // Deletion wins over state: a deleted item uses the delete color whatever its state. Only
        // non-deleted items with state 3 turn gray, and all others use the main color.
        if (item.getIsDel()==1){
            holder.projectNumText.setTextColor(context.getResources().getColor(R.color.textColor_repair_item_delete));
            holder.projectNameText.setTextColor(context.getResources().getColor(R.color.textColor_repair_item_delete));
            holder.workHoursText.setTextColor(context.getResources().getColor(R.color.textColor_repair_item_delete));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.textColor_repair_item_delete));
            holder.qualityText.setTextColor(context.getResources().getColor(R.color.textColor_repair_item_delete));
        } else if (item.getItemState()== 3) {
            holder.projectNumText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.projectNameText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.workHoursText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.textColorGray));
            holder.qualityText.setTextColor(context.getResources().getColor(R.color.textColorGray));
        } else {
            holder.projectNumText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.projectNameText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.workHoursText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.textColor_main));
            holder.qualityText.setTextColor(context.getResources().getColor(R.color.textColor_main));
        } //end of if()

    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ConstructionViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView projectNumText;
        TextView projectNameText;
        CheckBox checkBox;
        TextView workHoursText;
        TextView statusText;
        TextView qualityText;
        ImageView appendIcon;
        ImageView deleteIcon;

        public ConstructionViewHolder(View itemView) {
            super(itemView);
            projectNumText = itemView.findViewById(R.id.tv_project_num);
            projectNameText = itemView.findViewById(R.id.tv_project_name);
            checkBox = itemView.findViewById(R.id.checkBox);
            workHoursText = itemView.findViewById(R.id.tv_work_hours);
            statusText = itemView.findViewById(R.id.tv_project_status);
            qualityText = itemView.findViewById(R.id.tv_quality_inspection_result);
            appendIcon = itemView.findViewById(R.id.iv_add_item);
            deleteIcon = itemView.findViewById(R.id.iv_is_del);
            rootView = itemView;
        }
    }
}
