/*
 * Shows accessories as checkable rows with an editable sale count, and keeps each
 * AccessoriesBean's checked flag, sale count and amounts in step with its row. The list comes in
 * through setAccessoriesList. Every bind fills a recycled holder from one bean and attaches click
 * and text listeners that write back into that same bean. A row tap, a checkbox tap and typing
 * into an unchecked row all end in the row click handler, which flips the bean, moves focus and
 * reports the new state with the adapter position to the ToggleListener. Focus changes on the
 * count field show or hide the soft keyboard through the shared InputMethodManager.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.widget.XEditText;

import java.text.DecimalFormat;
import java.util.List;

public class FormAddRepairAccessoriesAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Receives every check change; it must be set before the first row tap, because the click
     * handler calls it without a null check.
     */
    private ToggleListener itemCheckedListener;
    private Activity activity;
    /**
     * Fetched once in the constructor from the context and shared by all holders to show and hide
     * the keyboard.
     */
    protected InputMethodManager inputMethodManager;

    public void setOnItemCheckedListener(ToggleListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    /**
     * Beans are held by reference and changed in place by the row listeners, so the caller's list
     * sees the checked flags, counts and amounts directly.
     */
    private List<AccessoriesBean> accessoriesList;

    public FormAddRepairAccessoriesAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    }

    /**
     * Only stores the list; nothing here tells the RecyclerView to redraw, so a notify call is
     * needed after the list is replaced.
     */
    public void setAccessoriesList(List<AccessoriesBean> accessoriesBeans) {
        this.accessoriesList = accessoriesBeans;
    }

    public void hideKeyboard() {
        // Without a focused view there is no window token to pass, so the call is skipped.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(View view) {
        // Toggles the soft input rather than forcing it open; it runs when the count field gains
        // focus.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createAccessoriesViewHolder(parent, viewType);
    }

    @NonNull
    public AccessoriesViewHolder createAccessoriesViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.form_item_repair_add_accessories, parent, false);
        return new AccessoriesViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindAccessoriesViewHolder((AccessoriesViewHolder) holder, position);
    }

    public void bindAccessoriesViewHolder(@NonNull final AccessoriesViewHolder holder, int position) {
        final AccessoriesBean accessoriesBean = accessoriesList.get(position);
        holder.accessoriesNumText.setText(accessoriesBean.getAccessoriesNum());
        holder.accessoriesNameText.setText(accessoriesBean.getAccessoriesName());
        // Prints up to four decimals and drops trailing zeros, so a stock of 3.0 shows "3" and
        // 2.50 shows "2.5".
        DecimalFormat df = new DecimalFormat("#0.####");
        holder.stockCountText.setText(df.format(accessoriesBean.getStockNum()));
        // The stored retail price is shown divided by 10000; for example, 125000 displays as
        // "12.5".
        holder.retailPriceText.setText(df.format(accessoriesBean.getRetailPrice() / 10000.0));
        // The checked state is restored from the bean, because the recycled view may still hold
        // another bean's state.
        holder.checkBox.setChecked(accessoriesBean.isChecked());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean, not the CheckBox, decides the new state, so box and bean both end up
                // as the negation of the bean's previous flag.
                boolean checked = accessoriesBean.isChecked();
                holder.checkBox.setChecked(!checked);
                accessoriesBean.setChecked(!checked);
                if (holder.checkBox.isChecked()) {
                    // Focusing the count field fires the holder's focus listener, which brings up
                    // the keyboard.
                    holder.countEdit.requestFocus();
                    holder.countEdit.findFocus();
                } else {
                    holder.countEdit.clearFocus();
                    // Unchecking discards the typed count, so the bean is left with an empty field
                    // and a sale count of zero.
                    holder.countEdit.setText("");
                    accessoriesBean.setSaleCount(0.0);
                }
                // getAdapterPosition is read at tap time, so the reported position follows any
                // inserts or moves since the bind.
                itemCheckedListener.onToggle(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox tap has already flipped the box itself. Routing it through the row
                // handler resets the box from the bean, so box and bean agree and the listener
                // fires once.
                holder.rootView.callOnClick();
            }
        });

        // Typing into an unchecked row checks it by going through the row click. Clearing the text
        // sets the sale count to 0. A recycled row drops the watcher of its previous bean first and
        // shows this bean's count.
        if (holder.countWatcher != null) holder.countEdit.removeTextChangedListener(holder.countWatcher);
        // The text is set while no watcher is attached, so binding neither rewrites the bean nor
        // checks the row. A count of zero or less shows as an empty field.
        holder.countEdit.setText(accessoriesBean.getSaleCount() > 0 ? df.format(accessoriesBean.getSaleCount()) : "");
        holder.countWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s != null && s.length() > 0) {
                    // Parses the text as a double. For example, with a retail price of 125000 and
                    // input "2.5", the deal amount below is (long) 312500.0 = 312500, and any
                    // fraction is truncated.
                    accessoriesBean.setSaleCount(Double.valueOf(s.toString()));
                    accessoriesBean.setDealAmount((long) (accessoriesBean.getRetailPrice() * accessoriesBean.getSaleCount()));
                    // The retail amount is kept equal to the deal amount.
                    accessoriesBean.setRetailAmount(accessoriesBean.getDealAmount());
                    if (!holder.checkBox.isChecked())
                        holder.checkBox.callOnClick();
                } else {
                    accessoriesBean.setSaleCount(0.0D);
                }
            }
        };
        holder.countEdit.addTextChangedListener(holder.countWatcher);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return accessoriesList == null ? 0 : accessoriesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an id names a slot, not a particular bean.
        return position;
    }

    class AccessoriesViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        XEditText countEdit;
        TextView accessoriesNumText;
        TextView accessoriesNameText;
        TextView stockCountText;
        TextView retailPriceText;
        CheckBox checkBox;
        /**
         * The watcher currently attached to countEdit; it is kept so the next bind can detach it
         * before attaching a new one.
         */
        SimpleTextWatcher countWatcher;

        public AccessoriesViewHolder(View itemView) {
            super(itemView);
            countEdit = itemView.findViewById(R.id.edt_count);
            accessoriesNumText = itemView.findViewById(R.id.tv_accessories_num);
            accessoriesNameText = itemView.findViewById(R.id.tv_accessories_name);
            stockCountText = itemView.findViewById(R.id.tv_stock_count);
            retailPriceText = itemView.findViewById(R.id.tv_retail_price);
            checkBox = itemView.findViewById(R.id.checkBox);
            // setupCountEdit only touches countEdit, so it can run before rootView is assigned.
            setupCountEdit();
            rootView = itemView;
        }

        /**
         * Configures the count field through XEditText's length and decimal filters (10 and 4) and
         * hides its clear icon.
         */
        private void setupCountEdit() {
            countEdit.setMaxLengthFilter(10);
            countEdit.setDecimalFilter(4);
            countEdit.setClearIconVisible(false);
            // Puts the cursor after any existing text; an empty field is left alone.
            if (countEdit.getText() != null && !TextUtils.isEmpty(countEdit.getText().toString())) {
                countEdit.setSelection(countEdit.getText().length());
            }
            countEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Gaining focus shows the keyboard and losing it hides it; the row handler
                    // triggers both by requesting or clearing focus.
                    if (b) {
                        showKeyboard(view);
                    } else {
                        hideKeyboard();
                    }
                }
            });
        }
    }
}
