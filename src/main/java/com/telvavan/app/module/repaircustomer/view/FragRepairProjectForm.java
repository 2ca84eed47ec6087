/*
 * Lists a repair order's project items with a check box on each row and a select-all control, and
 * broadcasts the current selection. initView wires the select-all checkbox, builds the adapter and
 * its list, then asks the listener for data with onResult(formType). setProjectItems fills the
 * list, resets the selection, and decides whether rows are checkable and whether select-all is
 * shown. Every selection change, from a row or from select-all, posts a DataMap on the EventBus
 * with action "ACTION_SELECTED_DATA_LIST" and the live selectedItems list under "selectList".
 */
package com.telvavan.app.module.repaircustomer.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.repaircustomer.adapter.FormItemCheckableRepairProjectAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.widget.InnerRecycleView;
import com.telvavan.app.widget.RecyclerViewDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FragRepairProjectForm extends com.telvavan.app.base.BaseFragment {

    @BindView(R.id.recycler_view)
    InnerRecycleView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    Unbinder binder;

    private FormItemCheckableRepairProjectAdapter projectAdapter;
    private List<RepairOrderItem> projectItems;


    /**
     * Asked for data at the end of initView with no null check; set it before onActivityCreated.
     */
    private BaseView listener;

    // Form类型
    private int formType = 1;

    /**
     * Follows cbAll's checked state through its OnCheckedChangeListener; the click handler reads
     * it to decide whether to select or to clear.
     */
    private boolean allChecked = false;
    /**
     * Posted by reference in every DataMap, so subscribers see any later changes to it.
     */
    private List<RepairOrderItem> selectedItems = new ArrayList<>();


    /**
     * 项目Form
     *
     * @param projectItemList 项目数据
     */
    public void setProjectItems(@NonNull List<RepairOrderItem> projectItemList, boolean isEdit, int state) {
        // Old selections refer to the previous items, so they are dropped before the list is
        // replaced; cbAll is reset below for the same reason.
        selectedItems.clear();
        projectItems.clear();
        projectItems.addAll(projectItemList);
        projectAdapter.notifyDataSetChanged();

        // 没有状态为1的项目时为true
        boolean display = true;
        // display becomes false as soon as any item has state 1. Example: states 0, 1, 2 give
        // false; all 0 give true; an empty list gives true.
        for (RepairOrderItem repairOrderItem : projectItemList) {
            if (repairOrderItem.getState() == 1) {
                display = false;
            }
        }
        // cbAll's visibility below is the exact negation of this value, so select-all is shown
        // only when setCheckable receives false. Example: isEdit is false, state is neither passed
        // nor not-quality, and one item has state 1, so setCheckable gets false and cbAll is
        // visible.
        projectAdapter.setCheckable(isEdit || state == RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED || state == RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_QUALITY || display);
        // Redraws the rows so they pick up the new checkable flag.
        projectAdapter.notifyDataSetChanged();
        cbAll.setChecked(false);
        cbAll.setVisibility(!isEdit && state != RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED && state != RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_QUALITY && !display ? View.VISIBLE : View.GONE);

        if (projectItemList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }


    /**
     * No "form_type" is put into the arguments, so formType stays at 1.
     */
    public static FragRepairProjectForm newInstance() {
        Bundle args = new Bundle();
        FragRepairProjectForm fragment = new FragRepairProjectForm();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once and kept; later view creations bind it again, and the step
        // below detaches it from any old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.repair_frag_repair_project_form, null);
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

        if (getArguments() != null) {
            formType = getArguments().getInt("form_type", 1);
        }

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        context = getContext();

        // On a tap, the checkbox toggles first, which fires the checked-change listener that
        // updates allChecked, and only then does this click handler run, so allChecked already
        // holds the new state. The handler unchecks everything, and when allChecked is true it
        // checks only items in state 1 whose quality state is neither passed nor not-quality.
        cbAll.setOnClickListener(v -> {
            selectedItems.clear();
            for (RepairOrderItem item : projectItems) {
                item.setChecked(false);
                if (item.getQualityState() != RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_QUALITY && item.getQualityState() != RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED && item.getState() == 1 && allChecked) {
                    item.setChecked(true);
                    selectedItems.add(item);
                }
            }
            projectAdapter.notifyDataSetChanged();
            DataMap dataMap = new DataMap("ACTION_SELECTED_DATA_LIST");
            dataMap.putObject("selectList", selectedItems);
            EventBus.getDefault().post(dataMap);
        });

        // Also fires when setChecked is called in code, as in onToggle and onViewClicked, so
        // allChecked keeps following the checkbox.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> allChecked = isChecked);

        // setupRecyclerView creates projectItems, so setProjectItems may only be called after this
        // has run.
        setupRecyclerView();

        // 请求数据
        listener.onResult(formType);
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);

        projectAdapter = new FormItemCheckableRepairProjectAdapter(context);
        projectItems = new ArrayList<>();
        projectAdapter.setItems(projectItems);
        projectAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int Position, boolean isChecked) {
                // Position indexes projectItems, the same list the adapter displays.
                RepairOrderItem item = projectItems.get(Position);
                boolean checked = isChecked;
                // Unchecking one row means not everything is selected, so select-all is unchecked.
                // setChecked does not run cbAll's click handler, so the other selections stay.
                if (!checked && cbAll.isChecked()) {
                    cbAll.setChecked(false);
                }
                if (checked) {
                    // A checked item is added; an unchecked one is removed only if it is present.
                    selectedItems.add(item);
                } else if (selectedItems.contains(item)) {
                    selectedItems.remove(item);
                }

                DataMap dataMap = new DataMap("ACTION_SELECTED_DATA_LIST");
                dataMap.putObject("selectList", selectedItems);
                EventBus.getDefault().post(dataMap);
            }
        });
        recyclerView.setAdapter(projectAdapter);
    }

    /**
     * Flips cbAll without a tap on it. setChecked updates allChecked through the change listener,
     * then callOnClick runs the click handler. Example: allChecked is false, cbAll is set to true,
     * and the eligible items are selected and posted.
     */
    @OnClick(R.id.btn_select_all)
    public void onViewClicked() {
        cbAll.setChecked(!allChecked);
        cbAll.callOnClick();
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
