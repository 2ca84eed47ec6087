/*
 * Fills repair project rows in a record form. Every row shows the labor amount, the amount after
 * discount and the working hours. Every row except the last also shows name, discount, group and
 * remark. The last entry shows only those numeric columns, with its text columns blank. An item
 * can carry a row height that replaces the inflated layout's height.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.annotation.SuppressLint;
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

public class RepairRecordFormItemProjectAdapter extends RecyclerView.Adapter {

    private List<RepairOrderItem> items;

    /**
     * Does not refresh the view; call notifyDataSetChanged after replacing the list.
     */
    public void setItems(List<RepairOrderItem> items) {
        this.items = items;
    }

    @NonNull
    public RecordItemProjectViewHolder createProjectViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_record_form_item_repair_project, parent, false);
        return new RecordItemProjectViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(final @NonNull RecordItemProjectViewHolder holder, int position) {

        RepairOrderItem item = items.get(position);

        // A height of 0 or less keeps the height given by the inflated layout; otherwise the value
        // is cast to int for LayoutParams.
        if (item.getItemViewHeight() > 0) {
            ViewGroup.LayoutParams layoutParams=holder.itemView.getLayoutParams();
            layoutParams.height=(int)item.getItemViewHeight();
            holder.itemView.setLayoutParams(layoutParams);
        }

        DecimalFormat format = new DecimalFormat("#0.####");
        // Both amounts are scaled by 10000, so 80000 shows as "8"; "#0.####" keeps up to four
        // decimals.
        holder.amountText.setText(format.format(item.getHourlyWageAmount() / 10000.0));
        holder.afterDiscountText.setText(format.format(item.getHourlyWageDealAmount() / 10000.0));
        // Hours use "#0.#", keeping at most one decimal and dropping a trailing zero, so 2.0 shows
        // as "2" and 1.5 as "1.5".
        holder.hoursText.setText(new DecimalFormat("#0.#").format(item.getWorkingHours()));

        // Blanking the last row's text columns, rather than skipping them, also clears values left
        // behind by a reused holder.
        if (position == items.size() - 1) {
            holder.nameText.setText("");
            holder.discountText.setText("");
            holder.groupText.setText("");
            holder.remarkText.setText("");
        } else {
            holder.nameText.setText(item.getRepairOrderItemName());
            // The discount is shown with a percent sign appended, so 85 shows as "85%".
            holder.discountText.setText(item.getDiscount() + "%");
            holder.groupText.setText(item.getAfterSaleGroupName());
            holder.remarkText.setText(item.getRemark());

        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns RecordItemProjectViewHolder.
        bindItem((RecordItemProjectViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createProjectViewHolder(parent, viewType);
    }


    /**
     * Holds the row's seven text columns, looked up once at creation.
     */
    class RecordItemProjectViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        TextView nameText;
        TextView hoursText;
        TextView amountText;
        TextView discountText;
        TextView afterDiscountText;
        TextView groupText;
        TextView remarkText;

        public RecordItemProjectViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tv_project_name);
            hoursText = (TextView) itemView.findViewById(R.id.tv_work_hours);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount_work_hours);
            discountText = (TextView) itemView.findViewById(R.id.tv_discount);
            afterDiscountText = (TextView) itemView.findViewById(R.id.tv_after_discount_amount_work_hours);
            groupText = (TextView) itemView.findViewById(R.id.tv_class_group);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remark);

            this.itemView = itemView;
        }
    }
}
