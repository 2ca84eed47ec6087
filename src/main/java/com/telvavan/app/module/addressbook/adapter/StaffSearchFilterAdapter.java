/*
 * Renders an array of filter names as clickable rows and reports the tapped row's position to one
 * OnItemClickListener. The names come in through setFilterNames and are read on each bind. An
 * empty or null entry keeps its slot but hides its text, so row positions still match the array
 * indices the caller uses.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;

/**
 * 搜索筛选条件适配器
 *
 */
public class StaffSearchFilterAdapter extends RecyclerView.Adapter<StaffSearchFilterAdapter.FilterViewHolder> {

    private String[] filterNames;
    private OnItemClickListener itemClickListener;
    private Context context;

    public StaffSearchFilterAdapter(Context context) {
        this.context = context;
    }

    public void setFilterNames(String[] filterNames) {
        this.filterNames = filterNames;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_staff_search_filter, parent, false);
        return new FilterViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterViewHolder holder, int position) {
        String name = filterNames[position];
        // Example: for names {"A", "", "B"} three rows exist, the middle one is hidden, and
        // tapping B reports position 2.
        holder.nameView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        holder.nameView.setText(name);
        // The listener is invoked without a null check, so setOnItemClickListener has to be called
        // before any row can be tapped.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so the adapter can be attached before setFilterNames is
        // called.
        return filterNames != null ? filterNames.length : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        FilterViewHolder(View rootView) {
            super(rootView);
            nameView = (TextView) rootView.findViewById(R.id.tv_filter_name);
        }
    }
}
