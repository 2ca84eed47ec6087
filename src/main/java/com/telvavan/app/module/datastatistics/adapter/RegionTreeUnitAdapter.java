/*
 * Lists the units of one region as single-select rows: the selected bean's name is recolored, and
 * a tap on another row clears the old bean, marks the tapped one, refreshes both rows and reports
 * the tapped position to the click listener. Binding a bean that is already selected also moves
 * selectedPosition to it. Because of this, a new unit list whose preselected item is not at index
 * 0 is tracked correctly once that row has been bound.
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

public class RegionTreeUnitAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RegionTreeBean.UnitBean> units;

    private int selectedPosition = 0;

    private OnItemClickListener itemClickListener;

    public RegionTreeUnitAdapter(Context context) {
        this.context = context;
    }

    public void setUnits(List<RegionTreeBean.UnitBean> units) {
        this.units = units;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_data_region_tree, parent, false);
        return new UnitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final UnitViewHolder viewHolder = (UnitViewHolder) holder;
        viewHolder.nameView.setText(units.get(position).getbUnitName());
        viewHolder.nameView.setTextColor(units.get(position).isSelected() ? context.getResources().getColor(R.color.textColorLight) : context.getResources().getColor(R.color.textColor_main));

        // Rows bind on demand, so selectedPosition catches up only when the selected bean's row
        // binds; for example, with three units and index 2 selected, it becomes 2 once row 2 is on
        // screen and until then keeps its earlier value.
        if (units.get(position).isSelected()) {
            selectedPosition = viewHolder.getAdapterPosition();
        }

        viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != viewHolder.getAdapterPosition()) {
                    // The stored index can outlive a longer list given earlier through setUnits;
                    // for example, index 4 after switching to a 3-unit list skips the clear
                    // instead of reading past the end.
                    if (selectedPosition < units.size()) {
                        units.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                        notifyItemRangeChanged(selectedPosition, 1);
                    }

                    // The position is read at tap time, so a reused holder reports its current
                    // index.
                    selectedPosition = viewHolder.getAdapterPosition();
                    units.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemRangeChanged(selectedPosition, 1);

                    itemClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return units != null ? units.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list shifts.
        return position;
    }

    class UnitViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public UnitViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
