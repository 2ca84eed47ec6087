/*
 * Lists a contract's insurance entries inside a message form. Each row shows the insurance name,
 * the insured amount and its remark. The list comes from setItems and is read by position on every
 * bind; a null list yields no rows.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.salescontract.bean.InsuranceItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 消息体表单项 保险信息项 adapter
 */
public class FormItemContractInsuranceInfoAdapter extends RecyclerView.Adapter {

    private List<InsuranceItem> items;

    public void setItems(List<InsuranceItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((InsuranceInfoViewHolder) holder, position);
    }

    @NonNull
    public InsuranceInfoViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_form_item_contract_insurance, parent, false);
        return new InsuranceInfoViewHolder(root);
    }

    public void bindViewHolder(@NonNull InsuranceInfoViewHolder holder, int position) {
        InsuranceItem insuranceItem = items.get(position);
        holder.typeView.setText(insuranceItem.getName());
        // The insured amount is divided by 10000 as a double and printed with at most four
        // decimals and no trailing zeros. For example, 2500000 shows as 250 and 12345 shows as
        // 1.2345.
        DecimalFormat df = new DecimalFormat("#0.####");
        holder.feeView.setText(df.format(insuranceItem.getInsuredAmount() / 10000.));
        holder.remarkView.setText(insuranceItem.getInsuredRemark());
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the three text views, found once at inflation; rootView is the whole row.
     */
    class InsuranceInfoViewHolder extends RecyclerView.ViewHolder{

        TextView typeView;
        TextView feeView;
        TextView remarkView;

        View rootView;

        public InsuranceInfoViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_insurance_type);
            feeView = itemView.findViewById(R.id.tv_insurance_fee);
            remarkView = itemView.findViewById(R.id.tv_insurance_remark);
            rootView = itemView;
        }
    }
}
