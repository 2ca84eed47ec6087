/*
 * Fills the workbench grid from WorkTabBean entries, showing each one's icon resource, name and
 * unread dot. A tap reports the adapter position to an optional OnItemClickListener. setTabs
 * replaces the list and redraws the whole grid.
 */
package com.telvavan.app.module.work.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.work.bean.WorkTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台入口网格: icon, name and unread dot of each entry; a tap reports the position.
 */
public class WorkTabAdapter extends RecyclerView.Adapter<WorkTabAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount works before setTabs; passing null to setTabs would
     * make getItemCount throw.
     */
    private List<WorkTabBean> tabs = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setTabs(List<WorkTabBean> tabs) {
        this.tabs = tabs;
        // Redraws every cell, because the new list may differ in size and content.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        WorkTabBean tab = tabs.get(position);
        holder.ivIcon.setImageResource(tab.getIcon());
        holder.tvName.setText(tab.getTabName());
        // GONE, not INVISIBLE, so the dot takes no space when there is nothing unread.
        holder.ivUnread.setVisibility(tab.isUnRead() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays right after items move; it can
                    // be -1 while the layout is being updated.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        ImageView ivUnread;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_tab_icon);
            tvName = itemView.findViewById(R.id.tv_tab_name);
            ivUnread = itemView.findViewById(R.id.iv_unread);
        }
    }
}
