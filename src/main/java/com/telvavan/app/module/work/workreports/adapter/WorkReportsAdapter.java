/*
 * Binds work report beans to list rows and picks which status views and texts to show from two
 * constructor flags. mode 0 shows how many receivers have checked the report plus a new-check
 * marker. Any other mode shows either the unread or the reviewed icon, chosen by the report's
 * check flag. reportType picks the heading string and where the title comes from, and a row tap
 * goes to the listener set through setOnItemClickListener.
 */
package com.telvavan.app.module.work.workreports.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class WorkReportsAdapter extends RecyclerView.Adapter<WorkReportsAdapter.ReportViewHolder> {

    private List<WorkReportBean> reports;
    private OnItemClickListener itemClickListener;
    private int mode;
    private int reportType;
    private Context context;

    public WorkReportsAdapter(int mode, int reportType, Context context) {
        this.mode = mode;
        this.reportType = reportType;
        this.context = context;
    }

    public void setReports(List<WorkReportBean> workReports) {
        this.reports = workReports;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_reports, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        WorkReportBean report = reports.get(position);
        // Each branch sets the visibility of the views it controls on every bind, because recycled
        // holders still carry the state of the row they showed before.
        if(mode == 0) {
            holder.reviewCount.setVisibility(View.VISIBLE);
            // The format string gets the check count and then the receiver total, as its two
            // arguments in that order.
            holder.reviewCount.setText(context.getString(R.string.text_people_count_of_reviewed, report.getCheckCount(), report.getReceiverTotal()));
            // The marker shows only when the new-check flag is 0 and is hidden for any other
            // value.
            holder.unreadIcon.setVisibility(report.getIsNewCheck() == 0 ? View.VISIBLE : View.GONE);
        }else {
            // An isCheck of 1 shows the unread icon. Any other value, 0 included, shows the
            // reviewed icon instead, so in this branch the two icons are never visible together.
            if (report.getIsCheck() == 1) {
                holder.unreadIcon.setVisibility(View.VISIBLE);
                holder.reviewedIcon.setVisibility(View.GONE);
            } else {
                holder.reviewedIcon.setVisibility(View.VISIBLE);
                holder.unreadIcon.setVisibility(View.GONE);
            }
        }
        // reportType 0 titles the row with the work type text. 1 and every other value use the
        // report's own title, with 1 taking the month heading and all the rest the year heading.
        if (reportType == 0) {
            holder.type.setText(context.getString(R.string.whose_work_diary, report.getReporterName()));
            holder.title.setText(report.getWorkTypeStr());
        } else if (reportType == 1) {
            holder.type.setText(context.getString(R.string.whose_month_report, report.getReporterName()));
            holder.title.setText(report.getTitle());
        } else {
            holder.type.setText(context.getString(R.string.whose_year_report, report.getReporterName()));
            holder.title.setText(report.getTitle());
        }
        // The pattern keeps two spaces between the date part and the time part.
        holder.createDate.setText(DateUtil.long2Str(report.getCreateDate(), "yyyy/MM/dd  HH:mm"));
        holder.content.setText(report.getContent());

        // The portrait is cropped to a circle, and the default avatar shows while loading and
        // again if the load fails.
        Glide.with(holder.itemView.getContext()).load(report.getPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(holder.portrait);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the index follows the row's current
                // place in the layout, not the position this bind received.
                itemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return reports != null ? reports.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        ImageView portrait;
        ImageView unreadIcon;
        TextView title;
        TextView type;
        TextView createDate;
        TextView content;
        TextView reviewCount;
        ImageView reviewedIcon;

        View itemView;

        ReportViewHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.iv_portrait);
            unreadIcon = (ImageView) itemView.findViewById(R.id.icon_unread);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            type = (TextView) itemView.findViewById(R.id.tv_type);
            createDate = (TextView) itemView.findViewById(R.id.tv_create_date);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            reviewCount = (TextView) itemView.findViewById(R.id.tv_review_count);
            reviewedIcon = (ImageView) itemView.findViewById(R.id.iv_reviewed);
            this.itemView = itemView;
        }
    }
}
