/*
 * Displays staff members as rows showing name with position, region text, a portrait with an
 * initials fallback, and an owner badge. The caller supplies the list through setStaffList and
 * reads it back at bind time, so changes to that list appear once the caller notifies the adapter.
 * Each bind resets the portrait views before loading, and a failed Glide load swaps in a text
 * avatar. Clicks report the row's current adapter position to the listener.
 */
package com.telvavan.app.module.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.telvavan.app.R;
import com.telvavan.app.common.AvatarTextUtils;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;

import java.util.List;

public class GroupAllMembersAdapter extends RecyclerView.Adapter {
    /**
     * Used only as the Glide context for the first portrait load in bindStaff.
     */
    private Context context;
    private List<StaffBean> staffList;
    private OnItemClickListener onItemClickListener;

    public GroupAllMembersAdapter(Context context) {
        this.context = context;
    }

    public void setStaffList(List<StaffBean> staffList) {
        this.staffList = staffList;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so with stable ids turned on an id follows the slot, not the staff
        // member in it.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list, before setStaffList is called, shows as an empty list.
        return staffList != null ? staffList.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绘制item的view
        return inflateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //绑定view
        bindStaff((AllMembersViewHolder) holder, position);
    }

    @NonNull
    public AllMembersViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_book_staff, parent, false);
        return new AllMembersViewHolder(rootView);
    }

    public void bindStaff(@NonNull AllMembersViewHolder holder, int position) {
        StaffBean staffBean = staffList.get(position);
        // Shows realName followed by the position name in square brackets, for example realName A
        // with position B gives "A[B]".
        holder.name.setText(staffBean.getRealName() + "[" + staffBean.getPositionName() + "]");
        holder.department.setText(staffBean.getRegStr());

        // Member type 0 gets the owner icon at the right of the name; every other type clears the
        // drawables, because a recycled row may still carry the icon.
        if (staffBean.getMemberType() == 0) {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_group_owner, 0);
        } else {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        Glide.with(context).load(staffBean.getPortrait())
                .into(holder.portrait);

        // Restores the image and hides the text avatar, because a reused row may have been left in
        // the fallback state by an earlier failed load.
        holder.portrait.setVisibility(View.VISIBLE);
        holder.defaultAvatar.setVisibility(View.GONE);
        Glide.with(holder.root.getContext()).load(staffBean.getPortrait())

                .into(new DrawableImageViewTarget(holder.portrait) {

                    @Override

                    public void onLoadFailed(Drawable errorDrawable) {

                        // On failure the image is made invisible rather than gone, so it keeps its
                        // space, and initials from AvatarTextUtils show in the text avatar
                        // instead.
                        holder.portrait.setVisibility(View.INVISIBLE);
                        holder.defaultAvatar.setVisibility(View.VISIBLE);
                        holder.defaultAvatar.setText(AvatarTextUtils.getAvatarText(staffBean.getRealName()));

                    }

                });

        // Without a listener, no click handler is attached to the row here.
        if (onItemClickListener != null) {
            holder.root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row's current place
                    // even after items move.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds one row's views, found by id once when the row is inflated.
     */
    class AllMembersViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView department;
        public ImageView portrait;
        public View root;
        public TextView defaultAvatar;

        public AllMembersViewHolder(View root) {
            super(root);
            portrait = (ImageView) root.findViewById(R.id.iv_staff_portrait);
            defaultAvatar = (TextView) root.findViewById(R.id.default_avatar);
            name = (TextView) root.findViewById(R.id.tv_name);
            department = (TextView) root.findViewById(R.id.tv_department);
            this.root = root;
        }
    }

}
