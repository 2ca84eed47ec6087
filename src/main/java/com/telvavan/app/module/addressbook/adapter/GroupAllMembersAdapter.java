/*
 * Lists group members, one row per StaffBean, with a round avatar, the real name, the position in
 * parentheses, the region text and an owner label. Rows are read-only. A tap only forwards the
 * row's adapter position to an OnItemClickListener, and only if one was set before the row was
 * bound. The list is kept by reference, so the caller must notify the adapter after changing it.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.content.Context;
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

public class GroupAllMembersAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<StaffBean> staffList;

    /**
     * May be null. Rows bound while it is null get no click handler of their own.
     */
    private OnItemClickListener itemClickListener;


    public GroupAllMembersAdapter(Context context) {
        this.context = context;
    }

    public void setStaffList(List<StaffBean> staffList) {
        this.staffList = staffList;
    }

    @NonNull
    @Override
    public AllMembersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_book_staff,
                parent, false);
        return new AllMembersViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AllMembersViewHolder h = (AllMembersViewHolder) holder;
        StaffBean bean = staffList.get(position);
        h.nameView.setText(bean.getRealName());
        // Wraps the position name in parentheses, so "Manager" shows as "(Manager)".
        h.positionView.setText("(" + bean.getPositionName() + ")");
        h.departmentView.setText(bean.getRegStr());
        // Member type 0 is the only value that shows the role label, and every other value hides
        // it. Setting the visibility on every bind resets recycled rows.
        h.roleView.setVisibility(bean.getMemberType() == 0 ? View.VISIBLE : View.GONE);
        if (bean.getMemberType() == 0) {
            // The owner text is set only for type 0; hidden rows keep whatever text they had,
            // which is not seen.
            h.roleView.setText(R.string.group_owner);
        }
        // Loads the portrait with a circle crop; the default avatar shows while loading and also
        // if the load fails.
        Glide.with(h.rootView.getContext()).load(bean.getPortrait())// 头像url
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(h.portraitView);
        // The click handler is attached only while a listener exists. Rows already bound before
        // setOnItemClickListener is called stay without one until they are bound again.
        if (itemClickListener != null) {
            h.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current adapter position, so the caller looks the member up in
                    // its own list by that index.
                    itemClickListener.onItemClick(h.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return staffList != null ? staffList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position, so it changes whenever rows move.
        return position;
    }

    class AllMembersViewHolder extends RecyclerView.ViewHolder {

        public ImageView portraitView;

        public TextView nameView;

        public TextView positionView;

        public TextView departmentView;

        public TextView roleView;

        public View rootView;

        public AllMembersViewHolder(View itemView) {
            super(itemView);
            portraitView = itemView.findViewById(R.id.iv_staff_portrait);
            nameView = itemView.findViewById(R.id.tv_name);
            positionView = itemView.findViewById(R.id.tv_position);
            departmentView = itemView.findViewById(R.id.tv_department);
            roleView = itemView.findViewById(R.id.tv_role);
            rootView = itemView;
        }
    }
}
