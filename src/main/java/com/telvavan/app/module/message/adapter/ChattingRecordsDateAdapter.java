/*
 * Renders one month's days as check boxes for picking a date to search chat history, with null
 * entries as blank padding cells. Only days flagged as having data are enabled. Clicking one keeps
 * a single checked day within this adapter by unchecking and rebinding the previous pick. It then
 * reports the adapter position, the owning month's index and the day's Calendar to
 * OnDateSelectedListener. setDates must be called before setSelectionMode, which clears every
 * day's checked flag.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telvavan.app.R;
import com.telvavan.app.module.message.bean.ChattingRecordsDateBean;
import com.telvavan.app.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

/**
 * @description 用于查找聊天记录时日期选择
 */
public class ChattingRecordsDateAdapter extends RecyclerView.Adapter {
    private List<ChattingRecordsDateBean> dates;
    private boolean selectionMode = false;
    private OnDateSelectedListener onDateSelectedListener;
    /**
     * Adapter position of the day currently checked in this grid, or -1 until the first click.
     */
    private int selectedPosition = -1;
    /**
     * Index of the month row that owns these dates, passed back unchanged with each selection.
     */
    private int groupPosition;

    public void setOnItemClickListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * Besides storing the flag, this clears the checked state of every non-null date. If dates is
     * still null or empty, nothing is cleared.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (dates != null && dates.size() > 0) {
            for (ChattingRecordsDateBean date : dates) {
                if (date != null) {
                    date.setChecked(false);
                }
            }
        }
    }

    public void setDates(List<ChattingRecordsDateBean> dates, int groupPosition) {
        this.dates = dates;
        this.groupPosition = groupPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DateViewHolder) holder, position);
    }

    @NonNull
    public DateViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chatting_record_date, parent, false);
        return new DateViewHolder(itemView);
    }

    public void bindViewHolder(@NonNull final DateViewHolder holder, int position) {
        final ChattingRecordsDateBean chattingRecordsDateBean = dates.get(position);
        if (chattingRecordsDateBean != null) {
            // Today is found by formatting both calendars as year-month-day strings and comparing
            // them, so the time of day is ignored. Today's cell shows the today label at 12sp, and
            // other cells show the day of month at 14sp.
            String today = DateUtil.date2Str(Calendar.getInstance(), "yyyy-MM-dd");
            String date = DateUtil.date2Str(chattingRecordsDateBean.getCalendar(), "yyyy-MM-dd");
            boolean isToday = today.equals(date);
            holder.dateCheckBox.setText(isToday ? "今天" : String.valueOf(chattingRecordsDateBean.getCalendar().get(Calendar.DAY_OF_MONTH)));
            holder.dateCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, isToday ? 12 : 14);
            // Days with data are enabled and show the stored checked state. A rebind after
            // notifyItemChanged therefore redraws the earlier pick as unchecked.
            if (chattingRecordsDateBean.isHasData()) {
                holder.dateCheckBox.setEnabled(true);
                holder.dateCheckBox.setTextColor(holder.dateCheckBox.getContext().getResources().getColorStateList(R.color.selector_check_tv));
                holder.dateCheckBox.setChecked(chattingRecordsDateBean.isChecked());
                holder.dateCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: a first click on position 10 stores 10. A click on 17 then
                        // unchecks the date at 10, rebinds it and stores 17. Clicking 17 again
                        // only re-checks it and reports it again.
                        if (selectedPosition == -1) {
                            selectedPosition = holder.getAdapterPosition();
                        } else if (selectedPosition != holder.getAdapterPosition()) {
                            ChattingRecordsDateBean bean = dates.get(selectedPosition);
                            bean.setChecked(false);
                            notifyItemChanged(selectedPosition);
                            selectedPosition = holder.getAdapterPosition();
                        }
                        chattingRecordsDateBean.setChecked(true);
                        holder.dateCheckBox.setChecked(true);
                        // The listener must be set before any enabled day is clicked.
                        onDateSelectedListener.onDateSelected(holder.getAdapterPosition(), groupPosition,chattingRecordsDateBean.getCalendar());
                    }
                });
            } else {
                // Days without data are grayed out and disabled, so they take no clicks.
                holder.dateCheckBox.setTextColor(holder.dateCheckBox.getContext().getResources().getColor(R.color.textColorGray));
                holder.dateCheckBox.setEnabled(false);
            }
        } else {
            // Null entries pad the grid before the month's first weekday. The text, checked
            // state, enabled state and click listener are all reset from any recycled binding.
            holder.dateCheckBox.setText("");
            holder.dateCheckBox.setChecked(false);
            holder.dateCheckBox.setEnabled(false);
            holder.dateCheckBox.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return dates == null ? 0 : dates.size();
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        /**
         * The day cell is a CheckBox, so its checked state carries the selection mark.
         */
        CheckBox dateCheckBox;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateCheckBox = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Receives the day's adapter position, the month index given to setDates, and the day's
     * Calendar.
     */
    interface OnDateSelectedListener {
        void onDateSelected(int position, int groupPosition,Calendar calendar);
    }

}
