/*
 * Fills a grid of group members showing at most 15 cells, each with a round avatar and a name. In
 * invite mode, cell 0 is an invite action and cell 1 is a kick-out action, each drawn as a
 * background icon with no name. Members then start at cell 2. Every cell, action cells included,
 * reports its layout position to the OnItemClickListener. The listener therefore has to tell
 * actions apart from members and subtract 2 in invite mode. setInviteMode and setMembers change
 * what the cells mean, so the caller has to notify the adapter after calling them.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter {

    private List<StaffBean> members;

    private OnItemClickListener itemClickListener;

    /**
     * When true, the first two cells are the action cells and members move down by 2.
     */
    private boolean inviteMode = false;

    public void setInviteMode(boolean inviteMode) {
        this.inviteMode = inviteMode;
    }

    public void setMembers(List<StaffBean> members) {
        this.members = members;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_member,
                parent, false);
        return new MemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MemberViewHolder h = (MemberViewHolder) holder;
        if (inviteMode) {
            if (position == 0) {
                h.portraitView.setBackgroundResource(R.mipmap.group_icon_invite);
                // Cancels any avatar load still pending for this recycled view, so it cannot draw
                // over the action icon.
                Glide.with(h.rootView.getContext()).clear(h.portraitView);
                // Removes an avatar left by a previous bind so the background icon underneath
                // shows.
                h.portraitView.setImageDrawable(null);
                // Action cells hide the name; member cells show it again when recycled.
                h.nameView.setVisibility(View.GONE);
            } else if (position == 1) {
                h.portraitView.setBackgroundResource(R.mipmap.group_icon_kickout);
                Glide.with(h.rootView.getContext()).clear(h.portraitView);
                h.portraitView.setImageDrawable(null);
                h.nameView.setVisibility(View.GONE);
            } else if (position >= 2) {
                // Members are offset by the two action cells: position 2 shows members[0],
                // position 5 shows members[3].
                StaffBean bean = members.get(position - 2);
                h.nameView.setVisibility(View.VISIBLE);
                h.nameView.setText(bean.getRealName());
                loadAvatar(h, bean.getPortrait());
            }
        } else {
            StaffBean bean = members.get(position);
            // Shows the name again, since this holder may have been an action cell that hid it.
            h.nameView.setVisibility(View.VISIBLE);
            h.nameView.setText(bean.getRealName());
            loadAvatar(h, bean.getPortrait());
        }
        // Attached to every cell and called without a null check, so a listener must be set before
        // the grid is tapped.
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the layout position, so in invite mode 0 means invite, 1 means kick-out
                // and n >= 2 means member n - 2.
                itemClickListener.onItemClick(h.getLayoutPosition());
            }
        });
    }

    private void loadAvatar(MemberViewHolder h, String portrait) {
        // Clears an action icon left in the background so it does not show behind the avatar.
        h.portraitView.setBackgroundResource(0);
        Glide.with(h.rootView.getContext()).load(portrait)// 头像url
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_group_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_group_avatar))
                .into(h.portraitView);
    }

    @Override
    public int getItemCount() {
        if (inviteMode) {
            // Two action cells plus the members, capped at 15. With 10 members this is 12 cells;
            // with 20 it is 15 cells, so only the first 13 members appear.
            return members != null ? (members.size() + 2 <= 15 ? members.size() + 2 : 15) : 0;
        }
        // Without invite mode the cap is also 15, so 20 members show as 15 cells.
        return members != null ? (members.size() <= 15 ? members.size() : 15) : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an id names a cell slot and not a particular member.
        return position;
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        ImageView portraitView;

        TextView nameView;

        View rootView;

        MemberViewHolder(View itemView) {
            super(itemView);
            portraitView = itemView.findViewById(R.id.iv_member_portrait);
            nameView = itemView.findViewById(R.id.tv_member_name);
            rootView = itemView;
        }
    }
}
