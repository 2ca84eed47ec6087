/*
 * Holds the single checkbox of a hobby or specialty row so an adapter can set and read its checked
 * state.
 */
package com.telvavan.app.module.user.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.telvavan.app.R;

public class AddHobbiesSpecialtyViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;

    public AddHobbiesSpecialtyViewHolder(View view) {
        super(view);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
    }
}
