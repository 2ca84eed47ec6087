/*
 * Binds a list of boutique entries to RecyclerView rows in the same way as the accessories list,
 * with an added hourly-wage total column. The owner supplies entries through setItems, and the
 * holder caches the six text views that onBindViewHolder fills by position. Retail, deal and
 * hourly-wage amounts are each divided by 10000 before formatting, and the last entry drops its
 * name and discount.
 */
package com.telvavan.app.module.repaircustomer.adapter;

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

public class RepairRecordFormItemRepairBoutiqueAdapter extends RecyclerView.Adapter {
    private List<RepairBoutiquesItem> items;
    /**
     * No change notification is sent here, so the caller must refresh the adapter after swapping
     * the list.
     */
    public void setItems(List<RepairBoutiquesItem> items) {
        this.items = items;
    }
    @NonNull
    @Override
    public BoutiqueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_record_form_item_repair_boutique, parent, false);
        return new BoutiqueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BoutiqueViewHolder viewHolder = (BoutiqueViewHolder) holder;
        RepairBoutiquesItem item = items.get(position);
        // A new formatter is built on each bind; #0.#### prints at most four decimals without
        // trailing zeros, so a quotient of 7.25 shows as 7.25 and 40.0 as 40.
        DecimalFormat df=new DecimalFormat("#0.####");
        viewHolder.retailPriceView.setText(df.format(item.getRetailAmount() / 10000));
        viewHolder.dealPriceView.setText(df.format(item.getDealAmount() / 10000));
        // The hourly-wage amount uses the same 10000 scale as the two prices.
        viewHolder.hourlyWageTotalView.setText(df.format(item.getHourlyWageAmount() / 10000));
        viewHolder.countView.setText(df.format(item.getSaleCount()));
        // The last row shows only the amounts and the count
        if (position == items.size() - 1) {
            viewHolder.boutiqueNameView.setText("");
            viewHolder.discountView.setText("");
        } else {
            viewHolder.boutiqueNameView.setText(item.getBoutiqueName());
            // Discount text is the raw value plus a percent sign, so 90 becomes 90%.
            viewHolder.discountView.setText(item.getDiscount() + "%");
        }
    }

    @Override
    public int getItemCount() {
        // A null list means nothing to show, which keeps binding from reading an unset list.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    class BoutiqueViewHolder extends RecyclerView.ViewHolder {

        TextView boutiqueNameView;
        TextView countView;
        TextView retailPriceView;
        TextView dealPriceView;
        TextView discountView;
        TextView hourlyWageTotalView;
        View itemView;

        public BoutiqueViewHolder(View itemView) {
            super(itemView);
            boutiqueNameView = (TextView) itemView.findViewById(R.id.tv_boutiques_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            retailPriceView = (TextView) itemView.findViewById(R.id.tv_before_discount_price);
            dealPriceView = (TextView) itemView.findViewById(R.id.tv_after_discount_price);
            discountView = (TextView) itemView.findViewById(R.id.tv_discount);
            hourlyWageTotalView = (TextView) itemView.findViewById(R.id.tv_total_amount_work_hours);
            this.itemView = itemView;
        }
    }

}
