/*
 * Shows label and value rows for a report detail, each taken from a map with "key" and "value"
 * entries. The layoutType given to the constructor picks the styling: with type 2 the last row
 * uses the light text colour. Each holder saves the layout's default text colours when it is
 * created. A recycled holder that was once the highlighted last row can then be reset when it is
 * bound to another position.
 */
package com.telvavan.app.module.work.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;

import java.util.List;
import java.util.Map;

public class ReportDetailAdapter extends RecyclerView.Adapter<ReportDetailAdapter.ReportDetailViewHolder> {

    /**
     * Fixed for the adapter's lifetime. Only the value 2 changes how rows are drawn.
     */
    private int layoutType;
    /**
     * A map that lacks "key" or "value" yields null for that entry, and the matching view shows
     * empty text.
     */
    private List<Map<String, String>> items;

    public ReportDetailAdapter(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setItems(List<Map<String, String>> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public ReportDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_report_detail, parent, false);
        return new ReportDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportDetailViewHolder holder, int position) {
        Map<String, String> map = items.get(position);
        // With layoutType 2 the last row gets the light text color. Other rows restore the
        // layout's original colors.
        if (position == items.size() - 1 && layoutType == 2) {
            holder.labelView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColorLight));
            holder.valueView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColorLight));
        } else {
            holder.labelView.setTextColor(holder.defaultLabelColors);
            holder.valueView.setTextColor(holder.defaultValueColors);
        }
        // For example, the map {key: "Total", value: "100"} shows Total as the label and 100 as
        // the value.
        holder.labelView.setText(map.get("key"));
        holder.valueView.setText(map.get("value"));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class ReportDetailViewHolder extends RecyclerView.ViewHolder {

        TextView labelView;
        TextView valueView;
        View rootView;
        ColorStateList defaultLabelColors;
        ColorStateList defaultValueColors;

        ReportDetailViewHolder(View itemView) {
            super(itemView);

            labelView = itemView.findViewById(R.id.tv_label);
            valueView = itemView.findViewById(R.id.tv_value);
            rootView = itemView;
            // Read before any bind changes the colours, so these are the colours the layout
            // declares. Binding restores them on rows that are not highlighted.
            defaultLabelColors = labelView.getTextColors();
            defaultValueColors = valueView.getTextColors();
        }
    }
}
