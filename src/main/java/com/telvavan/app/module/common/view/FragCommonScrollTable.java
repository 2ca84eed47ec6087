/*
 * Base fragment for a linked table: a fixed left column, a horizontal header row and a content
 * list inside a horizontal scroll view. onCreateView inflates the layout once, reuses that root on
 * later calls and binds the view fields each time, and onDestroyView releases those bindings.
 * initView sets the context and builds the left column with an adapter backed by firstColumnItems.
 * initTopTable and initContentTable only configure layout managers and are not called here, so
 * subclasses call them and attach their own adapters. listener holds a BaseView supplied through
 * setListener.
 */
package com.telvavan.app.module.common.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.common.adapter.CommonFormFirstItemAdapter;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 *  联动表格fragment
 */

public class FragCommonScrollTable extends BaseFragment {

    protected CommonFormFirstItemAdapter firstItemAdapter;
    /**
     * The list is created in initLeftTable and given to the adapter. Subclasses fill the left
     * column through this field.
     */
    protected List<TableFirstColumnItem> firstColumnItems;
    public BaseView listener;
    @BindView(R.id.rl_form)
    protected RelativeLayout layoutForm;
    @BindView(R.id.titleTextView)
    protected TextView titleTextView;
    @BindView(R.id.tv_no_data)
    protected TextView tvNoData;           //无结果时候显示
    @BindView(R.id.leftRecyclerView)
    protected RecyclerView leftRecyclerView;
    @BindView(R.id.topRecyclerView)
    protected RecyclerView topRecyclerView;
    @BindView(R.id.contentRecyclerView)
    protected RecyclerView contentRecyclerView;
    @BindView(R.id.scrollView)
    protected HorizontalScrollView scrollView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootView survives view destruction, so the layout is inflated only on the first call.
        // Inflating with no parent means the container's layout params are not applied.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_form, null);
        }
        // Binds again on every call, because onDestroyView unbinds and the fields are null until
        // this runs.
        unbinder = ButterKnife.bind(this, rootView);
        //若已有父布局则先移除
        ViewGroup p = (ViewGroup) rootView.getParent();
        // A reused rootView may still be attached to the old container. Android refuses to add a
        // view that already has a parent, so it is detached before being returned.
        if (p != null)
        {
            p.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        // mContext must be set before initLeftTable, because the decoration and layout manager are
        // built from it.
        this.mContext = getContext();
        initLeftTable();
    }

    protected void initLeftTable() {
        // Fixed size lets the RecyclerView skip a full relayout when only item contents change.
        leftRecyclerView.setHasFixedSize(true);
        leftRecyclerView.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        leftRecyclerView.setNestedScrollingEnabled(true);

        // The adapter receives the fresh, empty list, so the left column is empty until items are
        // added to firstColumnItems.
        firstItemAdapter = new CommonFormFirstItemAdapter();
        firstColumnItems = new ArrayList<>();
        firstItemAdapter.setItems(firstColumnItems);
        leftRecyclerView.setAdapter(firstItemAdapter);

    }

    protected void initTopTable() {
        topRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        // A horizontal LinearLayoutManager lays the header cells out in a single row.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(llm);
        topRecyclerView.setNestedScrollingEnabled(true);
    }


    protected void initContentTable() {
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Unlike the left and top lists, the content list has nested scrolling turned off. It
        // therefore does not pass its scrolls to a nested-scrolling parent.
        contentRecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields while rootView itself is kept, ready for the next
        // onCreateView to bind again.
        unbinder.unbind();
    }

    public void setListener(BaseView listener) {
        this.listener = listener;
    }
}
