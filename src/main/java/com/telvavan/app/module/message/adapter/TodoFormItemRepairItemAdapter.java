/*
 * Shows repair-order labour rows inside a to-do form, one per RepairOrderItem supplied through
 * setItems. Each bind first forces the row's height to a value carried by the item, then fills the
 * hour-wage amounts, which are divided by 10000. Working hours, discount, repair type and account
 * type are filled only on rows before the last. The final position acts as a totals row with just
 * the two amounts.
 */
package com.telvavan.app.module.message.adapter;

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

public class TodoFormItemRepairItemAdapter
        extends RecyclerView.Adapter<TodoFormItemRepairItemAdapter.RepairItemViewHolder> {

    /**
     * Shared by reference with the caller; replacing it through setItems needs an adapter refresh
     * before the list redraws.
     */
    private List<RepairOrderItem> items;

    public void setItems(List<RepairOrderItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RepairItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_form_item_repair_order_project, parent, false);
        return new RepairItemViewHolder(v);
    }

    /**
     * Suppresses the lint warning about building displayed text by concatenation, as the discount
     * line does.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RepairItemViewHolder holder, int position) {
        RepairOrderItem item = items.get(position);
        // Must run on every bind because holders are recycled and would otherwise keep the height
        // of the item they last showed.
        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
        // The cast truncates any fraction, so a height of 120.9 becomes 120 pixels.
        layoutParams.height = (int) item.getItemViewHeight();
        holder.rootView.setLayoutParams(layoutParams);
        DecimalFormat df = new DecimalFormat("#0.####");
        // Wage amounts before and after discount are divided by 10000 with up to four decimals:
        // 1234500 shows as 123.45.
        holder.amountWorkHours.setText(df.format(item.getHourlyWageAmount() / 10000.0));
        holder.afterDiscountAmountWorkHours.setText(df.format(item.getHourlyWageDealAmount() / 10000.0));

        // The last row shows only the amounts; per-item fields stay empty
        if (position == getItemCount() - 1) {
            holder.workHours.setText("");
            holder.discount.setText("");
            holder.repairType.setText("");
            holder.subledgerAccounting.setText("");
        } else {
            // Hours use at most two decimals: 2.5 shows as 2.5, 3.0 as 3 and 1.234 as 1.23.
            DecimalFormat hourFormat = new DecimalFormat("#0.##");
            holder.workHours.setText(hourFormat.format(item.getWorkingHours()));
            holder.discount.setText(item.getDiscount() + "%");
            holder.repairType.setText(item.getRepairTypeName());
            holder.subledgerAccounting.setText(item.getAccountTypeName());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when rows move.
        return position;
    }

    class RepairItemViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView workHours;
        TextView amountWorkHours;
        TextView discount;
        TextView afterDiscountAmountWorkHours;
        TextView repairType;
        TextView subledgerAccounting;

        public RepairItemViewHolder(View itemView) {
            super(itemView);
            workHours = itemView.findViewById(R.id.tv_work_hours);
            amountWorkHours = itemView.findViewById(R.id.tv_amount_work_hours);
            discount = itemView.findViewById(R.id.tv_discount);
            afterDiscountAmountWorkHours = itemView.findViewById(R.id.tv_after_discount_amount_work_hours);
            repairType = itemView.findViewById(R.id.tv_repair_type);
            subledgerAccounting = itemView.findViewById(R.id.tv_subledger_accounting);
            this.rootView = itemView;
        }
    }
}
