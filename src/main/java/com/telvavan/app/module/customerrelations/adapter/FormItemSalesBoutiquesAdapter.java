/*
 * Lists boutique items as rows of three values: name, sale count and install count. RecyclerView's
 * onCreateViewHolder and onBindViewHolder forward to the typed helpers, so every holder this
 * adapter creates and binds is a BoutiqueViewHolder. The list is stored by reference through
 * setItems and read at bind time.
 */
package com.telvavan.app.module.customerrelations.adapter;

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

public class FormItemSalesBoutiquesAdapter extends RecyclerView.Adapter {
    private List<RepairBoutiquesItem> items;

    public FormItemSalesBoutiquesAdapter() {
    }

    public void setItems(List<RepairBoutiquesItem> items) {
        this.items = items;
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    @NonNull
    public BoutiqueViewHolder createBoutiqueViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_item_sales_boutiques, parent, false);
        return new BoutiqueViewHolder(view);
    }

    public void bindBoutiqueViewHolder(@NonNull BoutiqueViewHolder holder, int position) {
        // The position indexes the items list directly and must be below getItemCount.
        RepairBoutiquesItem item = items.get(position);
        holder.boutiqueName.setText(item.getBoutiqueName());
        // The pattern keeps at least one integer digit and up to four decimals, dropping trailing
        // zeros: 3.0 shows as 3, 2.50 as 2.5, and 0.123456 rounds to 0.1235.
        DecimalFormat decimalFormat = new DecimalFormat("#0.####");
        holder.saleCount.setText(decimalFormat.format(item.getSaleCount()));
        holder.installCount.setText(decimalFormat.format(item.getInstallCount()));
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

    /**
     * The generic value ids map in column order: the first to the name, the second to the sale
     * count, the third to the install count.
     */
    class BoutiqueViewHolder extends RecyclerView.ViewHolder {
        TextView boutiqueName;
        TextView saleCount;
        TextView installCount;
        View itemView;

        public BoutiqueViewHolder(View itemView) {
            super(itemView);
            boutiqueName = itemView.findViewById(R.id.tv_value1);
            saleCount = itemView.findViewById(R.id.tv_value2);
            installCount = itemView.findViewById(R.id.tv_value3);
            this.itemView = itemView;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createBoutiqueViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindBoutiqueViewHolder((BoutiqueViewHolder) viewHolder, i);
    }
}
