/*
 * Inflates task completion progress rows, each holding a region label, remaining days, a growth
 * rate, a profit, a progress bar and its value text. The row count is fixed at five, and binding
 * only casts the holder. Every row therefore shows what the inflated layout contains, whatever
 * list setTasks stores.
 */
package com.telvavan.app.module.datastatistics.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;

import java.util.List;

public class TaskCompletionProgressAdapter extends RecyclerView.Adapter {

    private List tasks;

    private ToggleListener onItemCheckedListener;

    public void setTasks(List tasks) {
        this.tasks = tasks;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_task_completion_progress, parent, false);
        return new TaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // No view is written here, so a recycled holder keeps whatever its layout was inflated
        // with.
        TaskViewHolder viewHolder = (TaskViewHolder) holder;
    }

    public void setOnItemCheckedListener(ToggleListener onItemCheckedListener) {
        this.onItemCheckedListener = onItemCheckedListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at five whatever tasks holds, including null or an empty list.
        return 5;
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        TextView regionInfoView, daysRemainingView, rateOfIncreaseView, profitView, progressValueView;
        ProgressBar progressBar;

        /**
         * Each child view is looked up once per holder, so binding need not search the layout
         * again.
         */
        TaskViewHolder(View itemView) {
            super(itemView);

            regionInfoView = itemView.findViewById(R.id.tv_region_info);
            daysRemainingView = itemView.findViewById(R.id.tv_days_remaining);
            rateOfIncreaseView = itemView.findViewById(R.id.tv_rate_of_increase);
            profitView = itemView.findViewById(R.id.tv_profit);

            progressBar = itemView.findViewById(R.id.progress_bar_task);
            progressValueView = itemView.findViewById(R.id.tv_progress_value);

            this.itemView = itemView;
        }
    }
}
