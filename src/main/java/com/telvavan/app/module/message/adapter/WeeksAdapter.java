/*
 * Shows one text row per string in an array given through setWeeks, with the array length as the
 * row count. A null array yields no rows.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;

public class WeeksAdapter extends RecyclerView.Adapter<WeeksAdapter.WeeksViewHolder> {

    /**
     * Kept by reference, so changes to the array show up only after the adapter is told to rebind.
     */
    private String[] weeks;
    public void setWeeks(String[] weeks) {
        this.weeks = weeks;
    }

    @NonNull
    @Override
    public WeeksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_week, parent, false);
        return new WeeksViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WeeksViewHolder holder, int position) {
        // Position indexes straight into the array, which stays in range because getItemCount
        // reports the array's length.
        holder.date.setText(weeks[position]);
    }

    @Override
    public int getItemCount() {
        return weeks == null ? 0 : weeks.length;
    }

    class WeeksViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView date;
        public WeeksViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            this.rootView = itemView;
        }
    }
}
