/*
 * Binds RangeStaffBean entries to address-book staff rows showing name with position, region text
 * and a Glide-loaded portrait. The caller sets the list, which is read at bind time, and a null
 * list shows nothing.
 */
package com.telvavan.app.module.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemCheckedListener;
import com.telvavan.app.module.work.bean.RangeStaffBean;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter {
    private List<RangeStaffBean> staffList;

    private OnItemCheckedListener listener;

    @Override
    public int getItemCount() {
        // Zero rows until setStaffList supplies a non-null list.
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
        bindStaff((StaffViewHolder) holder, position);
    }

    public void setStaffList(List<RangeStaffBean> staffList) {
        this.staffList = staffList;
    }

    @NonNull
    public StaffViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_book_staff, parent, false);
        return new StaffViewHolder(rootView);
    }

    public void bindStaff(@NonNull StaffViewHolder holder, int position) {
        RangeStaffBean i = staffList.get(position);
        // The name is realName then the position name in square brackets, for example A and B give
        // "A[B]".
        holder.name.setText(i.getRealName() + "[" + i.getPosName() + "]");

        holder.department.setText(i.getRegStr());


        // Glide is started from the row's own context, so the adapter keeps no Context of its own.
        Glide.with(holder.root.getContext()).load(i.getPortrait())

                .into(holder.portrait);

    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the name, department, portrait and root views of one row, found by id once when the
     * row is inflated.
     */
    class StaffViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView department;

        ImageView portrait;
        View root;

        StaffViewHolder(View root) {
            super(root);
            name = (TextView) root.findViewById(R.id.tv_name);

            portrait = (ImageView) root.findViewById(R.id.iv_staff_portrait);
            department = (TextView) root.findViewById(R.id.tv_department);
            this.root = root;
        }
    }

}
