/*
 * Lists revenue report orders. Each row shows the order number, the signing date and the record
 * date, plus the originating department when the adapter is in view mode 0. The mode is fixed when
 * the adapter is created. A row tap passes the row's current layout position to the listener given
 * through setOnItemClickListener, which must be set before any row is tapped.
 */
package com.telvavan.app.module.work.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.work.bean.RevenueReportBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class RevenueReportsAdapter extends RecyclerView.Adapter<RevenueReportsAdapter.RevenueReportsViewHolder> {

    /**
     * Only the value 0 is checked: it shows the department view. Any other value leaves that view
     * as the layout declares it.
     */
    private int viewMode;
    private List<RevenueReportBean> items;
    private OnItemClickListener clickListener;

    public RevenueReportsAdapter(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setItems(List<RevenueReportBean> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public RevenueReportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_revenue_reports, parent, false);
        return new RevenueReportsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RevenueReportsViewHolder holder, int position) {
        RevenueReportBean bean = items.get(position);
        // This branch shows the department view but never hides it. Because the mode is fixed per
        // adapter, every row of one adapter gets the same treatment.
        if (viewMode == 0) {
            holder.departmentView.setVisibility(View.VISIBLE);
            holder.departmentView.setText(bean.getFromDeptName());
        }
        holder.orderNumberView.setText(bean.getOrderNo());
        // Both dates use the "yyyy.MM.dd" pattern, so the time of day is dropped.
        holder.signingDateView.setText(DateUtil.long2Str(bean.getOrderDate(), "yyyy.MM.dd"));
        holder.recordDateView.setText(DateUtil.long2Str(bean.getOrderCreateDate(), "yyyy.MM.dd"));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not taken from the bind call.
                clickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Caches one row's views. The department view is only touched in view mode 0.
     */
    class RevenueReportsViewHolder extends RecyclerView.ViewHolder {

        TextView departmentView;//部门
        TextView orderNumberView;//订单号
        TextView signingDateView;//签单日期
        TextView recordDateView;//入档日期
        View rootView;

        RevenueReportsViewHolder(View itemView) {
            super(itemView);
            departmentView = itemView.findViewById(R.id.tv_department);
            orderNumberView = itemView.findViewById(R.id.tv_order_number);
            signingDateView = itemView.findViewById(R.id.tv_order_signing_date);
            recordDateView = itemView.findViewById(R.id.tv_record_date);
            rootView = itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
