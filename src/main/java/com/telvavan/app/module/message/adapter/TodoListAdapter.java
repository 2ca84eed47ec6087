/*
 * Lists to-do entries for either sales contracts or repair orders, and the listType set from
 * outside picks which number, labels and audit state each row uses. The constructor loads lookup
 * tables for audit and pay status names from the SalesContractConstant singleton. onBindViewHolder
 * picks labels from listType, then chooses the audit text in a fixed order: pending void first,
 * pending modify second, and the plain audit state last. Taps are reported to an
 * OnItemClickListener by the row's current adapter position.
 */
package com.telvavan.app.module.message.adapter;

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
import com.telvavan.app.module.message.bean.TodoItemBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;

import java.util.List;

public class TodoListAdapter extends RecyclerView.Adapter<TodoListAdapter.TodoListViewHolder> {
    private Context context;
    private List<TodoItemBean> items;
    private OnItemClickListener itemClickListener;
    /**
     * When true, every row is drawn in the lighter grey whether read or not, and the pending void
     * or modify labels are never shown.
     */
    private boolean suppressHighlight;
    /**
     * Status code to display name; read once here, so later changes in the singleton's tables are
     * seen only if it returns the same live arrays.
     */
    private SparseArray<String> auditStatusNames;
    private SparseArray<String> payStatusNames;

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Starts at 0, which matches neither case in onBindViewHolder, so number, labels and contract
     * status stay as inflated or recycled until setListType sets 1 or 4.
     */
    private int listType;

    public TodoListAdapter(Context context, boolean suppressHighlight) {
        this.context = context;
        this.suppressHighlight = suppressHighlight;

        auditStatusNames = SalesContractConstant.getInstance().getAuditStatusList();
        payStatusNames = SalesContractConstant.getInstance().getPayStatusList();
    }

    public void setItems(List<TodoItemBean> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public TodoListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item_todo, parent, false);
        return new TodoListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TodoListViewHolder holder, int position) {
        // Any NullPointerException while binding, for example from an item or lookup table with
        // missing data, is caught and logged, leaving the row partly bound instead of crashing.
        try {
            TodoItemBean bean = items.get(position);
            holder.customerName.setText(bean.getCustomerName());
            holder.salesConsultant.setText(bean.getStaffName());
            // Read or suppressed rows get the lighter grey 0xFF999999; unread rows get the darker
            // 0xFF333333.
            holder.titleCustomerName.setTextColor(bean.isRead() || suppressHighlight ? 0XFF999999 : 0XFF333333);
            holder.customerName.setTextColor(bean.isRead() || suppressHighlight ? 0XFF999999 : 0XFF333333);

            // Defaults to the contract audit state, so an unrecognised list type still has a value
            // for the audit switch below.
            int auditState = bean.getContractAuditState();
            // 1: sales contract list, 4: repair order list
            switch (listType) {
                case 1:
                    auditState = bean.getContractAuditState();
                    holder.contractNo.setText(bean.getContractNum());
                    holder.titleNo.setText("合同编号:");
                    holder.titleStaffName.setText("销售顾问:");
                    // SparseArray.get returns null for a pay state with no entry, and the
                    // concatenation then shows that null as text.
                    holder.contractStatus.setText("合同状态: " + payStatusNames.get(bean.getPayState()));
                    break;
                case 4:
                    auditState = bean.getOrderAuditState();
                    holder.contractNo.setText(bean.getRepairOrderNum());
                    holder.titleNo.setText("维修单号:");
                    holder.titleStaffName.setText("           SA:");
                    holder.contractStatus.setText("维修单状态: " + payStatusNames.get(bean.getPayState()));
            }

            // A void request with state 2 outranks a modify request with state 2; if both are 2,
            // only the void label appears.
            if (!suppressHighlight && bean.getInvalidAuditState() == 2) {
                holder.auditStatus.setText("待审核(作废)");
                holder.auditStatus.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_audit));
            } else if (!suppressHighlight && bean.getModifyAuditState() == 2) {
                holder.auditStatus.setText("待审核(修改)");
                holder.auditStatus.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_audit));
            } else {
                // Only states 1 to 4 are handled; any other value leaves the text and colour the
                // recycled holder already had.
                switch (auditState) {
                    case 1:
                        holder.auditStatus.setText(auditStatusNames.get(1));
                        holder.auditStatus.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColorValue));
                        break;
                    case 2:
                        holder.auditStatus.setText(auditStatusNames.get(2));
                        holder.auditStatus.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_audit));
                        break;
                    case 3:
                        holder.auditStatus.setText(auditStatusNames.get(3));
                        holder.auditStatus.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_pass));
                        break;
                    case 4:
                        holder.auditStatus.setText(auditStatusNames.get(4));
                        holder.auditStatus.setTextColor(holder.rootView.getContext().getResources().getColor(R.color.textColor_reject));
                        break;
                }
            }

            // The position is read when the tap happens, so a row that has moved reports its
            // current index; the listener must already be set by then or the tap throws.
            holder.rootView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class TodoListViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView customerName;
        TextView contractStatus;
        TextView contractNo;
        TextView auditStatus;
        TextView salesConsultant;
        ImageView handleStatus;
        TextView titleCustomerName;
        TextView titleNo;
        TextView titleStaffName;

        public TodoListViewHolder(View itemView) {
            super(itemView);
            customerName = itemView.findViewById(R.id.tv_customer_name);
            contractStatus = itemView.findViewById(R.id.tv_contract_status);
            contractNo = itemView.findViewById(R.id.tv_contract_no);
            auditStatus = itemView.findViewById(R.id.tv_audit_status);
            salesConsultant = itemView.findViewById(R.id.tv_sales_consultant);
            handleStatus = itemView.findViewById(R.id.iv_handle_status);
            titleCustomerName = itemView.findViewById(R.id.tv_title_customer_name);
            titleNo = itemView.findViewById(R.id.tv_title_no);
            titleStaffName = itemView.findViewById(R.id.tv_title_staffname);
            rootView = itemView;
        }
    }
}
