/*
 * Drives the top list of warehouse areas: each row shows one WarehousePositionTree's area number
 * and can be tapped to select it. Exactly one area can be flagged by tapping. A new tap unflags
 * the previously selected area, flags the tapped one, redraws both rows and calls the listener
 * with the tapped position. The index field selectedPosition and the per-area selected flags must
 * agree, because the index is how the previous row is found and the flags are what the rows are
 * colored from.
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

public class WarehousePositionTreeAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<WarehousePositionTree> trees;
    /**
     * -1 when no area is selected, otherwise the position of the selected area in trees.
     */
    private int selectedPosition=-1;
    private OnItemClickListener listener;

    public WarehousePositionTreeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list itself, so outside changes to it show up on the next redraw. The
     * selection index is cleared afterwards.
     */
    public void setTrees(List<WarehousePositionTree> trees) {
        this.trees=trees;
        clearSelection();
    }

    /**
     * Resets only the index and redraws everything. The areas' selected flags, and therefore their
     * colors, stay unchanged.
     */
    public void clearSelection(){
        selectedPosition=-1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // Treats a missing list as zero areas.
        return trees != null ? trees.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the id.
        return i;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public AreaViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AreaViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_warehouse_position_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((AreaViewHolder) holder, position);
    }

    public void bindItem(@NonNull AreaViewHolder holder, int position) {
        WarehousePositionTree area = trees.get(position);
        // Shows the areaNum text parsed from the server for this area.
        holder.textView.setText(area.getAreaNum());
        holder.textView.setTextColor(area.isSelected()?context.getResources().getColor(R.color.textColorLight):context.getResources().getColor(R.color.textColor_main));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the holder's live adapter position, because holders are reused
                // for other rows. Re-tapping the current area has no effect.
                if(selectedPosition != holder.getAdapterPosition()){
                    if (selectedPosition>=0){
                        trees.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                        notifyItemRangeChanged(selectedPosition,1);
                    }
                    // Example: with no area selected (-1), tapping area 1 skips the unflag step,
                    // stores 1, flags area 1 and reports position 1.
                    selectedPosition=holder.getAdapterPosition();
                    trees.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition,1);
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    class AreaViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;

        public AreaViewHolder(View itemView) {
            super(itemView);
            // Binds the tv_name label of the shared position row layout.
            textView=itemView.findViewById(R.id.tv_name);
        }
    }

}
