/*
 * Shows a checkable staff list for a business unit and department, loaded through QueryPresenter
 * with query type 3, and tracks the picked staff ids and beans. Unlike the department and region
 * pickers, each staff member counts as one, so selectedCount is the number of people picked. That
 * count is posted to SendRangeManager after each change. Earlier picks are copied from
 * getFullRangeIds(3) in onCreate and checked again in showRangeList, where the total is taken
 * from SendRangeManager.getRangeCount instead of being recounted.
 */
package com.telvavan.app.module.work.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.telvavan.app.module.work.adapter.SelectStaffAdapter;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.module.work.contract.ServiceRecordContract;
import com.telvavan.app.module.work.presenter.QueryPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class FragmentSelectStaff extends BaseFragment implements ServiceRecordContract.ServiceRecordView {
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

    private List<RangeStaffBean> staffList;
    private SelectStaffAdapter adapter;
    /**
     * Filter string for the query. It comes from "param1", or it is built as business unit id, "_"
     * and department id when that argument is empty.
     */
    private String param;
    private ServiceRecordContract.ServiceRecordPresenter presenter;
    private boolean allChecked;
    /**
     * Number of picked staff, because each pick adds one and each removal subtracts one.
     */
    private int selectedCount;
    private List<RangeStaffBean> selectedBeans = new ArrayList<>();
    /**
     * Created here and filled by addAll in onCreate, so it is a separate list from the one
     * SendRangeManager returns.
     */
    private List<Long> selectedIds = new ArrayList<>();


    public List<RangeStaffBean> getSelectedBeans() {
        return selectedBeans;
    }

    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Stores param under "param1", which onCreate reads back.
     */
    public static FragmentSelectStaff newInstance(String param) {
        FragmentSelectStaff fragment = new FragmentSelectStaff();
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
        // A null result leaves selectedIds empty, and a non-null one has its ids copied in.
        if (SendRangeManager.getInstance().getFullRangeIds(3) != null) {
            selectedIds.addAll(SendRangeManager.getInstance().getFullRangeIds(3));
        }
        // Logs the manager's ids and the copied list for comparison.
        Log.e("FragmentSelectStaff", "onCreate:================= " + SendRangeManager.getInstance().getFullRangeIds(3));
        Log.e("FragmentSelectStaff", "onCreate:================= " + selectedIds);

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
        // Creates staffList and adapter before the request, so showRangeList has somewhere to
        // put the rows.
        setupRecyclerView();
        presenter = new QueryPresenter(this, getContext());
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        long userId = userInfo.getId();
        if (TextUtils.isEmpty(param)) {
            // For example, business unit 7 and department 15 give "7_15".
            param = userInfo.getBusinessUnitId() + "_" + userInfo.getDepartmentId();
        }
        presenter.requestRangeList(userId, 3, param, 0, 0, "", "");

        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No-op until staff have loaded.
                if (staffList == null || staffList.size() == 0) return;
                selectedBeans.clear();
                selectedIds.clear();
                selectedCount = 0;
                for (int i = 0; i < staffList.size(); i++) {
                    RangeStaffBean staffBean = staffList.get(i);
                    // allChecked already holds the box's new state, because the CheckBox toggles
                    // and notifies its change listener before this click listener runs.
                    staffBean.setChecked(allChecked);
                    if (allChecked) {
                        selectedBeans.add(staffBean);
                        selectedIds.add(staffBean.getId());
                        // Adds one per person, so after select-all the total equals
                        // staffList.size().
                        selectedCount += 1;
                    }
                }
                adapter.notifyDataSetChanged();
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
        adapter = new SelectStaffAdapter();
        staffList = new ArrayList<>();
        adapter.setItems(staffList);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean checked) {
                // position indexes staffList, the list handed to the adapter.
                RangeStaffBean staffBean = staffList.get(position);
                if (checked) {
                    selectedBeans.add(staffBean);
                    selectedIds.add(staffBean.getId());
                    selectedCount += 1;
                } else {
                    // Unchecking any row clears the select-all box through the change listener
                    // only, so the remaining picks stay.
                    if (btnSelectAll.isChecked()) {
                        btnSelectAll.setChecked(false);
                    }
                    if (selectedBeans.contains(staffBean)) {
                        selectedBeans.remove(staffBean);
                        // The count drops only when the bean was recorded in selectedBeans.
                        selectedCount -= 1;
                    }
                    if (selectedIds.contains(staffBean.getId())) {
                        // getId() yields a Long here, so remove takes the element rather than an
                        // index.
                        selectedIds.remove(staffBean.getId());
                    }

                }
                // Every toggle publishes the new head count.
                SendRangeManager.getInstance().postSelectedCount(selectedCount);
            }
        });
        recyclerView.setAdapter(adapter);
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
        // A null or empty result shows the no-data text and hides the list.
        if (records == null || records.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            // Appends the records, which must be RangeStaffBean items for the loop below.
            staffList.addAll(records);
            if (selectedIds != null && selectedIds.size() != 0) {
                for (RangeStaffBean staffBean : staffList) {
                    for (Long id : selectedIds) {
                        if (staffBean.getId() == id) {
                            staffBean.setChecked(true);
                            selectedBeans.add(staffBean);
                            // Each restored match resets the total to
                            // SendRangeManager.getRangeCount() and posts it, instead of adding one
                            // per row. With several matches, the same value is posted several
                            // times.
                            selectedCount = SendRangeManager.getInstance().getRangeCount();
                            SendRangeManager.getInstance().postSelectedCount(selectedCount);
                        }
                    }
                }
            }
            // A single redraw shows both the appended rows and the restored checks.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
