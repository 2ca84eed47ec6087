/*
 * Shows work labels as checkboxes and tracks the checked ones in a position-keyed TreeMap. The map
 * is rebuilt from each bean's isChecked flag whenever the list is replaced, and then kept in step
 * with user toggles. On each toggle the bean's flag is updated and the listener receives the whole
 * map plus the new state.
 */
package com.telvavan.app.module.work.workreports.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telvavan.app.R;
import com.telvavan.app.listener.ResultListener;
import com.telvavan.app.module.work.workreports.bean.WorkLabelBean;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AddWorkDailyLabelsAdapter extends RecyclerView.Adapter {
    private List<WorkLabelBean> labels;
    /**
     * Keyed by row position, so a TreeMap iterates checked labels in list order; the same instance
     * is cleared and refilled, never replaced, once it exists.
     */
    private Map<Integer,WorkLabelBean> checkedLabels;
    private ResultListener checkListener;


    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change meaning whenever the list is replaced.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindLabel((LabelViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createLabelViewHolder(parent, viewType);
    }

    /**
     * Does not notify the adapter, so the caller must refresh the view; resetLabels does both.
     */
    public void setLabels(List<WorkLabelBean> labels) {
        this.labels = labels;
        updateCheckedLabels(labels);
    }

    /**
     * For labels [A checked, B, C checked] the map becomes {0: A, 2: C}; labels must not be null.
     */
    private void updateCheckedLabels(List<WorkLabelBean> labels) {
        if(checkedLabels != null){
            checkedLabels.clear();
        }else {
            checkedLabels = new TreeMap<>();
        }

        for (int i = 0;i<labels.size();i++) {
            if(labels.get(i).isChecked()){
                checkedLabels.put(i, labels.get(i));
            }
        }
    }

    @NonNull
    public LabelViewHolder createLabelViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_work_label, parent, false);
        return new LabelViewHolder(view);
    }


    /**
     * position is captured as final, so the listener keys the map by the position at bind time.
     */
    public void bindLabel(@NonNull LabelViewHolder holder, final int position) {
        String label = labels.get(position).getName();
        holder.checkBox.setText(label);

        WorkLabelBean labelBean = labels.get(position);

        if(labelBean != null) {
            holder.checkBox.setText(labelBean.getName());
            // The recycled row's old listener is dropped first, so restoring the state fires none.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(labelBean.isChecked());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    labelBean.setChecked(isChecked);

                    // Toggle the label's entry in the checked map
                    if(checkedLabels.containsKey(position)){
                        checkedLabels.remove(position);
                    }else {
                        checkedLabels.put(position, labelBean);
                    }

                    if(checkListener != null){
                        // The listener gets the live map, not a copy, so later toggles and resets
                        // change what it holds.
                        checkListener.onResult(checkedLabels, isChecked);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until a label list is set.
        return labels != null ? labels.size() : 0;
    }


    public void resetLabels(List<WorkLabelBean> labels) {
        this.labels = labels;
        // notifyDataSetChanged only schedules a rebind, so the map is rebuilt before any row binds
        // again.
        notifyDataSetChanged();
        updateCheckedLabels(labels);
    }

    public void setOnCheckListener(ResultListener l) {
        checkListener = l;
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public LabelViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
