/*
 * Shows one row per sale group of a repair board, with the group name, its total working hours and
 * its balance working hours. The RecyclerView callbacks hand off to createHolder and bindItem. The
 * list is only read. The caller replaces it through setGroups and then sends a notify call.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.module.repaircustomer.bean.RepairBoardBean;

import java.text.DecimalFormat;
import java.util.List;

public class FormItemRepairBoardAdapter extends RecyclerView.Adapter {
    /**
     * Groups are kept by reference. Null counts as an empty board.
     */
    private List<RepairBoardBean.SaleGroupBean> groups;

    public void setGroups(List<RepairBoardBean.SaleGroupBean> groups) {
        this.groups = groups;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BoardViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return null == groups ? 0 : groups.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, not group identity.
        return position;
    }

    @NonNull
    public BoardViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.form_item_repair_order, parent, false);
        return new BoardViewHolder(view);
    }

    public void bindItem(@NonNull BoardViewHolder holder, int position) {
        RepairBoardBean.SaleGroupBean entity = groups.get(position);
        holder.nameText.setText(entity.getName());

        // Both hour values keep at most two decimals without trailing zeros. For example, 12.345
        // becomes "12.35" and 8.0 becomes "8".
        DecimalFormat format = new DecimalFormat("#0.##");
        holder.totalText.setText(format.format(entity.getWorkingHoursTotal()));
        holder.balanceText.setText(format.format(entity.getBalanceWorkingHours()));
    }

    class BoardViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView nameText;
        TextView totalText;
        TextView balanceText;

        public BoardViewHolder(View itemView) {
            super(itemView);
            // The generic three-column row layout is filled left to right with name, total and
            // balance.
            nameText = (TextView) itemView.findViewById(R.id.tv_value1);
            totalText = (TextView) itemView.findViewById(R.id.tv_value2);
            balanceText = (TextView) itemView.findViewById(R.id.tv_value3);
            rowView = itemView;
        }
    }
}
