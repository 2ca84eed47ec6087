/*
 * Shows a list of plain strings, one per row, in the hobby text view of each row.
 */
package com.telvavan.app.module.user.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.app.R;
import com.telvavan.app.module.user.viewholder.StaffHobbiesSpecialtyViewHolder;

import java.util.List;

/**
 * 用户个体,擅长/爱好adapter
 */

public class StaffHobbiesSpecialtyAdapter extends RecyclerView.Adapter {

    /**
     * Null until setSpecialties is called; while null, no rows are shown.
     */
    private List<String> specialties;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(((StaffHobbiesSpecialtyViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    /**
     * Only the reference is stored, so the caller must refresh the view after setting it.
     */
    public void setSpecialties(List<String> specWords) {
        specialties = specWords;
    }

    public StaffHobbiesSpecialtyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_staff_hobbies_specialty, parent,
                false);
        return new StaffHobbiesSpecialtyViewHolder(v);
    }

    public void bindViewHolder(@NonNull StaffHobbiesSpecialtyViewHolder holder, int position) {
        // Each row takes the string at its own position, so the list order is the display order.
        final String specWord = specialties.get(position);
        holder.hobbyText.setText(specWord);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return specialties == null ? 0 : specialties.size();
    }
}
