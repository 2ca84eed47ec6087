/*
 * Shows a list of repair accessories that a host screen fills in. Set-up happens in
 * onActivityCreated: the list and adapter are made, then the callback is told onResult(2), and the
 * host answers by passing data to refreshList. The callback must be set before the fragment
 * reaches onActivityCreated. Both the add button's visibility and the order id for new items come
 * from RepairConstructionDetailActivity.instance.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairAccessoriesAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragConstructionAccessories extends BaseFragment{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;
    @BindView(R.id.btn_add_item)
    Button btnAddItem;

    /**
     * Replaced on every onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private BaseView callback;

    private FormItemRepairAccessoriesAdapter adapter;
    /**
     * The adapter holds this same list object, so refreshList changes it in place and then
     * notifies the adapter.
     */
    private List<RepairAccessoriesItem> accessoriesList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused across view recreations, but binding is repeated
        // each time, because onDestroyView unbinds.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.repair_frag_contruction_accessories_form,null);
            unbinder = ButterKnife.bind(this,rootView);
        }else {
            unbinder = ButterKnife.bind(this,rootView);
        }
        // A reused root may still be attached to its old container. It is removed from there
        // first, because a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Has to be called after initData, since accessoriesList and adapter are created there. An
     * empty list hides the form and shows the no-data text. The add button is shown only while the
     * host activity reports itself as editable.
     */
    public void refreshList(@NonNull List<RepairAccessoriesItem> list){
        accessoriesList.clear();
        accessoriesList.addAll(list);
        adapter.notifyDataSetChanged();
        btnAddItem.setVisibility(RepairConstructionDetailActivity.instance.isEditable()?View.VISIBLE:View.GONE);
        if (list.size()==0){
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutForm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        context = getContext();
        initRecyclerView();
        // Tells the host the list is ready to be filled; onResult(2) is the signal that leads it
        // to call refreshList.
        callback.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES);
    }

    public static FragConstructionAccessories newInstance(int index){
        Bundle bundle = new Bundle();
        // Stores the index shifted by one, so index 0 becomes form_type 1.
        bundle.putInt("form_type",index+1);
        FragConstructionAccessories fragment = new FragConstructionAccessories();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.btn_add_item)
    public void addItem(){
        // Opens the add screen with the host's current repair order id under the "repairOrderId"
        // extra.
        startActivity(new Intent(context,AddRepairAccessoriesActivity.class)
                .putExtra("repairOrderId",RepairConstructionDetailActivity.instance.getRepairOrderId()));
    }

    private void initRecyclerView(){
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list scrolls along with its parent instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FormItemRepairAccessoriesAdapter();
        accessoriesList = new ArrayList<>();
        adapter.setItems(accessoriesList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setCallback(BaseView callback) {
        this.callback = callback;
    }
}
