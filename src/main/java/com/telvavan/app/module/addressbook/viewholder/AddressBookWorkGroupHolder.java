/*
 * Holds the views of one work group row, looked up once per holder: the portrait image, the name
 * text, a forbidden icon and a mask view.
 */
package com.telvavan.app.module.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.R;

public class AddressBookWorkGroupHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public ImageView portrait;
    public TextView name;
    public ImageView forbiddenIcon;
    public View maskView;

    public AddressBookWorkGroupHolder(View itemView) {
        super(itemView);
        portrait = itemView.findViewById(R.id.iv_portrait);
        name = itemView.findViewById(R.id.tv_name);
        forbiddenIcon = itemView.findViewById(R.id.icon_forbidden);
        maskView = itemView.findViewById(R.id.view_mask);
        // rootView keeps the inflated row passed to the constructor, for callers that need the
        // whole row rather than one child view.
        rootView = itemView;
    }
}
