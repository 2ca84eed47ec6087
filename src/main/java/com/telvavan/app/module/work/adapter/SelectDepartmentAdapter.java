/*
 * Multi-select list of departments. Each row shows the department name, a region and unit line,
 * the people count in brackets, and a checkbox that mirrors the bean's checked flag. Tapping the
 * row or the checkbox flips the bean's flag and the checkbox together. It then reports the adapter
 * position and the new state to the ToggleListener, which must be set before any tap. The
 * selection lives only on the beans, so the caller reads it back from its own list.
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
import com.telvavan.app.module.work.bean.RangeDepBean;

import java.util.List;

public class SelectDepartmentAdapter extends RecyclerView.Adapter<SelectDepartmentAdapter.SelectDepartmentViewHolder> {

    private List<RangeDepBean> items;
    private ToggleListener checkedListener;

    public void setItems(List<RangeDepBean> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public SelectDepartmentAdapter.SelectDepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_department, parent, false);
        return new SelectDepartmentAdapter.SelectDepartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectDepartmentAdapter.SelectDepartmentViewHolder holder, int position) {
        final RangeDepBean dep = items.get(position);
        holder.departmentNameView.setText(dep.getDepName());
        // For example, region East and unit Sales give "East-Sales". A null part prints as "null"
        // because of string concatenation.
        holder.regionUnitView.setText(dep.getRegStr()+"-"+dep.getBusName());
        // Wraps the count in the literal brackets and suffix. For example, 8 becomes （8人）.
        holder.countView.setText("（"+ dep.getCount()+"人）");
        // Set on every bind, because the recycled holder may still show the previous row's state.
        holder.checkBox.setChecked(dep.isChecked());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips from the bean's flag, not the checkbox. A tapped CheckBox has already
                // toggled itself before this runs, so setting it to the bean's inverse leaves it
                // in that same state and keeps bean and box in step.
                boolean checked = dep.isChecked();
                holder.checkBox.setChecked(!checked);
                dep.setChecked(!checked);
                // getAdapterPosition gives the row's place in the adapter data at tap time.
                checkedListener.onToggle(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends checkbox taps through the row handler, so the bean and the listener are
                // updated the same way.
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

    class SelectDepartmentViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView departmentNameView;
        TextView regionUnitView;
        TextView countView;
        View rootView;

        SelectDepartmentViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            departmentNameView = itemView.findViewById(R.id.tv_department_name);
            regionUnitView = itemView.findViewById(R.id.tv_region_unit);
            countView = itemView.findViewById(R.id.tv_number_of_people);
            rootView = itemView;
        }
    }

}
