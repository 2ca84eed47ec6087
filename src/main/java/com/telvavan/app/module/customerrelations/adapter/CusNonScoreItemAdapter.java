/*
 * Shows read-only rows of non-scoring items, each pairing an item name with its result text. The
 * caller passes the list through setItems and then notifies the adapter. onCreateViewHolder
 * inflates cus_list_item_non_score_item, and onBindViewHolder fills the two text views from the
 * item at that position. The rows have no click handling.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.customerrelations.bean.CusNonScoreItem;

import java.util.List;

/**
 * <p>Title: CusNonScoreItemAdapter <／p>
 * <p>Description: 非评分项 <／p>
 */
public class CusNonScoreItemAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, and null gives zero rows.
     */
    private List<CusNonScoreItem> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((NonScoreItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public CusNonScoreItemAdapter() {
    }

    public void setItems(List<CusNonScoreItem> items) {
        this.items = items;
    }

    @NonNull
    public NonScoreItemViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cus_list_item_non_score_item, parent, false);
        return new NonScoreItemViewHolder(rootView);
    }

    public void bindItemView(@NonNull final NonScoreItemViewHolder holder, int position) {
        // Both text fields are set on every bind, so a recycled row never keeps the previous
        // item's text.
        CusNonScoreItem item = items.get(position);
        holder.itemNameText.setText(item.getName());
        holder.resultText.setText(item.getResult());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class NonScoreItemViewHolder extends RecyclerView.ViewHolder {
        TextView itemNameText;
        TextView resultText;
        View rootView;

        public NonScoreItemViewHolder(View itemView) {
            super(itemView);
            itemNameText = (TextView) itemView.findViewById(R.id.tv_item_name);
            resultText = (TextView) itemView.findViewById(R.id.tv_return_visit_result);
            rootView = itemView;
        }
    }
}
