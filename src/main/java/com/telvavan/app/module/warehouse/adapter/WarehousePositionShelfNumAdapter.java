/*
 * Lists the shelves of one area as tappable labels, one shelf per row, with a single selected
 * shelf at a time. The click handler moves the selection from the previous row to the tapped one:
 * it flips both ShelfNumTree selected flags, redraws the two rows and passes the new adapter
 * position to the listener. The rows are colored from those per-item flags, and the
 * selectedPosition index is only used to find the previous row. setShelfNums replaces the data and
 * clears the index. A listener must be registered before any row is tapped.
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

public class WarehousePositionShelfNumAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<WarehousePositionTree.ShelfNumTree> shelfNums;
    /**
     * Set to -1 when nothing is selected. Otherwise it is the adapter position of the shelf
     * currently flagged as selected.
     */
    private int selectedPosition=-1;
    private OnItemClickListener listener;

    public WarehousePositionShelfNumAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list by reference, then drops the selection index and refreshes all rows.
     */
    public void setShelfNums(List<WarehousePositionTree.ShelfNumTree> shelfNums) {
        this.shelfNums=shelfNums;
        clearSelection();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * The ShelfNumTree flags are not reset here. A shelf that was flagged before this call is
     * still drawn in the selected color.
     */
    public void clearSelection(){
        selectedPosition=-1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound until setShelfNums supplies data.
        return shelfNums != null ? shelfNums.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // Each row's id is its position.
        return i;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ShelfNumViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShelfNumViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_warehouse_position_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ShelfNumViewHolder) holder, position);
    }

    public void bindItem(@NonNull ShelfNumViewHolder holder, int position) {
        WarehousePositionTree.ShelfNumTree shelfNum = shelfNums.get(position);
        // The label is the shelf number string parsed from the server's shelfNum field.
        holder.textView.setText(shelfNum.getShelfNum());
        // The row color comes from the shelf's own selected flag: light when the shelf is
        // selected, the main text color otherwise.
        holder.textView.setTextColor(shelfNum.isSelected()?context.getResources().getColor(R.color.textColorLight):context.getResources().getColor(R.color.textColor_main));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is used so that a recycled holder reports
                // the row it shows now. A tap on the already selected shelf is ignored, and no
                // callback is made for it.
                if(selectedPosition != holder.getAdapterPosition()){
                    if (selectedPosition>=0){
                        shelfNums.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                        notifyItemRangeChanged(selectedPosition,1);
                    }
                    // Example: with shelf 0 selected, tapping shelf 3 unflags and redraws 0, then
                    // flags and redraws 3, and calls onItemClick(3).
                    selectedPosition=holder.getAdapterPosition();
                    shelfNums.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition,1);
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    class ShelfNumViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;

        public ShelfNumViewHolder(View itemView) {
            super(itemView);
            // The same tv_name label as in the other two position adapters.
            textView=itemView.findViewById(R.id.tv_name);
        }
    }


}
