/*
 * Shows the departments a user can pick as a send range and tracks which ones are checked.
 * initData runs from onCreateView. It builds the adapter over the departments list and asks
 * ContactsPresenter for type-2 contacts for idStr. The presenter answers through showContacts or
 * showError. The row toggle listener and the select-all box both edit selectedKeys, which callers
 * read through getSelectedKeys as busId_depId strings.
 */
package com.telvavan.app.module.message.view;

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
import com.telvavan.app.module.addressbook.request.SelectContactsRequest;
import com.telvavan.app.module.message.ContactsContract;
import com.telvavan.app.module.message.ContactsPresenter;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.adapter.SelectDepartmentAdapter;
import com.telvavan.app.module.work.bean.RangeDepBean;
import com.telvavan.app.session.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择发送范围-部门
 * 联系人-部门
 */
public class FragmentContactDep extends BaseFragment implements ContactsContract.MessageView {
    //选择发送范围
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_select_all)
    CheckBox btnSelectAll;
    /**
     * Set in onCreateView and released in onDestroyView, where unbind sets the bound view fields
     * back to null.
     */
    Unbinder unbinder;

    private SelectDepartmentAdapter adapter;
    /**
     * Created by initRecyclerView. showContacts appends to it and never clears it, so each result
     * is added after any earlier ones.
     */
    private List<RangeDepBean> departments;
    private DepSelectListener listener;
    private ContactsContract.MessagePresenter presenter;
    /**
     * One entry per checked department in the form busId_depId. For example, busId 12 and depId 5
     * give "12_5". Filled by the row toggle listener and the select-all click.
     */
    private List<String> selectedKeys = new ArrayList<>();

    //传进来的参数里面的id
    private String idStr;
    /**
     * The select-all box's change listener keeps this in step with the box, and its click listener
     * reads it.
     */
    private boolean selectAllChecked;

    public List<String> getSelectedKeys() {
        return selectedKeys;
    }

    /**
     * idStr is the joined id string; when it is null or empty, initData falls back to the current
     * user's business unit id.
     */
    public static FragmentContactDep newInstance(String idStr) {
        FragmentContactDep fragment = new FragmentContactDep();
        Bundle bundle = new Bundle();
        // Stored under "param1", the key onCreate reads back. A null idStr is stored as well and
        // leads to the fallback in initData.
        bundle.putSerializable("param1", idStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idStr = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_send_range, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initData runs only after binding, because it uses the bound views.
        initData();
        return rootView;
    }


    @Override
    protected void initData() {
        super.initData();
        // Hidden until showContacts receives more than one department, so "select all" never shows for
        // zero or one entry.
        btnSelectAll.setVisibility(View.GONE);
        initRecyclerView();
        UserInfo user = CacheManager.getInstance().getCurrentUser();
        SelectContactsRequest request = new SelectContactsRequest();
        // Reads the group id from the static SelectContactActivity.instance, so that instance must
        // be set when this view is created.
        request.setGroupNum(SelectContactActivity.instance.getGroupId());
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        // This fragment sends type 2; the region and staff fragments send 0 and 3.
        request.setType(2);
        if (TextUtils.isEmpty(idStr)) {
            // For example, a business unit id of 7 gives idStr "7".
            idStr = String.valueOf(user.getBusinessUnitId());
        }
        request.setIdStr(idStr);
        presenter = new ContactsPresenter(this, getContext());
        presenter.loadContacts(request);

        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to select before the load returns or when it returned no rows.
                if (departments == null || departments.size() == 0) {
                    return;
                }
                // Rebuilding from empty leaves one key per listed department after checking and
                // none after unchecking, whatever rows were toggled before.
                selectedKeys.clear();
                for (int i = 0; i < departments.size(); i++) {
                    RangeDepBean dep = departments.get(i);
                    // A CompoundButton toggles its checked state before it calls the click
                    // listener, so selectAllChecked already holds the new value here.
                    dep.setChecked(selectAllChecked);
                    if (selectAllChecked) {
                        selectedKeys.add(dep.getBusId() + "_" + dep.getDepId());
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
        adapter = new SelectDepartmentAdapter();
        departments = new ArrayList<>();
        // The adapter holds this same list, so showContacts only adds to departments and calls notify,
        // without handing over a new list.
        adapter.setItems(departments);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isCheck) {
                // position indexes the same departments list the adapter draws from.
                RangeDepBean department = departments.get(position);
                String key = department.getBusId() + "_" + department.getDepId();
                if (isCheck) {
                    selectedKeys.add(key);
                } else {
                    // Unchecking any row clears the select-all box. setChecked fires only the
                    // change listener, not the click listener, so the other rows stay checked.
                    if (btnSelectAll.isChecked()) {
                        btnSelectAll.setChecked(false);
                    }
                    if (selectedKeys.contains(key)) {
                        selectedKeys.remove(key);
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
        // unbind nulls the view fields in onDestroyView, so a result that arrives after the view
        // is gone is dropped.
        if (tvNoData == null) {
            return;
        }
        // A null or empty result shows the no-data text and leaves departments as it was.
        if (result == null || result.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            departments.addAll(result);
            adapter.notifyDataSetChanged();
            if (departments.size() > 1) {
                btnSelectAll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public interface DepSelectListener {

    }
}
