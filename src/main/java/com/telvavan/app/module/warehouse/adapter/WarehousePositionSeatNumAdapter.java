/*
 * Shows the seats of one layer as a list of tappable labels and keeps at most one of them
 * selected. When a different row is tapped, the click handler clears the old row's flag, sets the
 * new one, redraws both rows and then reports the new position to the listener. Selection is held
 * in two places that the handler keeps in step: the selectedPosition index and each SeatNum's own
 * selected flag, which decides the text color. setOnItemClickListener must be called before the
 * first tap, because the handler calls the listener without a check.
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

public class WarehousePositionSeatNumAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<WarehousePositionTree.SeatNum> seatNums;
    /**
     * -1 means no row is selected. Otherwise it holds the adapter position of the row whose flag
     * was set last.
     */
    private int selectedPosition=-1;
    private OnItemClickListener listener;

    public WarehousePositionSeatNumAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. It then resets the selection
     * index and redraws every row.
     */
    public void setSeatNums(List<WarehousePositionTree.SeatNum> seatNums) {
        this.seatNums=seatNums;
        clearSelection();
    }

    /**
     * Only the index is reset, and the items' selected flags are left as they are. Because rows
     * take their color from those flags, a row that is still flagged keeps the light color after
     * this call.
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
        // A null list counts as empty, so the adapter can be attached to its RecyclerView before
        // setSeatNums is called.
        return seatNums != null ? seatNums.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an item's id changes when it moves in the list.
        return i;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public SeatNumViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeatNumViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_warehouse_position_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((SeatNumViewHolder) holder, position);
    }

    public void bindItem(@NonNull SeatNumViewHolder holder, int position) {
        WarehousePositionTree.SeatNum seatNum = seatNums.get(position);
        holder.textView.setText(seatNum.getName());
        // A selected item is drawn in the light text color and every other item in the main color.
        holder.textView.setTextColor(seatNum.isSelected()?context.getResources().getColor(R.color.textColorLight):context.getResources().getColor(R.color.textColor_main));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time, not captured from bind time,
                // because a holder can be rebound to another row. Tapping the row that is already
                // selected does nothing, so the listener only hears about changes.
                if(selectedPosition != holder.getAdapterPosition()){
                    if (selectedPosition>=0){
                        seatNums.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                        notifyItemRangeChanged(selectedPosition,1);
                    }
                    // For example, with row 2 selected, tapping row 5 clears item 2's flag,
                    // redraws row 2, stores 5, flags item 5, redraws row 5 and reports 5.
                    selectedPosition=holder.getAdapterPosition();
                    seatNums.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition,1);
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    class SeatNumViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;

        public SeatNumViewHolder(View itemView) {
            super(itemView);
            // tv_name comes from list_item_warehouse_position_tree, the same row layout the area
            // and shelf adapters inflate.
            textView=itemView.findViewById(R.id.tv_name);
        }
    }


}
