/*
 * Shows group members as a multi-select list, one row per StaffBean, with a round avatar, name,
 * position, region and a checkbox. Each bean's checked flag is the selection. Binding copies it
 * into the box, and a tap on the row or the box flips it and sends the position and new state to
 * the ToggleListener. The caller reads the picks by scanning its own list for checked beans. The
 * listener must be set before any tap because it is called without a null check.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;

import java.util.List;

public class RemoveGroupMembersAdapter extends RecyclerView.Adapter {

    /**
     * Receives one call per tap, with the row's adapter position and whether it is now checked.
     */
    private ToggleListener checkedListener;

    private List<StaffBean> staffList;

    public void setStaffList(List<StaffBean> staffList) {
        this.staffList = staffList;
    }

    @NonNull
    @Override
    public RemoveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_staff,
                parent, false);
        return new RemoveViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RemoveViewHolder h = (RemoveViewHolder) holder;
        final StaffBean staff = staffList.get(position);
        h.nameView.setText(staff.getRealName());
        // Puts the position name in parentheses after the name, for example "(Clerk)".
        h.positionView.setText("(" + staff.getPositionName() + ")");
        h.regionView.setText(staff.getRegStr());
        // Restores each row's box from its bean so recycled views show the right state.
        h.checkBox.setChecked(staff.isChecked());
        // The default avatar is used as both placeholder and error image, and the portrait is
        // cropped to a circle.
        Glide.with(h.rootView.getContext()).load(staff.getPortrait())// 头像url
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(h.portraitView);
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Negates the bean value instead of the box, because a direct checkbox tap has
                // already flipped the box; this keeps the bean and the box equal after either
                // click.
                boolean checked = staff.isChecked();
                h.checkBox.setChecked(!checked);
                staff.setChecked(!checked);
                // getAdapterPosition reflects any list change since this row was bound.
                checkedListener.onToggle(h.getAdapterPosition(), h.checkBox.isChecked());
            }
        });
        h.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkbox taps take the same route as row taps.
                h.rootView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return staffList != null ? staffList.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener onItemCheckedListener) {
        this.checkedListener = onItemCheckedListener;
    }

    class RemoveViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        TextView nameView;

        TextView positionView;

        ImageView portraitView;

        TextView regionView;

        View rootView;

        RemoveViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            nameView = itemView.findViewById(R.id.tv_name);
            positionView = itemView.findViewById(R.id.tv_position);
            portraitView = itemView.findViewById(R.id.iv_staff_portrait);
            regionView = itemView.findViewById(R.id.tv_region_unit);
            rootView = itemView;
        }
    }
}
