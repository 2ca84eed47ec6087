/*
 * Draws a vertical timeline of contracts. Each row shows a numbered dot, connecting lines, the
 * contract number, the pay state, the VIN, car details and a complaint badge. The constructor
 * loads the pay state names once. setContracts, setExpanded and setOnItemClickListener configure
 * the adapter, and the caller then notifies it. When collapsed, getItemCount caps the list at two
 * rows, and bindItemView marks the second row with a more icon whose position is set after layout;
 * when expanded, every contract is shown.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;

import java.util.List;

/**
 * <p>Title:CarRecordAdapter</p>
 */
public class CarRecordAdapter extends RecyclerView.Adapter {

    private List<ContractBean> contracts;
    private OnItemClickListener listener;
    private Context context;
    /**
     * Defaults to true, so every contract shows until setExpanded(false) is called. Changing it
     * changes getItemCount, so the adapter must be notified afterwards.
     */
    private boolean expanded = true;
    /**
     * Maps pay state codes to display names and is filled once in the constructor. For a code that
     * is not in the map, SparseArray.get returns null, which the label concatenation prints as the
     * text null.
     */
    private SparseArray<String> payStatusNames;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((RecordViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public CarRecordAdapter(Context context) {
        this.context = context;
        payStatusNames = SalesContractConstant.getInstance().getPayStatusList();
    }

    public void setContracts(List<ContractBean> contracts) {
        this.contracts = contracts;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public RecordViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_list_item_car_record, parent, false);
        return new RecordViewHolder(rootView);
    }

    public void bindItemView(@NonNull final RecordViewHolder holder, final int position) {
        ContractBean bean = contracts.get(position);
        // Numbers count down from the top: with three contracts, positions 0, 1 and 2 show 3, 2
        // and 1.
        holder.dotView.setText(String.valueOf(contracts.size() - position));
        // Holders are recycled, so each line's visibility is set in both branches instead of being
        // left over from an earlier bind.
        if (contracts.size() == 1) {
            holder.topLine.setVisibility(View.GONE);
            holder.middleLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.middleLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        // This runs after the branch above and decides topLine for every row, so the first row
        // never has a line above its dot. With a single contract the only position is 0, so it
        // agrees with the branch.
        holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.contractNoText.setText("合同编号：" + bean.getContractNum());
        holder.contractStatusText.setText("合同状态：" + payStatusNames.get(bean.getPayState()));
        // An empty or null VIN shows a fixed placeholder instead.
        holder.vinText.setText(TextUtils.isEmpty(bean.getVin()) ? "未分配" : bean.getVin());
        // Brand, series, model and color fill the four arguments of the text_car_info format
        // string.
        holder.carInfoText.setText(context.getString(R.string.text_car_info, bean.getCarBrand(), bean.getCarSeries(), bean.getCarModel(), bean.getCarColor()));

        // Only states 1 and 4 show an icon; other values hide it.
        switch (bean.getComplaintState()) {
            case CustomerConstant.COMPLAINT_STATUS_NOT_AUDIT:
                holder.complaintStatusIcon.setImageResource(R.mipmap.pop_complaint_audit);
                holder.complaintStatusIcon.setVisibility(View.VISIBLE);
                break;
            case CustomerConstant.COMPLAINT_STATUS_PASS:
            case CustomerConstant.COMPLAINT_STATUS_REJECT:
                holder.complaintStatusIcon.setVisibility(View.GONE);
                break;
            case CustomerConstant.COMPLAINT_STATUS_NOT_HANDLE:
                holder.complaintStatusIcon.setImageResource(R.mipmap.pop_complaint_dispose);
                holder.complaintStatusIcon.setVisibility(View.VISIBLE);
                break;
            default:
                holder.complaintStatusIcon.setVisibility(View.GONE);
                break;
        }

        // In expanded mode moreIcon is hidden and bottomLine follows the single-contract rule.
        if (!expanded) {
            // Collapsed mode binds only positions 0 and 1. The second row carries the more icon
            // and drops its bottom line, so the timeline ends there.
            if (position == 1) {
                holder.moreIcon.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.GONE);
                //按车辆信息高度调整icon_more的上边距和中间线高度
                holder.carInfoLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // post defers this until after layout, when carInfoLayout has a measured
                        // height; read during bind, the height would still be zero. For example, a
                        // 120 px info block gives the icon a 120 px top margin and a 120 px middle
                        // line.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.moreIcon.getLayoutParams();
                        params.setMargins(0, holder.carInfoLayout.getHeight(), 0, 0);
                        holder.moreIcon.setLayoutParams(params);

                        holder.middleLine.setHeight(holder.carInfoLayout.getHeight());
                    }
                });
            } else {
                // Every other collapsed row hides the icon and shows its bottom line.
                holder.moreIcon.setVisibility(View.GONE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        } else {
            holder.moreIcon.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(contracts.size() == 1 ? View.GONE : View.VISIBLE);
        }


        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at tap time. The listener must be set beforehand,
                // because it is called without a null check.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null contracts give 0 rows. Collapsed mode shows at most two, so five contracts yield 2
        // rows and one contract yields 1.
        return contracts == null ? 0 : expanded ? contracts.size() : Math.min(contracts.size(), 2);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the row slot rather than the contract in it.
        return position;
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView dotView;
        TextView topLine;
        TextView bottomLine;
        TextView middleLine;

        TextView contractNoText;
        TextView contractStatusText;
        ImageView complaintStatusIcon;
        TextView vinText;
        TextView carInfoText;
        LinearLayout carInfoLayout;
        ImageView moreIcon;

        View rootView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            dotView = (TextView) itemView.findViewById(R.id.tv_dot);
            topLine = (TextView) itemView.findViewById(R.id.line_top);
            bottomLine = (TextView) itemView.findViewById(R.id.line_bottom);
            middleLine = (TextView) itemView.findViewById(R.id.line_middle);

            contractNoText = (TextView) itemView.findViewById(R.id.tv_contract_no);
            contractStatusText = (TextView) itemView.findViewById(R.id.tv_contract_status);
            complaintStatusIcon = (ImageView) itemView.findViewById(R.id.iv_complaint_handle_status);
            vinText = (TextView) itemView.findViewById(R.id.tv_vin);
            carInfoText = (TextView) itemView.findViewById(R.id.tv_car_info);
            carInfoLayout = (LinearLayout) itemView.findViewById(R.id.ll_car_info);
            moreIcon = (ImageView) itemView.findViewById(R.id.icon_more);

            rootView = itemView;
        }
    }
}
