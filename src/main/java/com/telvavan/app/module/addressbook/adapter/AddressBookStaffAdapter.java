/*
 * Lists staff members as rows with the real name, the position name in parentheses, a region line
 * and a circular portrait loaded by Glide. The region line comes from each StaffBean unless
 * setRegionOverride holds a non-empty string, which then replaces it on every row. Taps are
 * reported to the item click listener as the row's adapter position, read at tap time.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.viewholder.AddressBookStaffViewHolder;

import java.util.List;

public class AddressBookStaffAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StaffBean> staffs;
    private OnItemClickListener itemClickListener;
    /**
     * When non-empty, this is shown instead of each member's own region string. Null or empty
     * falls back to getRegStr.
     */
    private String regionOverride;

    public AddressBookStaffAdapter(Context context) {
        this.context = context;
    }

    public void setRegionOverride(String regionOverride) {
        this.regionOverride = regionOverride;
    }

    public void setStaffs(List<StaffBean> staffs) {
        // No notify call is made here, so the rows redraw only after a separate notify.
        this.staffs = staffs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((AddressBookStaffViewHolder) holder, position);
    }

    @NonNull
    public AddressBookStaffViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_book_staff, parent, false);
        return new AddressBookStaffViewHolder(view);
    }

    public void bindItemView(@NonNull final AddressBookStaffViewHolder holder, int position) {
        StaffBean staff = staffs.get(position);
        holder.name.setText(staff.getRealName());
        // A position name of Manager shows as (Manager).
        holder.position.setText("(" + staff.getPositionName() + ")");
        holder.department.setText(TextUtils.isEmpty(regionOverride) ? staff.getRegStr() : regionOverride);
        // The portrait is circle-cropped, and the default avatar shows while it loads and if
        // loading fails.
        Glide.with(context).load(staff.getPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(holder.portrait);
        // The click handler is attached only if a listener was set before this row was bound. A
        // listener set later reaches only rows bound afterwards.
        if (itemClickListener != null) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, so it reflects moves made since binding.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return staffs != null ? staffs.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
