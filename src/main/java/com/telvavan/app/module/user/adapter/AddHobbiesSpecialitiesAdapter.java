/*
 * Shows a grid or list of checkable labels and keeps a map of the checked ones, keyed by adapter
 * position, with at most eight held at once. setLabels and updateLabels rebuild that map from each
 * label's own checked flag. Binding attaches a checkbox listener that updates both the label and
 * the map, then hands the whole map to the result listener. A check that would exceed eight is
 * reverted and an ACTION_SELECTED_LABEL_MOST event is posted on the default EventBus.
 */
package com.telvavan.app.module.user.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.telvavan.app.R;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.listener.ResultListener;
import com.telvavan.app.module.user.bean.LabelBean;
import com.telvavan.app.module.user.viewholder.AddHobbiesSpecialtyViewHolder;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加爱好,擅长
 */

public class AddHobbiesSpecialitiesAdapter extends RecyclerView.Adapter {
    private List<LabelBean> labels;
    /**
     * TreeMap keeps entries ordered by position, so the names reach the listener in list order.
     */
    private Map<Integer, String> checkedLabels;             //存储选中项
    private ResultListener checkListener;

    public void setLabels(List<LabelBean> lab) {
        labels = lab;
        updateCheckedMap(lab);
    }

    /**
     * Clearing the existing map keeps the same instance that was already passed to the listener,
     * so that reference sees the rebuilt content.
     */
    private void updateCheckedMap(List<LabelBean> list) {
        if (checkedLabels != null) checkedLabels.clear();
        else checkedLabels = new TreeMap<>();
        // Only labels whose checked flag is set are recorded, e.g. flags [true,false,true] give
        // {0,2}.
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).isChecked()) checkedLabels.put(i, list.get(i).getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public AddHobbiesSpecialtyViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_hobbies_specialty, parent, false);
        return new AddHobbiesSpecialtyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(((AddHobbiesSpecialtyViewHolder) holder), position);
    }

    public void bindViewHolder(@NonNull AddHobbiesSpecialtyViewHolder holder, int position) {
        final LabelBean label = labels.get(position);
        if (label == null) return;
        holder.checkBox.setText(label.getName());
        // 复用的holder先解除旧的监听,避免恢复选中状态时触发
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(label.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                label.setChecked(isChecked);
                // A position already in the map means this toggle is an uncheck, so it is removed;
                // otherwise the entry is added only when checked.
                if (checkedLabels.containsKey(position)) checkedLabels.remove(position);
                else {
                    // With eight entries held, checking another box reverts both the checkbox and
                    // the label, so the map never grows past eight.
                    if (isChecked && checkedLabels.size() >= 8) {
                        holder.checkBox.setChecked(false);
                        label.setChecked(false);
                        EventBus.getDefault().post(new DataMap("ACTION_SELECTED_LABEL_MOST"));
                        return;
                    }
                    if (isChecked) checkedLabels.put(position, label.getName());
                }
                // The listener gets the live map itself, not a snapshot.
                if (checkListener != null) checkListener.onResult(checkedLabels, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null label list is shown as zero rows.
        return labels != null ? labels.size() : 0;
    }

    /**
     * The map is rebuilt in the same call, before any rebind can run, so bound listeners see
     * entries matching the new list.
     */
    public void updateLabels(List<LabelBean> labels) {
        this.labels = labels;
        notifyDataSetChanged();
        updateCheckedMap(labels);
    }

    public void setOnCheckListener(ResultListener listener) {
        this.checkListener = listener;
    }
}
