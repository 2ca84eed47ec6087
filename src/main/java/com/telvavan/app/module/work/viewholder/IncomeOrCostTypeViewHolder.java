/*
 * Caches the child views of one list row, found once by id when the holder is built, so that the
 * adapter's binding code can set labels, read the amount field and attach click handlers without
 * searching the view tree again.
 */
package com.telvavan.app.module.work.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.widget.XEditText;

public class IncomeOrCostTypeViewHolder extends RecyclerView.ViewHolder{

    public TextView tvType;
    public TextView tvPosition;
    public XEditText edtMoney;
    public TextView tvDelete;
    public RelativeLayout btnAddIncome;
    public View rootView;

    public IncomeOrCostTypeViewHolder(View itemView) {
        super(itemView);
        // rootView is the same view as the inherited itemView field, kept under its own name.
        rootView = itemView;
        // findViewById returns null for an id that the inflated row layout lacks, so a layout
        // without one of these ids leaves that field null.
        tvType = itemView.findViewById(R.id.tv_type);
        edtMoney = itemView.findViewById(R.id.edt_money);
        tvPosition = itemView.findViewById(R.id.tv_position);
        tvDelete = itemView.findViewById(R.id.tv_delete);
        btnAddIncome = itemView.findViewById(R.id.btn_add_income);
    }
}
