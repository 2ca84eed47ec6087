/*
 * Fills repair package rows in a record form with each package's retail price. Every row except
 * the last also shows the project name and remark. The last entry shows only its price, with its
 * text columns blank. An item can carry a row height that replaces the inflated layout's height.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairPackageItem;

import java.text.DecimalFormat;
import java.util.List;

public class RepairRecordFormItemPackageAdapter extends RecyclerView.Adapter {

    private List<RepairPackageItem> packages;

    /**
     * Does not refresh the view; call notifyDataSetChanged after replacing the list.
     */
    public void setPackages(List<RepairPackageItem> packages) {
        this.packages = packages;
    }

    @NonNull
    public PackageViewHolder createPackageViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repair_record_form_item_repair_package, parent, false);
        return new PackageViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(final @NonNull PackageViewHolder holder, int position) {

        RepairPackageItem item = packages.get(position);

        // A height of 0 or less keeps the height given by the inflated layout.
        if (item.getItemViewHeight() > 0) {
            ViewGroup.LayoutParams layoutParams=holder.itemView.getLayoutParams();
            layoutParams.height=item.getItemViewHeight();
            holder.itemView.setLayoutParams(layoutParams);
        }

        DecimalFormat format = new DecimalFormat("#0.####");
        // The retail price is scaled by 10000: 1999900 shows as "199.99", with up to four decimals
        // kept.
        holder.priceText.setText(format.format(item.getRetailPrice() / 10000.0));

        // The last row keeps only its price; clearing the text also wipes values left behind by a
        // reused holder.
        if (position == packages.size() - 1) {
            holder.projectText.setText("");
            holder.remarkText.setText("");
        } else {
            holder.projectText.setText(item.getName());
            holder.remarkText.setText(item.getRemark());
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns PackageViewHolder.
        bindItem((PackageViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPackageViewHolder(parent, viewType);
    }


    class PackageViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        TextView projectText;
        TextView priceText;
        TextView remarkText;

        public PackageViewHolder(View itemView) {
            super(itemView);

            projectText = (TextView) itemView.findViewById(R.id.tv_package_project);
            priceText = (TextView) itemView.findViewById(R.id.tv_retail_price);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remark);

            this.itemView = itemView;
        }
    }
}
