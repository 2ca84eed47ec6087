/*
 * Shows a vehicle's repair records as a numbered timeline, each row with order number, mileage,
 * completion time and a complaint icon. setShowAll picks between the full list and a collapsed
 * view of at most two rows, where the second row carries a more icon. getItemCount and bindItem
 * both read showAll, so after a change the adapter needs notifyDataSetChanged before the rows
 * match. Row taps go to the OnItemClickListener with the current adapter position.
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
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class RepairRecordAdapter extends RecyclerView.Adapter {

    /**
     * position stays below getItemCount, which is 0 while records is null, so bindItem only sees a
     * non-null list.
     */
    private List<RepairOrderRecordBean> records;

    private Context context;

    private OnItemClickListener clickListener;

    /**
     * True by default, showing every record; false collapses the list to two rows.
     */
    private boolean showAll = true;

    public RepairRecordAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<RepairOrderRecordBean> records) {
        this.records = records;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    public RecordViewHolder createRecordViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customer_repair_record, parent, false);

        return new RecordViewHolder(convertView);
    }

    public void bindItem(final @NonNull RecordViewHolder holder, int position) {

        RepairOrderRecordBean recordBean = records.get(position);
        // Numbers count down from the list size. With 5 records, position 0 shows "5" and position
        // 4 shows "1". The full size is used even when collapsed, so the two visible rows show 5
        // and 4.
        holder.dotText.setText(String.valueOf(records.size() - position));

        // A single record hides all three connector lines. Otherwise the middle and bottom lines
        // are shown, though the showAll block below may still change the bottom one.
        if (records.size() == 1) {
            holder.lineTopView.setVisibility(View.GONE);
            holder.lineMiddleView.setVisibility(View.GONE);
            holder.lineBottomView.setVisibility(View.GONE);
        } else {
            holder.lineMiddleView.setVisibility(View.VISIBLE);
            holder.lineBottomView.setVisibility(View.VISIBLE);
        }

        // Runs after the block above, so the top line depends only on position: hidden on the
        // first row, shown on the others.
        holder.lineTopView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.orderNumText.setText(recordBean.getRepairOrderNum());
        String miles = context.getString(R.string.value_driving_mileage, String.valueOf(recordBean.getMileage()));
        holder.mileageText.setText(miles);
        // A completion date of 0 or less is treated as unset and shows a fixed placeholder instead
        // of a formatted date.
        String time = context.getString(R.string.value_time_of_manufacture,
                (recordBean.getCompleteDate() > 0 ? DateUtil.long2Str(recordBean.getCompleteDate(), "yyyy/MM/dd  HH:mm") : "无"));
        holder.timeText.setText(time);

        // Only states 1 and 4 show an icon; other values hide it.
        switch (recordBean.getComplaintState()) {
            case 1:
                holder.complaintStatusIcon.setImageResource(R.mipmap.pop_complaint_audit);
                holder.complaintStatusIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                holder.complaintStatusIcon.setVisibility(View.GONE);
                break;
            case 4:
                holder.complaintStatusIcon.setImageResource(R.mipmap.pop_complaint_dispose);
                holder.complaintStatusIcon.setVisibility(View.VISIBLE);
                break;
            default:
                holder.complaintStatusIcon.setVisibility(View.GONE);
                break;
        }

        // When showAll is true, the more icon is hidden and the bottom line follows the
        // single-record rule.
        if (!showAll) {
            // In collapsed mode position 1 is the last visible row, so it shows the more icon and
            // drops its bottom line.
            if (position == 1) {
                holder.moreIcon.setVisibility(View.VISIBLE);
                holder.lineBottomView.setVisibility(View.GONE);
                // post defers the work until after layout, when popLayout has its real height;
                // read earlier, getHeight would return 0.
                holder.popLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.moreIcon.getLayoutParams();
                        // Sets the icon's top margin to the popup's height so the icon sits below
                        // it, and stretches the middle line to that same height.
                        params.setMargins(0, holder.popLayout.getHeight(), 0, 0);
                        holder.moreIcon.setLayoutParams(params);
                        holder.lineMiddleView.setHeight(holder.popLayout.getHeight());
                    }
                });
            } else {
                // Other rows reset the icon and bottom line because holders are reused.
                holder.moreIcon.setVisibility(View.GONE);
                holder.lineBottomView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.moreIcon.setVisibility(View.GONE);
            holder.lineBottomView.setVisibility(records.size() == 1 ? View.GONE : View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, so it follows later inserts or moves.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        if (records == null) {
            return 0;
        }

        // In collapsed mode at most two rows show: 5 records give 2, and 1 record gives 1.
        return showAll ? records.size() : Math.min(records.size(), 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecordViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    /**
     * Holds a row's timeline lines, text fields and icons, looked up once at creation.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        TextView dotText;
        TextView lineTopView;
        TextView lineBottomView;
        TextView lineMiddleView;
        TextView typeText;
        TextView orderNumText;
        TextView timeText;
        TextView mileageText;

        RelativeLayout popLayout;
        ImageView moreIcon;
        ImageView complaintStatusIcon;

        public RecordViewHolder(View itemView) {
            super(itemView);
            dotText = (TextView) itemView.findViewById(R.id.tv_dot);
            lineTopView = (TextView) itemView.findViewById(R.id.line_top);
            lineBottomView = (TextView) itemView.findViewById(R.id.line_bottom);
            lineMiddleView = (TextView) itemView.findViewById(R.id.line_middle);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            complaintStatusIcon = (ImageView) itemView.findViewById(R.id.iv_complaint_handle_status);
            orderNumText = (TextView) itemView.findViewById(R.id.tv_repair_order_number);
            timeText = (TextView) itemView.findViewById(R.id.tv_time_of_manufacture);
            mileageText = (TextView) itemView.findViewById(R.id.tv_driving_mileage);
            moreIcon = (ImageView) itemView.findViewById(R.id.icon_more);
            popLayout = (RelativeLayout) itemView.findViewById(R.id.layout_pop);
            this.itemView = itemView;
        }
    }
}
