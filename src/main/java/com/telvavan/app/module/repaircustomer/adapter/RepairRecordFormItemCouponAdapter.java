/*
 * Fills coupon rows in a repair record form. Each row shows its deduction amount, and every row
 * except the last also shows name, expiry date and remark. The last entry shows only its amount,
 * with its text columns blank. A bean can carry a row height that replaces the inflated layout's
 * height.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.annotation.SuppressLint;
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

public class RepairRecordFormItemCouponAdapter extends RecyclerView.Adapter {

    private List<CouponBean> coupons;

    /**
     * Does not refresh the view; call notifyDataSetChanged after replacing the list.
     */
    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }

    @NonNull
    public CouponViewHolder createCouponViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_record_form_item_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(final @NonNull CouponViewHolder holder, int position) {

        CouponBean bean = coupons.get(position);

        // A height of 0 or less keeps the height given by the inflated layout.
        if (bean.getItemViewHeight() > 0) {
            ViewGroup.LayoutParams layoutParams=holder.itemView.getLayoutParams();
            layoutParams.height=bean.getItemViewHeight();
            holder.itemView.setLayoutParams(layoutParams);
        }

        DecimalFormat format = new DecimalFormat("#0.####");
        // The deductible amount is scaled by 10000: 50000 shows as "5" and 12345 as "1.2345".
        holder.deductionText.setText(format.format(bean.getDeductibleAmount() / 10000.0));

        // Blanking the last row's text, rather than skipping it, also clears text left behind by a
        // reused holder.
        if (position == coupons.size() - 1) {
            holder.nameText.setText("");
            holder.expiryText.setText("");
            holder.remarkText.setText("");
        } else {
            holder.nameText.setText(bean.getName());
            // The expiry timestamp is formatted with a year-month-day pattern.
            holder.expiryText.setText( DateUtil.long2Str( bean.getExpDate(),"yyyy年MM月dd日"));
            holder.remarkText.setText(bean.getRemark());
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CouponViewHolder.
        bindItem((CouponViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }


    class CouponViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        TextView nameText;
        TextView deductionText;
        TextView expiryText;
        TextView remarkText;

        public CouponViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            deductionText = (TextView) itemView.findViewById(R.id.tv_deduction);
            expiryText = (TextView) itemView.findViewById(R.id.tv_expiry_date);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remark);

            this.itemView = itemView;
        }
    }
}
