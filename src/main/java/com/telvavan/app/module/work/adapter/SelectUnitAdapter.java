/*
 * Shows business units as a checkable list, each with its name and headcount, and keeps the
 * checked state in each RangeUnitBean. A tap on the row or on the box flips the bean's flag, sets
 * the box from it and reports the position and new state to the ToggleListener.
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
import com.telvavan.app.module.work.bean.RangeUnitBean;

import java.util.List;

/**
 * Multi-select business unit list; the checked flag lives in each bean.
 */
public class SelectUnitAdapter extends RecyclerView.Adapter<SelectUnitAdapter.SelectUnitViewHolder> {

    private List<RangeUnitBean> items;
    private ToggleListener checkedListener;

    /**
     * Stores the caller's list without calling notifyDataSetChanged, so the caller must refresh
     * the view after replacing it.
     */
    public void setUnits(List<RangeUnitBean> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public SelectUnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_unit, parent, false);
        return new SelectUnitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectUnitViewHolder holder, int position) {
        final RangeUnitBean unit = items.get(position);
        holder.nameView.setText(unit.getName());
        // The count is wrapped in full-width parentheses with the 人 suffix, for example 12 shows
        // as （12人）.
        holder.infoView.setText("（" + unit.getCount() + "人）");
        // Recycled rows get their box state back from the bean, not from the previous row.
        holder.checkBox.setChecked(unit.isChecked());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = unit.isChecked();
                holder.checkBox.setChecked(!checked);
                unit.setChecked(!checked);
                // There is no null check on the listener, so it must be set before the first tap;
                // the reported state is read back from the box after the flip.
                checkedListener.onToggle(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled itself; going through the row handler makes the
                // bean's flag decide the final state and keeps the listener call in one place.
                holder.rootView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before data arrives.
        return items != null ? items.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener listener) {
        this.checkedListener = listener;
    }

    class SelectUnitViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView nameView;
        TextView infoView;
        View rootView;

        SelectUnitViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            nameView = itemView.findViewById(R.id.tv_unit_name);
            infoView = itemView.findViewById(R.id.tv_number_of_people);
            rootView = itemView;
        }
    }
}
