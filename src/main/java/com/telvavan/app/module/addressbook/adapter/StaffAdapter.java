/*
 * Shows staff entries in a RecyclerView, one row per RangeStaffBean with name, bracketed position,
 * region text and a circle-cropped portrait loaded by Glide. The caller hands over the list
 * through setStaffList and a click listener through setOnItemClickListener. Neither setter
 * refreshes the view, so the caller has to trigger the redraw. A row click reports the holder's
 * current adapter position, which the caller maps back into its own list.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.work.bean.RangeStaffBean;

import java.util.List;

/**
 * 员工适配器
 *
 */
public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.StaffViewHolder> {

    /**
     * Held by reference, not copied. A null list shows as zero rows through getItemCount.
     */
    private List<RangeStaffBean> staffList;
    private ToggleListener itemCheckedListener;
    private OnItemClickListener itemClickListener;

    public void setStaffList(List<RangeStaffBean> staffList) {
        this.staffList = staffList;
    }

    @NonNull
    @Override
    public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_address_book_staff, parent, false);
        return new StaffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StaffViewHolder holder, final int position) {
        // Holder views are looked up once in StaffViewHolder, so binding only sets their content.
        RangeStaffBean staff = staffList.get(position);
        holder.nameView.setText(staff.getRealName());
        // Example: a position name of Manager is shown as (Manager).
        holder.positionView.setText("(" + staff.getPosName() + ")");
        holder.departmentView.setText(staff.getRegStr());
        // Glide is bound to the row's own context. A failed load shows the default avatar drawable
        // instead of the portrait.
        Glide.with(holder.rootView.getContext())
                .load(staff.getPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(holder.portraitView);
        // The click handler is attached only if a listener was set before binding. Rows bound
        // earlier stay without one until they are rebound.
        if (itemClickListener != null) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured from the bind
                    // argument, so it stays correct after items are inserted or moved. It can be
                    // NO_POSITION, -1, while the row is being removed.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return staffList != null ? staffList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    class StaffViewHolder extends RecyclerView.ViewHolder {

        public ImageView portraitView;
        public TextView nameView;
        public TextView positionView;
        public TextView departmentView;
        public View rootView;

        public StaffViewHolder(View view) {
            super(view);
            portraitView = (ImageView) view.findViewById(R.id.iv_staff_portrait);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            positionView = (TextView) view.findViewById(R.id.tv_position);
            departmentView = (TextView) view.findViewById(R.id.tv_department);
            rootView = view;
        }
    }

    public void setOnItemCheckedListener(ToggleListener itemListener) {
        this.itemCheckedListener = itemListener;
    }
}
