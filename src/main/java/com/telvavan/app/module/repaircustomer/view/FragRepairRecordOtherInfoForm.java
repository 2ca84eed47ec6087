/*
 * Shows the other charge items of a repair record as a single vertical list in a BaseFragment
 * whose views are bound by ButterKnife. onCreateView inflates the layout once and binds it.
 * onActivityCreated then runs initView, which builds the RecyclerView with its adapter and backing
 * list and then calls the page listener with the other-info form type. loadOtherInfo replaces the
 * list and appends a summed receivable row, and onDestroyView releases the bindings.
 * setPageListener must be called before the activity is created, because initView calls the
 * listener without a null check.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairOtherInfoAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderOtherItem;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragRepairRecordOtherInfoForm extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;


    /**
     * Holds the binding made in onCreateView. Unbinding it in onDestroyView sets the three bound
     * view fields back to null.
     */
    Unbinder unbinder;

    /**
     * The same instance is given to otherInfoAdapter, so the list is changed in place and never
     * replaced.
     */
    private List<RepairOrderOtherItem> otherInfoItems;
    private FormItemRepairOtherInfoAdapter otherInfoAdapter;

    /**
     * 表单初始化完成回调
     */
    private BaseView pageListener;

    /**
     * Requires initRecyclerView to have run. An empty argument adds no total row and shows the
     * no-data text in place of the form.
     */
    public void loadOtherInfo(@NonNull List<RepairOrderOtherItem> items) {
        otherInfoItems.clear();
        otherInfoItems.addAll(items);
        appendTotalRow();
        otherInfoAdapter.notifyDataSetChanged();
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    /**
     * Sums the receivable amounts as a double and then casts to long, which drops any fraction: a
     * sum of 150.8 is stored as 150.
     */
    private void appendTotalRow(){
        if (otherInfoItems != null && otherInfoItems.size() > 0) {
            double totalAmount = 0;
            for (RepairOrderOtherItem item: otherInfoItems) {
                totalAmount += item.getReceivableAmount();
            }
            RepairOrderOtherItem totalItem = new RepairOrderOtherItem();
            totalItem.setOtherInfoName("合计");
            totalItem.setReceivableAmount((long) totalAmount);
            otherInfoItems.add(totalItem);
        }
    }

    /**
     * formType is not used, so the Bundle stays empty.
     */
    public static FragRepairRecordOtherInfoForm newInstance(int formType){
        Bundle bundle = new Bundle();
        FragRepairRecordOtherInfoForm fragment = new FragRepairRecordOtherInfoForm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept when the view is recreated, so the layout is inflated only the first
        // time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.repair_record_form_other_info, null);
        }
        unbinder = ButterKnife.bind(this,rootView);

        // A reused root may still be attached to its former container. It is detached here because
        // Android refuses to add a view that already has a parent.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // context is assigned before initRecyclerView, which passes it to the decoration and the
        // layout manager.
        context = getContext();
        initRecyclerView();
        pageListener.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_OTHER_INFO);
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        otherInfoAdapter = new FormItemRepairOtherInfoAdapter(true);
        otherInfoItems = new ArrayList<>();
        otherInfoAdapter.setItems(otherInfoItems);
        recyclerView.setAdapter(otherInfoAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setPageListener(BaseView pageListener){
        this.pageListener = pageListener;
    }
}
