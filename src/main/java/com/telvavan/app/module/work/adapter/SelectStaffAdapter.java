/*
 * Shows staff as a checkable list and keeps each row's checked state in its RangeStaffBean, not in
 * the adapter. A tap on the row or on its box flips the bean's flag, sets the box from it and
 * reports the position and new state to the ToggleListener.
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
import com.telvavan.app.module.work.bean.RangeStaffBean;

import java.util.List;

/**
 * Multi-select staff list; the checked flag lives in each bean.
 */
public class SelectStaffAdapter extends RecyclerView.Adapter<SelectStaffAdapter.SelectStaffViewHolder> {

    private List<RangeStaffBean> items;
    private ToggleListener checkedListener;

    /**
     * Only stores the caller's own list and does not call notifyDataSetChanged, so the caller must
     * refresh the view after replacing it; checked flags changed here show up in that list.
     */
    public void setItems(List<RangeStaffBean> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public SelectStaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_staff, parent, false);
        return new SelectStaffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectStaffViewHolder holder, int position) {
        final RangeStaffBean staff = items.get(position);
        holder.nameView.setText(staff.getRealName());
        // Joins the two getters with a space; a null from either one prints as "null".
        holder.infoView.setText(staff.getRegStr() + " " + staff.getPosName());
        // Rows are recycled, so the box is always reset from the bean on bind.
        holder.checkBox.setChecked(staff.isChecked());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = staff.isChecked();
                holder.checkBox.setChecked(!checked);
                staff.setChecked(!checked);
                // The listener is called without a null check, so setOnItemCheckedListener must be
                // called before the first tap. getAdapterPosition gives the row's current
                // position, not the one it had when bound.
                checkedListener.onToggle(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself by now; the row handler reads the bean's
                // old flag and sets the box to its inverse, so box and bean agree and only one
                // toggle is reported.
                holder.rootView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setUnits or setItems
        // is called.
        return items != null ? items.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener listener) {
        this.checkedListener = listener;
    }

    class SelectStaffViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView nameView;
        TextView infoView;
        View rootView;

        SelectStaffViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            nameView = itemView.findViewById(R.id.tv_name);
            infoView = itemView.findViewById(R.id.tv_position);
            rootView = itemView;
        }
    }
}
