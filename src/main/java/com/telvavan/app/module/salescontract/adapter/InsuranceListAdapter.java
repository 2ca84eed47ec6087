/*
 * Read-only list of insurance items: each row shows the item name, its insured amount divided by
 * 10000, and its remark. The caller sets the list with setItems and refreshes the RecyclerView
 * itself, because the setter does not notify it; rows take no clicks.
 */
package com.telvavan.app.module.salescontract.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
 * @描述： 保险项列表
 */

public class InsuranceListAdapter extends RecyclerView.Adapter<InsuranceListAdapter.InsuranceViewHolder> {

    private List<InsuranceItem> items;

    private Context context;

    public InsuranceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Held by reference, and null until set; getItemCount then reports zero rows.
     */
    public void setItems(List<InsuranceItem> items) {
        this.items = items;
    }

    /**
     * 创建View，被LayoutManager所用
     */
    @Override
    @NonNull
    public InsuranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.salescon_list_item_insurance, parent, false);
        InsuranceViewHolder vh = new InsuranceViewHolder(view);

        return vh;
    }

    /**
     * View和data 绑定
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull InsuranceViewHolder holder, int position) {
        // Binding reads the item directly, with no try block around it.
        InsuranceItem item = items.get(position);
        holder.nameView.setText(item.getName());
        DecimalFormat decimalFormat = new DecimalFormat("#0.####");
        // The amount is divided by 10000 and printed with up to four decimals and no trailing
        // zeros, so 15000 shows as 1.5. Zero shows as 0 rather than being left blank.
        holder.insuredAmountView.setText(decimalFormat.format((item.getInsuredAmount() / 10000.0)));
        holder.remarkView.setText(item.getInsuredRemark());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it identifies the slot, not the item.
        return (long) position;
    }

    class InsuranceViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView insuredAmountView;
        TextView remarkView;
        View rootView;

        /**
         * Finds the title, value and remark views once per inflated row.
         */
        public InsuranceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_title);
            insuredAmountView = (TextView) itemView.findViewById(R.id.tv_value);
            remarkView = (TextView) itemView.findViewById(R.id.tv_remark);
            rootView = itemView;
        }
    }
}
