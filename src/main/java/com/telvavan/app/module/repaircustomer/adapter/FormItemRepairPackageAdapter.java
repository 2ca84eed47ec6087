/*
 * Lists repair packages in a two-column row, with the activity package name on the left and the
 * item name on the right. The RecyclerView callbacks hand off to createHolder and bindItem. The
 * caller supplies the list through setItems and sends a notify call, and the list is only read.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairPackageItem;

import java.util.List;

public class FormItemRepairPackageAdapter extends RecyclerView.Adapter {
    private List<RepairPackageItem> items;

    public FormItemRepairPackageAdapter() {

    }

    /**
     * Stores the reference only. Null gives zero rows.
     */
    public void setItems(List<RepairPackageItem> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PackageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, not package identity.
        return position;
    }

    @NonNull
    public PackageViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the shared two-column layout. Its tv_value1 and tv_value2 receive the package
        // name and the item name.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.form_item_2column, parent, false);
        return new PackageViewHolder(view);
    }

    public void bindItem(@NonNull PackageViewHolder holder, int position) {
        RepairPackageItem entity = items.get(position);
        // The left column shows the activity package name and the right column shows the item's
        // own name.
        holder.nameText.setText(entity.getActivityRepairPackageName());
        holder.valueText.setText(entity.getName());
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView nameText;
        TextView valueText;

        PackageViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_value1);
            valueText = (TextView) itemView.findViewById(R.id.tv_value2);
            rowView = itemView;
        }
    }
}
