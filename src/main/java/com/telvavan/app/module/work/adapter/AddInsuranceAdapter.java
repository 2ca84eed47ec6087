/*
 * Drives an editable RecyclerView list of insurance rows, where each row holds a category from a
 * picker and a due date from a date dialog. The row beans live in insurances, and insuranceNames
 * and insuranceDates hold each row's name and date text at the same index. The add and delete
 * buttons change all three lists and then rebind everything, and resetItems returns the list to a
 * single blank row. A category tap with no categories loaded remembers the row and posts an
 * EventBus request; showPickerForCurrent reopens the picker once setCategories has supplied them.
 * Both pickers write their results into the beans returned by getInsurances.
 */
package com.telvavan.app.module.work.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvavan.app.R;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.work.bean.InsuranceCategoryBean;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddInsuranceAdapter extends RecyclerView.Adapter<AddInsuranceAdapter.InsuranceViewHolder> {
    /**
     * The three lists are meant to stay index-aligned, with one entry per row.
     */
    private List<InsuranceCategoryBean> insurances;//网络传递的保险数据
    private List<String> insuranceNames;//本地填写的保险数据
    private List<String> insuranceDates;//本地填写的保险数据

    private Context context;
    private List<InsuranceCategoryBean> categories;

    /**
     * The row tapped while no categories were loaded; showPickerForCurrent uses it once they arrive.
     */
    private InsuranceViewHolder currentHolder;
    @Override
    public void onBindViewHolder(@NonNull AddInsuranceAdapter.InsuranceViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * The id is the position itself, so a row's id changes when an earlier row is deleted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public AddInsuranceAdapter.InsuranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Starts with one blank row, so the list always shows at least one row at first.
     */
    public AddInsuranceAdapter(Context context) {
        this.context = context;
        insuranceNames = new ArrayList<>();
        insuranceDates = new ArrayList<>();
        insurances= new ArrayList<>();
        insurances.add(new InsuranceCategoryBean());
        insuranceNames.add("");
        insuranceDates.add("");
    }

    public void setCategories(List<InsuranceCategoryBean> categories) {

        // showCategoryPicker needs this list to be non-null, and the category tap only uses it
        // when it is non-empty.
        this.categories = categories;
    }

    public List<InsuranceCategoryBean> getInsurances() {
        return insurances;
    }

    //把外部数据同步过来
    public void setInsurances(List<InsuranceCategoryBean> insurances) {
        // insuranceNames and insuranceDates are rebuilt so that they match insurances in size.
        this.insurances = insurances;
        insuranceNames.clear();
        insuranceDates.clear();
        // A null name becomes "" and a zero limit date becomes "", so every row has string
        // entries; any other date is formatted as yyyy-MM-dd.
        for (InsuranceCategoryBean insurance : insurances) {
            insuranceNames.add(insurance.getName() == null ? "" : insurance.getName());
            insuranceDates.add(insurance.getLimitDate() == 0 ? "" : DateUtil.long2Str(insurance.getLimitDate(), "yyyy-MM-dd"));
        }
    }

    /**
     * Clears the lists in place, so a list passed to setInsurances is emptied too, and then
     * restores a single blank row.
     */
    public void resetItems() {
        insurances.clear();
        insuranceNames.clear();
        insuranceDates.clear();
        insurances.add(new InsuranceCategoryBean());
        insuranceNames.add("");
        insuranceDates.add("");
        notifyDataSetChanged();
    }

    @NonNull
    public AddInsuranceAdapter.InsuranceViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_insurance,
                parent, false);
        return new InsuranceViewHolder(itemView);
    }

    /**
     * No text watcher is needed here, because the category and the date only change through their
     * pickers.
     */
    public void bindItem(@NonNull AddInsuranceAdapter.InsuranceViewHolder holder, int position) {
        final InsuranceCategoryBean insurance = insurances.get(position);
        // Rows are numbered from 1, so position 0 shows as 1 through
        // position_insurance_categories.
        holder.positionText.setText(holder.rootView.getContext().getString(R.string.position_insurance_categories, position + 1));
        holder.categoryText.setText(insurance.getName());
        // Clears the date text when no date is set (0); otherwise shows the stored date.
        if (insurance.getLimitDate() == 0) {
            holder.dateText.setText("");
        } else {
            holder.dateText.setText(DateUtil.long2Str(insurance.getLimitDate(), "yyyy-MM-dd"));
        }
        // Delete is hidden only when a single row remains, which keeps at least one row.
        holder.deleteButton.setVisibility(insurances.size() == 1 && position == 0 ? View.GONE : View.VISIBLE);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除时 本地list与网络list都一起删除
                insuranceNames.remove(holder.getLayoutPosition());
                insuranceDates.remove(holder.getLayoutPosition());
                insurances.remove(holder.getLayoutPosition());
                // The full rebind renumbers the rows and moves the add button to the new last row.
                AddInsuranceAdapter.this.notifyDataSetChanged();
                notifyItemRemoved(holder.getAdapterPosition());
                Log.e("AddInsuranceAdapter", "onClick: "+ String.valueOf(insurances) );
            }
        });

        // Only the last row shows add; with 2 rows, that is position 1.
        holder.addButton.setVisibility(position == insurances.size() - 1 ? View.VISIBLE : View.GONE);
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insuranceNames.add("");
                insuranceDates.add("");
                // The bean is inserted after the tapped row while the strings are appended;
                // because only the last row shows add, both land at the same index.
                insurances.add(holder.getAdapterPosition() + 1, new InsuranceCategoryBean());
                AddInsuranceAdapter.this.notifyDataSetChanged();

            }
        });

        holder.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(holder);
            }
        });

        holder.categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only with a non-empty category list; otherwise the row is
                // remembered and categories are requested.
                if (categories != null && categories.size() != 0) {
                    showCategoryPicker(holder);
                }else {
                    //先拉取保险类目 请求成功再展示显示类目
                    currentHolder = holder;
                    EventBus.getDefault().post(new DataMap("ACTION_GET_INSURANCE_CATEGORY"));
                }
            }
        });
    }

    /**
     * The dialog opens at the year, month and day from CalendarUtil rather than at the row's
     * stored date.
     */
    private void showDatePicker(InsuranceViewHolder holder) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePickerDialog gives a zero-based month, so it is shifted by one; a month or
                // day below 10 gets a leading zero, so month index 2 shows as "03" and day 7 as
                // "07".
                ++monthOfYear;
                holder.dateText.setText(context.getString(R.string.date_for_search, year,
                        monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "",
                        dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + ""));
                // Replaces the date string at the row's current position by remove then insert; a
                // null entry is kept and the new text is inserted before it.
                if (insuranceDates.get(holder.getAdapterPosition()) != null) {
                    insuranceDates.remove(holder.getAdapterPosition());
                }
                insuranceDates.add(holder.getAdapterPosition(), holder.dateText.getText().toString().trim());
                //动态同步输入内容
                InsuranceCategoryBean insurance = insurances.get(holder.getAdapterPosition());
                if (insurance != null) {
                    // The bean's limit date is parsed back from the shown text with the pattern
                    // yyyy-MM-dd.
                    insurance.setLimitDate(DateUtil.str2Long(holder.dateText.getText().toString().trim(),"yyyy-MM-dd"));
                }

            }
        }, CalendarUtil.getYear(), CalendarUtil.getMonth(), CalendarUtil.getDayOfMonth());

        datePickerDialog.show();
    }

    @Override
    public int getItemCount() {
        return insurances == null ? 0 : insurances.size();
    }

    /**
     * Names follow category order, so options1 indexes both lists and picks the id from the same
     * category.
     */
    private void showCategoryPicker(InsuranceViewHolder holder) {
        final List<String> names = new ArrayList<>();
        for (InsuranceCategoryBean category : categories) {
            names.add(category.getName());

        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For example, choosing the second entry gives options1 = 1, the text names.get(1)
                // and the id of categories.get(1).
                String tx = names.get(options1);
                holder.categoryText.setText(tx);
                if (insuranceNames.get(holder.getAdapterPosition()) != null) {
                    insuranceNames.remove(holder.getAdapterPosition());
                }
                insuranceNames.add(holder.getAdapterPosition(), holder.categoryText.getText().toString().trim());
                //动态同步输入内容
                InsuranceCategoryBean insurance = insurances.get(holder.getAdapterPosition());
                if (insurance != null) {
                    insurance.setId((categories.get(options1)).getId());
                    insurance.setName(holder.categoryText.getText().toString().trim());
                }
            }
        }).build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }

    /**
     * Targets the row saved by the last category tap that found no categories; it is null until
     * such a tap happens.
     */
    public void showPickerForCurrent() {
        showCategoryPicker(currentHolder);
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    class InsuranceViewHolder extends RecyclerView.ViewHolder {

        TextView categoryText;
        TextView dateText;
        TextView positionText;
        TextView deleteButton;
        RelativeLayout addButton;
        View rootView;

        InsuranceViewHolder(View itemView) {
            super(itemView);
            categoryText = (TextView) itemView.findViewById(R.id.tv_insurance_categories);
            dateText = (TextView) itemView.findViewById(R.id.tv_date_due);
            positionText = (TextView) itemView.findViewById(R.id.tv_position);
            deleteButton = (TextView) itemView.findViewById(R.id.tv_delete);
            addButton = (RelativeLayout) itemView.findViewById(R.id.btn_add_income);
            rootView = itemView;
        }
    }
}
