/*
 * Shows the to-do category tabs, each with a name and a badge holding its pending count.
 * onBindViewHolder formats the count, picks the badge background and hides the badge when the
 * count is not positive. Taps go to an OnItemClickListener with the row's adapter position at the
 * time of the tap.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.message.bean.TodoTabBean;

import java.util.List;

public class TodoTabAdapter extends RecyclerView.Adapter<TodoTabAdapter.TodoTabViewHolder> {

    /**
     * Held by reference; after setItems the caller must notify the adapter for the tabs to redraw.
     */
    private List<TodoTabBean> items;
    private OnItemClickListener itemClickListener;

    public void setItems(List<TodoTabBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TodoTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item_todo_tab, parent, false);
        return new TodoTabViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TodoTabViewHolder holder, int position) {
        TodoTabBean bean = items.get(position);
        holder.tabName.setText(bean.getTabName());
        // Counts above 99 collapse to "99+" on the wider bg_badge_99 drawable: 150 shows "99+", 7
        // shows "7" on bg_badge, and 0 or less hides the badge entirely.
        holder.msgNumber.setText(bean.getTodoCount() > 99 ? "99+" : String.valueOf(bean.getTodoCount()));
        holder.msgNumber.setBackgroundResource(bean.getTodoCount() > 99 ? R.drawable.bg_badge_99 : R.drawable.bg_badge);
        holder.msgNumber.setVisibility(bean.getTodoCount() > 0 ? View.VISIBLE : View.GONE);
        // The listener is read at tap time, so setOnItemClickListener must be called before a tab
        // is tapped.
        holder.rootView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow tab order.
        return position;
    }

    class TodoTabViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView msgNumber;
        TextView tabName;
        public TodoTabViewHolder(View itemView) {
            super(itemView);
            msgNumber = itemView.findViewById(R.id.tv_msg_number);
            tabName = itemView.findViewById(R.id.tv_tab_name);
            this.rootView = itemView;
        }
    }
}
