/*
 * Shows a sales contract's insurances as an aligned first column and content list. setCallback
 * must run before onActivityCreated, because initView ends by calling listener.onResult(3) to ask
 * for data. setItems writes to both adapters directly, so it may only be called after initView,
 * for example in answer to that request.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavan.app.R;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;
import com.telvavan.app.module.common.view.FragCommonScrollTable;
import com.telvavan.app.module.message.adapter.FormItemContractInsuranceInfoAdapter;
import com.telvavan.app.module.salescontract.bean.InsuranceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Table of a sales contract's insurances on the contract audit screen. Once its views exist it
 * asks the callback for its items with form number 3. Without any insurance type taken
 * (insured false) it shows the no-data text.
 */
public class FragTodoContractInsuranceForm extends FragCommonScrollTable {

    private final List<InsuranceItem> insuranceItems = new ArrayList<>();
    private FormItemContractInsuranceInfoAdapter insuranceAdapter;

    public static FragTodoContractInsuranceForm newInstance() {
        FragTodoContractInsuranceForm fragment = new FragTodoContractInsuranceForm();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The callback is stored through setListener and is read as listener in initView.
     */
    public void setCallback(BaseView callback) {
        setListener(callback);
    }

    /**
     * Both adapters must already exist when this is called. The first column is rebuilt with one
     * name per item, in the same order as the content rows.
     */
    public void setItems(List<InsuranceItem> items, boolean insured) {
        insuranceItems.clear();
        if (items != null) {
            insuranceItems.addAll(items);
        }
        firstColumnItems.clear();
        for (InsuranceItem item : insuranceItems) {
            firstColumnItems.add(new TableFirstColumnItem(item.getName()));
        }
        firstItemAdapter.notifyDataSetChanged();
        insuranceAdapter.notifyDataSetChanged();
        // Even with items present, insured false shows the no-data text; for example, 2 items with
        // insured false leave the table hidden.
        boolean empty = !insured || insuranceItems.isEmpty();
        tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        layoutForm.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        titleTextView.setText(R.string.insurance_type);
        initTopTable();
        initContentTable();
        // The request is made last, so the callback's setItems finds both adapters ready.
        listener.onResult(3);
    }

    @Override
    protected void initContentTable() {
        super.initContentTable();
        insuranceAdapter = new FormItemContractInsuranceInfoAdapter();
        insuranceAdapter.setItems(insuranceItems);
        contentRecyclerView.setAdapter(insuranceAdapter);
    }
}
