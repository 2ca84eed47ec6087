/*
 * Shows the boutique items of a contract with their sale, out-of-stock and installed counts.
 * Unless the adapter is read-only, each row also has an input for the quantity to install now.
 * That input is capped at out-of-stock minus installed. Every change is written straight into the
 * bound BoutiqueBean's inputCount, so the caller reads the entered quantities back from the list
 * it passed to setBoutiques. Each row resets its input to zero when bound, and focus changes on
 * the input show or hide the soft keyboard.
 */
package com.telvavan.app.module.salescontract.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.widget.XEditText;

import java.text.DecimalFormat;
import java.util.List;

public class BoutiquesInstallAdapter extends RecyclerView.Adapter {

    private Context context;
    private Activity activity;
    private List<BoutiqueBean> boutiques;
    private boolean readOnly;
    protected InputMethodManager inputMethodManager;
    /**
     * The pattern prints at most four decimals and drops trailing zeros: 2.5 stays "2.5", 3.0
     * becomes "3", and 1.23456 becomes "1.2346".
     */
    private DecimalFormat decimalFormat;

    public BoutiquesInstallAdapter(Context context, Activity activity, boolean readOnly) {
        this.context = context;
        this.activity = activity;
        this.readOnly = readOnly;
        decimalFormat = new DecimalFormat("#0.####");
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Only the reference is stored and nothing is notified, so the caller must refresh the
     * RecyclerView after setting the list.
     */
    public void setBoutiques(List<BoutiqueBean> boutiques) {
        this.boutiques = boutiques;
    }

    /**
     * Does nothing when no view in the activity has focus, because the window token is taken from
     * the focused view.
     */
    public void hideKeyboard() {
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(View view) {
        // toggleSoftInput 可以使 keyboard 由隐藏变为显示，由显示变为隐藏
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateItemViewHolder(parent, viewType);
    }

    public BoutiqueViewHolder inflateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.salescon_list_item_boutique_install, parent, false);
        return new BoutiqueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BoutiqueViewHolder) holder, position);
    }

    public void bindItem(@NonNull final BoutiqueViewHolder holder, final int position) {
        try {
            final BoutiqueBean bean = boutiques.get(position);
            holder.numView.setText(bean.getBoutiqueNum());
            holder.nameView.setText(bean.getBoutiqueName());
            holder.countView.setText(decimalFormat.format(bean.getSaleCount()));
            holder.outCountView.setText(decimalFormat.format(bean.getConcreteOutStockNum()));
            holder.installedCountView.setText(decimalFormat.format(bean.getInstallCount()));
            if (readOnly) {
                holder.inputView.setVisibility(View.GONE);
                holder.labelView.setVisibility(View.GONE);
                holder.underlineView.setVisibility(View.GONE);
            } else {
                // Entry is allowed only while some out-of-stock quantity is still not installed.
                // For example, out 5 and installed 5 leaves 0, which gives a disabled field.
                holder.inputView.setEnabled(bean.getConcreteOutStockNum() > 0 && (bean.getConcreteOutStockNum() - bean.getInstallCount()) > 0);
                // The watcher of the bean this holder showed before is removed, so it stops
                // writing to that bean.
                if (holder.inputWatcher != null) holder.inputView.removeTextChangedListener(holder.inputWatcher);
                // The reset happens after the old watcher is removed and before the new one is
                // added, so neither the text change nor the zeroed inputCount triggers a watcher.
                // Any quantity typed earlier is cleared whenever the row is bound again, such as
                // after scrolling.
                holder.inputView.setText(holder.inputView.isEnabled() ? "" : "0");
                bean.setInputCount(0.0);
                holder.inputView.setTextColor(holder.inputView.isEnabled() ? 0xff333333 : 0xffcccccc);
                holder.labelView.setTextColor(holder.inputView.isEnabled() ? 0xff333333 : 0xffcccccc);
                holder.underlineView.setBackgroundColor(holder.inputView.isEnabled() ? 0xffcccccc : 0xffe5e5e5);
                // The remaining amount is passed through decimalFormat to trim floating-point
                // noise. For example, out 2.1 minus installed 1.0 gives 1.1000000000000001, which
                // is formatted as "1.1" and parsed back to 1.1. A result of zero or below gives 0.
                double maxCount = (bean.getConcreteOutStockNum() - bean.getInstallCount() <= 0) ? 0 : Double.valueOf(decimalFormat.format(bean.getConcreteOutStockNum() - bean.getInstallCount()));
                holder.inputWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        if (s != null && s.length() > 0) {
                            // A value above the limit is replaced by the limit; e.g. typing 9 with
                            // a limit of 3.5 shows "3.5". That setText runs this watcher again
                            // with a value that passes, and the caret is moved to the end.
                            if (Double.valueOf(s.toString()) > maxCount) {
                                holder.inputView.setText(String.valueOf(maxCount));
                                holder.inputView.setSelection(holder.inputView.getText().length());
                            }
                            // The count is read from the field rather than from s, so the bean
                            // receives the clamped value.
                            bean.setInputCount(Double.valueOf(holder.inputView.getText().toString()));
                        } else {
                            bean.setInputCount(0.0);
                        }
                    }
                };
                holder.inputView.addTextChangedListener(holder.inputWatcher);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return boutiques == null ? 0 : boutiques.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class BoutiqueViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView numView;
        TextView nameView;
        TextView countView;
        XEditText inputView;
        TextView outCountView;
        TextView installedCountView;
        TextView labelView;
        View underlineView;
        /**
         * Remembers the watcher attached by the last bind so the next bind can detach it.
         */
        SimpleTextWatcher inputWatcher;

        public BoutiqueViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_boutiques_num);
            nameView = itemView.findViewById(R.id.tv_boutiques_name);
            countView = itemView.findViewById(R.id.tv_count);
            inputView = itemView.findViewById(R.id.edt_install_count);
            outCountView = itemView.findViewById(R.id.tv_out_count);
            installedCountView = itemView.findViewById(R.id.tv_installed_count);
            labelView = itemView.findViewById(R.id.label_input_install_count);
            underlineView = itemView.findViewById(R.id.underline);
            setupInput();
            this.itemView = itemView;
        }

        /**
         * Sets a numeric keyboard with decimals, plus XEditText's length and decimal-place
         * settings of 10 and 4.
         */
        private void setupInput() {
            inputView.setMaxLengthFilter(10);
            inputView.setDecimalFilter(4);
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // 默认隐藏输入框的清除按钮
            inputView.setClearIconVisible(false);
            if (inputView.getText() != null && !TextUtils.isEmpty(inputView.getText().toString())) {
                inputView.setSelection(inputView.getText().length());
            }
            // Gaining focus toggles the keyboard on and losing focus hides it, through the
            // adapter's two keyboard methods.
            inputView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    showKeyboard(v);
                } else {
                    hideKeyboard();
                }
            });
        }

    }
}
