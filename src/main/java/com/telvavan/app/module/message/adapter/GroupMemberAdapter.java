/*
 * Renders group members as portrait-and-name cells, with a manage mode that puts an add button at
 * position 0 and a remove button at position 1 ahead of the members. getItemCount caps the total
 * at 15, so later members are never bound. Members are read from the caller's list with an offset
 * of two in manage mode. setManageMode and setStaffList only store values, so the caller must
 * notify the adapter afterwards. Button cells cancel any pending image load and blank the name.
 * Member cells load the portrait through Glide and fall back to initials when the load fails.
 */
package com.telvavan.app.module.message.adapter;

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

public class GroupMemberAdapter extends RecyclerView.Adapter {
    private boolean manageMode = false;
    private List<StaffBean>     staffList;

    private OnItemClickListener onItemClickListener;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // in manage mode the first two items are the add and remove buttons; at most 15 items are shown
        if (manageMode) {
            int count = 0;
            if (staffList != null) {
                // For example, 20 members in manage mode give 22, capped to 15, so 13 members
                // appear; 5 members give 7.
                count = staffList.size() + 2 <= 15 ? staffList.size() + 2 : 15;
            }
            return count;
        } else {
            int count = 0;
            if (staffList != null) {
                // Outside manage mode, 20 members give 15 and 5 members give 5.
                count = staffList.size() <= 15 ? staffList.size() : 15;
            }
            return count;
        }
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
        bindMember((MemberViewHolder) holder, position);
    }

    public void setManageMode(boolean manageMode) {
        // Only stores the flag; the item count and the meaning of each position change with it, so
        // the adapter must be notified for the list to redraw.
        this.manageMode = manageMode;
    }

    public void setStaffList(List<StaffBean> staffList) {
        this.staffList = staffList;
    }

    @NonNull
    public MemberViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_member, parent, false);
        return new MemberViewHolder(rootView);
    }

    public void bindMember(@NonNull MemberViewHolder holder, int position) {
        // Cells are reused between button and member positions, which is why each branch resets
        // what the other branch sets.
        if (manageMode) {
            if (position == 0) {
                resetButtonRow(holder);
                holder.portrait.setBackgroundResource(R.mipmap.icon_add_member);
            } else if (position == 1) {
                resetButtonRow(holder);
                holder.portrait.setBackgroundResource(R.mipmap.icon_remove_member);
            } else if (position >= 2) {
                // Clears a button icon this cell may still carry from an earlier bind at position
                // 0 or 1.
                holder.portrait.setBackgroundResource(0);
                // Positions 2 and up map to member index position minus 2, so position 2 is the
                // first member.
                StaffBean staffBean = staffList.get(position - 2);
                holder.name.setText(staffBean.getRealName());
                bindPortrait(holder, staffBean.getPortrait(), staffBean.getRealName());
            }
        } else {
            StaffBean staffBean = staffList.get(position);
            holder.name.setText(staffBean.getRealName());
            bindPortrait(holder, staffBean.getPortrait(), staffBean.getRealName());
        }
        holder.root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener gets the raw layout position: in manage mode 0 is add, 1 is remove,
                // and members start at 2.
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    /**
     * Cancelling the Glide request on the image stops a late load or failure callback from an
     * earlier member bind from drawing over the button or showing initials.
     */
    private void resetButtonRow(MemberViewHolder holder) {
        Glide.with(holder.root.getContext()).clear(holder.portrait);
        holder.portrait.setImageDrawable(null);
        holder.portrait.setVisibility(View.VISIBLE);
        holder.defaultAvatar.setVisibility(View.GONE);
        holder.name.setText("");
    }

    private void bindPortrait(MemberViewHolder holder, String portrait, String realName) {
        // A previous failed load leaves the image gone and the text avatar shown; this puts the
        // cell back before the new load.
        if(holder.portrait.getVisibility()== View.GONE){
            holder.portrait.setVisibility(View.VISIBLE);
            holder.defaultAvatar.setVisibility(View.GONE);
        }
        Glide.with(holder.root.getContext()).load(portrait)

                .into(new DrawableImageViewTarget(holder.portrait) {

                    @Override

                    public void onLoadFailed(Drawable errorDrawable) {
                        // Unlike GroupAllMembersAdapter, the image is set gone here, and the text
                        // avatar shows initials taken from realName.
                        holder.defaultAvatar.setVisibility(View.VISIBLE);
                        holder.portrait.setVisibility(View.GONE);
                        holder.defaultAvatar.setText(AvatarTextUtils.getAvatarText(realName));
                    }

                });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the cell's image, name and text-avatar views, found by id once per inflated cell.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        ImageView portrait;
        TextView name,defaultAvatar;
        View root;

        MemberViewHolder(View root) {
            super(root);
            portrait = (ImageView) root.findViewById(R.id.iv_member_portrait);
            name = (TextView) root.findViewById(R.id.tv_member_name);
            defaultAvatar = (TextView) root.findViewById(R.id.default_avatar);
            this.root = root;
        }
    }
}
