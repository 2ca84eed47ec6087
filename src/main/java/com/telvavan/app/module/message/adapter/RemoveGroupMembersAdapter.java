/*
 * Shows staff rows, each with a checkbox, for choosing members to remove. Each row's checked state
 * is held on its StaffBean in the caller's list. Binding sets the checkbox from the bean, so
 * recycled rows show the model state. A tap on the row or on the checkbox flips the bean, forces
 * the checkbox to match, and reports the position and new state to the OnItemCheckedListener.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemCheckedListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;

import java.util.List;

public class RemoveGroupMembersAdapter extends RecyclerView.Adapter {

    /**
     * Holds the checkbox, name, portrait, region text and root views of one row, found by id once
     * when the row is inflated.
     */
    class SelectStaffViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView name;

        ImageView portrait;
        TextView region;
        View root;

        SelectStaffViewHolder(View root) {
            super(root);
            checkBox = (CheckBox) root.findViewById(R.id.checkbox);
            name = (TextView) root.findViewById(R.id.tv_name);

            portrait = (ImageView) root.findViewById(R.id.iv_staff_portrait);
            region = (TextView) root.findViewById(R.id.tv_region_unit);
            this.root = root;
        }
    }

    private List<StaffBean> staffList;

    private OnItemCheckedListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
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
        bindMember((SelectStaffViewHolder) holder, position);
    }

    public void setStaffList(List<StaffBean> staffList) {
        this.staffList = staffList;
    }

    @NonNull
    public SelectStaffViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_staff, parent, false);
        return new SelectStaffViewHolder(rootView);
    }

    public void bindMember(@NonNull SelectStaffViewHolder holder, int position) {
        StaffBean staffBean = staffList.get(position);
        // The name is shown as realName followed by the position name in square brackets.
        holder.name.setText(staffBean.getRealName() + "[" + staffBean.getPositionName() + "]");

        holder.region.setText(staffBean.getRegStr());
        // Read from the bean on every bind, so a reused row never keeps another member's check
        // state.
        holder.checkBox.setChecked(staffBean.isChecked());


        Glide.with(holder.root.getContext()).load(staffBean.getPortrait()).into(holder.portrait);


        holder.root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The bean, not the checkbox, decides the new state: an unchecked bean becomes
                // checked and a checked one becomes unchecked.
                boolean checked = staffBean.isChecked();
                holder.checkBox.setChecked(!checked);
                staffBean.setChecked((!checked));
                listener.onItemChecked(holder.getAdapterPosition(), holder.checkBox.isChecked());
            }
        });

        holder.checkBox.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before this runs, and the row handler then sets it
                // from the bean anyway. For example, with the bean false, a tap shows the box
                // true; the row handler reads false and sets both box and bean to true, so they
                // agree and one event is reported.
                holder.root.callOnClick();
            }
        });
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

}
