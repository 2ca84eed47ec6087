/*
 * Shows a read-only list of boutique rows in a RecyclerView, under two header cells, with a
 * no-data text that replaces the form when an empty list arrives. The host creates it with
 * newInstance and must call setCallback before the activity is created. Once initData has run, it
 * feeds rows through updateItems. initData sets the header text, builds the adapter over a list
 * owned here, then reports FORM_TYPE_REPAIR_BOUTIQUES through the callback.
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
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairBoutiquesAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品
 */
public class FragRepairBoutiquesForm extends BaseFragment {


    /**
     * Set on each onCreateView and released in onDestroyView; the bound views are null outside
     * that window.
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

    private FormItemRepairBoutiquesAdapter adapter;
    /**
     * Shared with the adapter and refilled in place by updateItems; null until initRecyclerView
     * runs.
     */
    private List<RepairBoutiquesItem> items;
    private BaseView callback;

    /**
     * Replaces the rows and redraws. An empty list hides the form and shows the no-data text; a
     * non-empty one leaves both visibilities unchanged.
     */
    public void updateItems(@NonNull List<RepairBoutiquesItem> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    public static FragRepairBoutiquesForm newInstance(int type) {

        Bundle bundle = new Bundle();
        // Stored in the arguments but not read anywhere in this class.
        bundle.putInt("type", type);
        FragRepairBoutiquesForm fragment = new FragRepairBoutiquesForm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Uses the same layout resource as the accessories list, so the bound ids are the
            // same. A cached root skips inflation, and binding is repeated each time.
            view = inflater.inflate(R.layout.repair_frag_repair_accessories, null);
        }
        unbinder = ButterKnife.bind(this, view);
        //缓存的rootView需要判断是否已经被加过parent
        // 如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) view.getParent();
        // Detaches a reused root from its previous container, since Android will not add a view
        // that already has a parent.
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because initData needs the views bound in onCreateView.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        context = getContext();

        titleNumber.setText(R.string.boutiques_number);
        titleName.setText(R.string.boutiques_name);

        initRecyclerView();
        // Throws unless setCallback ran first.
        callback.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_BOUTIQUES);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FormItemRepairBoutiquesAdapter();
        items = new ArrayList<>();
        // Same list object that updateItems clears and refills.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; calling it twice in a row would throw.
        unbinder.unbind();
    }

    public void setCallback(BaseView callback) {
        this.callback = callback;
    }
}
