/*
 * Lists suggested projects in one of two row layouts, chosen once per adapter. View type 2 uses a
 * project row with number, name, type and price; any other value uses a two-column name and type
 * row. getItemViewType returns the constructor's value for every position, so onCreateViewHolder
 * builds one holder class, and onBindViewHolder fills fields according to which holder it
 * received. The type label is found by indexing RepairOrderConstant's suggestion list with the
 * bean's type.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.SuggestProjectBean;

import java.text.DecimalFormat;
import java.util.List;

public class FormSuggestItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SuggestProjectBean> suggestList;

    /**
     * Defaults to 1, which selects the two-column layout; the no-argument constructor keeps that
     * default.
     */
    private int viewType = 1;

    public FormSuggestItemAdapter() {
        super();
    }

    public FormSuggestItemAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Does not refresh the view; call notifyDataSetChanged after replacing the list.
     */
    public void setSuggestList(List<SuggestProjectBean> suggestList) {
        this.suggestList = suggestList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parameter hides the field but carries the same value, because getItemViewType
        // returns the field.
        if (viewType == 2) {
            return new SuggestProjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_record_form_item_suggest_pro, parent, false));
        } else {
            return new SuggestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.form_item_2column, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // position stays below getItemCount, which is 0 for a null list, so suggestList is
        // non-null here.
        SuggestProjectBean bean = suggestList.get(position);

        // In both branches the bean's type is used as a list index, so it must lie within the
        // suggestion list's bounds or get throws.
        if (holder instanceof SuggestViewHolder) {
            ((SuggestViewHolder) holder).nameText.setText(bean.getName());

            ((SuggestViewHolder) holder).typeText.setText(RepairOrderConstant.getInstance().getSuggestProList().get(bean.getType()));
        } else if (holder instanceof SuggestProjectViewHolder) {
            ((SuggestProjectViewHolder) holder).numText.setText(bean.getProjectNum());
            ((SuggestProjectViewHolder) holder).nameText.setText(bean.getName());
            ((SuggestProjectViewHolder) holder).typeText.setText(RepairOrderConstant.getInstance().getSuggestProList().get(bean.getType()));

            // The price is stored scaled by 10000: 125000 displays as "12.5", and "#0.####" keeps
            // up to four decimals.
            DecimalFormat format = new DecimalFormat("#0.####");
            ((SuggestProjectViewHolder) holder).priceText.setText(format.format(bean.getRetailPrice() / 10000.0));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so the adapter can be attached before setSuggestList.
        return suggestList == null ? 0 : suggestList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for all rows, so one adapter never mixes the two layouts.
        return viewType;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and only stay valid while the list order does.
        return position;
    }

    /**
     * Row for the two-column layout: name in the first value column, type label in the second.
     */
    class SuggestViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView typeText;

        View itemView;

        SuggestViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tv_value1);
            typeText = (TextView) itemView.findViewById(R.id.tv_value2);

            this.itemView = itemView;
        }
    }

    /**
     * Row for the project layout, with its number, name, type and retail price.
     */
    class SuggestProjectViewHolder extends RecyclerView.ViewHolder {
        TextView numText;
        TextView nameText;
        TextView typeText;
        TextView priceText;

        View itemView;

        SuggestProjectViewHolder(View itemView) {
            super(itemView);

            numText = (TextView) itemView.findViewById(R.id.tv_project_num);
            nameText = (TextView) itemView.findViewById(R.id.tv_project_name);
            typeText = (TextView) itemView.findViewById(R.id.tv_project_type);
            priceText = (TextView) itemView.findViewById(R.id.tv_retail_price);

            this.itemView = itemView;
        }
    }
}
