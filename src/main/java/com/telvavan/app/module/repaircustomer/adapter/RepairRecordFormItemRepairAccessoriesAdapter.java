/*
 * Binds a list of repair accessory entries to RecyclerView rows, one inflated row per entry. The
 * owner hands in the list through setItems, and getItemCount and onBindViewHolder then read it by
 * position. The holder looks up its six text views once, so each bind only sets text. Money
 * amounts are divided by 10000 before formatting, and the final entry is drawn as an amounts-only
 * row.
 */
package com.telvavan.app.module.repaircustomer.adapter;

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

public class RepairRecordFormItemRepairAccessoriesAdapter extends RecyclerView.Adapter {
    private List<RepairAccessoriesItem> items;
    /**
     * Stores the list as given and sends no change notification, so the caller must ask the
     * adapter to refresh after replacing it.
     */
    public void setItems(List<RepairAccessoriesItem> items) {
        this.items = items;
    }
    @NonNull
    @Override
    public AccessoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_record_form_item_repair_accessories, parent, false);
        return new AccessoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccessoriesViewHolder viewHolder = (AccessoriesViewHolder) holder;
        RepairAccessoriesItem item = items.get(position);
        // Pattern #0.#### keeps at least one integer digit and up to four decimals, dropping
        // trailing zeros: a quotient of 12.5 prints as 12.5, 3.0 as 3 and 0.25 as 0.25.
        DecimalFormat df=new DecimalFormat("#0.####");
        viewHolder.retailPriceView.setText(df.format(item.getRetailAmount() / 10000));
        viewHolder.dealPriceView.setText(df.format(item.getDealAmount() / 10000));
        viewHolder.countView.setText(df.format(item.getSaleCount()));
        // The last row shows only the amounts and the count
        if (position == items.size() - 1) {
            viewHolder.accessoriesNameView.setText("");
            viewHolder.discountView.setText("");
            viewHolder.addItemView.setText("");
        } else {
            viewHolder.accessoriesNameView.setText(item.getAccessoriesName());
            // The raw discount gets a percent sign appended, so 85 shows as 85%.
            viewHolder.discountView.setText(item.getDiscount() + "%");
            viewHolder.addItemView.setText(item.getAfterSaleGroupName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached before setItems has
        // supplied a list.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so they follow a row's place in the list, not the entry it
        // shows.
        return position;
    }

    class AccessoriesViewHolder extends RecyclerView.ViewHolder{
        TextView accessoriesNameView;
        TextView countView;
        TextView retailPriceView;
        TextView dealPriceView;
        TextView discountView;
        TextView addItemView;
        View itemView;

        public AccessoriesViewHolder(View itemView) {
            super(itemView);
            accessoriesNameView = (TextView) itemView.findViewById(R.id.tv_accessories_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            retailPriceView = (TextView) itemView.findViewById(R.id.tv_before_discount_price);
            dealPriceView = (TextView) itemView.findViewById(R.id.tv_after_discount_price);
            discountView = (TextView) itemView.findViewById(R.id.tv_discount);
            addItemView = (TextView) itemView.findViewById(R.id.tv_add_item);
            this.itemView = itemView;
        }
    }

}
