/*
 * Shows activity repair packages in the shared scroll table, with package names in the first
 * column. initView sets the title and the header and content adapters, creates the list and
 * reports the package form type through the inherited listener. loadPackages then fills the list
 * with the given packages plus a row that sums retail prices, and copies each row's name into the
 * first column.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavan.app.module.common.adapter.FormTopAdapter;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;
import com.telvavan.app.module.common.view.FragCommonScrollTable;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordFormItemPackageAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairPackageItem;

import java.util.ArrayList;
import java.util.List;

public class FragRepairRecordPackageForm extends FragCommonScrollTable {

    private List<RepairPackageItem> packageItems;
    private RepairRecordFormItemPackageAdapter packageAdapter;

    /**
     * The total row is added to the caller's list before that list is copied, so the list passed
     * in grows by one and must be mutable. Prices 199 and 99 give a total row of 298. Must run
     * after initContentTable has created packageItems.
     */
    public void loadPackages(@NonNull List<RepairPackageItem> items) {

        if (items.size() > 0) {
            double totalRetailPrice = 0;
            for (RepairPackageItem item: items) {
                totalRetailPrice += item.getRetailPrice();
            }
            RepairPackageItem totalItem = new RepairPackageItem();
            totalItem.setActivityRepairPackageName("合计");
            totalItem.setRetailPrice(totalRetailPrice);
            items.add(totalItem);
        }

        packageItems.clear();
        packageItems.addAll(items);

        // Rebuilt from packageItems with the total row included, so both columns have equal row
        // counts.
        firstColumnItems.clear();
        for (RepairPackageItem item : packageItems) {
            firstColumnItems.add(new TableFirstColumnItem(item.getActivityRepairPackageName()));
        }
        firstItemAdapter.notifyDataSetChanged();
        packageAdapter.notifyDataSetChanged();
        // After the append, items is empty only if it was passed in empty, so the no-data state
        // still follows the input.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    public static FragRepairRecordPackageForm newInstance(){
        Bundle bundle = new Bundle();
        FragRepairRecordPackageForm fragment = new FragRepairRecordPackageForm();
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
        titleTextView.setText("活动套餐名称");
        initTopTable();
        initContentTable();
        listener.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_ACTIVITY_PACKAGE);
    }

    @Override
    protected void initTopTable() {
        super.initTopTable();
        FormTopAdapter adapter = new FormTopAdapter(FormTopAdapter.ViewType.VIEW_TYPE_REPAIR_RECORD_PACKAGE.ordinal());
        topRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initContentTable() {
        super.initContentTable();
        packageAdapter = new RepairRecordFormItemPackageAdapter();
        packageItems = new ArrayList<>();
        packageAdapter.setPackages(packageItems);
        contentRecyclerView.setAdapter(packageAdapter);
    }
}
