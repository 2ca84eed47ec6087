/*
 * Shows boutique items in the same scrolling table layout as the accessories form, with boutique
 * names in the inherited first column and full rows in the content list. initView, run from
 * onActivityCreated, sets the title, installs both adapters and then calls the inherited listener
 * with 3; loadBoutiques must wait until then, since the list and adapter are null before it.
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
import com.telvavan.app.module.message.adapter.TodoFormItemRepairBoutiqueAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;

import java.util.ArrayList;
import java.util.List;

public class FragTodoRepairBoutiqueForm extends FragCommonScrollTable {
    private List<RepairBoutiquesItem> boutiqueItems;
    private TodoFormItemRepairBoutiqueAdapter boutiqueAdapter;

    /**
     * 加载精品
     */
    public void loadBoutiques(@NonNull List<RepairBoutiquesItem> items) {
        // Clearing first makes each call replace the rows rather than add to them, and both lists
        // are filled from the same items in one order so the columns match.
        boutiqueItems.clear();
        boutiqueItems.addAll(items);

        firstColumnItems.clear();
        for (RepairBoutiquesItem item : items) {
            TableFirstColumnItem tableItem = new TableFirstColumnItem(item.getBoutiqueName());
            firstColumnItems.add(tableItem);
        }

        firstItemAdapter.notifyDataSetChanged();
        boutiqueAdapter.notifyDataSetChanged();

        // With no items, the form is hidden and the no-data text is shown.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    public static FragTodoRepairBoutiqueForm newInstance(int valicode) {
        Bundle args = new Bundle();
        FragTodoRepairBoutiqueForm fragment = new FragTodoRepairBoutiqueForm();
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
        titleTextView.setText(R.string.boutiques_name);

        initTopTable();
        initContentTable();

        // Runs last, so boutiqueItems and boutiqueAdapter are already set when the listener
        // reacts.
        listener.onResult(3);
    }

    @Override
    protected void initTopTable() {
        super.initTopTable();
        // The header type goes in as an enum ordinal, so it depends on the order of the ViewType
        // constants.
        FormTopAdapter topAdapter = new FormTopAdapter(FormTopAdapter.ViewType.VIEW_TYPE_TODO_BOUTIQUES.ordinal());
        topRecyclerView.setAdapter(topAdapter);
    }

    @Override
    protected void initContentTable() {
        super.initContentTable();
        boutiqueAdapter = new TodoFormItemRepairBoutiqueAdapter();
        // loadBoutiques fills this instance in place rather than replacing it.
        boutiqueItems = new ArrayList<>();
        boutiqueAdapter.setItems(boutiqueItems);
        contentRecyclerView.setAdapter(boutiqueAdapter);
    }
}
