/*
 * Drives an editable RecyclerView list of income rows, each with a type picked from a list and an
 * amount entered in a field. The row beans live in incomes, with incomeNames and incomeAmounts
 * holding each row's name and amount at the same index. The add and delete buttons change the
 * three lists together and then rebind all rows. Tapping the type either opens a picker over
 * incomeTypes or, when none are loaded, stores the row and posts an EventBus request, after which
 * setIncomeTypes followed by showPickerForCurrent opens the picker for that row. Choices and typed
 * amounts are written into the beans that getIncomes returns.
 */
package com.telvavan.app.module.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvavan.app.R;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.viewholder.IncomeOrCostTypeViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddIncomeAdapter extends RecyclerView.Adapter<IncomeOrCostTypeViewHolder> {

    private Context context;

    private List<IncomeTypeBean> incomes;
    private List<IncomeTypeBean> incomeTypes;
    private List<String> incomeNames;
    private List<String> incomeAmounts;

    /**
     * Set only when the type is tapped with no types loaded; showPickerForCurrent opens the picker
     * for this row.
     */
    private IncomeOrCostTypeViewHolder currentHolder;

    public AddIncomeAdapter(Context context) {
        this.context = context;
        // The lists are LinkedList, so each get, add or remove by index walks the list from one
        // end.
        incomeNames = new LinkedList<>();
        incomeAmounts = new LinkedList<>();
        incomes = new LinkedList<>();
        // One blank row is present from the start, so the form is never empty on first display.
        incomes.add(new IncomeTypeBean());
        incomeNames.add("");
        incomeAmounts.add("");
    }

    public void setIncomeTypes(List<IncomeTypeBean> incomeTypes) {
        this.incomeTypes = incomeTypes;
    }

    public List<IncomeTypeBean> getIncomes() {
        return incomes;
    }

    /**
     * Adopts the caller's list object itself and appends each bean's name and amount to the string
     * lists.
     */
    public void setIncomes(List<IncomeTypeBean> incomes) {
        this.incomes = incomes;
        for (IncomeTypeBean incomeTypeBean : incomes) {
            incomeNames.add(incomeTypeBean.getName());
            incomeAmounts.add(incomeTypeBean.getAmount());
        }
    }

    /**
     * False as soon as any row has a non-empty name or amount, as judged by TextUtils.isEmpty;
     * true for no rows at all.
     */
    public boolean isAllEmpty() {
        if (incomes == null || incomes.size() == 0) {
            return true;
        }
        for (IncomeTypeBean income : incomes) {
            if (!TextUtils.isEmpty(income.getAmount()) || !TextUtils.isEmpty(income.getName())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return incomes == null ? 0 : incomes.size();
    }

    @NonNull
    @Override
    public IncomeOrCostTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final IncomeOrCostTypeViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    public IncomeOrCostTypeViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemViewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_income, parent, false);
        return new IncomeOrCostTypeViewHolder(itemViewHolder);
    }

    public void bindItem(@NonNull final IncomeOrCostTypeViewHolder holder, int position) {
        // Removing the watcher saved in the tag keeps the setText below from firing it and keeps
        // recycled fields from collecting extra watchers.
        if (holder.edtMoney.getTag() instanceof TextWatcher) {
            holder.edtMoney.removeTextChangedListener((TextWatcher) holder.edtMoney.getTag());//动态切换数据时，先移除已存在复用的Watcher监听
        }
        holder.edtMoney.setText(incomes.get(position).getAmount());
        holder.tvType.setText(incomes.get(position).getName());

        // Shows a one-based row number, so position 0 reads as 1.
        holder.tvPosition.setText(holder.rootView.getContext().getString(R.string.position_income, position + 1));
        // Delete is hidden only for a sole remaining row, so the list never drops to zero rows
        // through this button.
        holder.tvDelete.setVisibility(incomes.size() == 1 && position == 0 ? View.GONE : View.VISIBLE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除时 本地list与网络list都一起删除
                incomeNames.remove(holder.getAdapterPosition());
                // All three lists lose the entry at the tapped row's current adapter position,
                // which keeps them aligned; the full rebind then renumbers the rows.
                incomeAmounts.remove(holder.getAdapterPosition());
                incomes.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });

        // Only the last row shows add; with 4 rows, that is position 3.
        holder.btnAddIncome.setVisibility(position == incomes.size() - 1 ? View.VISIBLE : View.GONE);
        holder.btnAddIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incomeNames.add("");
                incomeAmounts.add("");
                // Inserting after the tapped row equals appending, because add is visible only on
                // the last row, so the string lists stay aligned.
                incomes.add(holder.getAdapterPosition() + 1, new IncomeTypeBean());
                notifyDataSetChanged();
            }
        });

        holder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker needs a non-empty type list; otherwise the row is remembered and the
                // types are requested.
                if (incomeTypes != null && incomeTypes.size() != 0) {
                    showTypePicker(holder);
                } else {
                    //先拉取收入类目 请求成功再展示显示类目
                    currentHolder = holder;
                    EventBus.getDefault().post(new DataMap("ACTION_GET_INCOME_CATEGORY"));
                }
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Swaps the stored amount at the row's current position for the new trimmed text
                // through remove then insert; a null entry is left in place and the new value is
                // inserted before it.
                if (incomeAmounts.get(holder.getAdapterPosition()) != null) {
                    incomeAmounts.remove(holder.getAdapterPosition());
                }
                incomeAmounts.add(holder.getAdapterPosition(), holder.edtMoney.getText().toString().trim());
                IncomeTypeBean incomeTypeBean = incomes.get(holder.getAdapterPosition());
                if (incomeTypeBean != null) {
                    // Writing into the bean keeps getIncomes in step with what was typed.
                    incomeTypeBean.setAmount(holder.edtMoney.getText().toString().trim());
                }

            }
        };
        holder.edtMoney.setDecimalFilter(2);//限制小数位数
        // Added after setText, so loading the stored amount does not fire it; the tag keeps it so
        // the next bind can detach it.
        holder.edtMoney.addTextChangedListener(textWatcher);
        holder.edtMoney.setTag(textWatcher);

    }

    /**
     * Names follow incomeTypes order, so options1 indexes both lists; for example, the first entry
     * gives options1 = 0 and the id of incomeTypes.get(0).
     */
    private void showTypePicker(IncomeOrCostTypeViewHolder holder) {
        final List<String> names = new ArrayList<>();
        for (IncomeTypeBean incomeType : incomeTypes) {
            names.add(incomeType.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = names.get(options1);
                holder.tvType.setText(tx);
                if (incomeNames.get(holder.getAdapterPosition()) != null) {
                    incomeNames.remove(holder.getAdapterPosition());
                }
                // Replaces the name at the row's current position, and the bean below takes both
                // the type's id and its name.
                incomeNames.add(holder.getAdapterPosition(), holder.tvType.getText().toString().trim());
                IncomeTypeBean incomeTypeBean = incomes.get(holder.getAdapterPosition());
                if (incomeTypeBean != null) {
                    incomeTypeBean.setId((incomeTypes.get(options1)).getId());
                    incomeTypeBean.setName(holder.tvType.getText().toString().trim());
                }
            }
        }).build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }

    /**
     * Uses the row saved by the last tap that found no types; it is null until such a tap happens.
     */
    public void showPickerForCurrent() {
        showTypePicker(currentHolder);
    }
}
