/*
 * Shows units as a checkable list, one row per RangeUnitBean, with the unit name and a checkbox.
 * Binding copies each bean's checked flag to its box, and a tap on the row or the box flips the
 * flag. Each tap then tells the ToggleListener the row's current position and its new state.
 * Selection lives only in the beans of the list the caller passed in. A listener has to be
 * registered before any row can be tapped.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.work.bean.RangeUnitBean;

import java.util.List;

public class CreateGroupSelectUnitAdapter extends RecyclerView.Adapter {

    private List<RangeUnitBean> unitBeans;

    /**
     * Called on every toggle and not null-checked, so it must be set before user interaction.
     */
    private ToggleListener itemCheckedListener;

    public void setUnitBeans(List<RangeUnitBean> unitBeans) {
        this.unitBeans = unitBeans;
    }

    @NonNull
    @Override
    public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_group,
                parent, false);
        return new UnitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnitViewHolder h = (UnitViewHolder) holder;
        final RangeUnitBean unit = unitBeans.get(position);
        // The name is the row's only text; this layout has no region line.
        h.nameView.setText(unit.getName());
        // Copying the flag on each bind keeps recycled rows consistent with their own unit.
        h.checkBox.setChecked(unit.isChecked());
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Negates the bean flag rather than reading the box, because a checkbox tap has
                // already changed the box before the delegated call arrives.
                boolean checked = unit.isChecked();
                h.checkBox.setChecked(!checked);
                unit.setChecked(!checked);
                // Reports the checkbox state just set, which equals the new bean flag.
                itemCheckedListener.onToggle(h.getAdapterPosition(), h.checkBox.isChecked());
            }
        });
        h.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes checkbox taps to the row handler so there is one toggle path.
                h.rootView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return unitBeans != null ? unitBeans.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener onItemCheckedListener) {
        this.itemCheckedListener = onItemCheckedListener;
    }

    class UnitViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        TextView nameView;

        View rootView;

        UnitViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            nameView = itemView.findViewById(R.id.tv_name);
            rootView = itemView;
        }
    }
}
