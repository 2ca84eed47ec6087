/*
 * Draws visit records as a numbered timeline, one row per record, and can collapse the list to its
 * first two rows. The owner sets the records, an optional total used for numbering, the collapse
 * flag and a click listener, and the adapter reads all of them at bind time. getItemCount caps the
 * list at two rows when showAll is false. onBindViewHolder numbers each row, toggles its
 * connecting lines, fills time, type and content, and in collapsed mode adds a more icon on the
 * second row. Row taps report the row's current adapter position to the listener.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class RepairVisitedRecordAdapter extends RecyclerView.Adapter {
    private List<RepairVisitRecordBean> records;
    private OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Defaults to expanded; when false, only the first two records become rows.
     */
    private boolean showAll = true;
    /**
     * Total record count from the caller; zero or less falls back to the list size for numbering.
     */
    private int totalCount;

    public RepairVisitedRecordAdapter(Context context) {
        this.context = context;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setRecords(List<RepairVisitRecordBean> records) {
        this.records = records;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
    @NonNull
    @Override
    public VisitedRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_list_item_visited_record, parent, false);
        return new VisitedRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VisitedRecordViewHolder viewHolder = (VisitedRecordViewHolder) holder;
        // RepairVisitRecordBean entries are read through the VisitRecordBean type, so they must be
        // assignable to it.
        VisitRecordBean record = records.get(position);


        // Rows count down from the total. With totalCount 10, position 0 shows 10 and position 1
        // shows 9; with no total and 3 records, the rows show 3, 2 and 1.
        int total = 0;
        if (totalCount > 0) {
            total = totalCount;
        } else {
            total = records.size();
        }
        viewHolder.dotView.setText(String.valueOf(total - position));
        // A lone record has no neighbours, so all three connecting lines are hidden; otherwise the
        // middle and bottom lines are shown.
        if (records.size() == 1) {
            viewHolder.topLineView.setVisibility(View.GONE);
            viewHolder.middleLineView.setVisibility(View.GONE);
            viewHolder.bottomLineView.setVisibility(View.GONE);
        } else {
            viewHolder.middleLineView.setVisibility(View.VISIBLE);
            viewHolder.bottomLineView.setVisibility(View.VISIBLE);
        }
        // This runs after the branch above, so the first row has no top line whatever the record
        // count.
        viewHolder.topLineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewHolder.visitTimeView.setText(DateUtil.long2Str(Long.valueOf(record.getEndDate()),"yyyy/MM/dd  HH:mm"));
        // Only access type 1 is a phone visit; every other type, including 5, is a repair reception.
        viewHolder.visitTypeView.setText(record.getAccessType() == CustomerConstant.REPAIR_ACCESS_TYPE_PHONE_CALL ? "电话访问" : "维修接待");
        // Access type 5 shows the test-drive content field; every other type shows the record
        // content.
        viewHolder.contentView.setText(record.getAccessType() == 5 ? record.getTestDriveContent() : record.getRecordContent());

        // Collapsed mode limits the content to two lines; the else branch below restores the
        // expanded settings for recycled rows.
        if (!showAll) {
            viewHolder.contentView.setMaxLines(2);
            // Position 1 is the last row when collapsed, because getItemCount returns at most 2.
            // It gets the more icon and loses the bottom line that would lead to a next row.
            if (position == 1) {
                viewHolder.moreIconView.setVisibility(View.VISIBLE);
                viewHolder.bottomLineView.setVisibility(View.GONE);
                // Place the "more" icon below the content once its height is known
                viewHolder.contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.moreIconView.getLayoutParams();
                        layoutParams.setMargins(0, viewHolder.contentView.getHeight(), 0, 0);
                        viewHolder.moreIconView.setLayoutParams(layoutParams);
                        // The middle line is stretched to the measured content height so the
                        // timeline spans the text.
                        viewHolder.middleLineView.setHeight(viewHolder.contentView.getHeight());
                    }
                });
            } else {
                // In collapsed mode, row 0 undoes any icon and bottom-line changes left on a
                // recycled second row.
                viewHolder.moreIconView.setVisibility(View.GONE);
                viewHolder.bottomLineView.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.contentView.setMaxLines(Integer.MAX_VALUE);
            viewHolder.moreIconView.setVisibility(View.GONE);
        }
        // A new listener is set on every bind. It reads getAdapterPosition at tap time and needs
        // setOnItemClickListener to have been called first.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 5 records give 5 rows when expanded and 2 when collapsed, and 1 record
        // gives 1 row either way.
        return records == null ? 0 : (showAll ? records.size() : Math.min(records.size(), 2));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class VisitedRecordViewHolder extends RecyclerView.ViewHolder {
        TextView dotView;
        TextView topLineView;
        TextView bottomLineView;
        TextView middleLineView;
        TextView visitTypeView;
        TextView visitTimeView;
        TextView contentView;
        ImageView moreIconView;
        View itemView;

        public VisitedRecordViewHolder(View itemView) {
            super(itemView);
            dotView = itemView.findViewById(R.id.tv_dot);
            topLineView = itemView.findViewById(R.id.line_top);
            bottomLineView = itemView.findViewById(R.id.line_bottom);
            middleLineView = itemView.findViewById(R.id.line_middle);
            visitTypeView = itemView.findViewById(R.id.tv_visit_type);
            visitTimeView = itemView.findViewById(R.id.tv_visit_time);
            contentView = itemView.findViewById(R.id.tv_visit_content);
            moreIconView = itemView.findViewById(R.id.icon_more);
            this.itemView = itemView;
        }
    }

}
