/*
 * Shows regions as a checkable list, one row per RegionBean, with the region text and a checkbox.
 * The bind step copies each bean's checked flag into its checkbox. A tap on the row or on the box
 * flips that flag and passes the row's current position and new state to the ToggleListener. The
 * caller keeps ownership of the list, and the flags written here are how it reads back which
 * regions were picked. The listener must be set before the first tap, since it is called
 * unconditionally.
 */
package com.telvavan.app.module.addressbook.adapter;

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

public class CreateGroupSelectRegionAdapter extends RecyclerView.Adapter {

    private List<RegionBean> regionBeans;

    /**
     * Gets one call per tap, with the adapter position and the state after the flip.
     */
    private ToggleListener itemCheckedListener;

    public void setRegionBeans(List<RegionBean> regionBeans) {
        this.regionBeans = regionBeans;
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_group,
                parent, false);
        return new RegionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RegionViewHolder h = (RegionViewHolder) holder;
        final RegionBean region = regionBeans.get(position);
        // Only the region string is shown; this row layout has no subtitle view.
        h.nameView.setText(region.getRegStr());
        // Restores the checkbox from the bean so recycled rows do not carry over another region's
        // state.
        h.checkBox.setChecked(region.isChecked());
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is the source of truth. A checkbox tap has already flipped the box
                // itself, so negating the bean value leaves the box matching the bean after either
                // kind of click.
                boolean checked = region.isChecked();
                h.checkBox.setChecked(!checked);
                region.setChecked(!checked);
                // Uses the live adapter position rather than the bound position, which can be
                // stale after the list changes.
                itemCheckedListener.onToggle(h.getAdapterPosition(), h.checkBox.isChecked());
            }
        });
        h.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A direct checkbox tap runs the same logic as a row tap.
                h.rootView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setRegionBeans is given a list.
        return regionBeans != null ? regionBeans.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener onItemCheckedListener) {
        this.itemCheckedListener = onItemCheckedListener;
    }

    class RegionViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        TextView nameView;

        View rootView;

        RegionViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            nameView = itemView.findViewById(R.id.tv_name);
            rootView = itemView;
        }
    }
}
