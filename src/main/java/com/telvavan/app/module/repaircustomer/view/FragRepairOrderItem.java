/*
 * Shows one table section of a repair order. The "form_type" argument picks which kind: projects,
 * accessories, charges, coupons or packages. newInstance stores the kind, and onActivityCreated
 * reads it and calls initView. initView sets the three column headers, builds only that kind's
 * adapter and list, then asks the listener for data through onResult(formType). The caller then
 * passes the data to the matching setter, which refills the list and refreshes the adapter. The
 * listener must be set before onActivityCreated, and only the setter for the chosen kind can be
 * used, because the other kinds' lists and adapters stay null.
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
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairAccessoriesAdapter;
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairCouponAdapter;
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairOtherInfoAdapter;
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairPackageAdapter;
import com.telvavan.app.module.repaircustomer.adapter.FormItemRepairProjectAdapter;
import com.telvavan.app.module.repaircustomer.bean.CouponBean;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderOtherItem;
import com.telvavan.app.module.repaircustomer.bean.RepairPackageItem;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Funtion :   对应维修工单的项目 配件 收费Form
 *
 * 包括优惠券 套餐Form
 */
public class FragRepairOrderItem extends com.telvavan.app.base.BaseFragment {

    /**
     * Header text views for the three columns; initView fills them for the chosen form kind.
     */
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown, with layoutForm hidden, when a setter receives an empty list.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;
    /**
     * Assigned on every onCreateView and released in onDestroyView, so each view creation has its
     * own binding.
     */
    Unbinder binder;

    private FormItemRepairProjectAdapter projectAdapter;
    /**
     * Each list below is created together with its adapter and handed to it, so the setters change
     * the adapter's data in place and only need notifyDataSetChanged. A list stays null unless the
     * form kind matches it.
     */
    private List<RepairOrderItem> projectItems;

    private FormItemRepairAccessoriesAdapter accessoriesAdapter;
    private List<RepairAccessoriesItem> accessoriesItems;

    private FormItemRepairOtherInfoAdapter otherInfoAdapter;
    private List<RepairOrderOtherItem> otherInfoItems;


    private FormItemRepairCouponAdapter couponAdapter;
    private List<CouponBean> couponItems;



    private FormItemRepairPackageAdapter packageAdapter;
    private List<RepairPackageItem> packageItems;


    /**
     * Receives onResult(formType) at the end of initView with no null check, so setListener must
     * be called first.
     */
    private BaseView listener;

    // Form类型
    //  1,项目 2,配件 4,收费 6,优惠券 7,套餐
    private int formType = 1;


    /**
     * 配件Form
     * @param accessoriesItemList 配件数据
     */
    public void setAccessoriesItems(@NonNull List<RepairAccessoriesItem> accessoriesItemList) {
        // Needs a form created with the accessories kind, otherwise accessoriesItems is still
        // null. The items are copied into the fragment's own list rather than kept, so the caller
        // may reuse its list.
        accessoriesItems.clear();
        accessoriesItems.addAll(accessoriesItemList);
        accessoriesAdapter.notifyDataSetChanged();

        // Only the empty case changes visibility; a non-empty list leaves the current visibility
        // as it is.
        if (accessoriesItemList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }


    /**
     * 收费Form
     *
     * @param otherItemList 其他数据 收费
     */
    public void setOtherItems(@NonNull List<RepairOrderOtherItem> otherItemList) {
        // Used with the charges kind and follows the same clear, copy and refresh steps as the
        // accessories setter.
        otherInfoItems.clear();
        otherInfoItems.addAll(otherItemList);
        otherInfoAdapter.notifyDataSetChanged();

        if (otherItemList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }


    /**
     * 优惠券Form
     *
     */
    public void setCouponItems(List<CouponBean> couponItemList) {
        // Used with the coupon kind; the parameter has no @NonNull, and a null list would throw
        // NullPointerException at addAll.
        couponItems.clear();
        couponItems.addAll(couponItemList);
        couponAdapter.notifyDataSetChanged();

        if (couponItemList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }



    /**
     * 套餐Form
     *
     */
    public void setPackageItems(List<RepairPackageItem> packageItemList) {
        // Used with the package kind and follows the same clear, copy and refresh steps as the
        // other setters.
        packageItems.clear();
        packageItems.addAll(packageItemList);
        packageAdapter.notifyDataSetChanged();

        if (packageItemList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }



    /**
     * The kind goes into the arguments Bundle under "form_type", so it is still there if the
     * system recreates the fragment.
     */
    public static FragRepairOrderItem newInstance(int formType) {
        Bundle args = new Bundle();
        args.putInt("form_type", formType);
        FragRepairOrderItem fragment = new FragRepairOrderItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept between view creations, so the layout is inflated once and later calls
        // only bind the existing views again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.repair_frag_repair_order_form, null);
            binder = ButterKnife.bind(this, rootView);
        } else {
            binder = ButterKnife.bind(this, rootView);
        }
        // A reused rootView may still be attached to its previous container; detaching it lets the
        // new container add it without an "already has a parent" error.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If there are no arguments or no "form_type" key, formType stays at 1.
        if (getArguments() != null) {
            formType = getArguments().getInt("form_type", 1);
        }

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        // context is set here because the item decoration and the adapters below are built with
        // it.
        context = getContext();

        // The RecyclerView is set up before the switch so that every adapter is attached to a
        // configured view.
        setupRecyclerView();

        // 控制列表布局显示
        switch (formType) {
            // Each case's setup method creates the list that the matching setter later writes to.
            case RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT:     // 项目
                tvTitle1.setText("项目名称");
                tvTitle2.setText("工时");
                tvTitle3.setText("项目状态");
                setupProjectAdapter();
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES: // 配件
                tvTitle1.setText("配件名称");
                tvTitle2.setText("数量");
                tvTitle3.setText("出库数量");
                setupAccessoriesAdapter();
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_OTHER_INFO:       // 收费
                tvTitle1.setText("费用名称");
                // The charges form has no middle column, so its header is blank; the package form
                // does the same.
                tvTitle2.setText("");
                tvTitle3.setText("应收金额");
                setupOtherInfoAdapter();
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_COUPON:      // 优惠券
                tvTitle1.setText("优惠卷名称");
                tvTitle2.setText("单次抵扣");
                tvTitle3.setText("有效期");
                setupCouponAdapter();
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_ACTIVITY_PACKAGE:     // 套餐
                tvTitle1.setText("活动套餐名称");
                tvTitle2.setText("");
                tvTitle3.setText("套餐项目");
                setupPackageAdapter();
                break;
            // An unknown kind gets no headers and no adapter, but onResult is still called with it
            // below.
            default:
                break;
        }
        // 请求数据
        listener.onResult(formType);
    }

    /**
     * Setup shared by every form kind: a vertical LinearLayoutManager, an item decoration built
     * from context, and nested scrolling turned off.
     */
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 设置 项目 适配器
     */
    private void setupProjectAdapter() {
        // The project adapter is the only one here that takes a context.
        projectAdapter = new FormItemRepairProjectAdapter(context);
        projectItems = new ArrayList<>();
        projectAdapter.setItems(projectItems);
        recyclerView.setAdapter(projectAdapter);
    }

    /**
     * 设置 配件 适配器
     */
    private void setupAccessoriesAdapter() {
        accessoriesAdapter = new FormItemRepairAccessoriesAdapter();
        accessoriesItems = new ArrayList<>();
        accessoriesAdapter.setItems(accessoriesItems);
        recyclerView.setAdapter(accessoriesAdapter);
    }

    /**
     * 设置 收费 适配器
     */
    private void setupOtherInfoAdapter() {
        otherInfoAdapter = new FormItemRepairOtherInfoAdapter();
        otherInfoItems = new ArrayList<>();
        otherInfoAdapter.setItems(otherInfoItems);
        recyclerView.setAdapter(otherInfoAdapter);
    }

    /**
     * 优惠券
     */
    private void setupCouponAdapter() {
        couponAdapter = new FormItemRepairCouponAdapter();
        couponItems = new ArrayList<>();
        // The coupon adapter receives its list through setCoupons instead of setItems.
        couponAdapter.setCoupons(couponItems);
        recyclerView.setAdapter(couponAdapter);
    }


    /**
     * 套餐
     */
    private void setupPackageAdapter() {
        packageAdapter = new FormItemRepairPackageAdapter();
        packageItems = new ArrayList<>();
        packageAdapter.setItems(packageItems);
        recyclerView.setAdapter(packageAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; rootView itself is kept for the next onCreateView.
        binder.unbind();
    }

    /**
     * Must be called before onActivityCreated, because initView calls the listener without
     * checking for null.
     */
    public void setListener(BaseView listener) {
        this.listener = listener;
    }

}
