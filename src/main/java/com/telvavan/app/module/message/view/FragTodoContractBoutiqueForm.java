/*
 * Shows a sales contract's boutiques as a two-part scroll table whose rows must stay aligned. The
 * items may arrive through setItems before onActivityCreated has built the views. viewsReady holds
 * the display back until then, and initView then draws whatever was stored. showItems rebuilds the
 * first column from the stored list and switches between the table and the no-data text.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavan.app.R;
import com.telvavan.app.module.common.adapter.FormTopAdapter;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;
import com.telvavan.app.module.common.view.FragCommonScrollTable;
import com.telvavan.app.module.message.adapter.FormItemContractBoutiqueAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Table of a sales contract's boutiques on the contract audit screen: the fixed first column
 * shows each boutique name and the content list the rest of its row.
 */
public class FragTodoContractBoutiqueForm extends FragCommonScrollTable {

    /**
     * This list is final and is refilled in place. It is the same instance that initContentTable
     * passes to the content adapter.
     */
    private final List<RepairBoutiquesItem> boutiqueItems = new ArrayList<>();
    private FormItemContractBoutiqueAdapter boutiqueAdapter;
    /**
     * This becomes true only at the end of initView, after both adapters and the header exist.
     */
    private boolean viewsReady;

    public static FragTodoContractBoutiqueForm newInstance(int formType) {
        FragTodoContractBoutiqueForm fragment = new FragTodoContractBoutiqueForm();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * May come before the views exist; the items are then shown once they do.
     */
    public void setItems(List<RepairBoutiquesItem> items) {
        boutiqueItems.clear();
        if (items != null) {
            boutiqueItems.addAll(items);
        }
        if (viewsReady) {
            showItems();
        }
    }

    private void showItems() {
        // The first column is rebuilt with one name per item in list order, so it lines up row for
        // row with the content list.
        firstColumnItems.clear();
        for (RepairBoutiquesItem item : boutiqueItems) {
            firstColumnItems.add(new TableFirstColumnItem(item.getBoutiqueName()));
        }
        firstItemAdapter.notifyDataSetChanged();
        boutiqueAdapter.notifyDataSetChanged();
        // An empty or null item list shows the no-data text instead of the table.
        tvNoData.setVisibility(boutiqueItems.isEmpty() ? View.VISIBLE : View.GONE);
        layoutForm.setVisibility(boutiqueItems.isEmpty() ? View.GONE : View.VISIBLE);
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
        // Setting the flag before showItems makes any later setItems call refresh directly, and
        // items stored earlier are drawn now.
        viewsReady = true;
        showItems();
    }

    @Override
    protected void initTopTable() {
        super.initTopTable();
        // The header row is chosen by the boutique view type's ordinal.
        topRecyclerView.setAdapter(new FormTopAdapter(FormTopAdapter.ViewType.VIEW_TYPE_TODO_BOUTIQUES.ordinal()));
    }

    @Override
    protected void initContentTable() {
        super.initContentTable();
        boutiqueAdapter = new FormItemContractBoutiqueAdapter();
        boutiqueAdapter.setItems(boutiqueItems);
        contentRecyclerView.setAdapter(boutiqueAdapter);
    }
}
