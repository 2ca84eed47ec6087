/*
 * Shows a repair order's project items for quality inspection, with a check box on each row, and
 * reports every item's result. initView builds the adapter and its list, then asks the listener
 * for data with onResult and the project form kind. setProjectItems fills the list and marks every
 * item as passed. Each toggle then marks that one item passed or not passed. It then posts the
 * whole item list, not just the changed item, on the EventBus as "selectList" in a DataMap with
 * action "ACTION_SELECTED_DATA_LIST".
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
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.repaircustomer.adapter.FormItemQualityAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.widget.RecyclerViewDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Funtion :    维修记录 质检表单
 */
public class FragRepairQualityForm extends com.telvavan.app.base.BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;

    Unbinder binder;

    private FormItemQualityAdapter adapter;
    /**
     * Created in setupRecyclerView and shared with the adapter; calling setProjectItems before
     * initView would find it null.
     */
    private List<RepairOrderItem> items;


    /**
     * Called at the end of initView with no null check; set it before onActivityCreated.
     */
    private BaseView listener;


    /**
     * 维修记录Form
     *
     * @param repairOrderItemList 维修记录项目数据
     */
    public void setProjectItems(@NonNull List<RepairOrderItem> repairOrderItemList) {
        // Only references are copied, so marking the incoming items below also marks the ones held
        // in items.
        items.clear();
        items.addAll(repairOrderItemList);

        // Every item starts as passed, whatever quality state it arrived with. Nothing is posted
        // here, so subscribers learn the states only after the first toggle.
        for (RepairOrderItem repairOrderItem : repairOrderItemList) {
            repairOrderItem.setQualityState(RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED);
        }

        adapter.notifyDataSetChanged();


        if (repairOrderItemList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }


    /**
     * formType is accepted but not stored; initView requests the project kind every time.
     */
    public static FragRepairQualityForm newInstance(int formType) {
        Bundle args = new Bundle();
        FragRepairQualityForm fragment = new FragRepairQualityForm();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept; later view creations bind it again and detach it
        // from any old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.repair_frag_quality_repair_project, null);
            binder = ButterKnife.bind(this, rootView);
        } else {
            binder = ButterKnife.bind(this, rootView);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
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

        context = getContext();

        setupRecyclerView();

        // 请求数据
        listener.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT);
    }

    private void setupRecyclerView() {
        // 设置 RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);

        // 设置 adapter
        adapter = new FormItemQualityAdapter(context);
        items = new ArrayList<>();
        adapter.setItems(items);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                // Example: unchecking row 2 sets that item to not passed, and all other items keep
                // their states. The posted list is items itself, so receivers get the live list.
                items.get(position).setQualityState(isChecked ? RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED : RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_PASSED);
                DataMap dataMap = new DataMap("ACTION_SELECTED_DATA_LIST");
                dataMap.putObject("selectList", items);
                EventBus.getDefault().post(dataMap);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; rootView is kept for the next onCreateView.
        binder.unbind();
    }

    public void setListener(BaseView listener) {
        this.listener = listener;
    }
}
