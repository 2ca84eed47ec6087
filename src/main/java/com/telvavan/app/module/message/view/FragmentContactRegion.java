/*
 * Lists the regions a user can pick and tracks the ids of the checked ones. initData runs from
 * onCreateView. It sets up the adapter over the regions list and asks ContactsPresenter for type-0
 * contacts, and the presenter answers through showContacts or showError. The row toggle listener
 * and the select-all box both edit selectedIds, which callers read through getSelectedIds. The
 * fragment reads no arguments, so the request carries no idStr.
 */
package com.telvavan.app.module.message.view;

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
import com.telvavan.app.module.addressbook.request.SelectContactsRequest;
import com.telvavan.app.module.message.ContactsContract;
import com.telvavan.app.module.message.ContactsPresenter;
import com.telvavan.app.module.work.adapter.SelectRegionAdapter;
import com.telvavan.app.session.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContactRegion extends BaseFragment implements ContactsContract.MessageView {
    //选择发送范围
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_select_all)
    CheckBox btnSelectAll;
    Unbinder unbinder;

    private SelectRegionAdapter adapter;

    /**
     * Created by initRecyclerView and held by the adapter as its items.
     */
    private List<RegionBean> regions;
    private RegionSelectListener listener;
    private ContactsPresenter presenter;
    /**
     * Ids of checked regions. Select-all rebuilds the whole list, and row toggles change it one id
     * at a time.
     */
    private List<Long> selectedIds = new ArrayList<>();
    /**
     * Set by the box's change listener before its click listener reads it, because a
     * CompoundButton toggles before it dispatches the click.
     */
    private boolean selectAllChecked;

    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_send_range, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // Shown only once showContacts has more than one region.
        btnSelectAll.setVisibility(View.GONE);
        initRecyclerView();
        SelectContactsRequest request = new SelectContactsRequest();
        // Depends on SelectContactActivity.instance being set when the view is created.
        request.setGroupNum(SelectContactActivity.instance.getGroupId());
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        request.setType(0);
        presenter = new ContactsPresenter(this, getContext());
        // The result comes back through showContacts or showError.
        presenter.loadContacts(request);
        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (regions == null || regions.size() == 0) {
                    return;
                }
                // Starting from empty leaves one id per listed region after checking and none
                // after unchecking.
                selectedIds.clear();
                for (int i = 0; i < regions.size(); i++) {
                    RegionBean region = regions.get(i);
                    region.setChecked(selectAllChecked);
                    if (selectAllChecked) {
                        selectedIds.add(region.getId());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        btnSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectAllChecked = isChecked;
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectRegionAdapter();
        regions = new ArrayList<>();
        // The adapter keeps this list, so later additions in showContacts need only a notify.
        adapter.setItems(regions);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isCheck) {
                // position indexes the regions list the adapter draws from.
                RegionBean region = regions.get(position);
                if (isCheck) {
                    selectedIds.add(region.getId());
                } else {
                    // Unchecking a row also clears the select-all box. setChecked triggers only
                    // the change listener, so the other checked rows are kept.
                    if (btnSelectAll.isChecked()) {
                        btnSelectAll.setChecked(false);
                    }
                    if (selectedIds.contains(region.getId())) {
                        selectedIds.remove(region.getId());
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showContacts(List result) {
        // A null view field means unbind has already run, so a late result is ignored.
        if (tvNoData == null) {
            return;
        }
        if (result == null || result.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            // Appends to the regions already listed; nothing clears the list before this.
            regions.addAll(result);
            adapter.notifyDataSetChanged();
            if (regions.size() > 1) {
                btnSelectAll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public interface RegionSelectListener {

    }
}
