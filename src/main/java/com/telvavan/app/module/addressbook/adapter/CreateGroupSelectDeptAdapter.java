/*
 * Shows departments as a checkable list, one row per RangeDepBean, with the department name, a
 * "region-business" subtitle and a checkbox. Each bean's own checked flag holds the selection:
 * every bind copies it into the checkbox, and every tap flips it and reports the row's position
 * and new state to the ToggleListener. The list is kept by reference, so changes the caller makes
 * to it show only after the caller notifies the adapter. setOnItemCheckedListener must be called
 * before any row is tapped, because the click handler calls the listener without a null check.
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
import com.telvavan.app.module.work.bean.RangeDepBean;

import java.util.List;

public class CreateGroupSelectDeptAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the adapter writes checked flags straight into these beans, so the caller
     * can read the selection back from its own list.
     */
    private List<RangeDepBean> depBeans;
    private ToggleListener itemCheckedListener;

    public void setDepBeans(List<RangeDepBean> depBeans) {
        this.depBeans = depBeans;
    }

    @NonNull
    @Override
    public DeptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_group,
                parent, false);
        return new DeptViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeptViewHolder h = (DeptViewHolder) holder;
        final RangeDepBean dep = depBeans.get(position);
        h.nameView.setText(dep.getDepName());
        // The first row hides its region/business subtitle and every later row shows it. A
        // recycled holder is reset both ways, so a view that was row 0 can be reused further down.
        h.regionView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Joins the two parts with a hyphen; region "A" and business "B" give "A-B".
        h.regionView.setText(dep.getRegStr() + "-" + dep.getBusName());
        // The bean's flag is reapplied on every bind, so a recycled checkbox never keeps the state
        // of the row it showed before.
        h.checkBox.setChecked(dep.isChecked());
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean and not the checkbox, because a direct checkbox tap has already
                // toggled the box before this runs; setting the box to the negated bean value
                // gives the same result for both entry points.
                boolean checked = dep.isChecked();
                h.checkBox.setChecked(!checked);
                dep.setChecked(!checked);
                // getAdapterPosition gives the row's current position, which can differ from the
                // position captured when this listener was bound.
                itemCheckedListener.onToggle(h.getAdapterPosition(), h.checkBox.isChecked());
            }
        });
        h.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends checkbox taps through the row handler so the bean and the listener are
                // updated the same way in both cases.
                h.rootView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An unset list shows as zero rows instead of failing.
        return depBeans != null ? depBeans.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener onItemCheckedListener) {
        this.itemCheckedListener = onItemCheckedListener;
    }

    class DeptViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        TextView nameView;

        TextView regionView;

        View rootView;

        DeptViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            nameView = itemView.findViewById(R.id.tv_name);
            regionView = itemView.findViewById(R.id.tv_region_unit);
            rootView = itemView;
        }
    }
}
