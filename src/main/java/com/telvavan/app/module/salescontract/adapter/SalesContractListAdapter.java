/*
 * Binds contract beans to rows for one kind of follow-up work, chosen by filterType: insurance,
 * mortgage loans, licence plate or purchase tax. The filter type decides which status line shows
 * and which handled state drives the handled icon, while an approved invalidation overrides the
 * icon for every type. Audit and pay labels come from maps read once from SalesContractConstant in
 * the constructor. The caller sets the filter type, the list and the click listener, then
 * refreshes the RecyclerView, since none of the setters notifies it.
 */
package com.telvavan.app.module.salescontract.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

/**
 * @描述： 销售合同列表
 */

public class SalesContractListAdapter extends RecyclerView.Adapter<SalesContractListAdapter.SalesContractViewHolder> {

    private List<ContractBean> contracts;
    /**
     * Maps audit state codes to labels for the insurance audit status.
     */
    private SparseArray<String> auditStatusList;
    /**
     * Maps pay state codes to labels for the contract status text. SparseArray.get returns null
     * for a code with no entry.
     */
    private SparseArray<String> payStatusList;
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * Stays 0 until setFilterType is called. A value matching no DATA_TYPE constant passes through
     * both switches without touching the status views or the icon visibility.
     */
    private int filterType;

    /**
     * Should be called before rows bind; changing it later affects only rows bound afterwards.
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public SalesContractListAdapter(Context context) {
        this.context = context;
        auditStatusList = SalesContractConstant.getInstance().getAuditStatusList();
        payStatusList = SalesContractConstant.getInstance().getPayStatusList();
    }

    /**
     * Held by reference, and null until set; getItemCount treats null as zero rows.
     */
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
    public SalesContractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.salescon_list_item_sales_contract, parent, false);
        SalesContractViewHolder vh = new SalesContractViewHolder(view);

        return vh;
    }

    /**
     * View和data 绑定
     */
    @Override
    public void onBindViewHolder(@NonNull SalesContractViewHolder holder, int position) {
        // A NullPointerException, for example from a null list, bean or map, stops binding at that
        // point and is only printed.
        try {
            ContractBean contract = contracts.get(position);

            // Insurance, mortgage loan and purchase tax rows hide the audit title and status,
            // while licence plate rows keep them and relabel the title. Each type shows the
            // handled icon only when its own state equals its handled constant, and insurance
            // compares against a separate handled constant.
            switch (filterType) {
                case SalesContractConstant.DATA_TYPE_INSURANCE:
                    holder.auditStatusTitleView.setVisibility(View.GONE);
                    holder.reviewStatusView.setVisibility(View.GONE);
                    holder.handleStatusIcon.setVisibility(contract.getInsuranceState() == SalesContractConstant.HANDLE_STATUS_HANDLED_INSURANCE ? View.VISIBLE : View.GONE);
                    break;
                case SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS:
                    holder.auditStatusTitleView.setVisibility(View.GONE);
                    holder.reviewStatusView.setVisibility(View.GONE);
                    holder.handleStatusIcon.setVisibility(contract.getState() == SalesContractConstant.HANDLE_STATUS_HANDLED ? View.VISIBLE : View.GONE);
                    break;
                case SalesContractConstant.DATA_TYPE_LICENCE_PLATE:
                    holder.auditStatusTitleView.setText("购置税状态:");
                    holder.handleStatusIcon.setVisibility(contract.getCarNumState() == SalesContractConstant.HANDLE_STATUS_HANDLED ? View.VISIBLE : View.GONE);
                    break;
                case SalesContractConstant.DATA_TYPE_PURCHASE_TAX:
                    holder.auditStatusTitleView.setVisibility(View.GONE);
                    holder.reviewStatusView.setVisibility(View.GONE);
                    holder.handleStatusIcon.setVisibility(contract.getCarPurchaseState() == SalesContractConstant.HANDLE_STATUS_HANDLED ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }

            //作废办理
            if (contract.getInvalidAuditState() == SalesContractConstant.INVALID_STATUS_PASSED) {
                holder.handleStatusIcon.setVisibility(View.VISIBLE);
                holder.handleStatusIcon.setImageResource(R.mipmap.work_icon_invalid);
            } else {
                holder.handleStatusIcon.setImageResource(R.mipmap.work_icon_transact);


            }
            holder.customerNameView.setText(contract.getCustomerName());
            // The pay state is translated through the pay map rather than shown as a number.
            holder.contractStatusView.setText(payStatusList.get(contract.getPayState()));
            holder.contractNoView.setText(contract.getContractNum());
            // A null or empty VIN shows the unassigned label instead.
            holder.vinView.setText(TextUtils.isEmpty(contract.getVin()) ? "未分配" : contract.getVin());
            holder.deliveryDateView.setText(DateUtil.long2Str(contract.getDeliveryDate(), "yyyy/MM/dd"));
            // The status text is filled from the insurance audit state for insurance rows and from
            // the purchase state for licence plate rows. Other types leave it untouched.
            if (filterType == SalesContractConstant.DATA_TYPE_INSURANCE) {
                //保险审核状态
                switch (contract.getInsuranceAuditState()) {
                    case SalesContractConstant.AUDIT_STATUS_UNCOMMITTED:
                        holder.reviewStatusView.setText(auditStatusList.get(SalesContractConstant.AUDIT_STATUS_UNCOMMITTED));
                        holder.reviewStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColorValue));
                        break;
                    case SalesContractConstant.AUDIT_STATUS_NOT_PENDING:
                        holder.reviewStatusView.setText(auditStatusList.get(SalesContractConstant.AUDIT_STATUS_NOT_PENDING));
                        holder.reviewStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_audit));
                        break;
                    case SalesContractConstant.AUDIT_STATUS_PASSED:
                        holder.reviewStatusView.setText(auditStatusList.get(SalesContractConstant.AUDIT_STATUS_PASSED));
                        holder.reviewStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_pass));
                        break;
                    case SalesContractConstant.AUDIT_STATUS_REJECTED:
                        holder.reviewStatusView.setText(auditStatusList.get(SalesContractConstant.AUDIT_STATUS_REJECTED));
                        holder.reviewStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_reject));
                        break;
                }
            } else if (filterType == SalesContractConstant.DATA_TYPE_LICENCE_PLATE) {
                // Only the not-handled and handled states set text. For example, a purchase state
                // equal to HANDLE_STATUS_HANDLED shows the handled label in the pass color, and
                // any other value keeps the previous text.
                if (contract.getCarPurchaseState() == SalesContractConstant.HANDLE_STATUS_NOT_HANDLE) {
                    holder.reviewStatusView.setText("未办理");
                    holder.reviewStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColorValue));
                } else if (contract.getCarPurchaseState() == SalesContractConstant.HANDLE_STATUS_HANDLED) {
                    holder.reviewStatusView.setText("已办理");
                    holder.reviewStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_pass));
                }
            }
            // The listener and the adapter position are both read at tap time, so the position
            // reflects moves made after binding.
            holder.rootView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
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
        // The id equals the position, so it identifies the slot rather than the contract.
        return (long) position;
    }

    class SalesContractViewHolder extends RecyclerView.ViewHolder {

        TextView customerNameView;
        TextView contractStatusView;
        TextView contractNoView;
        TextView vinView;
        TextView deliveryDateView;
        TextView reviewStatusView;
        TextView auditStatusTitleView;
        ImageView handleStatusIcon;
        View rootView;

        /**
         * Resolves every child view once per inflated row, including the audit title that the
         * filter type relabels or hides.
         */
        public SalesContractViewHolder(View itemView) {
            super(itemView);
            customerNameView = (TextView) itemView.findViewById(R.id.tv_customer_name);
            contractStatusView = (TextView) itemView.findViewById(R.id.tv_contract_status);
            contractNoView = (TextView) itemView.findViewById(R.id.tv_contract_no);
            vinView = (TextView) itemView.findViewById(R.id.tv_vin);
            deliveryDateView = (TextView) itemView.findViewById(R.id.tv_complete_date);
            reviewStatusView = (TextView) itemView.findViewById(R.id.tv_review_status);
            auditStatusTitleView = (TextView) itemView.findViewById(R.id.title_audit_status);
            handleStatusIcon = (ImageView) itemView.findViewById(R.id.iv_handle_status);
            rootView = itemView;
        }
    }
}
