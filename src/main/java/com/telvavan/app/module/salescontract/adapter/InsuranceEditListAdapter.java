/*
 * Shows each insurance item as an editable amount field titled with the item name and carrying its
 * remark, and writes what the user types back into that same item. Amounts are displayed divided
 * by 10000, so a stored 15000 appears as 1.5. Typed text is stored through
 * FormatUtils.toScaledLong. Each bind swaps out the text watcher kept in the field's tag, so a
 * recycled field writes only to the item it currently shows. After every edit the listener
 * receives the row's position through onDelete.
 */
package com.telvavan.app.module.salescontract.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnDeleteListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.salescontract.bean.InsuranceItem;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.widget.SwsEditTextView2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @描述： 保险项编辑列表
 */

public class InsuranceEditListAdapter extends RecyclerView.Adapter<InsuranceEditListAdapter.InsuranceEditViewHolder> {

    /**
     * Held by reference. Edits are written straight into these item objects, so the caller reads
     * the results from its own list.
     */
    private List<InsuranceItem> items;

    private Context context;
    /**
     * Called after each text change with the edited row's position. It may stay null, in which
     * case edits only update the items.
     */
    private OnDeleteListener valueChangeListener;

    public InsuranceEditListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<InsuranceItem> items) {
        this.items = items;
    }

    public void setOnItemValueChangeListener(OnDeleteListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * 创建View，被LayoutManager所用
     */
    @Override
    @NonNull
    public InsuranceEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.salescon_list_item_insurance_edit, parent, false);
        InsuranceEditViewHolder vh = new InsuranceEditViewHolder(view);

        return vh;
    }

    /**
     * View和data 绑定
     */
    @Override
    public void onBindViewHolder(@NonNull InsuranceEditViewHolder holder, int position) {
        try {
            InsuranceItem item = items.get(position);
            // The watcher added on the previous bind is kept in the tag and removed first.
            // Otherwise the setText below would fire it and write this item's amount into the item
            // the row showed before, and watchers would pile up on reused rows.
            if (holder.amountEditView.getTag() instanceof TextWatcher) {
                holder.amountEditView.getEditTextView().removeTextChangedListener(
                        (TextWatcher) holder.amountEditView.getTag());
            }
            holder.amountEditView.setTitle(item.getName());
            holder.amountEditView.setRemark(item.getInsuredRemark());
            DecimalFormat decimalFormat = new DecimalFormat("#0.####");
            // Zero or negative amounts show an empty field. Other amounts are divided by 10000 and
            // printed with up to four decimals and no trailing zeros; for example, 12345678 shows
            // as 1234.5678 and 20000 as 2.
            holder.amountEditView.setText(item.getInsuredAmount() > 0 ? decimalFormat.format((item.getInsuredAmount() / 10000.0)) : "");
            // Required items are put into the error state; typing any text later clears the item's
            // required flag.
            if (item.isRequired()) {
                holder.amountEditView.onError();
            }
            TextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text is converted with FormatUtils.toScaledLong. Clearing the
                    // field stores 0, which the next bind shows as an empty field.
                    if (s.length() > 0) {
                        item.setRequired(false);
                        item.setInsuredAmount(FormatUtils.toScaledLong(s.toString()));

                    } else {
                        item.setInsuredAmount(0);
                    }
                    if (valueChangeListener != null) {
                        valueChangeListener.onDelete(holder.getAdapterPosition());
                    }
                }
            };
            // The watcher is added only after setText, so filling the field from the item does not
            // count as an edit. The tag keeps the watcher so the next bind can remove it.
            holder.amountEditView.getEditTextView().addTextChangedListener(watcher);
            holder.amountEditView.setTag(watcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    class InsuranceEditViewHolder extends RecyclerView.ViewHolder {

        SwsEditTextView2 amountEditView;
        View rootView;

        public InsuranceEditViewHolder(View itemView) {
            super(itemView);
            amountEditView = (SwsEditTextView2) itemView.findViewById(R.id.edt_insurance_item);
            // Input is limited to decimal numbers with at most four fraction digits and 15
            // characters. These limits are set once per inflated row and stay through reuse.
            amountEditView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            amountEditView.getEditTextView().setDecimalFilter(4);
            amountEditView.getEditTextView().setMaxLengthFilter(15);
            rootView = itemView;
        }
    }
}
