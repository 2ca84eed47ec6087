/*
 * Lists insurance companies after a leading "clear" row. Position 0 shows the clear string, and
 * position n shows the company at index n-1 of the list. A tap passes the adapter position through
 * unchanged, so 0 means the clear row and n means the list item at n-1. The click listener must be
 * set before any row is tapped.
 */
package com.telvavan.app.module.work.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.work.bean.InsuranceCompanyBean;

import java.util.List;

public class SelectInsuranceCompanyAdapter extends RecyclerView.Adapter<SelectInsuranceCompanyAdapter.SelectInsuranceCompanyViewHolder> {

    private List<InsuranceCompanyBean> items;
    private OnItemClickListener clickListener;

    public void setItems(List<InsuranceCompanyBean> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public SelectInsuranceCompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_insurance_company, parent, false);
        return new SelectInsuranceCompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectInsuranceCompanyAdapter.SelectInsuranceCompanyViewHolder holder, int position) {
        // For example, with three companies, positions 1, 2 and 3 show list items 0, 1 and 2.
        holder.companyView.setText(position == 0 ? holder.rootView.getContext().getString(R.string.clear) : items.get(position - 1).getName());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is reported in row terms, including the leading clear row.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the clear row. An empty list gives only the
        // clear row.
        return items != null ? items.size() + 1 : 0;
    }

    class SelectInsuranceCompanyViewHolder extends RecyclerView.ViewHolder {

        TextView companyView;
        View rootView;

        SelectInsuranceCompanyViewHolder(View itemView) {
            super(itemView);
            companyView = itemView.findViewById(R.id.tv_insurance_company);
            rootView = itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

}
