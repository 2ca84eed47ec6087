/*
 * Caches the portrait image and the name, position and department text views of one staff row, so
 * an adapter can fill them without searching the layout again.
 */
package com.telvavan.app.module.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;

public class AddressBookStaffViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public ImageView portrait;
    public TextView name;
    public TextView position;
    public TextView department;

    public AddressBookStaffViewHolder(View itemView) {
        super(itemView);
        portrait = itemView.findViewById(R.id.iv_staff_portrait);
        name = itemView.findViewById(R.id.tv_name);
        position = itemView.findViewById(R.id.tv_position);
        department = itemView.findViewById(R.id.tv_department);
        // rootView keeps the inflated row that was passed in, for callers that act on the whole
        // row.
        rootView = itemView;
    }
}
