/*
 * Shows the repair projects of a record in the shared scroll table, with project numbers in the
 * first column, each marked when its item was appended, and the details in a content grid.
 * initView sets the title and adapters, creates the list and reports the project form type through
 * the inherited listener. loadProjects adds a subtotal row to the given list, copies it into the
 * backing list and rebuilds the first column from it.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavan.app.R;
import com.telvavan.app.module.common.adapter.FormTopAdapter;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;
import com.telvavan.app.module.common.view.FragCommonScrollTable;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordFormItemProjectAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;

import java.util.ArrayList;
import java.util.List;

public class FragRepairRecordProjectForm extends FragCommonScrollTable {

    private List<RepairOrderItem> projectItems;
    private RepairRecordFormItemProjectAdapter projectAdapter;

    /**
     * The subtotal is appended to the caller's list, which must be mutable and grows by one.
     * computeSubtotalItem returns null only for a null or empty list, and then nothing is added.
     * Must run after initContentTable.
     */
    public void loadProjects(@NonNull List<RepairOrderItem> items) {

        if (computeSubtotalItem(items) != null){
            items.add(computeSubtotalItem(items));
        }

        projectItems.clear();
        projectItems.addAll(items);

        firstColumnItems.clear();
        for (RepairOrderItem item : projectItems) {
            TableFirstColumnItem firstRowItem = new TableFirstColumnItem();
            firstRowItem.setName(item.getRepairItemNum());
            // Only an isAppend value of exactly 1 marks the row as added. Any other value leaves
            // the flag false.
            boolean isAdd = item.getIsAppend() == 1;
            firstRowItem.setAdd(isAdd);
            firstColumnItems.add(firstRowItem);
        }
        firstItemAdapter.notifyDataSetChanged();
        projectAdapter.notifyDataSetChanged();
        // items now includes the subtotal, so it is empty only when the input was empty.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    /**
     * Sums working hours as a float and both wage amounts as doubles; for example, hours 1.5 and
     * 2.0 give 3.5. The item name is set to an empty string, while the number field holds the
     * fixed total text that the first column shows.
     */
    private RepairOrderItem computeSubtotalItem(List<RepairOrderItem> items){
        float totalWorkingHours = 0;
        double totalHourlyWageAmount = 0;
        double totalHourlyWageDealAmount = 0;
        if (items != null && items.size() > 0) {
            for (RepairOrderItem item: items) {
                totalWorkingHours += item.getWorkingHours();
                totalHourlyWageAmount += item.getHourlyWageAmount();
                totalHourlyWageDealAmount += item.getHourlyWageDealAmount();
            }
            RepairOrderItem subtotalItem = new RepairOrderItem();
            subtotalItem.setRepairItemNum("合计");
            subtotalItem.setRepairOrderItemName("");
            subtotalItem.setWorkingHours(totalWorkingHours);
            subtotalItem.setHourlyWageAmount(totalHourlyWageAmount);
            subtotalItem.setHourlyWageDealAmount(totalHourlyWageDealAmount);
            return subtotalItem;
        } else {
            return null;
        }
    }

    public static FragRepairRecordProjectForm newInstance(){
        Bundle bundle = new Bundle();
        FragRepairRecordProjectForm fragment = new FragRepairRecordProjectForm();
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
        titleTextView.setText(R.string.project_num);
        initTopTable();
        initContentTable();
        listener.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT);
    }

    @Override
    protected void initTopTable() {
        super.initTopTable();
        FormTopAdapter adapter = new FormTopAdapter(FormTopAdapter.ViewType.VIEW_TYPE_REPAIR_RECORD_PROJECT.ordinal());
        topRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initContentTable() {
        super.initContentTable();
        projectAdapter = new RepairRecordFormItemProjectAdapter();
        projectItems = new ArrayList<>();
        projectAdapter.setItems(projectItems);
        contentRecyclerView.setAdapter(projectAdapter);
    }

}
