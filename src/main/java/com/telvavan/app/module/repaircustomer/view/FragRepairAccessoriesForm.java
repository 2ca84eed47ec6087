/*
 * Shows a read-only list of accessory rows in a RecyclerView, with two header cells above it and a
 * no-data text that replaces the form when an empty list arrives. The host creates it with
 * newInstance and must call setCallback before the activity is created. Once initData has run, the
 * host pushes rows in through updateItems. initData labels the header, builds the adapter over a
 * list this fragment owns, then reports FORM_TYPE_REPAIR_ACCESSORIES through the callback.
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
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairAccessoriesAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件
 */
public class FragRepairAccessoriesForm extends BaseFragment {


    /**
     * Assigned on each onCreateView and released in onDestroyView, so the bound view fields are
     * only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;
    @BindView(R.id.title_number)
    TextView titleNumber;
    @BindView(R.id.title_name)
    TextView titleName;


    private FormItemRepairAccessoriesAdapter adapter;
    /**
     * Created in initRecyclerView and handed to the adapter; updateItems refills this same list
     * instead of replacing it, so the adapter keeps seeing the current rows. Null until initData
     * has run.
     */
    private List<RepairAccessoriesItem> items;
    private BaseView callback;

    /**
     * Copies the given rows into the shared list and redraws. An empty list hides the form and
     * shows the no-data text; a non-empty list leaves both visibilities as they were.
     */
    public void updateItems(@NonNull List<RepairAccessoriesItem> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    public static FragRepairAccessoriesForm newInstance(int type) {

        Bundle bundle = new Bundle();
        // The type goes into the arguments, but nothing in this class reads it back.
        bundle.putInt("type", type);
        FragRepairAccessoriesForm fragment = new FragRepairAccessoriesForm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so a second onCreateView reuses it instead
        // of inflating again; binding still runs each time because onDestroyView released the
        // fields.
        if (view == null) {
            view = inflater.inflate(R.layout.repair_frag_repair_accessories, null);
        }
        unbinder = ButterKnife.bind(this, view);
        //缓存的rootView需要判断是否已经被加过parent
        // 如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) view.getParent();
        // A reused root can still be attached to its old container, and Android refuses to add a
        // view that already has a parent.
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData reads the bound views, so it has to run after onCreateView has bound them.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        context = getContext();

        titleNumber.setText(R.string.accessories_number);
        titleName.setText(R.string.accessories_name);

        initRecyclerView();
        // Throws if setCallback was not called before the activity was created.
        callback.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new FormItemRepairAccessoriesAdapter();
        items = new ArrayList<>();
        // The adapter gets the same list object that updateItems later fills.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call without a new onCreateView would throw.
        unbinder.unbind();
    }

    public void setCallback(BaseView callback) {
        this.callback = callback;
    }
}
