/*
 * Holds the name, count and avatar views of one address book row, looked up once when the holder
 * is created so each bind reuses them.
 */
package com.telvavan.app.module.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;

public class AddressBookViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView name;
    public TextView count;
    public ImageView avatar;

    public AddressBookViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_name);
        count = itemView.findViewById(R.id.tv_count);
        avatar = itemView.findViewById(R.id.iv_avatar);
        // rootView is the inflated row itself.
        rootView = itemView;
    }
}
