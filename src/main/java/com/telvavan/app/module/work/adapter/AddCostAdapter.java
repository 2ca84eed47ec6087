/*
 * Drives an editable RecyclerView list of expense rows, where each row holds a category chosen
 * from a picker and an amount typed into a field. The row beans live in costs, and costNames and
 * costAmounts hold the row's name and amount as strings at the same index. The add and delete
 * buttons change all three lists together and then rebind everything. Tapping the category opens a
 * picker over categories; when no categories are loaded, it remembers the row and posts an
 * EventBus request, and showPickerForCurrent later opens the picker once setCategories has
 * supplied a non-empty list. Picker choices and typed amounts are written straight into the beans,
 * so getCosts returns what the user entered.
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
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.viewholder.IncomeOrCostTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCostAdapter extends RecyclerView.Adapter<IncomeOrCostTypeViewHolder> {

    private Context context;

    /**
     * Holds one bean per visible row; getItemCount and every binding read this list, and the
     * pickers and watchers change its elements in place.
     */
    private List<CostTypeBean> costs;
    private List<CostTypeBean> categories;
    /**
     * costNames and costAmounts are meant to stay index-aligned with costs, so every insert or
     * removal touches all three lists at the same position.
     */
    private List<String> costNames;
    private List<String> costAmounts;

    /**
     * Holder of the row tapped while no categories were loaded. showPickerForCurrent opens the
     * picker for this row.
     */
    private IncomeOrCostTypeViewHolder currentHolder;

    /**
     * Starts with one blank row so the form is never empty when first shown.
     */
    public AddCostAdapter(Context context) {
        this.context = context;
        costs = new ArrayList<>();
        costNames = new ArrayList<>();
        costAmounts = new ArrayList<>();
        costs.add(new CostTypeBean());
        costNames.add("");
        costAmounts.add("");
    }

    public void setCategories(List<CostTypeBean> categories) {
        this.categories = categories;
    }

    public List<CostTypeBean> getCosts() {
        return costs;
    }

    /**
     * Keeps the caller's list object itself, so later edits change that list, and appends each
     * bean's name and amount to the string lists.
     */
    public void setCosts(List<CostTypeBean> costs) {
        this.costs = costs;
        for (CostTypeBean costTypeBean : costs) {
            costNames.add(costTypeBean.getName());
            costAmounts.add(costTypeBean.getAmount());
        }
    }

    /**
     * Returns true when there are no rows or when every row has both a null-or-empty name and a
     * null-or-empty amount; a single row holding only the amount "5" makes it false.
     */
    public boolean isAllEmpty() {
        if (costs == null || costs.size() == 0) {
            return true;
        }
        for (CostTypeBean cost : costs) {
            if (!TextUtils.isEmpty(cost.getAmount()) || !TextUtils.isEmpty(cost.getName())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return costs == null ? 0 : costs.size();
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
        View itemViewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_cost, parent, false);
        return new IncomeOrCostTypeViewHolder(itemViewHolder);
    }

    public void bindItem(@NonNull final IncomeOrCostTypeViewHolder holder, int position) {
        // The previous binding's watcher is kept in the field's tag; removing it stops the setText
        // below from firing it and stops watchers piling up on a recycled field.
        if (holder.edtMoney.getTag() instanceof TextWatcher) {
            holder.edtMoney.removeTextChangedListener((TextWatcher) holder.edtMoney.getTag());//动态切换数据时，先移除已存在复用的Watcher监听
        }
        holder.edtMoney.setText(costs.get(position).getAmount());
        holder.tvType.setText(costs.get(position).getName());

        // Row labels are one-based, so position 0 is shown as 1 through the position_cost string.
        holder.tvPosition.setText(holder.rootView.getContext().getString(R.string.position_cost, position + 1));
        // Delete is hidden only when exactly one row exists, which keeps at least one row; with
        // two rows, both rows show delete.
        holder.tvDelete.setVisibility(costs.size() == 1 && position == 0 ? View.GONE : View.VISIBLE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除时 本地list与网络list都一起删除
                costNames.remove(holder.getLayoutPosition());
                costAmounts.remove(holder.getLayoutPosition());
                costs.remove(holder.getLayoutPosition());
                // The full rebind refreshes every row's number, delete visibility and which row
                // carries the add button.
                notifyDataSetChanged();
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });

        // Only the last row shows the add button; with 3 rows, only position 2 shows it.
        holder.btnAddIncome.setVisibility(position == costs.size() - 1 ? View.VISIBLE : View.GONE);
        holder.btnAddIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The strings are appended at the end while the bean goes after the tapped row;
                // because only the last row shows this button, both indexes are the same.
                costNames.add("");
                costAmounts.add("");
                costs.add(holder.getAdapterPosition() + 1, new CostTypeBean());
                notifyDataSetChanged();
            }
        });

        holder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the category list is non-empty; otherwise the holder
                // is remembered and categories are requested.
                if (categories != null && categories.size() != 0) {
                    showCategoryPicker(holder);
                }else {
                    //先拉取支出类目 请求成功再展示显示
                    currentHolder = holder;
                    EventBus.getDefault().post(new DataMap("ACTION_GET_COST_CATEGORY"));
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
                // Replaces the amount at the row's current adapter position by removing and then
                // inserting, so the list length stays the same; if the stored entry is null, it is
                // kept and the new value is inserted before it.
                if (costAmounts.get(holder.getAdapterPosition()) != null) {
                    costAmounts.remove(holder.getAdapterPosition());
                }
                costAmounts.add(holder.getAdapterPosition(), holder.edtMoney.getText().toString().trim());
                //动态同步输入内容
                CostTypeBean cost = costs.get(holder.getAdapterPosition());
                // The trimmed text is stored, so " 12.5 " becomes "12.5" in the bean.
                if (cost != null) {
                    cost.setAmount(holder.edtMoney.getText().toString().trim());
                }
            }
        };
        holder.edtMoney.setDecimalFilter(2);//限制小数位数
        // Attached only after setText, so showing the stored amount does not trigger the watcher;
        // the tag keeps it for removal on the next bind.
        holder.edtMoney.addTextChangedListener(textWatcher);
        holder.edtMoney.setTag(textWatcher);

    }

    /**
     * Builds the names in category order, so the picker index maps straight back to the same
     * category; it needs categories to be non-null.
     */
    private void showCategoryPicker(IncomeOrCostTypeViewHolder holder) {
        final List<String> names = new ArrayList<>();
        for (CostTypeBean category : categories) {
            names.add(category.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the third entry gives options1 = 2, so the name comes from names.get(2)
                // and the id from categories.get(2).
                String tx = names.get(options1);
                holder.tvType.setText(tx);
                if (costNames.get(holder.getAdapterPosition()) != null) {
                    costNames.remove(holder.getAdapterPosition());
                }
                costNames.add(holder.getAdapterPosition(), holder.tvType.getText().toString().trim());
                //动态同步输入内容
                CostTypeBean cost = costs.get(holder.getAdapterPosition());
                if (cost != null) {
                    // The bean takes both the category's id and its displayed name.
                    cost.setId((categories.get(options1)).getId());
                    cost.setName(holder.tvType.getText().toString().trim());
                }
            }
        }).build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }

    /**
     * Reopens the picker for the row saved by the last tap that found no categories; currentHolder
     * stays null until such a tap happens.
     */
    public void showPickerForCurrent() {
        showCategoryPicker(currentHolder);
    }
}
