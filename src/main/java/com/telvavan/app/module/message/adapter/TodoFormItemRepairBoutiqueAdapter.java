/*
 * Shows repair-order boutique rows inside a to-do form, one row per RepairBoutiquesItem supplied
 * through setItems. Each bind divides the retail, deal and hourly wage amounts by 10000 and also
 * shows their combined total. The last position is a totals row, where count and discount are
 * blanked but every amount column is still filled.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;

import java.text.DecimalFormat;
import java.util.List;

public class TodoFormItemRepairBoutiqueAdapter
        extends RecyclerView.Adapter<TodoFormItemRepairBoutiqueAdapter.RepairBoutiqueViewHolder> {
    /**
     * Kept by reference; setItems does not notify the adapter, so the caller must refresh the view
     * after swapping lists.
     */
    private List<RepairBoutiquesItem> items;

    public void setItems(List<RepairBoutiquesItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RepairBoutiqueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_form_item_repair_order_boutique, parent, false);
        return new RepairBoutiqueViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RepairBoutiqueViewHolder holder, int position) {
        RepairBoutiquesItem item = items.get(position);

        // A new formatter is built per bind with up to four decimals and no trailing zeros, so
        // 75000 shows as 7.5.
        DecimalFormat df = new DecimalFormat("#0.####");
        holder.beforeDiscountPrice.setText(df.format(item.getRetailAmount() / 10000.0));
        holder.afterDiscountPrice.setText(df.format(item.getDealAmount() / 10000.0));
        holder.totalAmountWorkHours.setText(df.format(item.getHourlyWageAmount() / 10000.0));
        // Each part is scaled before adding: a deal amount of 2000000 and an hourly wage amount of
        // 500000 show as 200 and 50, with a total of 250.
        holder.summation.setText(df.format(item.getDealAmount() / 10000.0 + item.getHourlyWageAmount() / 10000.0));

        // The last row shows only the amounts; count and discount stay empty
        if (position == getItemCount() - 1) {
            // With only one item, that item is also the last row and loses its count and discount.
            holder.count.setText("");
            holder.discount.setText("");
        } else {
            // The count goes through the same four-decimal format, so 2 shows as 2 and 1.5 as 1.5.
            holder.count.setText(df.format(item.getSaleCount()));
            holder.discount.setText(item.getDiscount() + "%");
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids follow row order rather than the items
        // themselves.
        return position;
    }

    class RepairBoutiqueViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView count;
        TextView beforeDiscountPrice;
        TextView afterDiscountPrice;
        TextView discount;
        TextView summation;
        TextView totalAmountWorkHours;

        /**
         * Looks up every text view once at creation so that binding only sets text.
         */
        public RepairBoutiqueViewHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.tv_count);
            beforeDiscountPrice = itemView.findViewById(R.id.tv_before_discount_price);
            afterDiscountPrice = itemView.findViewById(R.id.tv_after_discount_price);
            discount = itemView.findViewById(R.id.tv_discount);
            summation = itemView.findViewById(R.id.tv_summation);
            totalAmountWorkHours = itemView.findViewById(R.id.tv_total_amount_work_hours);
            this.rootView = itemView;
        }
    }
}
