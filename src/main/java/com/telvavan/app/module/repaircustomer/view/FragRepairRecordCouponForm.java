/*
 * Shows the coupons of a repair record in the shared scroll table, with batch numbers in the first
 * column and the coupon details in the content grid. initView builds the header, the content
 * adapter and its list, then reports the coupon form type through the inherited listener.
 * loadCoupons then fills the list, adds a row that sums the deductible amounts and copies every
 * row's batch number into the first column.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavan.app.module.common.adapter.FormTopAdapter;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;
import com.telvavan.app.module.common.view.FragCommonScrollTable;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordFormItemCouponAdapter;
import com.telvavan.app.module.repaircustomer.bean.CouponBean;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;

import java.util.ArrayList;
import java.util.List;

public class FragRepairRecordCouponForm extends FragCommonScrollTable {

    private List<CouponBean> couponItems;
    private RepairRecordFormItemCouponAdapter couponAdapter;

    /**
     * Replaces the contents of the list the adapter reads and must be called after
     * initContentTable has created that list. The sum runs over the argument: amounts 10.5 and 4.5
     * add a row with 15.0, labelled with the fixed total text as its batch number.
     */
    public void loadCoupons(@NonNull List<CouponBean> items) {
        couponItems.clear();
        couponItems.addAll(items);

        if (items.size() > 0) {
            double totalDeductibleAmount = 0;
            for (CouponBean item: items) {
                double itemValue = item.getDeductibleAmount();
                totalDeductibleAmount += itemValue;
            }
            CouponBean totalItem = new CouponBean();
            totalItem.setBatchNo("合计");
            totalItem.setDeductibleAmount(totalDeductibleAmount);
            couponItems.add(totalItem);
        }

        // Rebuilt from couponItems with the total row included, so the first column and the
        // content grid stay the same length.
        firstColumnItems.clear();
        for (CouponBean item : couponItems) {
            firstColumnItems.add(new TableFirstColumnItem(item.getBatchNo()));
        }
        firstItemAdapter.notifyDataSetChanged();
        couponAdapter.notifyDataSetChanged();
        // Uses the argument's size, so the table is hidden only when the input has no coupons.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    public static FragRepairRecordCouponForm newInstance(){
        Bundle bundle = new Bundle();
        FragRepairRecordCouponForm fragment = new FragRepairRecordCouponForm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        titleTextView.setText("批次");
        initTopTable();
        initContentTable();
        listener.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_COUPON);
    }

    @Override
    protected void initTopTable() {
        super.initTopTable();
        FormTopAdapter adapter = new FormTopAdapter(FormTopAdapter.ViewType.VIEW_TYPE_REPAIR_RECORD_COUPON.ordinal());
        topRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initContentTable() {
        super.initContentTable();
        couponAdapter = new RepairRecordFormItemCouponAdapter();
        couponItems = new ArrayList<>();
        couponAdapter.setCoupons(couponItems);
        contentRecyclerView.setAdapter(couponAdapter);
    }

}
