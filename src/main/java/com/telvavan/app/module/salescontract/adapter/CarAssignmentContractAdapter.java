/*
 * Binds a list of contract beans to RecyclerView rows that show the customer, assignment state,
 * contract number, sales consultant, car description and delivery date. The caller passes in the
 * list through setContracts and the click callback through setOnItemClickListener. The
 * RecyclerView then calls onCreateViewHolder to inflate a row, which the holder resolves into
 * cached views, and onBindViewHolder to fill that row for a position. Neither setter notifies the
 * RecyclerView, so the caller must trigger a refresh after replacing the list.
 */
package com.telvavan.app.module.salescontract.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

/**
 * @描述： 销售合同列表
 */

public class CarAssignmentContractAdapter extends RecyclerView.Adapter<CarAssignmentContractAdapter.CarAssignmentViewHolder> {

    /**
     * Held by reference as given, and null until setContracts is called; getItemCount treats null
     * as an empty list.
     */
    private List<ContractBean> contracts;

    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * The context is used only to format the car description string during binding.
     */
    public CarAssignmentContractAdapter(Context context) {
        this.context = context;
    }

    public void setContracts(List<ContractBean> contracts) {
        this.contracts = contracts;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 创建View，被LayoutManager所用
     */
    @Override
    @NonNull
    public CarAssignmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.salescon_list_item_car_assignment_contract, parent, false);
        CarAssignmentViewHolder vh = new CarAssignmentViewHolder(view);

        return vh;
    }

    /**
     * View和data 绑定
     */
    @Override
    public void onBindViewHolder(@NonNull CarAssignmentViewHolder holder, int position) {
        // A NullPointerException, such as one from a null list or bean, stops binding at that
        // point and is only printed. Views set before it keep their new values, and the rest keep
        // whatever the recycled row showed before.
        try {
            ContractBean contract = contracts.get(position);
            holder.customerNameView.setText(contract.getCustomerName());
            // Only an assignation state of 2 shows the assigned label; every other value,
            // including 0, shows the unassigned label.
            holder.assignmentStatusView.setText(contract.getAssignationState() == 2 ? "已分配" : "未分配");
            holder.contractNoView.setText(contract.getContractNum());
            holder.salesConsultantView.setText(contract.getSaleName());
            // The car description resource is formatted with four arguments, in the order brand,
            // series, model, color.
            holder.carModelView.setText(context.getString(R.string.text_car_info, contract.getCarBrand(),
                    contract.getCarSeries(), contract.getCarModel(), contract.getCarColor()));
            holder.completeDateView.setText(DateUtil.long2Str(contract.getDeliveryDate(), "yyyy/MM/dd"));

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and the listener are both read when the tap happens rather than
                    // at bind time, so the position stays current after items move. During adapter
                    // updates the position can be RecyclerView.NO_POSITION.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return contracts == null ? 0 : contracts.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow the slot rather than the contract shown in
        // it.
        return (long) position;
    }

    class CarAssignmentViewHolder extends RecyclerView.ViewHolder {

        TextView customerNameView;
        TextView assignmentStatusView;
        TextView contractNoView;
        TextView salesConsultantView;
        TextView carModelView;
        TextView completeDateView;
        View rootView;

        /**
         * Finds each child view once when the row is inflated, so binding a reused row does no
         * view lookups.
         */
        public CarAssignmentViewHolder(View itemView) {
            super(itemView);
            customerNameView = (TextView) itemView.findViewById(R.id.tv_customer_name);
            assignmentStatusView = (TextView) itemView.findViewById(R.id.tv_assignment_status);
            contractNoView = (TextView) itemView.findViewById(R.id.tv_contract_no);
            carModelView = (TextView) itemView.findViewById(R.id.tv_contract_car_model);
            salesConsultantView = (TextView) itemView.findViewById(R.id.tv_sales_consultant);
            completeDateView = (TextView) itemView.findViewById(R.id.tv_complete_date);

            rootView = itemView;
        }
    }
}
