/*
 * Multi-select list of regions, one row per RegionBean, with the region text, the people count in
 * brackets and a checkbox that mirrors the bean's checked flag. Tapping the row or the checkbox
 * flips the bean's flag and the checkbox together. It then reports the adapter position and the
 * new state to the ToggleListener, which must be set first. No selection is stored in the adapter
 * itself.
 */
package com.telvavan.app.module.work.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.addressbook.bean.RegionBean;

import java.util.List;

public class SelectRegionAdapter extends RecyclerView.Adapter<SelectRegionAdapter.SelectRegionViewHolder> {

    private List<RegionBean> items;
    private ToggleListener checkedListener;

    public void setItems(List<RegionBean> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public SelectRegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_region, parent, false);
        return new SelectRegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectRegionViewHolder holder, int position) {
        final RegionBean region = items.get(position);
        holder.nameView.setText(region.getRegStr());
        // For example, a count of 15 becomes （15人）.
        holder.countView.setText("（"+ region.getCount()+"人）");
        // Reset on every bind so a recycled holder does not keep another region's check.
        holder.checkBox.setChecked(region.isChecked());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the bean rather than the checkbox. A tapped CheckBox has toggled itself
                // already, and setting it to the bean's inverse keeps both in agreement.
                boolean checked = region.isChecked();
                holder.checkBox.setChecked(!checked);
                region.setChecked(!checked);
                // Reports the new checked state with the row's adapter position at tap time.
                checkedListener.onToggle(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends checkbox taps through the row handler so both paths share one toggle.
                holder.rootView.callOnClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener listener) {
        this.checkedListener = listener;
    }

    class SelectRegionViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView nameView;
        TextView countView;
        View rootView;

        SelectRegionViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_number_of_people);
            rootView = itemView;
        }
    }

}
