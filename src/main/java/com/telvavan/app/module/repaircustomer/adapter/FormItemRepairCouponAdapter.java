/*
 * Lists coupons in one of two row styles, chosen once when the adapter is built. getItemViewType
 * returns that choice for every position, so onCreateViewHolder receives it and inflates the
 * matching layout. onBindViewHolder then fills fields by holder class: batch and name for two
 * columns, or name, amount and expiry date for the order style. The list is only read.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.CouponBean;
import com.telvavan.app.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

public class FormItemRepairCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CouponBean> coupons;
    /**
     * Anything other than 1 selects the single order-style row. Since getItemViewType returns this
     * field for all positions, every row in one adapter has the same style.
     */
    private int viewType = 0; // 默认单列

    public FormItemRepairCouponAdapter() {
    }

    public FormItemRepairCouponAdapter(int viewType) {
        this.viewType = viewType;
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType here is the field returned by getItemViewType. Any value besides 1 falls
        // through to the order layout below.
        if (viewType == 1) { // 1为两列
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.form_item_2column, parent, false);
            return new CouponTwoColumnViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.form_item_repair_order, parent, false);
        return new CouponOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The coupon is fetched before checking the holder, so both row styles read the same
        // entity. A holder of neither class leaves the row unfilled.
        CouponBean entity = coupons.get(position);
        if (holder instanceof CouponTwoColumnViewHolder) { // 两列
            ((CouponTwoColumnViewHolder) holder).batchText.setText(entity.getBatchNo());
            ((CouponTwoColumnViewHolder) holder).nameText.setText(entity.getName());
        } else if (holder instanceof CouponOrderViewHolder) {
            ((CouponOrderViewHolder) holder).nameText.setText(entity.getName());
            // The deductible amount is divided by 10000 before formatting. For example, 125000
            // shows as "12.5" and 30000 as "3". The expiry date on the next line goes through
            // DateUtil with the pattern "yyyy/MM/dd".
            DecimalFormat format = new DecimalFormat("#0.####");
            ((CouponOrderViewHolder) holder).amountText.setText(format.format(entity.getDeductibleAmount() / 10000));
            ((CouponOrderViewHolder) holder).dateText.setText(DateUtil.long2Str(entity.getExpDate(), "yyyy/MM/dd"));
        }
    }

    @Override
    public int getItemCount() {
        return null == coupons ? 0 : coupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same type for every position keeps one adapter from mixing row styles.
        return viewType;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, not coupon identity.
        return position;
    }

    class CouponTwoColumnViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView batchText;
        TextView nameText;

        CouponTwoColumnViewHolder(View itemView) {
            super(itemView);

            this.batchText = (TextView) itemView.findViewById(R.id.tv_value1);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_value2);
            rowView = itemView;
        }

    }

    class CouponOrderViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView nameText;
        TextView amountText;
        TextView dateText;

        public CouponOrderViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_value1);
            amountText = (TextView) itemView.findViewById(R.id.tv_value2);
            dateText = (TextView) itemView.findViewById(R.id.tv_value3);
            rowView = itemView;
        }
    }
}
