/*
 * Lists departments as rows showing each name and its count in parentheses, with the checked
 * department's name in a lighter color. Data arrives through setDepartments. Binding records the
 * position of any checked row in selectedPosition. A tap moves the check from that position to the
 * tapped row, then passes the tapped position to the item click listener. The checked flags live
 * on the DepartmentBean objects themselves, so the caller's list sees each change.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.viewholder.AddressBookViewHolder;

import java.util.List;

public class AddressBookDepartmentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DepartmentBean> departments;
    private OnItemClickListener itemClickListener;
    /**
     * Row that holds the check. It is reset to 0 on new data and overwritten whenever a checked
     * row is bound.
     */
    private int selectedPosition = 0;

    public AddressBookDepartmentAdapter(Context context) {
        this.context = context;
    }

    public void setDepartments(List<DepartmentBean> departments) {
        this.departments = departments;
        // No notify call is made here, so the rows redraw only after a separate notify.
        selectedPosition = 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((AddressBookViewHolder) holder, position);
    }

    @NonNull
    public AddressBookViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // Shares the filter row layout with the region and unit adapters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_book_filter_region, parent, false);
        return new AddressBookViewHolder(view);
    }

    public void bindItemView(@NonNull AddressBookViewHolder holder, int position) {
        DepartmentBean department = departments.get(position);
        holder.name.setText(department.getDepartmentName());
        // Checked rows use textColorLight and the others use textColor_main. A click rebinds both
        // affected rows, so their colors follow the flags.
        holder.name.setTextColor(departments.get(position).isChecked() ?
                context.getResources().getColor(R.color.textColorLight) : context.getResources().getColor(R.color.textColor_main));
        // A count of 12 shows as (12).
        holder.count.setText("(" + department.getCount() + ")");
        if (departments.get(position).isChecked()) {
            selectedPosition = holder.getAdapterPosition();
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old row is unchecked before selectedPosition is reassigned, or its flag
                // would stay set. Example: with the check on row 0, tapping row 3 clears 0, sets
                // 3, notifies both rows and reports 3.
                departments.get(selectedPosition).setChecked(false);
                notifyItemChanged(selectedPosition);
                notifyItemRangeChanged(selectedPosition, 1);
                selectedPosition = holder.getAdapterPosition();
                departments.get(selectedPosition).setChecked(true);
                notifyItemChanged(selectedPosition);
                notifyItemRangeChanged(selectedPosition, 1);
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return departments != null ? departments.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
