/*
 * Shows a checkable list of departments loaded through QueryPresenter and tracks which ones the
 * user picks. After every change it posts the running total of their counts to SendRangeManager.
 * Earlier picks arrive in onCreate from SendRangeManager.getFullRangeIds(2) as "busId_depId" keys,
 * and showRangeList checks them again once results arrive. onCreate must run before
 * onCreateView, because initData reads param. The select-all box and the per-row toggles keep
 * selectedKeys, selectedBeans and selectedCount in step, and callers read the picks through the
 * two getters.
 */
package com.telvavan.app.module.work.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.adapter.SelectDepartmentAdapter;
import com.telvavan.app.module.work.bean.RangeDepBean;
import com.telvavan.app.module.work.contract.ServiceRecordContract;
import com.telvavan.app.module.work.presenter.QueryPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class FragmentSelectDep extends BaseFragment implements ServiceRecordContract.ServiceRecordView {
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
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the five view
     * fields.
     */
    Unbinder unbinder;


    /**
     * Filter string sent with the query. It comes from the "param1" argument, or from the user's
     * business unit id when that argument is empty or absent.
     */
    private String param;
    private ServiceRecordContract.ServiceRecordPresenter presenter;
    private List<RangeDepBean> rangeDeps;
    private SelectDepartmentAdapter adapter;
    /**
     * Mirrors the select-all box's checked state. Its change listener writes it and its click
     * listener reads it.
     */
    private boolean allChecked;
    /**
     * Sum of getCount() over the selected departments, not the number of departments. For example,
     * picking two departments with counts 5 and 3 gives 8.
     */
    private int selectedCount;
    // Keys have the form "busId_depId"
    private List<String> selectedKeys = new ArrayList<>();
    private List<RangeDepBean> selectedBeans = new ArrayList<>();


    /**
     * Returns the field itself, so later toggles and select-all changes also change the list the
     * caller holds.
     */
    public List<String> getSelectedKeys() {
        return selectedKeys;
    }

    public List<RangeDepBean> getSelectedBeans() {
        return selectedBeans;
    }


    /**
     * Stores param under "param1", the key onCreate reads back. A null or empty param makes
     * initData fall back to the user's business unit id.
     */
    public static FragmentSelectDep newInstance(String param) {
        FragmentSelectDep fragment = new FragmentSelectDep();
        Bundle args = new Bundle();
        args.putSerializable("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString("param1");
        }
        // The lookup may return null, so an empty list replaces it and later add, remove and
        // contains calls need no null check.
        selectedKeys = SendRangeManager.getInstance().getFullRangeIds(2);
        if (selectedKeys == null) {
            selectedKeys = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_send_range, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs before the request so that rangeDeps and adapter already exist when
        // showRangeList fills them.
        setupRecyclerView();
        presenter = new QueryPresenter(this, getContext());
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        long userId = userInfo.getId();
        // For example, a business unit id of 12 gives param "12".
        if (TextUtils.isEmpty(param)) {
            param = String.valueOf(userInfo.getBusinessUnitId());
        }
        // This fragment is passed as the view, and its showRangeList and showError receive
        // the outcome of this query.
        presenter.requestRangeList(userId, 2, param, 0, 0, "", "");

        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to select before data has loaded, although the box's own
                // checked state still flips.
                if (rangeDeps == null || rangeDeps.size() == 0) return;
                // Rebuilds the selection from scratch instead of diffing it, so both select-all
                // and clear-all leave the three selection fields matching the rows.
                selectedKeys.clear();
                selectedBeans.clear();
                selectedCount = 0;
                for (int i = 0; i < rangeDeps.size(); i++) {
                    RangeDepBean depBean = rangeDeps.get(i);
                    // allChecked already holds the new state. A CheckBox click toggles the box,
                    // which fires onCheckedChanged, before the click listener runs.
                    depBean.setChecked(allChecked);
                    if (allChecked) {
                        selectedKeys.add(depBean.getBusId() + "_" + depBean.getDepId());
                        selectedBeans.add(depBean);
                        selectedCount += depBean.getCount();
                    }
                }
                adapter.notifyDataSetChanged();
                // Publishes the new total, or 0 after clearing everything.
                SendRangeManager.getInstance().postSelectedCount(selectedCount);
            }
        });
        btnSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                allChecked = isChecked;
            }
        });
    }


    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectDepartmentAdapter();
        rangeDeps = new ArrayList<>();
        adapter.setItems(rangeDeps);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean checked) {
                // position indexes rangeDeps, the list handed to the adapter.
                RangeDepBean depBean = rangeDeps.get(position);
                String key = depBean.getBusId() + "_" + depBean.getDepId();
                if (checked) {
                    selectedKeys.add(key);
                    selectedBeans.add(depBean);
                    selectedCount += depBean.getCount();
                } else {
                    // Any uncheck also clears the select-all box. setChecked fires only the change
                    // listener, so allChecked becomes false without running the click handler that
                    // would clear every row.
                    if (btnSelectAll.isChecked()) {
                        btnSelectAll.setChecked(false);
                    }
                    // The count is subtracted only when the key was present, so a row that was
                    // never recorded cannot lower selectedCount.
                    if (selectedKeys.contains(key)) {
                        selectedKeys.remove(key);
                        selectedCount -= depBean.getCount();
                    }
                    if (selectedBeans.contains(depBean)) {
                        selectedBeans.remove(depBean);
                    }
                }
                // Posted on both check and uncheck, so SendRangeManager always holds the latest
                // total.
                SendRangeManager.getInstance().postSelectedCount(selectedCount);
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

    @Override
    public void showRangeList(List records) {
        // A result that arrives after onDestroyView has unbound the views is dropped.
        if (tvNoData == null) {
            return;
        }
        // A null or empty result hides the list and shows the no-data text. Rows already loaded
        // stay in rangeDeps.
        if (records == null || records.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            // Appends to the existing rows. The elements must be RangeDepBean, because the loop
            // below iterates them as that type.
            rangeDeps.addAll(records);
            // selectedKeys already holds these keys, so only each row's checked flag, its bean in
            // selectedBeans and selectedCount change here.
            if (selectedKeys != null && selectedKeys.size() != 0) {
                for (RangeDepBean depBean : rangeDeps) {
                    for (String key : selectedKeys) {
                        // Each key is split at "_". For example, "12_34" gives busId 12 and depId
                        // 34, and a row with both ids is checked and its count added.
                        String[] values = key.split("_");
                        Long busId = Long.valueOf(values[0]);
                        Long depId = Long.valueOf(values[1]);
                        if (depBean.getBusId() == busId && depBean.getDepId() == depId) {
                            depBean.setChecked(true);
                            selectedBeans.add(depBean);
                            selectedCount += depBean.getCount();
                        }
                    }
                }
            }
            // Redraws once after the append and the restore, so the restored checks show
            // immediately.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
