/*
 * Holds the one text view of a hobby row, so an adapter can set its label without looking it up
 * again.
 */
package com.telvavan.app.module.user.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvavan.app.R;

public class StaffHobbiesSpecialtyViewHolder extends RecyclerView.ViewHolder {

    public TextView hobbyText;

    public StaffHobbiesSpecialtyViewHolder(View view) {
        super(view);
        this.hobbyText = (TextView) view.findViewById(R.id.tv_hobby);
    }
}
