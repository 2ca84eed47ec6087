/*
 * Binds contract beans to rows that show the customer with a round avatar and a sex icon, plus the
 * sales consultant, contract number, delivery date, car description and a colored audit status.
 * The audit labels come from a status map read once from SalesContractConstant in the constructor,
 * and avatars load asynchronously through Glide. The caller supplies data with setContracts and
 * clicks with setOnItemClickListener, then refreshes the RecyclerView itself, since neither setter
 * notifies it. The RecyclerView drives onCreateViewHolder and onBindViewHolder.
 */
package com.telvavan.app.module.salescontract.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

/**
 * @描述： 车辆销售合同列表
 */

public class CarSaleContractListAdapter extends RecyclerView.Adapter<CarSaleContractListAdapter.CarSaleViewHolder> {

    private List<ContractBean> contracts;
    /**
     * Maps audit state codes to display labels and is looked up with the same constants the status
     * switch tests. SparseArray.get returns null for a code that has no entry.
     */
    private SparseArray<String> auditStatusList;
    private Context context;
    private OnItemClickListener itemClickListener;

    public CarSaleContractListAdapter(Context context) {
        this.context = context;
        // The label map is read once here rather than on every bind.
        auditStatusList = SalesContractConstant.getInstance().getAuditStatusList();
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
    public CarSaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.salescon_list_item_car_contract, parent, false);
        CarSaleViewHolder vh = new CarSaleViewHolder(view);

        return vh;
    }

    /**
     * View和data 绑定
     */
    @Override
    public void onBindViewHolder(@NonNull CarSaleViewHolder holder, int position) {
        // A NullPointerException, for example from a null list or bean, ends binding early and is
        // only printed. Views set before it keep their new values.
        try {
            ContractBean bean = contracts.get(position);
            holder.customerNameView.setText(bean.getCustomerName());
            holder.salesConsultantView.setText(bean.getSaleName());
            // The avatar is cropped to a circle. The default avatar shows while the image loads
            // and again if the load fails.
            Glide.with(context).load(bean.getPortrait())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                    .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                    .into(holder.portraitView);
            // A sex value of 1 selects the male icon; any other value, including 0, selects the
            // female icon.
            holder.sexIconView.setImageResource(bean.getSex() == 1 ? R.mipmap.icon_man : R.mipmap.icon_woman);

            // Read here but only used in the final branch, after both pending checks.
            int status = bean.getContractAuditState();
            holder.contractNoView.setText(bean.getContractNum());
            holder.deliveryDateView.setText(DateUtil.long2Str(bean.getDeliveryDate(), "yyyy/MM/dd"));
            // The car description resource takes four arguments, in the order brand, series,
            // model, color.
            holder.carModelView.setText(context.getString(R.string.text_car_info, bean.getCarBrand(),
                    bean.getCarSeries(), bean.getCarModel(), bean.getCarColor()));
            // Pending audits take precedence. A pending invalidation is checked first, then a
            // pending modification, and the contract's own audit state is shown only when neither
            // applies. For example, a bean with a pending invalidation and a passed contract audit
            // shows the invalidation label in the audit color.
            if (bean.getInvalidAuditState() == SalesContractConstant.INVALID_STATUS_NOT_PENDING) {
                holder.auditStatusView.setText("待审核(作废)");
                // Text and color are set together in each matched branch, so a recycled row does
                // not keep the previous row's color.
                holder.auditStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_audit));
            } else if (bean.getModifyAuditState() == SalesContractConstant.AUDIT_STATUS_NOT_PENDING) {
                holder.auditStatusView.setText("待审核(修改)");
                holder.auditStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_audit));
            } else {
                // Each known audit state takes its label from the map and gets its own color. A
                // state that matches no case leaves the row's text and color as they were.
                switch (status) {
                    case SalesContractConstant.AUDIT_STATUS_UNCOMMITTED:
                        holder.auditStatusView.setText(auditStatusList.get(SalesContractConstant.AUDIT_STATUS_UNCOMMITTED));
                        holder.auditStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColorValue));
                        break;
                    case SalesContractConstant.AUDIT_STATUS_NOT_PENDING:
                        holder.auditStatusView.setText(auditStatusList.get(SalesContractConstant.AUDIT_STATUS_NOT_PENDING));
                        holder.auditStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_audit));
                        break;
                    case SalesContractConstant.AUDIT_STATUS_PASSED:
                        holder.auditStatusView.setText(auditStatusList.get(SalesContractConstant.AUDIT_STATUS_PASSED));
                        holder.auditStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_pass));
                        break;
                    case SalesContractConstant.AUDIT_STATUS_REJECTED:
                        holder.auditStatusView.setText(auditStatusList.get(SalesContractConstant.AUDIT_STATUS_REJECTED));
                        holder.auditStatusView.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_reject));
                        break;
                }
            }
            // The lambda reads both the listener field and the adapter position at tap time, so a
            // listener set after binding is still used and the position reflects later moves.
            holder.rootView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
        } catch (
                NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return contracts == null ? 0 : contracts.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it identifies the slot, not the contract.
        return (long) position;
    }

    class CarSaleViewHolder extends RecyclerView.ViewHolder {

        TextView customerNameView;
        ImageView portraitView;
        ImageView sexIconView;
        TextView contractNoView;
        TextView salesConsultantView;
        TextView carModelView;
        TextView deliveryDateView;
        TextView auditStatusView;
        ImageView handleStatusView;
        View rootView;

        /**
         * Resolves every child view once per inflated row; the row is then reused for other
         * positions.
         */
        public CarSaleViewHolder(View itemView) {
            super(itemView);
            customerNameView = (TextView) itemView.findViewById(R.id.tv_customer_name);
            portraitView = (ImageView) itemView.findViewById(R.id.iv_portrait);
            sexIconView = (ImageView) itemView.findViewById(R.id.iv_sex);
            contractNoView = (TextView) itemView.findViewById(R.id.tv_contract_no);
            carModelView = (TextView) itemView.findViewById(R.id.tv_contract_car_model);
            auditStatusView = (TextView) itemView.findViewById(R.id.tv_audit_status);
            salesConsultantView = (TextView) itemView.findViewById(R.id.tv_sales_consultant);
            deliveryDateView = (TextView) itemView.findViewById(R.id.tv_deliveryDate);
            handleStatusView = (ImageView) itemView.findViewById(R.id.iv_handle_status);
            rootView = itemView;
        }
    }
}
