/*
 * Lists complaints, each with its text, creation and handling times, feedback and a status label,
 * plus a handle button on complaints still waiting to be handled. setComplaints supplies the data,
 * and setOnDealWithButtonClickListener supplies the callback, which receives the tapped row's
 * adapter position. The RecyclerView callbacks pass the work to createItemView and bindItemView.
 * Every field is rewritten on each bind, so recycled rows carry nothing over.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.customerrelations.bean.CusComplaintsBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

/**
 * <p>Title:CusComplaintsAdapter</p>
 */
public class CusComplaintsAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, and null gives an empty list. The caller must notify the
     * adapter after setComplaints.
     */
    private List<CusComplaintsBean> complaints;
    private Context context;
    private OnDealWithButtonClickListener dealWithListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((ComplaintViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public CusComplaintsAdapter(Context context) {
        this.context = context;
    }

    public void setComplaints(List<CusComplaintsBean> complaints) {
        this.complaints = complaints;
    }

    @NonNull
    public ComplaintViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cus_list_item_complaints, parent, false);
        return new ComplaintViewHolder(rootView);
    }

    public void bindItemView(@NonNull final ComplaintViewHolder holder, int position) {
        CusComplaintsBean bean = complaints.get(position);
        holder.contentText.setText(bean.getContent());
        // Both times are long timestamps formatted by DateUtil.long2Str with the same
        // year/month/day hour:minute pattern.
        holder.createDateText.setText(DateUtil.long2Str(bean.getCreateDate(), "yyyy/MM/dd  HH:mm"));
        holder.dealWithDateText.setText(DateUtil.long2Str(bean.getHandleDate(), "yyyy/MM/dd  HH:mm"));
        // The handling time is always formatted, but it is shown only when it is above zero. A
        // value of 0 or less hides it.
        holder.dealWithDateText.setVisibility(bean.getHandleDate() > 0 ? View.VISIBLE : View.GONE);
        holder.dealWithContentText.setText(bean.getFeedback());

        // Only the awaiting-review and awaiting-handling states get a label. Pass, reject and any
        // unknown state clear it, which stops a recycled row from showing an earlier label.
        switch (bean.getComplaintState()) {
            case CustomerConstant.COMPLAINT_STATUS_NOT_AUDIT://待审核
                holder.statusText.setText("待审核");
                break;
            case CustomerConstant.COMPLAINT_STATUS_PASS:
            case CustomerConstant.COMPLAINT_STATUS_REJECT:
                holder.statusText.setText("");
                break;
            case CustomerConstant.COMPLAINT_STATUS_NOT_HANDLE://待处理
                holder.statusText.setText("待处理");
                break;
            default:
                holder.statusText.setText("");
        }

        // The button appears only for complaints awaiting handling, but the click handler is
        // attached on every bind. The listener must be set before a tap, because it is called
        // without a null check.
        holder.dealWithButton.setVisibility(bean.getComplaintState() == CustomerConstant.COMPLAINT_STATUS_NOT_HANDLE ? View.VISIBLE : View.GONE);
        holder.dealWithButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealWithListener.onDealWithClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return complaints == null ? 0 : complaints.size();
    }

    public void setOnDealWithButtonClickListener(OnDealWithButtonClickListener listener) {
        dealWithListener = listener;
    }

    class ComplaintViewHolder extends RecyclerView.ViewHolder {
        TextView createDateText;
        TextView contentText;
        TextView statusText;
        TextView dealWithDateText;
        TextView dealWithButton;
        TextView dealWithContentText;

        View rootView;

        public ComplaintViewHolder(View itemView) {
            super(itemView);
            createDateText = (TextView) itemView.findViewById(R.id.tv_create_date);
            contentText = (TextView) itemView.findViewById(R.id.tv_complaint_content);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            dealWithDateText = (TextView) itemView.findViewById(R.id.tv_deal_with_date);
            dealWithButton = (TextView) itemView.findViewById(R.id.btn_deal_with);
            dealWithContentText = (TextView) itemView.findViewById(R.id.tv_deal_with_content);
            rootView = itemView;
        }
    }

    /**
     * Callback for the handle button. position is the adapter position at tap time and can be
     * RecyclerView.NO_POSITION for a row that is being removed.
     */
    public interface OnDealWithButtonClickListener {
        void onDealWithClick(int position);
    }
}
