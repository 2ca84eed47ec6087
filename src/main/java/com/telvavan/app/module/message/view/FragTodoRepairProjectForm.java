/*
 * Shows repair order items as a table with a fixed left column of names, a horizontal header row
 * and a content list, inflating the common_form layout itself and binding its views with
 * ButterKnife. onActivityCreated builds the three RecyclerViews and then passes 1 to the listener
 * given through setTabListener, so that listener must be set first. loadRepairItems fills the left
 * and content lists from the same items and gives each row a height from how many lines its name
 * needs, so rows in both columns stay level.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.telvavan.app.module.common.adapter.FormTopAdapter;
import com.telvavan.app.module.common.bean.TableFirstColumnItem;
import com.telvavan.app.module.message.adapter.TodoFormItemRepairItemAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragTodoRepairProjectForm extends BaseFragment {
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.contentRecyclerView)
    RecyclerView contentRecyclerView;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rl_form)
    RelativeLayout layoutForm;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Bound anew in each onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private CommonFormFirstItemAdapter leftAdapter;
    private List<TableFirstColumnItem> leftItems;
    private TodoFormItemRepairItemAdapter contentAdapter;
    private List<RepairOrderItem> repairItems;
    /**
     * Called without a null check in initViews, so setTabListener has to run before
     * onActivityCreated.
     */
    private BaseView tabListener;

    /**
     * 加载项目
     */
    public void loadRepairItems(@NonNull List<RepairOrderItem> items) {
        // Both lists are cleared first, so each call replaces the earlier rows, and they are
        // filled in one pass so left row i and content row i share one item.
        repairItems.clear();
        repairItems.addAll(items);
        leftItems.clear();
        for (RepairOrderItem item : items) {
            TableFirstColumnItem leftItem = new TableFirstColumnItem(item.getRepairOrderItemName());
            // The name is measured with the title's Paint, so the width estimate follows the
            // title's text size.
            float itemTextWidth = titleTextView.getPaint().measureText(item.getRepairOrderItemName());
            // Every item is reset to the 44 dp height first, so reloading the same item recomputes
            // its height instead of keeping an old one.
            item.setItemViewHeight(DensityUtils.dp2px(context, 44));
            // Names wider than two lines make the row taller
            if (itemTextWidth > (DensityUtils.dp2px(context, 128) * 2)) {
                // Example: if dp2px(128) gives 256 and a name measures 700, the name exceeds 512,
                // lineCount is ceil(700/256) = 3, and the row height becomes dp2px(44) +
                // dp2px(14), one 14 dp step for each line past two.
                int lineCount = (int) Math.ceil(itemTextWidth / DensityUtils.dp2px(context, 128));
                float itemHeight = DensityUtils.dp2px(context, 44) + DensityUtils.dp2px(context, (lineCount - 2) * 14);
                item.setItemViewHeight(itemHeight);
                // The same height goes to the content item and the left item, which keeps the two
                // columns aligned.
                leftItem.setItemViewHeight(itemHeight);
            }
            leftItems.add(leftItem);
        }
        leftAdapter.notifyDataSetChanged();

        contentAdapter.notifyDataSetChanged();

        // With no items, the form is hidden and the no-data text is shown.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        }
    }

    public static FragTodoRepairProjectForm newInstance() {
        Bundle args = new Bundle();
        FragTodoRepairProjectForm fragment = new FragTodoRepairProjectForm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused when the view is created again, rather than
        // inflated each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_form, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // A view can have only one parent, and adding one that is still attached throws, so the
        // reused root is detached from its old container before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Set before the list setup because each init method passes context to its decoration and
        // layout manager.
        context = getContext();
        initLeftList();
        initTopList();
        initContentList();

        // Comes after all three lists exist, so the listener can call loadRepairItems safely.
        tabListener.onResult(1);
    }

    private void initLeftList() {
        leftRecyclerView.setHasFixedSize(true);
        leftRecyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(context);
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftRecyclerView.setNestedScrollingEnabled(true);

        leftAdapter = new CommonFormFirstItemAdapter();
        leftItems = new ArrayList<>();
        leftAdapter.setItems(leftItems);
        leftRecyclerView.setAdapter(leftAdapter);
    }

    private void initTopList() {
        topRecyclerView.setHasFixedSize(true);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(context);
        // Horizontal so the header cells run across in a single row.
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topRecyclerView.setNestedScrollingEnabled(true);

        FormTopAdapter topAdapter = new FormTopAdapter(FormTopAdapter.ViewType.VIEW_TYPE_TODO_REPAIR_ITEM.ordinal());
        topRecyclerView.setAdapter(topAdapter);
    }

    private void initContentList() {
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0));
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(context);
        contentRecyclerView.setLayoutManager(contentLayoutManager);
        contentRecyclerView.setNestedScrollingEnabled(true);

        contentAdapter = new TodoFormItemRepairItemAdapter();
        repairItems = new ArrayList<>();
        contentAdapter.setItems(repairItems);
        contentRecyclerView.setAdapter(contentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; onCreateView binds them again if the view is recreated.
        unbinder.unbind();
    }

    public void setTabListener(BaseView listener) {
        this.tabListener = listener;
    }
}
