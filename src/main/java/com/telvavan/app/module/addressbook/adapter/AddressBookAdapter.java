/*
 * Supplies region rows to a RecyclerView. The caller hands over a list through setRegions and an
 * optional click listener. onCreateViewHolder inflates one row layout into an
 * AddressBookViewHolder. onBindViewHolder casts the holder back and fills the name, avatar and
 * head count from the RegionBean at that position. The list is held by reference, so the caller
 * changes it in place and calls notifyDataSetChanged itself.
 */
package com.telvavan.app.module.addressbook.adapter;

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

/**
 * 地区适配器
 */

public class AddressBookAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller and null until setRegions is called; getItemCount reports a null list
     * as zero rows.
     */
    private List<RegionBean> regions;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder only ever produces AddressBookViewHolder.
        bindViewHolder((AddressBookViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setRegions(List<RegionBean> regions) {
        this.regions = regions;
    }

    @NonNull
    public AddressBookViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_book, parent, false);
        return new AddressBookViewHolder(view);
    }

    public void bindViewHolder(@NonNull final AddressBookViewHolder holder, int position) {
        RegionBean region = regions.get(position);
        // Names of 13 or more characters are cut to their first 13 plus "...". A 20-character name
        // shows 13 characters and the ellipsis, a 13-character name also gains the ellipsis, and a
        // 12-character name is shown whole.
        holder.name.setText(region.getRegStr().length() >= 13 ? region.getRegStr().substring(0, 13) + "..." :region.getRegStr());
        holder.avatar.setBackgroundResource(R.mipmap.img_regional_avatar);
        // The head count is formatted into the number_of_people_2 string resource, using the row's
        // own context.
        holder.count.setText(holder.rootView.getContext().getString(R.string.number_of_people_2, region.getCount()));
        // The listener is read at bind time, so it must be set before rows are bound; rows bound
        // while it is null get no click handler.
        if (itemClickListener != null) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's current adapter position is read at click time rather than the
                    // position captured at bind time, so the index follows the row if items shift.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return regions != null ? regions.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
