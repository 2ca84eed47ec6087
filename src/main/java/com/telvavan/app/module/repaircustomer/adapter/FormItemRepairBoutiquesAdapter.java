/*
 * Lists boutique items with number, name, sale count and out count. It reuses the accessories row
 * layout and fills only the four text views of that layout. The RecyclerView callbacks hand off to
 * createHolder and bindItem. The list is only read.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;

import java.text.DecimalFormat;
import java.util.List;

public class FormItemRepairBoutiquesAdapter extends RecyclerView.Adapter {
    private List<RepairBoutiquesItem> items;

    /**
     * Stores the reference only, so a notify call from the caller is needed for the list to
     * redraw. Null gives zero rows.
     */
    public void setItems(List<RepairBoutiquesItem> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BoutiqueViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, not boutique identity.
        return position;
    }

    @NonNull
    public BoutiqueViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // This shares the accessories layout, but the holder never touches that layout's add and
        // delete icons or its text colours. Those keep whatever the layout declares.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.form_item_repair_accessories, parent, false);
        return new BoutiqueViewHolder(view);
    }

    public void bindItem(@NonNull BoutiqueViewHolder holder, int position) {
        RepairBoutiquesItem entity = items.get(position);
        holder.numText.setText(entity.getBoutiqueNum());
        holder.nameText.setText(entity.getBoutiqueName());

        // Counts keep up to four decimals and drop trailing zeros. For example, 2.5 shows as "2.5"
        // and 4.0 as "4".
        DecimalFormat format = new DecimalFormat("#0.####");
        holder.saleText.setText(format.format(entity.getSaleCount()));
        holder.outText.setText(format.format(entity.getOutCount()));
    }

    class BoutiqueViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView numText;
        TextView nameText;
        TextView saleText;
        TextView outText;

        public BoutiqueViewHolder(View itemView) {
            super(itemView);
            numText = (TextView) itemView.findViewById(R.id.tv_accessories_num);
            nameText = (TextView) itemView.findViewById(R.id.tv_accessories_name);
            saleText = (TextView) itemView.findViewById(R.id.tv_sale_count);
            outText = (TextView) itemView.findViewById(R.id.tv_out_count);
            rowView = itemView;
        }
    }
}
