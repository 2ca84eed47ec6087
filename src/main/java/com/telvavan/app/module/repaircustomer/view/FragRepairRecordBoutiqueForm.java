/*
 * Shows the boutique line items of a repair record in the scrolling table inherited from
 * FragCommonScrollTable, with boutique numbers in a frozen first column and the other fields in a
 * content grid. onActivityCreated runs initView, which sets the first-column title, installs the
 * header and content adapters, creates the backing list and then reports the boutique form type
 * through the inherited listener. After that, loadBoutiques replaces the list, appends a row that
 * sums the numeric fields and rebuilds the first column, so both columns hold the same number of
 * rows.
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
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordFormItemRepairBoutiqueAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;

import java.util.ArrayList;
import java.util.List;

public class FragRepairRecordBoutiqueForm extends FragCommonScrollTable {

    /**
     * The same instance is handed to boutiqueAdapter, so rows change by editing this list and
     * notifying the adapter. It is created in initContentTable and is null before that.
     */
    private List<RepairBoutiquesItem> boutiqueItems;
    private RepairRecordFormItemRepairBoutiqueAdapter boutiqueAdapter;

    /**
     * Must run after initView. The total row is appended before the first column is rebuilt, so
     * the first column also gets a label cell for it. The empty check reads the argument, which is
     * never modified here, so only an empty input swaps the table for the no-data text.
     */
    public void loadBoutiques(@NonNull List<RepairBoutiquesItem> items) {
        boutiqueItems.clear();
        boutiqueItems.addAll(items);
        appendTotalRow();

        firstColumnItems.clear();
        for (RepairBoutiquesItem item : boutiqueItems) {
            firstColumnItems.add(new TableFirstColumnItem(item.getBoutiqueNum()));
        }
        firstItemAdapter.notifyDataSetChanged();
        boutiqueAdapter.notifyDataSetChanged();
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    /**
     * Sums four fields over the current rows into one extra item: sale counts 2 and 3 give 5, and
     * the three amounts are summed the same way. Nothing is appended for an empty list, so an
     * empty load shows no total row.
     */
    private void appendTotalRow(){
        if (boutiqueItems != null && boutiqueItems.size() > 0) {
            double totalSaleCount = 0;
            double totalRetailAmount = 0;
            double totalDealAmount = 0;
            double totalHourlyWageAmount = 0;
            for (RepairBoutiquesItem item:boutiqueItems) {
                totalSaleCount += item.getSaleCount();
                totalRetailAmount += item.getRetailAmount();
                totalDealAmount += item.getDealAmount();
                totalHourlyWageAmount += item.getHourlyWageAmount();
            }
            RepairBoutiquesItem totalItem = new RepairBoutiquesItem();
            totalItem.setBoutiqueNum("合计");
            totalItem.setSaleCount(totalSaleCount);
            totalItem.setRetailAmount(totalRetailAmount);
            totalItem.setDealAmount(totalDealAmount);
            totalItem.setHourlyWageAmount(totalHourlyWageAmount);
            boutiqueItems.add(totalItem);
        }
    }

    public static FragRepairRecordBoutiqueForm newInstance(){
        Bundle bundle = new Bundle();
        FragRepairRecordBoutiqueForm fragment = new FragRepairRecordBoutiqueForm();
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
        titleTextView.setText(R.string.boutiques_name);
        initTopTable();
        initContentTable();
        // Runs after the content list and adapter exist, so a handler that loads data straight
        // away finds them ready.
        listener.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_BOUTIQUES);
    }

    @Override
    protected void initTopTable() {
        super.initTopTable();
        FormTopAdapter adapter = new FormTopAdapter(FormTopAdapter.ViewType.VIEW_TYPE_REPAIR_RECORD_BOUTIQUES.ordinal());
        topRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initContentTable() {
        super.initContentTable();
        boutiqueAdapter = new RepairRecordFormItemRepairBoutiqueAdapter();
        boutiqueItems = new ArrayList<>();
        boutiqueAdapter.setItems(boutiqueItems);
        contentRecyclerView.setAdapter(boutiqueAdapter);
    }

}
