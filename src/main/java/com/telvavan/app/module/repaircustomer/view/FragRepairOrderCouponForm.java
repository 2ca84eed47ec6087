/*
 * Shows the coupons of a repair order in a three-column list, relabelling the shared form header
 * as batch, a blank middle column and coupon name. The host creates it with newInstance and must
 * call setCallback before the activity is created. initData sets the header, builds the adapter
 * over a list owned here and reports FORM_TYPE_REPAIR_COUPON through the callback. After that,
 * updateItems refills the list in place.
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
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairCouponAdapter;
import com.telvavan.app.module.repaircustomer.bean.CouponBean;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券信息列表布局
 */
public class FragRepairOrderCouponForm extends BaseFragment {

    /**
     * Assigned on each onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;

    private FormItemRepairCouponAdapter adapter;
    /**
     * Null until initRecyclerView runs; after that, updateItems and the adapter share this one
     * list.
     */
    private List<CouponBean> items;
    private BaseView callback;

    /**
     * Copies the coupons into the shared list and redraws. An empty list swaps the form for the
     * no-data text; a non-empty list leaves visibility as it was.
     */
    public void updateItems(@NonNull List<CouponBean> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    /**
     * The type parameter is not stored, so the arguments bundle stays empty.
     */
    public static FragRepairOrderCouponForm newInstance(int type) {

        Bundle bundle = new Bundle();
        FragRepairOrderCouponForm fragment = new FragRepairOrderCouponForm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the order-form layout, whose header has three title cells, only when no root is
        // cached; binding runs every time.
        if (view == null) {
            view = inflater.inflate(R.layout.repair_frag_repair_order_form, null);
        }
        unbinder = ButterKnife.bind(this, view);
        //缓存的rootView需要判断是否已经被加过parent
        // 如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) view.getParent();
        // Detaches a reused root from its old container, since Android will not add a view that
        // already has a parent.
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView so that initData finds the header views bound.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        context = getContext();

        tvTitle1.setText("批次");
        // The middle column has no heading.
        tvTitle2.setText("");
        tvTitle3.setText("优惠券名称");

        initRecyclerView();
        // Throws if no callback was set beforehand.
        callback.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_COUPON);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FormItemRepairCouponAdapter(1);
        items = new ArrayList<>();
        // This adapter takes its list through setCoupons; it is the same object updateItems
        // refills.
        adapter.setCoupons(items);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a second call would throw.
        unbinder.unbind();
    }

    public void setCallback(BaseView callback) {
        this.callback = callback;
    }
}
