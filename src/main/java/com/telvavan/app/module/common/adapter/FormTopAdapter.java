/*
 * Shows a single header row for a table and picks one of eight header layouts from a ViewType
 * ordinal. The constructor's viewType, or VIEW_TYPE_TODO_REPAIR_ITEM by default, is returned by
 * getItemViewType. RecyclerView then passes it to onCreateViewHolder, which calls
 * createTopViewHolder to inflate the matching layout. Binding does nothing, because the header
 * text comes from the layout itself.
 */
package com.telvavan.app.module.common.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.app.R;

/**
 * 表格 标题布局明细
 */
public class FormTopAdapter extends RecyclerView.Adapter {

    /**
     * Holds an int ordinal rather than the enum, so reordering the ViewType constants changes
     * which layout a stored int selects.
     */
    private int viewType = ViewType.VIEW_TYPE_TODO_REPAIR_ITEM.ordinal();

    public FormTopAdapter() {
    }

    /**
     * The value is expected to be a ViewType ordinal; an int matching no branch reaches
     * createTopViewHolder with no layout chosen.
     */
    public FormTopAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int p) {
        bindTopViewHolder((TopViewHolder) h, p);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
        return createTopViewHolder(p, viewType);
    }

    @NonNull
    public TopViewHolder createTopViewHolder(@NonNull ViewGroup p, int viewType) {
        // Each branch compares against an ordinal, e.g. VIEW_TYPE_REPAIR_RECORD_COUPON.ordinal()
        // is 6, which inflates the coupon title layout.
        View v = null;
        if (viewType == ViewType.VIEW_TYPE_TODO_REPAIR_ITEM.ordinal()) {
            v = LayoutInflater.from(p.getContext()).inflate(R.layout.msg_form_title_repair_order_project, p, false);
        } else if (viewType == ViewType.VIEW_TYPE_TODO_ACCESSORIES.ordinal()) {
            v = LayoutInflater.from(p.getContext()).inflate(R.layout.msg_form_title_repair_order_accessories, p, false);
        } else if (viewType == ViewType.VIEW_TYPE_TODO_BOUTIQUES.ordinal()) {
            v = LayoutInflater.from(p.getContext()).inflate(R.layout.msg_form_title_repair_order_boutique, p, false);
        } else if (viewType == ViewType.VIEW_TYPE_REPAIR_RECORD_PROJECT.ordinal()) {
            v = LayoutInflater.from(p.getContext()).inflate(R.layout.repair_record_form_title_repair_project, p, false);
        } else if (viewType == ViewType.VIEW_TYPE_REPAIR_RECORD_ACCESSORIES.ordinal()) {
            v = LayoutInflater.from(p.getContext()).inflate(R.layout.repair_record_form_title_repair_accessories, p, false);
        } else if (viewType == ViewType.VIEW_TYPE_REPAIR_RECORD_BOUTIQUES.ordinal()) {
            v = LayoutInflater.from(p.getContext()).inflate(R.layout.repair_record_form_title_repair_boutique, p, false);
        } else if (viewType == ViewType.VIEW_TYPE_REPAIR_RECORD_COUPON.ordinal()) {
            v = LayoutInflater.from(p.getContext()).inflate(R.layout.repair_record_form_title_coupon, p, false);
        } else if (viewType == ViewType.VIEW_TYPE_REPAIR_RECORD_PACKAGE.ordinal()) {
            v = LayoutInflater.from(p.getContext()).inflate(R.layout.repair_record_form_title_repair_package, p, false);
        }

        return new FormTopAdapter.TopViewHolder(v);
    }

    /**
     * Returns the same type for every position, which is how the constructor's choice reaches
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int p) {
        return this.viewType;
    }

    /**
     * Nothing to bind, because each header layout is fixed.
     */
    public void bindTopViewHolder(@NonNull TopViewHolder h, int p) {

    }

    @Override
    public int getItemCount() {
        // 整个页面内头部显示一次
        return 1;
    }

    /**
     * With one row, the only id ever returned is 0.
     */
    @Override
    public long getItemId(int p) {
        return p;
    }

    class TopViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        public TopViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * The first three constants select to-do table headers and the last five select repair record
     * table headers; their declared order defines the ints.
     */
    public enum ViewType {
        VIEW_TYPE_TODO_REPAIR_ITEM, // 维修项目
        VIEW_TYPE_TODO_ACCESSORIES, // 门店配件
        VIEW_TYPE_TODO_BOUTIQUES, // 精品
        VIEW_TYPE_REPAIR_RECORD_PROJECT,
        VIEW_TYPE_REPAIR_RECORD_ACCESSORIES,
        VIEW_TYPE_REPAIR_RECORD_BOUTIQUES,
        VIEW_TYPE_REPAIR_RECORD_COUPON,
        VIEW_TYPE_REPAIR_RECORD_PACKAGE;
    }
}
