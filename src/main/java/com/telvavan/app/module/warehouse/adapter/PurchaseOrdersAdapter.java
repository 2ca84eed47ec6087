/*
 * RecyclerView adapter listing purchase orders. Each row shows the supplier, order number,
 * purchase date and a status label. Tapping a row reports its current adapter position to the
 * listener from setOnItemClickListener. setItems only swaps the list reference, so the caller must
 * notify the adapter for rows to redraw.
 */
package com.telvavan.app.module.warehouse.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.warehouse.bean.PurchaseOrderBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class PurchaseOrdersAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PurchaseOrderBean> items;

    private OnItemClickListener itemClickListener;

    public PurchaseOrdersAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PurchaseOrderBean> items) {
        this.items = items;
    }

    /**
     * Must be set before rows are clicked, because the click handler calls it without checking for
     * null.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public PurchaseOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_purchase_order, viewGroup, false);
        return new PurchaseOrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PurchaseOrderBean itemData = items.get(i);
        final PurchaseOrderViewHolder holder = (PurchaseOrderViewHolder) viewHolder;
        holder.supplierText.setText(itemData.getSupplierName());
        holder.orderNumText.setText(itemData.getOrderNo());
        // The purchase date is converted to a long and shown as year/month/day, then two spaces,
        // then hours:minutes.
        holder.dateText.setText(DateUtil.long2Str(Long.valueOf(itemData.getPurchaseDate()), "yyyy/MM/dd  HH:mm"));
        // Every row shows the same fixed status label, regardless of the order's own data.
        holder.statusText.setText("待录");
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves made after binding; it
                // is -1 if the row is pending removal.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class PurchaseOrderViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView supplierText;
        TextView orderNumText;
        TextView dateText;
        TextView statusText;

        public PurchaseOrderViewHolder(View view) {
            super(view);
            supplierText = (TextView) view.findViewById(R.id.tv_supplier);
            orderNumText = (TextView) view.findViewById(R.id.tv_purchase_order_num);
            dateText = (TextView) view.findViewById(R.id.tv_purchase_date);
            statusText = (TextView) view.findViewById(R.id.tv_purchase_order_status);
            this.rootView = view;
        }
    }
}
