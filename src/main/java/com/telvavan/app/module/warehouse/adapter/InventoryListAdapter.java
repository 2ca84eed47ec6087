/*
 * RecyclerView adapter listing inventory orders, one row per InventoryOrderBean. Each row shows
 * the order number, warehouse name, area numbers and creation time. Tapping a row reports its
 * adapter position to the listener set by setOnItemClickListener. The list is replaced by setItems
 * without notifying the view, so the caller must refresh the view afterwards.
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
import com.telvavan.app.module.warehouse.bean.InventoryOrderBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class InventoryListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<InventoryOrderBean> items;

    private OnItemClickListener itemClickListener;

    public InventoryListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference; call notifyDataSetChanged afterwards to redraw the rows.
     */
    public void setItems(List<InventoryOrderBean> items) {
        this.items = items;
    }

    /**
     * Must be set before any row can be clicked, because the click handler calls this listener
     * without checking for null.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public InventoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_inventory, viewGroup, false);
        return new InventoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Positions map one-to-one to items; there is no header row in this list.
        InventoryOrderBean itemData = items.get(i);
        final InventoryViewHolder holder = (InventoryViewHolder) viewHolder;
        holder.numText.setText(itemData.getOrderNo());
        holder.warehouseText.setText(itemData.getWarehouseName());
        holder.areaText.setText(itemData.getAreaNums());
        // The creation date is converted to a long and formatted as year/month/day, then two
        // spaces, then hours:minutes.
        holder.dateText.setText(DateUtil.long2Str(Long.valueOf(itemData.getCreateDate()), "yyyy/MM/dd  HH:mm"));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after rows move. It can be -1 if the row is being removed.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both show no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class InventoryViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView numText;
        TextView warehouseText;
        TextView dateText;
        TextView areaText;
        TextView statusText;

        public InventoryViewHolder(View view) {
            super(view);
            numText  = (TextView) view.findViewById(R.id.tv_inventory_num);
            warehouseText = (TextView) view.findViewById(R.id.tv_warehouse);
            dateText = (TextView) view.findViewById(R.id.tv_inventory_date);
            areaText = (TextView) view.findViewById(R.id.tv_inventory_area);
            statusText = (TextView) view.findViewById(R.id.tv_inventory_order_status);
            this.rootView = view;
        }
    }
}
