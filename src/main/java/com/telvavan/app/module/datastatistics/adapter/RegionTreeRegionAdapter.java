/*
 * Lists regions as single-select rows: the row whose bean reports selected is drawn highlighted,
 * and a tap on a different row clears the bean at selectedPosition, marks the tapped bean,
 * refreshes both rows and then reports the new position to the click listener. The selection lives
 * on the beans, while selectedPosition only records which index to clear next, so the list given
 * to setRegions should have its selected bean at index 0 for the two to agree.
 */
package com.telvavan.app.module.datastatistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.datastatistics.bean.RegionTreeBean;

import java.util.List;

public class RegionTreeRegionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RegionTreeBean> regions;

    /**
     * Index of the bean cleared on the next tap; it starts at 0 and only taps change it,
     * setRegions never does.
     */
    private int selectedPosition = 0;

    private OnItemClickListener itemClickListener;

    public RegionTreeRegionAdapter(Context context) {
        this.context = context;
    }

    public void setRegions(List<RegionTreeBean> regions) {
        this.regions = regions;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_data_region_tree, parent, false);
        return new RegionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RegionViewHolder viewHolder = (RegionViewHolder) holder;

        viewHolder.nameView.setText(regions.get(position).getRegionName());
        // The selected row gets a white background and the others a transparent one; the highlight
        // moves only when notifyItemChanged makes a row rebind.
        viewHolder.nameView.setBackgroundResource(regions.get(position).isSelected() ? R.color.white : R.color.transparent);
        viewHolder.nameView.setTextColor(regions.get(position).isSelected() ? context.getResources().getColor(R.color.textColorLight) : context.getResources().getColor(R.color.textColor_main));

        viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so the listener hears
                // only about real changes.
                if (selectedPosition != viewHolder.getAdapterPosition()) {
                    regions.get(selectedPosition).setSelected(false);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition, 1);

                    // The position is read when the tap happens rather than captured at bind, so a
                    // reused holder reports its current index.
                    selectedPosition = viewHolder.getAdapterPosition();
                    regions.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition, 1);

                    itemClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return regions != null ? regions.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list shifts.
        return position;
    }

    class RegionViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public RegionViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
