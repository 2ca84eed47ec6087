/*
 * Shows repair accessories as a scrolling table built on FragCommonScrollTable, with a first
 * column of accessory names beside a content list of full rows. onActivityCreated runs initView,
 * which sets the title, installs the header and content adapters, and only then calls the
 * inherited listener with 2. loadAccessories fills the row list and the inherited first-column
 * list from the same input, in the same order, and refreshes both adapters so the two columns line
 * up.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavan.app.R;
import com.telvavan.app.module.common.adapter.FormTopAdapter;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;
import com.telvavan.app.module.common.view.FragCommonScrollTable;
import com.telvavan.app.module.message.adapter.TodoFormItemRepairAccessoriesAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;

import java.util.ArrayList;
import java.util.List;

public class FragTodoRepairAccessoriesForm extends FragCommonScrollTable {

    private List<RepairAccessoriesItem> accessoriesItems;
    private TodoFormItemRepairAccessoriesAdapter accessoriesAdapter;

    /**
     * 加载配件
     */
    public void loadAccessories(@NonNull List<RepairAccessoriesItem> items) {
        // Both lists are cleared before refilling, so a repeated call replaces the earlier rows
        // instead of appending to them, and name i in the first column always comes from the same
        // item as row i of the content list.
        accessoriesItems.clear();
        accessoriesItems.addAll(items);
        firstColumnItems.clear();
        for (RepairAccessoriesItem item : items) {
            TableFirstColumnItem tableItem = new TableFirstColumnItem(item.getAccessoriesName());
            firstColumnItems.add(tableItem);
        }
        firstItemAdapter.notifyDataSetChanged();
        accessoriesAdapter.notifyDataSetChanged();

        // An empty input swaps the form for the no-data text.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    public static FragTodoRepairAccessoriesForm newInstance(int valicode) {
        Bundle args = new Bundle();
        FragTodoRepairAccessoriesForm fragment = new FragTodoRepairAccessoriesForm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, so loadAccessories must not be called before onActivityCreated,
        // because the list and adapter are still null until then.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        titleTextView.setText(R.string.accessories_name);
        initTopTable();
        initContentTable();

        // This call comes after accessoriesItems and accessoriesAdapter exist, so a
        // loadAccessories call made from the listener's callback finds them set.
        listener.onResult(2);
    }

    @Override
    protected void initTopTable() {
        super.initTopTable();
        // The header adapter takes an int, so the enum is passed by its ordinal; reordering the
        // ViewType constants changes the value it receives.
        FormTopAdapter topAdapter = new FormTopAdapter(FormTopAdapter.ViewType.VIEW_TYPE_TODO_ACCESSORIES.ordinal());
        topRecyclerView.setAdapter(topAdapter);
    }

    @Override
    protected void initContentTable() {
        super.initContentTable();
        accessoriesAdapter = new TodoFormItemRepairAccessoriesAdapter();
        // loadAccessories refills this same list in place and never assigns a new one to the
        // field.
        accessoriesItems = new ArrayList<>();
        accessoriesAdapter.setItems(accessoriesItems);
        contentRecyclerView.setAdapter(accessoriesAdapter);
    }
}
