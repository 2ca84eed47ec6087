/*
 * Shows staff as a multi-select contact list, one row per RangeStaffBean, with a round avatar,
 * name, position name, region and a checkbox. The checked flag on each bean is the only selection
 * state. The bind step copies it into the box, and a tap on the row or the box flips it and passes
 * the adapter position and new state to the ToggleListener. The list stays owned by the caller,
 * who reads the flags back to collect the chosen contacts. The listener must be set first because
 * the click path does not check it for null.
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
import com.telvavan.app.module.work.bean.RangeStaffBean;

import java.util.List;

public class SelectContactsAdapter extends RecyclerView.Adapter {

    private List<RangeStaffBean> staffBeans;

    /**
     * Not null-checked on click, so it must be assigned before rows can be tapped.
     */
    private ToggleListener checkedListener;

    public void setStaffBeans(List<RangeStaffBean> staffBeans) {
        this.staffBeans = staffBeans;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_staff,
                parent, false);
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ContactViewHolder h = (ContactViewHolder) holder;
        final RangeStaffBean staff = staffBeans.get(position);
        h.nameView.setText(staff.getRealName());
        // This bean supplies its position through getPosName, shown in parentheses, for example
        // "(Clerk)".
        h.positionView.setText("(" + staff.getPosName() + ")");
        h.regionView.setText(staff.getRegStr());
        // The bean flag is reapplied on every bind, so recycled rows never show another contact's
        // check state.
        h.checkBox.setChecked(staff.isChecked());
        // Round-cropped portrait, with the default avatar shown while loading and if loading
        // fails.
        Glide.with(h.rootView.getContext()).load(staff.getPortrait())// 头像url
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(h.portraitView);
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean rather than the box: a checkbox tap has already toggled the box,
                // and setting it to the negated bean value brings both back into agreement.
                boolean checked = staff.isChecked();
                h.checkBox.setChecked(!checked);
                staff.setChecked(!checked);
                // Reports the live adapter position and the new checked state.
                checkedListener.onToggle(h.getAdapterPosition(), h.checkBox.isChecked());
            }
        });
        h.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands checkbox taps to the row handler so the toggle happens only once.
                h.rootView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A missing list is shown as an empty list.
        return staffBeans != null ? staffBeans.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener onItemCheckedListener) {
        this.checkedListener = onItemCheckedListener;
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        TextView nameView;

        TextView positionView;

        ImageView portraitView;

        TextView regionView;

        View rootView;

        ContactViewHolder(View itemView) {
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
