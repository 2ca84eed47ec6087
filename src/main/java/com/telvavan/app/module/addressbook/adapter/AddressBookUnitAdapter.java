/*
 * Lists business units as rows of name and count in parentheses, with the checked unit drawn in a
 * lighter color. setUnits replaces the data and resets selectedPosition to 0. Each bind of a
 * checked row records that row's position. A tap clears the check at selectedPosition, checks the
 * tapped unit, notifies both rows and passes the tapped position to the item click listener. The
 * checked flags are kept on the BusinessUnitBean objects, so the caller's list sees the change.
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
import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;
import com.telvavan.app.module.addressbook.viewholder.AddressBookViewHolder;

import java.util.List;

public class AddressBookUnitAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BusinessUnitBean> units;
    private OnItemClickListener itemClickListener;
    /**
     * Row holding the check. It is set to 0 on new data and updated when a checked row binds or a
     * row is tapped.
     */
    private int selectedPosition = 0;

    /**
     * Leaves context unset, while bindItemView reads its colors through context.
     */
    public AddressBookUnitAdapter() {
    }

    public AddressBookUnitAdapter(Context context) {
        this.context = context;
    }

    public void setUnits(List<BusinessUnitBean> units) {
        this.units = units;
        // No notify call is made here, so the rows redraw only after a separate notify.
        this.selectedPosition = 0;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_book_filter_region, parent, false);
        return new AddressBookViewHolder(view);
    }

    public void bindItemView(@NonNull AddressBookViewHolder holder, int position) {
        BusinessUnitBean unit = units.get(position);
        holder.name.setText(unit.getName());
        // Checked rows use textColorLight and the others use textColor_main.
        holder.name.setTextColor(units.get(position).isChecked() ?
                context.getResources().getColor(R.color.textColorLight) : context.getResources().getColor(R.color.textColor_main));
        holder.count.setText("(" + unit.getCount() + ")");
        // Uses the adapter position instead of the bind position, so the value matches what a
        // later tap reads.
        if (units.get(position).isChecked()) {
            selectedPosition = holder.getAdapterPosition();
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing comes first, while selectedPosition still names the old row. Example:
                // check on 1, tap row 5 clears 1, sets 5 and reports 5.
                units.get(selectedPosition).setChecked(false);
                notifyItemChanged(selectedPosition);
                notifyItemRangeChanged(selectedPosition, 1);
                selectedPosition = holder.getAdapterPosition();
                units.get(selectedPosition).setChecked(true);
                notifyItemChanged(selectedPosition);
                notifyItemRangeChanged(selectedPosition, 1);
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return units != null ? units.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
