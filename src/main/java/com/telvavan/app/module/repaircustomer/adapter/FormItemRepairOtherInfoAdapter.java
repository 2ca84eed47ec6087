/*
 * Lists other charges on a repair order, each with a name and a receivable amount. remarkMode,
 * fixed at construction, decides whether every row uses the remark layout, which adds the item's
 * remark text, or the plain three-column layout. onCreateViewHolder picks the holder class from
 * that flag, and onBindViewHolder fills fields by holder class. The list is only read.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderOtherItem;

import java.text.DecimalFormat;
import java.util.List;

public class FormItemRepairOtherInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RepairOrderOtherItem> items;
    /**
     * Applies to all rows. Leaving it false selects the plain layout, and one adapter never mixes
     * the two.
     */
    private boolean remarkMode = false;

    public FormItemRepairOtherInfoAdapter() {
    }

    public FormItemRepairOtherInfoAdapter(boolean remarkMode) {
        this.remarkMode = remarkMode;
    }

    /**
     * Stores the reference only, so the caller has to send a notify call. A null list counts as
     * zero rows.
     */
    public void setItems(List<RepairOrderOtherItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row gets the same view type, so the layout choice rests solely on this flag, not
        // on the viewType argument.
        if (remarkMode) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_record_form_item_other_info, parent, false);
            return new RemarkOtherInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_item_repair_order, parent, false);
            return new PlainOtherInfoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RepairOrderOtherItem entity = items.get(position);

        // The entity is read once, and the branch is chosen by the holder class that
        // onCreateViewHolder produced for the current remarkMode.
        if (holder instanceof PlainOtherInfoViewHolder) {
            ((PlainOtherInfoViewHolder) holder).nameText.setText(entity.getOtherInfoName());
            // The receivable amount is divided by 10000 and keeps up to four decimals. For
            // example, 25000 shows as "2.5".
            DecimalFormat formatOtherAmount = new DecimalFormat("#0.####");
            ((PlainOtherInfoViewHolder) holder).amountText.setText(formatOtherAmount.format((double) entity.getReceivableAmount() / 10000));
        } else if (holder instanceof RemarkOtherInfoViewHolder) {
            ((RemarkOtherInfoViewHolder) holder).nameText.setText(entity.getOtherInfoName());
            ((RemarkOtherInfoViewHolder) holder).remarkText.setText(entity.getRemark());
            // This is the same scaling as the plain branch, so both layouts show identical amounts
            // for the same item.
            DecimalFormat formatOtherAmount = new DecimalFormat("#0.####");
            ((RemarkOtherInfoViewHolder) holder).amountText.setText(formatOtherAmount.format((double) entity.getReceivableAmount() / 10000));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, not item identity.
        return position;
    }

    class RemarkOtherInfoViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView nameText;
        TextView amountText;
        TextView remarkText;

        public RemarkOtherInfoViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remark);
            rowView = itemView;
        }
    }

    class PlainOtherInfoViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView nameText;
        TextView amountText;

        public PlainOtherInfoViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_value1);
            // The amount goes into the third column, tv_value3. The middle column, tv_value2, is
            // never set here and keeps what the layout declares.
            amountText = (TextView) itemView.findViewById(R.id.tv_value3);
            rowView = itemView;
        }
    }
}
