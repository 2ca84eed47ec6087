/*
 * Lists regions as rows showing each region string and its count in parentheses, with the checked
 * region drawn in a lighter color. setRegions takes the data and finds the checked region up
 * front, so selectedPosition is known before any row is bound. A tap clears the check at
 * selectedPosition, checks the tapped row, notifies both rows and reports the tapped position to
 * the item click listener. The checked flags are stored on the RegionBean objects, so the caller's
 * list reflects each tap.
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
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.addressbook.viewholder.AddressBookViewHolder;

import java.util.List;

public class AddressBookRegionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RegionBean> regions;
    private OnItemClickListener itemClickListener;
    /**
     * Unlike the department and unit adapters, binding never updates this; it is set from the
     * checked region whenever the data arrives.
     */
    private int selectedPosition = 0;

    /**
     * Leaves context unset, while bindItemView reads its colors through context.
     */
    public AddressBookRegionAdapter() {
    }

    public AddressBookRegionAdapter(Context context) {
        this.context = context;
    }

    public void setRegions(List<RegionBean> regions) {
        this.regions = regions;
        // Without a checked region, or with a null list, the position stays 0.
        selectedPosition = 0;
        if (regions != null) {
            // The whole list is scanned, so if several regions are checked the last one wins.
            // Example: flags at indexes 1 and 4 give 4.
            for (int i = 0; i < regions.size(); i++) {
                if (regions.get(i).isChecked()) {
                    selectedPosition = i;
                }
            }
        }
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
        // The rows use the same layout and holder as the department and unit adapters.
        RegionBean region = regions.get(position);
        holder.name.setText(region.getRegStr());
        // Checked rows use textColorLight and unchecked rows use textColor_main.
        holder.name.setTextColor(regions.get(position).isChecked() ?
                context.getResources().getColor(R.color.textColorLight) : context.getResources().getColor(R.color.textColor_main));
        holder.count.setText("(" + region.getCount() + ")");
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous row is cleared before selectedPosition moves to the tapped row, so
                // both flag changes land on the right beans. Example: from 2, tapping row 0 clears
                // 2, sets 0 and reports 0.
                regions.get(selectedPosition).setChecked(false);
                notifyItemChanged(selectedPosition);
                notifyItemRangeChanged(selectedPosition, 1);
                selectedPosition = holder.getAdapterPosition();
                regions.get(selectedPosition).setChecked(true);
                notifyItemChanged(selectedPosition);
                notifyItemRangeChanged(selectedPosition, 1);
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return regions != null ? regions.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
