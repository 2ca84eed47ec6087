/*
 * Renders a read-only list of boutique line items inside a message form, one row per
 * RepairBoutiquesItem. Callers set the list with setItems. Each bind fills seven text fields,
 * dividing the stored amounts by 10000, and switches a delete marker and every text colour
 * according to the item's isDel flag. Rows are recycled, so both branches of that flag set every
 * colour.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 消息体表单项 精品项 adapter
 */
public class FormItemContractBoutiqueAdapter extends RecyclerView.Adapter {

    /**
     * Items shown in list order. A null list gives no rows.
     */
    private List<RepairBoutiquesItem> items;

    public void setItems(List<RepairBoutiquesItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BoutiqueViewHolder) holder, position);
    }

    @NonNull
    public BoutiqueViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_form_item_contract_boutique, parent, false);
        return new BoutiqueViewHolder(root);
    }

    public void bindViewHolder(@NonNull BoutiqueViewHolder holder, int position) {
        RepairBoutiquesItem boutiqueItem = items.get(position);
        holder.nameView.setText(boutiqueItem.getBoutiqueName());
        holder.typeView.setText(boutiqueItem.getSaleType());
        // The pattern #0.## keeps at least one integer digit and at most two decimals, and drops
        // trailing zeros. A count of 2.5 prints 2.5 and 3.0 prints 3. With DecimalFormat's default
        // HALF_EVEN rounding, 0.125 prints 0.12.
        DecimalFormat df = new DecimalFormat("#0.##");
        holder.countView.setText(df.format(boutiqueItem.getSaleCount()));
        // The discount's string form is printed with a percent sign appended, so 85 becomes 85%.
        holder.discountView.setText(boutiqueItem.getDiscount() + "%");
        // Each amount is divided by 10000 with a double literal, so the division is floating
        // point. The result is printed with up to four decimals and no trailing zeros: 1234567
        // becomes 123.4567 and 1500000 becomes 150.
        DecimalFormat amountFormat = new DecimalFormat("#0.####");
        holder.workHoursView.setText(amountFormat.format(boutiqueItem.getHourlyWageAmount() / 10000.));
        holder.retailPriceView.setText(amountFormat.format(boutiqueItem.getRetailAmount() / 10000.));
        holder.finalPriceView.setText(amountFormat.format(boutiqueItem.getDealAmount() / 10000.));
        // The delete icon is visible only when isDel equals 1. Any other value, including 0, hides
        // the icon and frees its space (GONE).
        holder.deletedIconView.setVisibility(boutiqueItem.getIsDel() == 1 ? View.VISIBLE : View.GONE);
        // Deleted items get the delete text colour on all seven fields. The else branch restores
        // the main colour because a recycled holder may still carry the delete colour from an
        // earlier item.
        if(boutiqueItem.getIsDel() == 1){
            holder.nameView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
            holder.typeView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
            holder.countView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
            holder.discountView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
            holder.workHoursView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
            holder.retailPriceView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
            holder.finalPriceView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
        }else {
            holder.nameView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_main));
            holder.typeView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_main));
            holder.countView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_main));
            holder.discountView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_main));
            holder.workHoursView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_main));
            holder.retailPriceView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_main));
            holder.finalPriceView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_main));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Finds the row's views once per inflation so that each bind only sets values.
     */
    class BoutiqueViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        TextView typeView;
        TextView countView;
        TextView retailPriceView;
        TextView discountView;
        TextView finalPriceView;
        TextView workHoursView;
        ImageView deletedIconView;

        View rootView;

        public BoutiqueViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_boutiques_name);
            typeView = itemView.findViewById(R.id.tv_type);
            countView = itemView.findViewById(R.id.tv_count);
            retailPriceView = itemView.findViewById(R.id.tv_retail_price);
            discountView = itemView.findViewById(R.id.tv_discount);
            finalPriceView = itemView.findViewById(R.id.tv_final_price);
            workHoursView = itemView.findViewById(R.id.tv_amount_work_hours);
            deletedIconView = itemView.findViewById(R.id.iv_is_del);
            rootView = itemView;
        }
    }
}
