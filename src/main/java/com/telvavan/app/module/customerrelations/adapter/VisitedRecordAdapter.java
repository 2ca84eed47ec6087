/*
 * Draws a customer's visit records as a numbered timeline with connector lines, visit time and
 * type, content, and a complaint badge for sale receptions. The showAll flag switches between the
 * full list and a collapsed view of the first two records, where the second row shows a more icon
 * in place of its bottom line. Visit type labels come from the CustomerConstant singleton, read
 * once in the constructor. setRecords and setShowAll only store values, so the caller refreshes
 * the adapter afterwards.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class VisitedRecordAdapter extends RecyclerView.Adapter {

    private List<VisitRecordBean> records;

    private boolean showAll = true; // 是否显示所有的见面记录 默认显示

    private OnItemClickListener itemClickListener;

    private Context context;

    private SparseArray<String> accessTypes;

    public VisitedRecordAdapter(Context context) {
        this.context = context;
        // The access type labels are read once here and used for every bind.
        accessTypes = CustomerConstant.getInstance().getAccessType();
    }

    public void setRecords(List<VisitRecordBean> records) {
        this.records = records;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    public VisitRecordViewHolder createRecordViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_list_item_visited_record, parent, false);
        return new VisitRecordViewHolder(v);
    }

    public void bindRecordViewHolder(@NonNull final VisitRecordViewHolder holder, int position) {
        VisitRecordBean record = records.get(position);
        // Numbers count down from the list size: with five records, position 0 shows 5 and
        // position 4 shows 1; collapsed mode still counts from the full size, so its two rows show
        // 5 and 4.
        holder.index.setText(String.valueOf(records.size() - position));
        // A single record needs no connectors, so all three lines are hidden.
        if (records.size() == 1) {
            holder.lineTop.setVisibility(View.GONE);
            holder.lineMiddle.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            // The top line is left out here because the step below sets it for every row.
            holder.lineMiddle.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.VISIBLE);
        }
        // The first row never has a top line, so the timeline starts at its dot.
        holder.lineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // End date and time, then the weekday text from the record, separated by a space.
        holder.visitTime.setText(DateUtil.long2Str(record.getEndDate(), "yyyy/MM/dd  HH:mm") + " " + record.getWhatDay());
        holder.visitType.setText(accessTypes.get(record.getAccessType()));
        // Test-drive records show their test-drive content; all other types show the record
        // content.
        holder.visitContent.setText(record.getAccessType() == CustomerConstant.ACCESS_TYPE_TEST_DRIVE ? record.getTestDriveContent() : record.getRecordContent());

        // Complaint badges apply only to sale receptions: not-audited and not-handled states show
        // different images, and passed or rejected states hide the badge.
        if (record.getAccessType() == CustomerConstant.ACCESS_TYPE_SALE_RECEPTION) {
            switch (record.getComplaintState()) {
                case CustomerConstant.COMPLAINT_STATUS_NOT_AUDIT:
                    holder.complaintStatus.setImageResource(R.mipmap.pop_complaint_audit);
                    holder.complaintStatus.setVisibility(View.VISIBLE);
                    break;
                case CustomerConstant.COMPLAINT_STATUS_PASS:
                case CustomerConstant.COMPLAINT_STATUS_REJECT:
                    holder.complaintStatus.setVisibility(View.GONE);
                    break;
                case CustomerConstant.COMPLAINT_STATUS_NOT_HANDLE:
                    holder.complaintStatus.setImageResource(R.mipmap.pop_complaint_dispose);
                    holder.complaintStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            holder.complaintStatus.setVisibility(View.GONE);
        }

        // Collapsed mode limits the content to two lines; the else branch below restores the
        // expanded settings for recycled rows.
        if (!showAll) {
            // Collapsed mode limits the content to two lines; the else branch below restores the
            // expanded settings for recycled rows.
            holder.visitContent.setMaxLines(2);
            // Position 1 is the last row shown in collapsed mode, so it ends the timeline with the
            // more icon instead of a bottom line.
            if (position == 1) {
                holder.moreIcon.setVisibility(View.VISIBLE);
                holder.lineBottom.setVisibility(View.GONE);
                // The height is read in post(), after layout, because the content view has no
                // measured height while binding; the icon is pushed down and the middle line
                // stretched to that height.
                holder.visitContent.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.moreIcon.getLayoutParams();
                        layoutParams.setMargins(0, holder.visitContent.getHeight(), 0, 0);
                        holder.moreIcon.setLayoutParams(layoutParams);
                        holder.lineMiddle.setHeight(holder.visitContent.getHeight());
                    }
                });
            } else {
                // The first collapsed row keeps its bottom line and drops a more icon a recycled
                // row may still show.
                holder.moreIcon.setVisibility(View.GONE);
                holder.lineBottom.setVisibility(View.VISIBLE);
            }
        } else {
            // Expanded mode lifts the line limit and hides the more icon.
            holder.visitContent.setMaxLines(Integer.MAX_VALUE);
            holder.moreIcon.setVisibility(View.GONE);
        }

        // getAdapterPosition is read at click time, so the reported position stays current after
        // items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, five records give 5 rows when showing all and 2 when collapsed, one record
        // gives 1 either way, and a null list gives 0.
        return records == null ? 0 : showAll ? records.size() : Math.min(records.size(), 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the timeline dot, the three connector lines, the text views and both icons, looked up
     * once per inflated row.
     */
    class VisitRecordViewHolder extends RecyclerView.ViewHolder {
        TextView index;
        TextView lineTop;
        TextView lineBottom;
        TextView lineMiddle;
        TextView visitTime;
        TextView visitType;
        TextView visitContent;
        ImageView complaintStatus;
        ImageView moreIcon;
        View itemView;

        public VisitRecordViewHolder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.tv_dot);
            lineTop = itemView.findViewById(R.id.line_top);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            lineMiddle = itemView.findViewById(R.id.line_middle);
            visitType = itemView.findViewById(R.id.tv_visit_type);
            visitTime = itemView.findViewById(R.id.tv_visit_time);
            visitContent = itemView.findViewById(R.id.tv_visit_content);
            complaintStatus = itemView.findViewById(R.id.iv_complaint_handle_status);
            moreIcon = itemView.findViewById(R.id.icon_more);
            this.itemView = itemView;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createRecordViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindRecordViewHolder((VisitRecordViewHolder) viewHolder, i);
    }
}
