/*
 * Shows suggested repair projects as a vertical list in a BaseFragment, using one of two layouts
 * chosen by a type read from the arguments. onCreateView reads the type, which is 1 when absent,
 * inflates the matching layout once and binds the views. onActivityCreated then builds the adapter
 * for that type with its backing list and calls the page listener with the suggest-project form
 * type. loadSuggestions replaces the list and, only for type 2, appends a row that sums retail
 * prices. setPageListener must be called before the activity is created, because initView calls
 * the listener without a null check.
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
import com.telvavan.app.module.repaircustomer.adapter.FormSuggestItemAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.SuggestProjectBean;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragSuggestProjectForm extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;

    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, which sets the three view
     * fields back to null.
     */
    Unbinder unbinder;

    private List<SuggestProjectBean> suggestItems;
    /**
     * Stays 1 unless the arguments carry another value under "type". It is read in onCreateView,
     * so it is already set when initRecyclerView builds the adapter.
     */
    private int suggestType = 1;
    private FormSuggestItemAdapter suggestAdapter;

    /**
     * 表单初始化完成回调
     */
    private BaseView pageListener;

    /**
     * Requires initRecyclerView to have run. For type 2, prices 80 and 120 add a row of 200 with
     * the fixed total text as its project number. Other types show only the given rows. The
     * no-data check uses the argument's size.
     */
    public void loadSuggestions(@NonNull List<SuggestProjectBean> items) {
        suggestItems.clear();
        suggestItems.addAll(items);
        if (suggestType == 2 && items.size() > 0) {
            double totalPrice = 0;
            for (SuggestProjectBean item:items) {
                totalPrice += item.getRetailPrice();
            }
            SuggestProjectBean totalItem = new SuggestProjectBean();
            totalItem.setProjectNum("合计");
            totalItem.setRetailPrice(totalPrice);
            suggestItems.add(totalItem);
        }
        suggestAdapter.notifyDataSetChanged();
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    public static FragSuggestProjectForm newInstance(){
        Bundle bundle = new Bundle();
        FragSuggestProjectForm fragment = new FragSuggestProjectForm();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the type under "type". Value 2 selects the record layout and the total row; for those
     * two choices, every other value behaves like the default 1.
     */
    public static FragSuggestProjectForm newInstance(int suggestType){
        Bundle bundle = new Bundle();
        bundle.putInt("type", suggestType);
        FragSuggestProjectForm fragment = new FragSuggestProjectForm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            suggestType = getArguments().getInt("type", 1);
        }
        // The layout is chosen only at first inflation. A kept rootView is reused even if the type
        // read above has changed since then.
        if (rootView == null){
            rootView = inflater.inflate(suggestType == 2 ?
                    R.layout.repair_record_form_suggest_project : R.layout.repair_frag_repair_suggest_project, null);
        }
        unbinder = ButterKnife.bind(this,rootView);

        // A reused root may still belong to its former container. It is removed because Android
        // will not add a view that already has a parent.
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
        // context must be set before initRecyclerView, which uses it for the decoration and the
        // layout manager.
        context = getContext();
        initRecyclerView();
        pageListener.onResult(RepairOrderConstant.FORM_TYPE_REPAIR_SUGGEST_PROJECT);
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is given the type that onCreateView read from the arguments, the same value
        // that picked the layout.
        suggestAdapter = new FormSuggestItemAdapter(suggestType);
        suggestItems = new ArrayList<>();
        suggestAdapter.setSuggestList(suggestItems);
        recyclerView.setAdapter(suggestAdapter);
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
