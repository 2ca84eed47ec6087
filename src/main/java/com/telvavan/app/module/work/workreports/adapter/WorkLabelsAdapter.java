/*
 * Shows a list of label beans as RecyclerView rows, each row being one text view that holds the
 * label's name. The caller hands over the list through setLabels, and binding reads it directly by
 * position.
 */
package com.telvavan.app.module.work.workreports.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.work.workreports.bean.WorkLabelBean;

import java.util.List;

public class WorkLabelsAdapter extends RecyclerView.Adapter<WorkLabelsAdapter.LabelViewHolder> {

    private List<WorkLabelBean> labels;

    /**
     * The caller's list is kept by reference, not copied. Nothing here tells the RecyclerView to
     * redraw, so refreshing after a change is up to the caller.
     */
    public void setLabels(List<WorkLabelBean> workReports) {
        this.labels = workReports;
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_label, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        holder.labelName.setText(labels.get(position).getName());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setLabels is ever
        // called.
        return labels != null ? labels.size() : 0;
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        public TextView labelName;

        public LabelViewHolder(View itemView) {
            super(itemView);
            labelName = (TextView) itemView.findViewById(R.id.tv_label_name);
        }
    }
}
