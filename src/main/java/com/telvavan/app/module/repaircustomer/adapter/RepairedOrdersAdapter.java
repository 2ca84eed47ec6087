/*
 * Fills RecyclerView rows with repair order records, one inflated list_item_repair_order row per
 * record, using the constructor's Context for strings, colors and Glide. The caller stores the
 * list with setRecords and the tab with setTabType. Both only assign fields, so the caller must
 * ask the adapter to refresh after changing them. tabType decides whether the status shows the
 * quality state alone or both repair and quality states, how that status is colored, and which
 * newItem value lights the red dot. Row taps go to the OnItemClickListener, which must be set
 * before any row is clicked.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

public class RepairedOrdersAdapter extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;

    private List<RepairOrderRecordBean> records;

    private Context context;

    /**
     * A value of 2 selects the quality-only status, and any other value shows repair/quality
     * status. Only 0, 1 and 2 have a red-dot rule, so any other value leaves the dot as the
     * recycled row last had it.
     */
    private int tabType;

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public RepairedOrdersAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<RepairOrderRecordBean> records) {
        // Only the reference is kept, so later changes to the caller's list show up in the rows
        // after the next refresh.
        this.records = records;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public RepairOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_repair_order, parent, false);
        return new RepairOrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindOrder((RepairOrderViewHolder) holder, position);
    }

    public void bindOrder(@NonNull RepairOrderViewHolder holder, int position) {

        // records must hold more than position entries; getItemCount keeps positions below its
        // size, and it reports 0 while records is null.
        RepairOrderRecordBean record = records.get(position);
        Glide.with(context)
                .load(record.getCustomerPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(holder.portrait);
        holder.name.setText(record.getCustomerName());
        holder.saName.setText(context.getString(R.string.value_repair_order_sa, record.getStaffName()));
        // A plate such as ABC123 shows as (ABC123), and a null or empty plate gives empty text.
        holder.licensePlate.setText(!TextUtils.isEmpty(record.getNumberPlate()) ? "(" + record.getNumberPlate() + ")" : "");
        if (tabType == 2) {
            holder.orderStatus.setText(record.getQualityStateStr());
        } else {
            // An orderType of 1 replaces the repair state with a fixed label, giving text like
            // <label>/<quality state>.
            String repairStatus = record.getOrderType() == 1 ? "未确认" : record.getRepairStateStr();
            String status = repairStatus + "/" + record.getQualityStateStr();
            holder.orderStatus.setText(status);
        }
        if (tabType != 2) {
            // Completed and passed turns the status gray. Completed but not passed replaces the
            // text from above with the value_repair_order_status resource rendered as HTML, so the
            // orderType 1 label is not used there. Every other state uses the normal value color.
            if (record.getRepairState() == RepairOrderConstant.CONSTRUCTION_STATUS_COMPLETED && record.getQualityState() == RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED) {
                holder.orderStatus.setTextColor(context.getResources().getColor(R.color.textColor_repair_order_gray));
            } else if (record.getRepairState() == RepairOrderConstant.CONSTRUCTION_STATUS_COMPLETED) {
                String repairStatus = record.getRepairStateStr() + "/";
                holder.orderStatus.setText(Html.fromHtml(
                        context.getString(R.string.value_repair_order_status, repairStatus, record.getQualityStateStr())));
            } else {
                holder.orderStatus.setTextColor(context.getResources().getColor(R.color.textColorValue));
            }
        }

        holder.vipLevel.setText(String.valueOf(record.getCustomerLevel()));
        // The level text is written even when hidden, and only levels above 0 are shown.
        holder.vipLevel.setVisibility(record.getCustomerLevel() > 0 ? View.VISIBLE : View.GONE);
        holder.orderNumber.setText(context.getString(R.string.value_repair_order_number, record.getRepairOrderNum()));
        holder.predictDate.setText(DateUtil.long2Str(record.getPredictDate(), "yyyy/MM/dd  HH:mm"));
        holder.timeLeft.setText(FormatUtils.formatCountdown(record.getPredictDate()));
        // The time is gray while the predicted time is still ahead. Once it is reached or passed,
        // for example when predictDate equals the current time, the timeout color is used.
        holder.timeLeft.setTextColor(
                context.getResources().getColor(record.getPredictDate() - System.currentTimeMillis() > 0 ? R.color.textColorGray : R.color.textColor_timeout)
        );
        // Only invalidAuditState 3 shows the marker. INVISIBLE keeps the marker's space in the
        // row, so the layout does not shift.
        holder.invalided.setVisibility(record.getInvalidAuditState() == 3 ? View.VISIBLE : View.INVISIBLE);

        // each tab shows the red dot for its own kind of new item
        switch (tabType) {
            // Tab 0 lights the dot for newItem 2, tab 1 for 3 and tab 2 for 4.
            case 0:
                holder.redDot.setVisibility(record.getNewItem() == 2 ? View.VISIBLE : View.GONE);
                break;
            case 1:
                holder.redDot.setVisibility(record.getNewItem() == 3 ? View.VISIBLE : View.GONE);
                break;
            case 2:
                holder.redDot.setVisibility(record.getNewItem() == 4 ? View.VISIBLE : View.GONE);
                break;
        }

        // A new listener is attached on every bind. getAdapterPosition is read at click time, so
        // the reported index follows moves made after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    /**
     * Looks up each child view once when the row is created, so binding only sets values. Its own
     * itemView field holds the same view as the inherited one.
     */
    class RepairOrderViewHolder extends RecyclerView.ViewHolder {
        ImageView portrait, redDot;
        TextView name, licensePlate, vipLevel, orderStatus,
                saName, timeLeft, predictDate, orderNumber, invalided;
        View itemView;

        public RepairOrderViewHolder(View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.iv_portrait);
            redDot = itemView.findViewById(R.id.iv_reddot);
            name = itemView.findViewById(R.id.tv_name);
            licensePlate = itemView.findViewById(R.id.tv_license_plate_number);
            vipLevel = itemView.findViewById(R.id.tv_vip_level);
            orderStatus = itemView.findViewById(R.id.tv_order_status);
            saName = itemView.findViewById(R.id.tv_sa_name);
            timeLeft = itemView.findViewById(R.id.tv_time_left);
            predictDate = itemView.findViewById(R.id.tv_predict_date);
            orderNumber = itemView.findViewById(R.id.tv_order_number);
            invalided = itemView.findViewById(R.id.tv_invalided);
            this.itemView = itemView;
        }

    }

}
