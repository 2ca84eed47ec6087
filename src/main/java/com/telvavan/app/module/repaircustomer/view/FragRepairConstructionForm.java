/*
 * Shows the work-order item list with a checkbox per row, a select-all box and an add-item button,
 * and publishes the current selection on EventBus. setData gets the items from the host, marks
 * which of them can be selected, and hides every checkbox when none can. Row toggles from the
 * adapter and clicks on select-all both rebuild selectedItems and post it as an
 * ACTION_SELECTED_DATA_LIST DataMap. setCallback must come before onActivityCreated, and setData
 * only takes effect once initData has created the adapter and list.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.repaircustomer.adapter.FormItemConstructionAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.widget.RecyclerViewDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单项目详情列表
 */
public class FragRepairConstructionForm extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;
    @BindView(R.id.cb_all)
    CheckBox cbAll;

    @BindView(R.id.btn_add_item)
    Button btnAddItem;

    private FormItemConstructionAdapter adapter;
    private List<RepairOrderItem> items;
    private BaseView callback;
    /**
     * The items currently checked. setData and select-all clicks clear it; row toggles add and
     * remove entries. It is posted as the "selectList" payload.
     */
    private List<RepairOrderItem> selectedItems = new ArrayList<>();
    /**
     * Mirrors cbAll's checked state through its change listener, so the click handler and
     * onViewClicked can read the new state.
     */
    private boolean allSelected = false;
    /**
     * Kept from the last setData and passed on when AddRepairItemActivity is opened; null before
     * the first call.
     */
    private String repairOrderId;

    /**
     * Replaces the rows, drops any earlier selection and unchecks select-all, which also resets
     * allSelected through the change listener.
     */
    public void setData(@NonNull List<RepairOrderItem> items, boolean hideCb, String repairOrderId) {
        try {
            this.repairOrderId = repairOrderId;
            this.items.clear();
            selectedItems.clear();
            this.items.addAll(items);
            for (RepairOrderItem item : this.items) {
                // An item is selectable only when itemState is not 3, it is modifiable, state is
                // 1, isDel is not 1, and its quality state is neither NOT_QUALITY nor PASSED.
                // Example: an item with state 1 and isDel 0 but quality PASSED stays unselectable.
                item.setSelectable(item.getItemState() != 3 && item.isModify() && item.getState() == 1 && item.getIsDel() != 1 && item.getQualityState() != RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_QUALITY && item.getQualityState() != RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED);
            }
            // Checkboxes, select-all included, stay hidden unless at least one item is selectable;
            // an empty list therefore hides them too.
            boolean hide = true;
            for (RepairOrderItem item : this.items) {
                if (item.isSelectable()) {
                    hide = false;
                }
            }
            cbAll.setChecked(false);
            cbAll.setVisibility(hide ? View.GONE : View.VISIBLE);
            adapter.setHideCheckBox(hide);
            adapter.notifyDataSetChanged();
            //判断是否可以再添加工单项目
            btnAddItem.setVisibility(RepairConstructionDetailActivity.instance.isEditable() ? View.VISIBLE : View.GONE);
            // An empty list switches to the no-data state; a later non-empty list restores the
            // form.
            if (items.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                layoutForm.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.GONE);
                layoutForm.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            // A NullPointerException anywhere above, such as a call before the views and adapter
            // exist or while RepairConstructionDetailActivity.instance is null, is printed and the
            // rest of the update is skipped.
            e.printStackTrace();
        }
    }

    public static FragRepairConstructionForm newInstance(int formType) {
        Bundle bundle = new Bundle();
        // Stores formType plus one, so newInstance(0) puts 1 under "form_type"; this class never
        // reads it back.
        bundle.putInt("form_type", formType + 1);
        FragRepairConstructionForm fragment = new FragRepairConstructionForm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached root is reused when present; both branches bind, because onDestroyView
        // released the previous binding.
        if (view == null) {
            view = inflater.inflate(R.layout.repair_frag_repair_contruction_form, null);
            unbinder = ButterKnife.bind(this, view);
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        //缓存的rootView需要判断是否已经被加过parent
        // 如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) view.getParent();
        // A reused root may still hang under its old container and has to be detached before it is
        // returned.
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData needs the bound views, so it runs after onCreateView.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        context = getContext();

        // The click listener runs after the checked state has changed, so allSelected already
        // holds the new state here. Checking selects every eligible item and unchecking clears
        // them all. The eligibility test matches the one in setSelectable.
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from an empty selection and unchecks every row, so deselecting leaves
                // nothing checked.
                selectedItems.clear();
                for (RepairOrderItem item : items) {
                    item.setChecked(false);
                    if (item.getItemState() == 3 || item.getQualityState() == RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_QUALITY || item.getQualityState() == RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED || !item.isModify() || item.getState() != 1 || item.getIsDel() == 1) {
                        continue;
                    }
                    if (allSelected) {
                        item.setChecked(true);
                        selectedItems.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
                // Posts the full selection, which is empty after an uncheck.
                DataMap dataMap = new DataMap("ACTION_SELECTED_DATA_LIST");
                dataMap.putObject("selectList", selectedItems);
                EventBus.getDefault().post(dataMap);
            }
        });
        // Kept separate from the click listener so that allSelected follows every change,
        // including setChecked calls from code, which do not fire onClick.
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                allSelected = isChecked;
            }
        });
        initRecyclerView();
        // Throws if setCallback was not called first.
        callback.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FormItemConstructionAdapter(context);
        items = new ArrayList<>();
        adapter.setItems(items);
        // The adapter calls this when a row checkbox changes; position indexes the items list.
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                RepairOrderItem selectedItem = items.get(position);
                // Unchecking one row while select-all is on only unchecks the box. setChecked does
                // not run the click listener, so the other rows stay selected.
                if (!isChecked && cbAll.isChecked()) {
                    cbAll.setChecked(false);
                }
                if (isChecked) {
                    selectedItems.add(selectedItem);
                } else {
                    // An item is removed only if it is in the selection, so an uncheck that
                    // arrives without a matching check changes nothing.
                    if (selectedItems.contains(selectedItem)) {
                        selectedItems.remove(selectedItem);
                    }
                }
                DataMap dataMap = new DataMap("ACTION_SELECTED_DATA_LIST");
                dataMap.putObject("selectList", selectedItems);
                EventBus.getDefault().post(dataMap);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Flips cbAll, then runs its click handler directly, because setChecked alone does not run it.
     * Example: allSelected false, so setChecked(true) sets allSelected true through the change
     * listener, and callOnClick then selects every eligible item.
     */
    @OnClick({R.id.btn_select_all})
    public void onViewClicked() {
        cbAll.setChecked(!allSelected);
        cbAll.callOnClick();
    }

    @OnClick({R.id.btn_add_item})
    public void addItem() {
        // Passes the order id from the last setData, which is null if setData has not run.
        startActivity(new Intent(context, AddRepairItemActivity.class).putExtra("repairOrderId", repairOrderId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and both click listeners.
        unbinder.unbind();
    }

    public void setCallback(BaseView callback) {
        this.callback = callback;
    }
}
