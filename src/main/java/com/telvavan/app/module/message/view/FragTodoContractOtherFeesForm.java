/*
 * Shows a sales contract's other fees as an aligned first column and content list. The callback
 * must be set before onActivityCreated, since initView requests the data through it once the
 * adapters exist. setItems writes to both adapters directly, so it only works after initView has
 * run.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavan.app.R;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;
import com.telvavan.app.module.common.view.FragCommonScrollTable;
import com.telvavan.app.module.message.adapter.FormItemContractOtherFeesAdapter;
import com.telvavan.app.module.salescontract.bean.ContractOtherFeesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Table of a sales contract's other fees on the contract audit screen. Once its views exist it
 * asks the callback for its items with form number 2.
 */
public class FragTodoContractOtherFeesForm extends FragCommonScrollTable {

    private final List<ContractOtherFeesItem> feeItems = new ArrayList<>();
    private FormItemContractOtherFeesAdapter feesAdapter;

    public static FragTodoContractOtherFeesForm newInstance() {
        FragTodoContractOtherFeesForm fragment = new FragTodoContractOtherFeesForm();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setCallback(BaseView callback) {
        setListener(callback);
    }

    /**
     * The stored list is refilled in place, and then one first-column entry is built per fee so
     * that the rows stay aligned.
     */
    public void setItems(List<ContractOtherFeesItem> items) {
        feeItems.clear();
        if (items != null) {
            feeItems.addAll(items);
        }
        firstColumnItems.clear();
        for (ContractOtherFeesItem item : feeItems) {
            firstColumnItems.add(new TableFirstColumnItem(item.getName()));
        }
        firstItemAdapter.notifyDataSetChanged();
        feesAdapter.notifyDataSetChanged();
        // An empty or null list shows the no-data text and hides the table.
        tvNoData.setVisibility(feeItems.isEmpty() ? View.VISIBLE : View.GONE);
        layoutForm.setVisibility(feeItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        titleTextView.setText(R.string.fee_name);
        initTopTable();
        initContentTable();
        // This is called after initContentTable, so feesAdapter is set before the callback can
        // call setItems.
        listener.onResult(2);
    }

    @Override
    protected void initContentTable() {
        super.initContentTable();
        feesAdapter = new FormItemContractOtherFeesAdapter();
        feesAdapter.setItems(feeItems);
        contentRecyclerView.setAdapter(feesAdapter);
    }
}
