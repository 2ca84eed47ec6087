/*
 * Shows a checkable list of units for choosing a send range and keeps a running selection that
 * other code can read. On creation it takes the query parameter from its arguments and preselects
 * the ids held by SendRangeManager. After the view is bound, initData sets up the list and asks
 * QueryPresenter for units, and the reply arrives in showRangeList. Item toggles and the
 * select-all box update checkedIds, checkedUnits and checkedCount together, and each user change
 * posts the new count through SendRangeManager.
 */
package com.telvavan.app.module.work.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.common.SendRangeManager;
import com.telvavan.app.module.work.adapter.SelectUnitAdapter;
import com.telvavan.app.module.work.bean.RangeUnitBean;
import com.telvavan.app.module.work.contract.ServiceRecordContract;
import com.telvavan.app.module.work.presenter.QueryPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class FragmentSelectUnit extends BaseFragment
    implements ServiceRecordContract.ServiceRecordView {

  @BindView(R.id.btn_select_all)
  CheckBox btnSelectAll;

  @BindView(R.id.edt_search)
  ClearEditText edtSearch;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.tv_no_data)
  TextView tvNoData;

  @BindView(R.id.layout_content)
  LinearLayout layoutContent;

  Unbinder unbinder;

  private ServiceRecordContract.ServiceRecordPresenter presenter;

  private SelectUnitAdapter adapter;

  private List<RangeUnitBean> units;

  private String unitParam;

  private boolean allChecked;

  /**
   * Sum of getCount() over the checked units, not the number of checked units. For example,
   * checking units with counts 3 and 5 gives 8.
   */
  private int checkedCount;

  private List<Long> checkedIds = new ArrayList<>();

  private List<RangeUnitBean> checkedUnits = new ArrayList<>();

  public List<Long> getCheckedIds() {
    return checkedIds;
  }

  public List<RangeUnitBean> getCheckedUnits() {
    return checkedUnits;
  }

  public static FragmentSelectUnit newInstance(String param) {
    FragmentSelectUnit fragment = new FragmentSelectUnit();
    Bundle args = new Bundle();
    args.putSerializable("ARG_PARAM1", param);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      unitParam = getArguments().getString("ARG_PARAM1");
    }

    // Units chosen earlier start out checked. A null result becomes an empty list, so later add
    // and contains calls never hit null.
    checkedIds = SendRangeManager.getInstance().getFullRangeIds(1);

    if (checkedIds == null) {
      checkedIds = new ArrayList<>();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_select_send_range, container, false);
    unbinder = ButterKnife.bind(this, view);

    // Runs after ButterKnife.bind because initData uses btnSelectAll and recyclerView.
    initData();

    return view;
  }

  @Override
  protected void initData() {
    super.initData();

    setupRecyclerView();

    presenter = new QueryPresenter(this, getContext());

    long userId = CacheManager.getInstance().getCurrentUserId();
    //查询单位接口
    presenter.requestRangeList(userId, 1, unitParam, 0, 0, "", "");

    // 勾选全部/全部不选
    btnSelectAll.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Before the first reply, or after an empty one, there is nothing to select, so the
            // click is ignored.
            if (units == null || units.size() == 0) {
              return;
            }
            // 点击全选框后
            checkedIds.clear();
            checkedUnits.clear();
            checkedCount = 0;
            // Rebuilds the selection from scratch. A CheckBox updates its checked state, and
            // through the listener below allChecked, before onClick runs, so allChecked already
            // holds the new state. Checking all of units with counts 3 and 5 yields both ids and a
            // count of 8; unchecking yields empty lists and 0.
            for (int i = 0; i < units.size(); i++) {
              RangeUnitBean bean = units.get(i);
              bean.setChecked(allChecked);
              if (allChecked) {
                checkedIds.add(bean.getId());
                checkedUnits.add(bean);
                checkedCount += bean.getCount();
              }
            }
            adapter.notifyDataSetChanged();
            SendRangeManager.getInstance().postSelectedCount(checkedCount);
          }
        });
    btnSelectAll.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only records the state; the selection itself is rebuilt in onClick. When onToggle
            // unchecks the box from code, this listener runs but onClick does not, so the other
            // items stay checked.
            allChecked = isChecked;
          }
        });
  }

  // 配置列表
  private void setupRecyclerView() {
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(
        new LinearLayoutManager(getContext())); // 垂直滚动
    adapter = new SelectUnitAdapter();
    units = new ArrayList<>();
    adapter.setUnits(units);
    adapter.setOnItemCheckedListener(
        new ToggleListener() {
          @Override
          public void onToggle(int position, boolean isChecked) {
            // 点击列表项选中框后
            RangeUnitBean bean = units.get(position);
            if (isChecked) {
              checkedIds.add(bean.getId());
              checkedUnits.add(bean);
              checkedCount += bean.getCount();
            } else {
              // 取消勾选
              if (btnSelectAll.isChecked()) {
                // Unchecking one item means not everything is checked any more. setChecked does
                // not fire onClick, so the rest of the selection is kept.
                btnSelectAll.setChecked(false);
              }
              if (checkedIds.contains(bean.getId())) {
                // Long.valueOf forces List.remove(Object); the primitive id would call remove(int)
                // and remove by index instead. The count drops only when the id was present.
                checkedIds.remove(Long.valueOf(bean.getId()));
                checkedCount -= bean.getCount();
              }
              if (checkedUnits.contains(bean)) {
                checkedUnits.remove(bean);
              }
            }
            SendRangeManager.getInstance().postSelectedCount(checkedCount);
          }
        });
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void onVisible() {
    super.onVisible();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  // 显示单位列表，并勾选已选中的单位
  @Override
  public void showRangeList(List records) {
    // A reply that arrives after onDestroyView has unbound the views is dropped.
    if (tvNoData == null) {
      return;
    }
    // A null or empty reply shows the no-data text, hides the list and leaves units unchanged.
    if (records == null || records.size() == 0) {
      tvNoData.setVisibility(View.VISIBLE);
      layoutContent.setVisibility(View.GONE);
      return;
    }
    tvNoData.setVisibility(View.GONE);
    layoutContent.setVisibility(View.VISIBLE);
    // Appends rather than replaces, so units stays the same list that the adapter and the toggle
    // listener index into.
    units.addAll(records);

    // Marks each loaded unit whose id is in checkedIds and adds its count. checkedIds already
    // holds these ids, so only the flag, the checked bean list and the count change here.
    if (checkedIds != null && checkedIds.size() != 0) {
      for (RangeUnitBean bean : units) {
        for (Long id : checkedIds) {
          if (bean.getId() == id.longValue()) { // 默认选中
            bean.setChecked(true);
            checkedUnits.add(bean);
            checkedCount += bean.getCount();
          }
        }
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showError(String error) {
    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
  }
}
