/*
 * Lets the user choose a single staff member from a list, with a round avatar, name, position,
 * region and a checkbox on each row. checkedPosition holds the index of the chosen row, or -1 if
 * none is chosen, and it is kept in step with each bean's checked flag. A tap selects the row,
 * deselects it if it is already chosen, or moves the choice from an older row. After every tap the
 * ToggleListener receives the position and the checkbox state. setCheckedPosition lets the caller
 * preselect a row, and the matching bean must also be flagged for the two to agree.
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

public class GroupTransferAdapter extends RecyclerView.Adapter {

    private ToggleListener checkedListener;

    private List<StaffBean> staffList;

    /**
     * -1 means nothing is selected; otherwise it is the layout position of the one checked row.
     */
    private int checkedPosition = -1;

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public void setStaffList(List<StaffBean> staffList) {
        this.staffList = staffList;
    }

    @NonNull
    @Override
    public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_staff,
                parent, false);
        return new TransferViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TransferViewHolder h = (TransferViewHolder) holder;
        final StaffBean staff = staffList.get(position);
        h.nameView.setText(staff.getRealName());
        h.positionView.setText("(" + staff.getPositionName() + ")");
        h.regionView.setText(staff.getRegStr());
        // The bean's flag decides the box, so the notifyDataSetChanged below redraws the row that
        // was just unchecked.
        h.checkBox.setChecked(staff.isChecked());
        Glide.with(h.rootView.getContext()).load(staff.getPortrait())// 头像url
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(h.portraitView);
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First selection: this row becomes the chosen one.
                if (checkedPosition == -1) {
                    checkedPosition = h.getLayoutPosition();
                    staff.setChecked(true);
                    h.checkBox.setChecked(true);
                } else if (checkedPosition < staffList.size()) {
                    // Tapping the chosen row again clears the selection.
                    if (checkedPosition == h.getLayoutPosition()) {
                        checkedPosition = -1;
                        staff.setChecked(false);
                        h.checkBox.setChecked(false);
                    } else {
                        // Clears the old choice in its bean, because that row's checkbox can only
                        // change when it is bound again.
                        staffList.get(checkedPosition).setChecked(false);
                        checkedPosition = h.getLayoutPosition();
                        staff.setChecked(true);
                        h.checkBox.setChecked(true);
                        // Rebinds every row so the previously chosen row shows its box unchecked.
                        notifyDataSetChanged();
                    }
                }
                // Reports the state after the tap: true when this row is now chosen, false when it
                // was cleared.
                checkedListener.onToggle(h.getAdapterPosition(), h.checkBox.isChecked());
            }
        });
        h.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkbox tap toggles the box itself and then runs the row logic, which sets
                // the box explicitly in every branch that changes the selection.
                h.rootView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // No list means zero rows.
        return staffList != null ? staffList.size() : 0;
    }

    public void setOnItemCheckedListener(ToggleListener onItemCheckedListener) {
        this.checkedListener = onItemCheckedListener;
    }

    class TransferViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        TextView nameView;

        TextView positionView;

        ImageView portraitView;

        TextView regionView;

        View rootView;

        TransferViewHolder(View itemView) {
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
