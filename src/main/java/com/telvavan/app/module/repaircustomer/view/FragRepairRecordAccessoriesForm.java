/*
 * Shows a repair record's accessories in the scrolling table that FragCommonScrollTable provides.
 * A fixed first column holds the accessory numbers, and the other columns are in the content list.
 * initView sets the title, the header row and the content adapter, then asks the listener for
 * accessories data. setAccessoriesItems appends a total row, copies the rows into the content
 * list, and builds one first-column entry per row. This keeps both parts of the table at the same
 * row count and order.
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
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordFormItemRepairAccessoriesAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Funtion :    维修记录 配件Form
 */
public class FragRepairRecordAccessoriesForm extends FragCommonScrollTable {

    private RepairRecordFormItemRepairAccessoriesAdapter adapter;
    /**
     * Created in initContentTable and shared with the adapter, so the setter needs initView to
     * have run.
     */
    private List<RepairAccessoriesItem> items;


    /**
     * 维修记录 配件Form
     *
     * @param repairOrderItemList 维修记录项目数据
     */
    public void setAccessoriesItems(@NonNull List<RepairAccessoriesItem> repairOrderItemList) {
        // The total row is added to the caller's own list, so that list must support add and
        // afterwards holds the extra row. buildTotalItem runs twice here and builds two equal
        // rows, of which only the second is kept. An empty list yields null, so no total row is
        // added.
        if (buildTotalItem(repairOrderItemList) != null) {
            repairOrderItemList.add(buildTotalItem(repairOrderItemList));
        }

        items.clear();
        items.addAll(repairOrderItemList);

        // Rebuilt from the same list, total row included, so every content row has a first-column
        // cell at the same index; the total row's cell shows "合计".
        firstColumnItems.clear();
        for (RepairAccessoriesItem item : repairOrderItemList) {
            TableFirstColumnItem itemName = new TableFirstColumnItem();
            itemName.setName(item.getAccessoriesNum());
            itemName.setAdd(item.getIsAppend() == 1);
            firstColumnItems.add(itemName);
        }
        firstItemAdapter.notifyDataSetChanged();

        adapter.notifyDataSetChanged();


        // Only the empty case changes visibility; a non-empty list leaves it as it is.
        if (repairOrderItemList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    /**
     * Sums sale count, retail amount and deal amount over all rows into a new item named "合计".
     * Example: counts 2 and 3, retail 10.0 and 15.5, and deal 9.0 and 14.0 give 5, 25.5 and 23.0.
     * Returns null for a null or empty list.
     */
    private RepairAccessoriesItem buildTotalItem(List<RepairAccessoriesItem> itemList) {
        RepairAccessoriesItem item = null;
        if (itemList != null && itemList.size() > 0) {
            double totalSaleCount = 0;
            double totalRetailAmount = 0;
            double totalDealAmount = 0;
            for (RepairAccessoriesItem accessoriesItem : itemList) {
                totalSaleCount += accessoriesItem.getSaleCount();
                totalRetailAmount += accessoriesItem.getRetailAmount();
                totalDealAmount += accessoriesItem.getDealAmount();
            }
            item = new RepairAccessoriesItem();
            item.setAccessoriesNum("合计");
            item.setSaleCount(totalSaleCount);
            item.setRetailAmount(totalRetailAmount);
            item.setDealAmount(totalDealAmount);
        }
        return item;
    }

    public static FragRepairRecordAccessoriesForm newInstance() {
        Bundle args = new Bundle();
        FragRepairRecordAccessoriesForm fragment = new FragRepairRecordAccessoriesForm();
        fragment.setArguments(args);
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
        // The order is title, then header adapter, then content adapter and list; the list must
        // exist before the data requested below can arrive.
        titleTextView.setText(R.string.accessories_number);
        initTopTable();
        initContentTable();

        // 请求数据
        listener.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES);
    }


    @Override
    protected void initTopTable() {
        super.initTopTable();
        // The header adapter picks its column layout from the ordinal of the repair-record
        // accessories view type.
        FormTopAdapter topAdapter = new FormTopAdapter(FormTopAdapter.ViewType.VIEW_TYPE_REPAIR_RECORD_ACCESSORIES.ordinal());
        topRecyclerView.setAdapter(topAdapter);
    }


    @Override
    protected void initContentTable() {
        super.initContentTable();
        adapter = new RepairRecordFormItemRepairAccessoriesAdapter();
        items = new ArrayList<>();
        adapter.setItems(items);
        contentRecyclerView.setAdapter(adapter);
    }

}
