/*
 * Lists contracts that have boutique items, one row per ContractBean, showing customer, payment
 * status, contract number, VIN, car description and delivery date. Payment status text is looked
 * up by payState in the SparseArray from SalesContractConstant. An icon marks contracts whose
 * invalidation was approved or whose isInstall is 2. Row clicks report the adapter position to the
 * OnItemClickListener, and the caller maps it back to its own list.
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

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

/**
 * 有精品信息的合同列表
 */

public class BoutiquesInstallContractAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ContractBean> contracts;
    private OnItemClickListener clickListener;
    /**
     * Filled once in the constructor. A payState with no entry gives null, which the TextView
     * shows as empty text.
     */
    private SparseArray<String> payStatusNames;

    public BoutiquesInstallContractAdapter(Context context) {
        this.context = context;
        payStatusNames = SalesContractConstant.getInstance().getPayStatusList();
    }

    /**
     * Only stores the reference, so the caller must notify the adapter after replacing the list.
     */
    public void setContracts(List<ContractBean> contracts) {
        this.contracts = contracts;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateItemViewHolder(parent, viewType);
    }

    public ContractViewHolder inflateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.salescon_list_item_boutique_install_contract, parent, false);
        return new ContractViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ContractViewHolder) holder, position);
    }

    public void bindItem(@NonNull final ContractViewHolder holder, final int position) {
        try {
            final ContractBean contractBean = contracts.get(position);
            holder.customerNameView.setText(contractBean.getCustomerName());
            holder.statusView.setText(payStatusNames.get(contractBean.getPayState()));
            holder.contractNoView.setText(contractBean.getContractNum());
            holder.vinView.setText(contractBean.getVin());
            // The string resource text_car_info is filled with brand, series, model and colour, in
            // that order.
            holder.carModelView.setText(context.getString(R.string.text_car_info,
                    contractBean.getCarBrand(), contractBean.getCarSeries(), contractBean.getCarModel(), contractBean.getCarColor()));
            holder.completeDateView.setText(DateUtil.long2Str(contractBean.getDeliveryDate(), "yyyy/MM/dd"));

            // The icon is visible when either condition holds and hidden otherwise, so a recycled
            // row never keeps a stale icon. When both hold, the invalid icon wins because it is
            // checked first.
            holder.installStatusView.setVisibility((contractBean.getInvalidAuditState() == SalesContractConstant.INVALID_STATUS_PASSED || contractBean.getIsInstall() == 2) ? View.VISIBLE : View.GONE);
            if (contractBean.getInvalidAuditState() == SalesContractConstant.INVALID_STATUS_PASSED) {
                holder.installStatusView.setImageResource(R.mipmap.work_icon_invalid);
            } else if (contractBean.getIsInstall() == 2) {
                holder.installStatusView.setImageResource(R.mipmap.work_icon_installed);
            }

            // The position is read when the click happens rather than captured at bind time, so it
            // follows later inserts and moves. clickListener must be set before the first click,
            // because the lambda calls it directly.
            holder.itemView.setOnClickListener(v -> clickListener.onItemClick(holder.getAdapterPosition()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindItem is not reached before setContracts.
        return contracts == null ? 0 : contracts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ContractViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView customerNameView;
        TextView statusView;
        TextView contractNoView;
        TextView carModelView;
        TextView vinView;
        TextView completeDateView;
        ImageView installStatusView;

        public ContractViewHolder(View itemView) {
            super(itemView);
            customerNameView = itemView.findViewById(R.id.tv_customer_name);
            statusView = itemView.findViewById(R.id.tv_contract_status);
            contractNoView = itemView.findViewById(R.id.tv_contract_no);
            carModelView = itemView.findViewById(R.id.tv_contract_car_model);
            vinView = itemView.findViewById(R.id.tv_vin);
            completeDateView = itemView.findViewById(R.id.tv_complete_date);
            installStatusView = itemView.findViewById(R.id.iv_install_status);
            this.itemView = itemView;
        }
    }
}
