/*
 * Lists a contract's other-fees entries inside a message form, one row per item showing its name,
 * sale type and receivable amount. Items are set through setItems and read by position on each
 * bind; a null list counts as empty.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.salescontract.bean.ContractOtherFeesItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 消息体表单项 其他费用项 adapter
 */
public class FormItemContractOtherFeesAdapter extends RecyclerView.Adapter {

    private List<ContractOtherFeesItem> items;

    public void setItems(List<ContractOtherFeesItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OtherFeesViewHolder) holder, position);
    }

    @NonNull
    public OtherFeesViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_form_item_contract_other_fees, parent, false);
        return new OtherFeesViewHolder(root);
    }

    public void bindViewHolder(@NonNull OtherFeesViewHolder holder, int position) {
        ContractOtherFeesItem contractOtherFeesItem = items.get(position);
        holder.nameView.setText(contractOtherFeesItem.getName());
        holder.typeView.setText(contractOtherFeesItem.getSaleType());
        // The receivable amount is divided by 10000 as a double and shown with up to four decimals
        // and no trailing zeros. For example, 980000 shows 98, 98765 shows 9.8765 and 5 shows
        // 0.0005.
        DecimalFormat df = new DecimalFormat("#0.####");
        holder.amountView.setText(df.format(contractOtherFeesItem.getReceivableAmount() / 10000.));
    }

    @Override
    public int getItemCount() {
        // Null items give zero rows rather than an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the name, type and amount views, found once when the row is inflated.
     */
    class OtherFeesViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        TextView typeView;
        TextView amountView;

        View rootView;

        public OtherFeesViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            typeView = itemView.findViewById(R.id.tv_type);
            amountView = itemView.findViewById(R.id.tv_amount_receivable);
            rootView = itemView;
        }
    }
}
