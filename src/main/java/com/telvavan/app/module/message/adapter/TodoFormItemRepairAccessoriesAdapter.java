/*
 * Shows repair-order accessory rows inside a to-do form, one row per RepairAccessoriesItem in a
 * list passed in through setItems. onCreateViewHolder inflates the row layout, and the holder
 * looks up its text views once. onBindViewHolder then fills those views from the item at that
 * position. Amounts are divided by 10000 before display, and the final position is a totals row
 * that shows only the two amounts.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;

import java.text.DecimalFormat;
import java.util.List;

public class TodoFormItemRepairAccessoriesAdapter
        extends RecyclerView.Adapter<TodoFormItemRepairAccessoriesAdapter.RepairAccessoriesViewHolder> {
    /**
     * Held by reference and read on every bind; setItems does not notify the adapter, so the
     * caller must trigger a refresh after replacing the list.
     */
    private List<RepairAccessoriesItem> items;

    public void setItems(List<RepairAccessoriesItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RepairAccessoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_form_item_repair_order_accessories, parent, false);
        return new RepairAccessoriesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RepairAccessoriesViewHolder holder, int position) {
        RepairAccessoriesItem item = items.get(position);

        // "#0.####" keeps at least one integer digit and up to four decimals, dropping trailing
        // zeros: a retail amount of 123456 shows as 12.3456 and 50000 as 5.
        DecimalFormat df = new DecimalFormat("#0.####");
        holder.beforeDiscountPrice.setText(df.format(item.getRetailAmount() / 10000.0));
        holder.afterDiscountPrice.setText(df.format(item.getDealAmount() / 10000.0));

        // The last row shows only the amounts; per-item fields stay empty
        if (position == getItemCount() - 1) {
            // When the list holds a single item, position 0 is also the last position, so that
            // lone row gets only the amounts.
            holder.count.setText("");
            holder.discount.setText("");
            holder.repairType.setText("");
            holder.subAccounting.setText("");
        } else {
            holder.count.setText(df.format(item.getSaleCount()));
            // The discount is printed as its raw value plus a percent sign, not through the
            // decimal format used for the other fields.
            holder.discount.setText(item.getDiscount() + "%");
            holder.repairType.setText(item.getRepairTypeName());
            holder.subAccounting.setText(item.getAccountTypeName());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows before it are
        // inserted or removed.
        return position;
    }

    class RepairAccessoriesViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView count;
        TextView beforeDiscountPrice;
        TextView afterDiscountPrice;
        TextView discount;
        TextView repairType;
        TextView subAccounting;

        public RepairAccessoriesViewHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.tv_count);
            beforeDiscountPrice = itemView.findViewById(R.id.tv_before_discount_price);
            afterDiscountPrice = itemView.findViewById(R.id.tv_after_discount_price);
            discount = itemView.findViewById(R.id.tv_discount);
            repairType = itemView.findViewById(R.id.tv_repair_type);
            subAccounting = itemView.findViewById(R.id.tv_sub_accounting);
            this.rootView = itemView;
        }
    }
}
