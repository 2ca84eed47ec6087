/*
 * Shows a checkable list of regions loaded through QueryPresenter and keeps selectedIds,
 * selectedBeans and selectedCount in step as the user picks rows. After every change it posts the
 * count total to SendRangeManager. Earlier picks come from getFullRangeIds(0) in onCreate, and
 * showRangeList checks them again once the list arrives. onCreateView builds the list and the
 * select-all box in initData before initListener sends the request, so the adapter exists before
 * results can arrive.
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
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.common.SendRangeManager;
import com.telvavan.app.module.work.adapter.SelectRegionAdapter;
import com.telvavan.app.module.work.contract.ServiceRecordContract;
import com.telvavan.app.module.work.presenter.QueryPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class FragmentSelectRegion extends BaseFragment implements ServiceRecordContract.ServiceRecordView {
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

    private List<RegionBean> regionList;
    private SelectRegionAdapter adapter;
    /**
     * Mirrors the select-all box's checked state, so the click handler knows whether to fill or
     * empty the selection.
     */
    private boolean allChecked;
    /**
     * Sum of getCount() over the picked regions. For example, counts 4 and 6 give 10.
     */
    private int selectedCount;
    private List<RegionBean> selectedBeans = new ArrayList<>();
    /**
     * Region ids of the current picks. They are seeded in onCreate and are not null after it.
     */
    private List<Long> selectedIds;


    /**
     * Returns the live list, so the caller sees every later toggle.
     */
    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    public List<RegionBean> getSelectedBeans() {
        return selectedBeans;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May return null, in which case an empty list is used so the add, remove and contains
        // calls need no null check.
        selectedIds = SendRangeManager.getInstance().getFullRangeIds(0);
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_send_range, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Must follow initData, because the request it sends leads to showRangeList, which
        // fills regionList and the adapter that setupRecyclerView creates.
        initListener();
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        setupRecyclerView();
        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until regions have loaded.
                if (regionList == null || regionList.size() == 0) return;
                selectedIds.clear();
                selectedBeans.clear();
                selectedCount = 0;
                for (int i = 0; i < regionList.size(); i++) {
                    RegionBean regionBean = regionList.get(i);
                    // allChecked already reflects the click, because the CheckBox toggles and
                    // fires its change listener before the click listener runs.
                    regionBean.setChecked(allChecked);
                    if (allChecked) {
                        selectedIds.add(regionBean.getId());
                        selectedBeans.add(regionBean);
                        selectedCount += regionBean.getCount();
                    }
                }
                adapter.notifyDataSetChanged();
                // Posts the full total after select-all, or 0 after clearing.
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

    @Override
    protected void initListener() {
        super.initListener();
        QueryPresenter presenter = new QueryPresenter(this, getContext());
        long userId = CacheManager.getInstance().getCurrentUserId();
        // Query type 0 is sent with an empty filter string, unlike the department and staff
        // pickers, which pass an id string.
        presenter.requestRangeList(userId, 0, "", 0, 0, "", "");
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectRegionAdapter();
        regionList = new ArrayList<>();
        adapter.setItems(regionList);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean checked) {
                // position indexes regionList, the list handed to the adapter.
                RegionBean regionBean = regionList.get(position);
                if (checked) {
                    selectedIds.add(regionBean.getId());
                    selectedBeans.add(regionBean);
                    selectedCount += regionBean.getCount();
                } else {
                    if (btnSelectAll.isChecked()) {
                        // Fires only the change listener, so allChecked turns false while the
                        // other selected rows stay as they are.
                        btnSelectAll.setChecked(false);
                    }
                    if (selectedIds.contains(regionBean.getId())) {
                        // The count is lowered only when the id was recorded, so selectedCount
                        // tracks what selectedIds holds.
                        selectedIds.remove(regionBean.getId());
                        selectedCount -= regionBean.getCount();
                    }
                    if (selectedBeans.contains(regionBean)) {
                        selectedBeans.remove(regionBean);
                    }
                }
                // Sent after every toggle, checked or not.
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
        // A null or empty result shows the no-data text and hides the list, leaving earlier rows
        // untouched.
        if (records == null || records.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            // Appends the records, which must be RegionBean items for the loop below.
            regionList.addAll(records);
            if (selectedIds != null && selectedIds.size() != 0) {
                for (RegionBean regionBean : regionList) {
                    for (Long id : selectedIds) {
                        // Each matching row is checked, its count is added to selectedCount and
                        // its bean joins selectedBeans. The ids are already in selectedIds.
                        if (regionBean.getId() == id) {
                            regionBean.setChecked(true);
                            selectedBeans.add(regionBean);
                            selectedCount += regionBean.getCount();
                        }
                    }
                }
            }
            // One redraw covers both the new rows and the restored checks.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
