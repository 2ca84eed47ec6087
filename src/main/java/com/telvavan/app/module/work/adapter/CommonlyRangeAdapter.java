/*
 * Lists saved ranges as single-choice rows. Each row has a radio button, a name, a people count
 * and a delete button. The checked flag lives on each RangeBean, and the adapter remembers the
 * checked row in checkedPosition, which binding updates whenever it meets a checked bean. Tapping
 * a row or its radio button moves the check to that row, clears the old bean and redraws the list,
 * then reports the row to the ToggleListener. Tapping delete only passes the row position to the
 * OnIndexChangedListener. Both listeners must be set before any tap.
 */
package com.telvavan.app.module.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnIndexChangedListener;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.work.bean.RangeBean;

import java.util.List;

public class CommonlyRangeAdapter extends RecyclerView.Adapter<CommonlyRangeAdapter.CommonlyRangeViewHolder> {
    private List<RangeBean> items;
    private ToggleListener checkedListener;
    private OnIndexChangedListener deleteListener;
    /**
     * -1 means no checked row is known yet. The value only mirrors the beans' flags, and setItems
     * does not reset it.
     */
    private int checkedPosition = -1;
    /**
     * Used only to read the number_of_people_2 format string.
     */
    private Context context;

    public CommonlyRangeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<RangeBean> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public CommonlyRangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_announcement_commonly_range, parent, false);
        return new CommonlyRangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonlyRangeViewHolder holder, int position) {
        final RangeBean range = items.get(position);
        holder.nameView.setText(range.getName());
        // The count fills the format string's placeholder. For example, a count of 12 puts 12 in
        // its place.
        holder.countView.setText(String.format(context.getResources().getString(R.string.number_of_people_2), range.getCount()));
        holder.radioButton.setChecked(range.isChecked());
        // Records a checked bean that the caller supplied, so the click handler knows which bean
        // to clear. Rows with unchecked beans leave checkedPosition as it is.
        if (range.isChecked()) {
            checkedPosition = holder.getLayoutPosition();
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onBindViewHolder", "onClick: ");
                // Tapping the row that is already checked does nothing and skips the listener, so
                // tapping cannot clear the selection.
                if (range.isChecked()) {
                    return;
                }
                // First selection: only this row changes, so no full redraw is needed.
                if (checkedPosition == -1) {
                    checkedPosition = holder.getLayoutPosition();
                    range.setChecked(true);
                    holder.radioButton.setChecked(true);
                } else {
                    // Only acts when the stored position is inside the current list. If it is out
                    // of range, nothing changes, but the listener below is still called with
                    // whatever state the radio button shows.
                    if (checkedPosition < items.size()) { //防止数组越界
                        items.get(checkedPosition).setChecked(false);
                        checkedPosition = holder.getLayoutPosition();
                        range.setChecked(true);
                        holder.radioButton.setChecked(true);
                        // The old row's radio button is only redrawn unchecked through this full
                        // refresh.
                        notifyDataSetChanged();
                    }

                }
                // Reports the tapped row and its radio state. After a successful move the state is
                // true.
                checkedListener.onToggle(holder.getLayoutPosition(), holder.radioButton.isChecked());
            }
        });
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends radio-button taps through the row handler, so both paths follow the same
                // single-choice rules.
                holder.rootView.callOnClick();
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, so it matches the row's current place
                // after earlier removals.
                deleteListener.onIndexChanged(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public void setOnItemCheckedListener(ToggleListener listener) {
        this.checkedListener = listener;
    }

    public void setOnItemDeleteListener(OnIndexChangedListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    class CommonlyRangeViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        TextView nameView;
        TextView deleteView;
        TextView countView;
        View rootView;

        CommonlyRangeViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radiobutton);
            nameView = itemView.findViewById(R.id.tv_name);
            deleteView = itemView.findViewById(R.id.btn_delete);
            countView = itemView.findViewById(R.id.tv_number_of_people);
            rootView = itemView;
        }
    }
}
