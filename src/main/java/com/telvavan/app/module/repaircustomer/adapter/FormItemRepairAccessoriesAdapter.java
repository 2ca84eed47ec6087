/*
 * Lists repair accessories with number, name, sale count and out count. Two flags on each item
 * show an "added" and a "deleted" icon. Deleted rows switch all four texts to the delete colour.
 * The RecyclerView callbacks hand off to createHolder and bindItem. The item list is only read,
 * never changed.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;

import java.text.DecimalFormat;
import java.util.List;

public class FormItemRepairAccessoriesAdapter extends RecyclerView.Adapter {
    private List<RepairAccessoriesItem> items;

    /**
     * Stores the reference only, so the caller must send a notify call for the list to redraw. A
     * null list gives zero rows.
     */
    public void setItems(List<RepairAccessoriesItem> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((AccessoriesViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they track a row's place in the list rather than the accessory
        // in it.
        return position;
    }

    @NonNull
    public AccessoriesViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.form_item_repair_accessories, parent, false);
        return new AccessoriesViewHolder(view);
    }

    public void bindItem(@NonNull AccessoriesViewHolder holder, int position) {
        RepairAccessoriesItem entity = items.get(position);

        holder.numText.setText(entity.getAccessoriesNum());
        holder.nameText.setText(entity.getAccessoriesName());

        // Counts keep up to four decimals and drop trailing zeros. For example, 3.0 shows as "3"
        // and 1.5 as "1.5". Sale and out counts share this one formatter.
        DecimalFormat format = new DecimalFormat("#0.####");
        holder.saleText.setText(format.format(entity.getSaleCount()));
        holder.outText.setText(format.format(entity.getOutCount()));

        //0为false，1为true
        holder.addIcon.setVisibility(entity.getIsAppend() == 1 ? View.VISIBLE : View.GONE);
        // Only the value 1 shows an icon. Any other value, not just 0, hides it with GONE, so it
        // takes no space.
        holder.deleteIcon.setVisibility(entity.getIsDel() == 1 ? View.VISIBLE : View.GONE);

        // Both branches set all four colours because holders are reused. Without the else, a
        // recycled row that once showed a deleted item would keep the delete colour.
        if (entity.getIsDel() == 1) { // 设置删除字体颜色
            // Colours come from the row view's context, so this adapter needs no Context of its
            // own.
            holder.numText.setTextColor(holder.rowView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
            holder.nameText.setTextColor(holder.rowView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
            holder.saleText.setTextColor(holder.rowView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
            holder.outText.setTextColor(holder.rowView.getContext().getResources().getColor(R.color.textColor_repair_item_delete));
        } else {
            holder.numText.setTextColor(holder.rowView.getContext().getResources().getColor(R.color.textColor_main));
            holder.nameText.setTextColor(holder.rowView.getContext().getResources().getColor(R.color.textColor_main));
            holder.saleText.setTextColor(holder.rowView.getContext().getResources().getColor(R.color.textColor_main));
            holder.outText.setTextColor(holder.rowView.getContext().getResources().getColor(R.color.textColor_main));
        }

    }

    /**
     * Looks up the six row views once per inflated row, so bindItem only sets values on them.
     */
    class AccessoriesViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView numText;
        TextView nameText;
        TextView saleText;
        TextView outText;
        ImageView addIcon;
        ImageView deleteIcon;

        public AccessoriesViewHolder(View itemView) {
            super(itemView);
            numText = (TextView) itemView.findViewById(R.id.tv_accessories_num);
            nameText = (TextView) itemView.findViewById(R.id.tv_accessories_name);
            saleText = (TextView) itemView.findViewById(R.id.tv_sale_count);
            outText = (TextView) itemView.findViewById(R.id.tv_out_count);
            addIcon = (ImageView) itemView.findViewById(R.id.iv_add_item);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_is_del);
            rowView = itemView;
        }
    }
}
