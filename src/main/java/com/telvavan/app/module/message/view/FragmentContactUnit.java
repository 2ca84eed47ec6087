/*
 * Shows a checkable list of units fetched through ContactsPresenter and keeps the ids of the
 * checked units in selectedIds, which the host reads through getSelectedIds. The views are bound
 * in onCreateView. onActivityCreated then reads the unit id string from the arguments and calls
 * initData, which builds the list, sends the contacts request and wires the select-all box. The
 * presenter answers through showContacts or showError, and showContacts fills the same list that
 * row positions index into. Row toggles and select-all both write into selectedIds.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.telvavan.app.module.addressbook.request.SelectContactsRequest;
import com.telvavan.app.module.message.ContactsContract;
import com.telvavan.app.module.message.ContactsPresenter;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.adapter.SelectUnitAdapter;
import com.telvavan.app.module.work.bean.RangeUnitBean;
import com.telvavan.app.session.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContactUnit extends BaseFragment implements ContactsContract.MessageView {

    /**
     * Sent as the request's IdStr; when absent or empty, initData replaces it with the current
     * user's region info id.
     */
    private String unitIds;
    private SelectUnitAdapter unitAdapter;
    private List<RangeUnitBean> unitList;
    private UnitListener listener;
    @BindView(R.id.btn_select_all)
    CheckBox btnSelectAll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    Unbinder unbinder;
    private ContactsContract.MessagePresenter presenter;
    /**
     * Mirrors the select-all box's checked state; its checked-change listener writes it and its
     * click listener reads it.
     */
    private boolean selectAllChecked;

    private List<Long> selectedIds = new ArrayList<>();

    /**
     * Returns the field itself, so the caller sees every later toggle.
     */
    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * The id string is stored under ARG_PARAM1 and read back with getString in onActivityCreated.
     */
    public static FragmentContactUnit newInstance(String unitIds) {
        FragmentContactUnit fragment = new FragmentContactUnit();
        Bundle args = new Bundle();
        args.putSerializable("ARG_PARAM1",unitIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            unitIds = getArguments().getString("ARG_PARAM1");
        }
        // Runs here, after onCreateView has bound the views, because initData uses btnSelectAll
        // and recyclerView.
        initData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_send_range, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // Select-all stays hidden until showContacts receives more than one unit.
        btnSelectAll.setVisibility(View.GONE);
        setupRecyclerView();
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        SelectContactsRequest request = new SelectContactsRequest();
        // Needs SelectContactActivity.instance to be set, so this fragment must be shown while
        // that activity is alive.
        request.setGroupNum(SelectContactActivity.instance.getGroupId());
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        request.setType(1);

        // Example: with no argument, a user whose region info id is 42 sends IdStr "42".
        if(TextUtils.isEmpty(unitIds)){
            unitIds = String.valueOf(userInfo.getRegionInfoId());
        }

        request.setIdStr(unitIds);
        presenter = new ContactsPresenter(this, getContext());
        presenter.loadContacts(request);

        // CompoundButton toggles itself and fires the checked-change listener below before this
        // click listener runs, so selectAllChecked already holds the new state. Checking rebuilds
        // selectedIds from every unit; unchecking leaves it empty.
        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unitList != null && unitList.size() != 0) {
                    selectedIds.clear();
                    for (int i = 0; i < unitList.size(); i++) {
                        RangeUnitBean bean = unitList.get(i);
                        bean.setChecked(selectAllChecked);

                        if (selectAllChecked) {
                            selectedIds.add(bean.getId());
                        }
                    }
                    unitAdapter.notifyDataSetChanged();
                }
            }
        });

        btnSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                FragmentContactUnit.this.selectAllChecked = b;
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        unitAdapter = new SelectUnitAdapter();
        // showContacts later appends into this same list, and the positions passed to onToggle
        // index into it.
        unitList = new ArrayList<>();
        unitAdapter.setUnits(unitList);
        unitAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                RangeUnitBean bean = unitList.get(position);
                if (isChecked) {
                    selectedIds.add(bean.getId());
                } else {
                    // Unchecking one row clears the select-all box. setChecked fires only the
                    // checked-change listener, not the click listener, so the other selections
                    // stay.
                    if (btnSelectAll.isChecked()) {
                        btnSelectAll.setChecked(false);
                    }

                    // remove receives a Long, so it removes by value rather than by index,
                    // dropping one matching entry.
                    if (selectedIds.contains(bean.getId())) {
                        selectedIds.remove(bean.getId());
                    }
                }
            }
        });
        recyclerView.setAdapter(unitAdapter);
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
    public void showContacts(List zones) {
        // tvNoData is null once onDestroyView has unbound the views, so a late presenter answer is
        // dropped.
        if (tvNoData == null) {
            return;
        }
        if (zones == null || zones.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            // Appends, so each call adds to the units already listed.
            unitList.addAll(zones);
            unitAdapter.notifyDataSetChanged();

            // Example: one unit keeps select-all hidden, while two or more show it.
            if (unitList.size() > 1) {
                btnSelectAll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public interface UnitListener {
    }
}
