/*
 * Stock-check table shown in a RecyclerView. Position 0 is always a header row whose column labels
 * depend on formType. Each later position shows one BoutiquesBase entry with its number, name,
 * stock count and scaled retail price. Rows map to items shifted by one because of the header.
 * setItems replaces the list without notifying the view, so callers must refresh it themselves.
 */
package com.telvavan.app.module.warehouse.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.warehouse.bean.BoutiquesBase;

import java.text.DecimalFormat;
import java.util.List;

public class FormItemStockCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BoutiquesBase> items;

    private int formType = 1; //1：精品 其他：配件

    /**
     * Only the value 1 selects the first set of header labels; every other value selects the
     * second set.
     */
    public FormItemStockCheckAdapter(int formType) {
        this.formType = formType;
    }

    /**
     * No notify call is made here; the caller must trigger a refresh after swapping the list.
     */
    public void setItems(List<BoutiquesBase> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 0 is the header layout, and any other type is a data row; this matches
        // getItemViewType.
        if (viewType == 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.warehouse_form_title_stock_check, viewGroup, false);
            return new TitleViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.warehouse_form_item_stock_check, viewGroup, false);
            return new ItemViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder.getItemViewType() == 0) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
            titleViewHolder.numText.setText(formType == 1?"精品编号":"配件编号");
            titleViewHolder.nameText.setText(formType == 1?"精品名称":"配件名称");
        } else {
            // The header occupies position 0, so data rows are shifted by one: adapter position 3
            // reads items index 2.
            BoutiquesBase itemData = items.get(i - 1);
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.numText.setText(itemData.getNum());

            // Shows at most four decimal places and drops trailing zeros, so 12.50 is shown as
            // "12.5" and 3.0 as "3".
            DecimalFormat format = new DecimalFormat("#0.####");
            itemViewHolder.nameText.setText(itemData.getName());
            itemViewHolder.stockCountText.setText(format.format(itemData.getStockNum()));
            // The stored price is divided by 10000 before display; for example, 1234500 becomes
            // 123.45.
            itemViewHolder.retailPriceText.setText(format.format(itemData.getRetailPrice() / 10000.0d));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. A null list shows nothing, not even the header, while an
        // empty list shows the header alone.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; every other position is a data row.
        if (position == 0) return 0;
        else return 1;
    }


    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView numText;
        TextView nameText;

        public TitleViewHolder(@NonNull View view) {
            super(view);
            numText = (TextView) view.findViewById(R.id.tv_title_num);
            nameText = (TextView) view.findViewById(R.id.tv_title_name);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView numText;
        TextView nameText;
        TextView stockCountText;
        TextView retailPriceText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            stockCountText = (TextView) itemView.findViewById(R.id.tv_stock_count);
            retailPriceText = (TextView) itemView.findViewById(R.id.tv_retail_price);
            this.itemView = itemView;
        }
    }
}
