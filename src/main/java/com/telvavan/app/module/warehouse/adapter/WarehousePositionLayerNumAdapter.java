/*
 * Single-choice list of layer numbers for a warehouse position. selectedPosition tracks the chosen
 * row, with -1 meaning none. Each item's own selected flag decides its text colour. A tap on a
 * different row clears the old item's flag, sets the new one, redraws both rows, then reports the
 * new position to the listener. Setting a new list resets the selection and redraws everything.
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
import com.telvavan.app.module.warehouse.bean.WarehousePositionTree;

import java.util.List;

public class WarehousePositionLayerNumAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WarehousePositionTree.LayerNumTree> items;

    private OnItemClickListener itemClickListener;

    /**
     * Index into items of the currently selected row, or -1 when nothing is selected.
     */
    private int selectedPosition = -1;

    public WarehousePositionLayerNumAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<WarehousePositionTree.LayerNumTree> items) {
        this.items = items;
        // The old index would point into the previous list, so it is dropped before the new rows
        // are drawn.
        clearSelection();
    }

    /**
     * Resets only the tracked index and redraws all rows; the colour of each row still follows its
     * item's own selected flag.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public LayerNumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_warehouse_position_tree, viewGroup, false);
        return new LayerNumViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WarehousePositionTree.LayerNumTree itemData = items.get(i);
        final LayerNumViewHolder holder = (LayerNumViewHolder) viewHolder;
        holder.layerNumText.setText(itemData.getLayerNum());
        // The colour comes from the item's isSelected flag, not from selectedPosition, so the
        // flags must be kept in step with the index.
        holder.layerNumText.setTextColor(itemData.isSelected() ? context.getResources().getColor(R.color.textColorLight) : context.getResources().getColor(R.color.textColor_main));
        holder.layerNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, and the listener is not
                // called again.
                if (selectedPosition != holder.getAdapterPosition()) {
                    // Example: with row 2 selected, a tap on row 5 first unselects item 2 and
                    // redraws it, then selects item 5, redraws it, and reports 5.
                    if (selectedPosition >= 0) {
                        items.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                        notifyItemRangeChanged(selectedPosition, 1);
                    }
                    selectedPosition = holder.getAdapterPosition();
                    items.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition, 1);
                    // The listener must be set before the first tap on a new row, because it is
                    // called without a null check.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class LayerNumViewHolder extends RecyclerView.ViewHolder {

        public TextView layerNumText;

        public LayerNumViewHolder(View view) {
            super(view);
            layerNumText = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
