/*
 * Lists the staff returned for a department id string and keeps their selection in step with
 * SendRangeManager. initData runs from onActivityCreated. It sets up the adapter over staffList
 * and asks ContactsPresenter for type-3 contacts. showContacts then replaces the list and
 * re-checks any staff SendRangeManager already holds. Row toggles and the select-all box update
 * selectedIds, selectedStaff and selectedCount together, add or remove the same staff in
 * SendRangeManager, and post the new count through it.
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
import com.telvavan.app.module.addressbook.adapter.SelectContactsAdapter;
import com.telvavan.app.module.addressbook.request.SelectContactsRequest;
import com.telvavan.app.module.common.SendRangeManager;
import com.telvavan.app.module.message.ContactsContract;
import com.telvavan.app.module.message.ContactsPresenter;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.session.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择发送范围-员工
 * 获取部门下人员
 */
public class FragmentContactStaff extends BaseFragment implements ContactsContract.MessageView {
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

    private SelectContactsAdapter adapter;
    private List<RangeStaffBean> staffList;
    private ContactsContract.MessagePresenter presenter;
    private StaffSelectListener listener;

    private String idStr;// 传过来拼接的字符串
    /**
     * selectedIds, selectedStaff and selectedCount change together in every place that alters the
     * selection.
     */
    private List<Long> selectedIds = new ArrayList<>();
    private List<RangeStaffBean> selectedStaff = new ArrayList<>();

    private boolean selectAllChecked;
    /**
     * Number of staff checked in this fragment. It is passed to SendRangeManager.postSelectedCount
     * after changes.
     */
    private int selectedCount;

    public static FragmentContactStaff newInstance(String idStr) {
        FragmentContactStaff fragment = new FragmentContactStaff();
        Bundle bundle = new Bundle();
        // Read back under the same "param1" key in onCreate. A null or empty value leads to the
        // fallback in initData.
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
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here rather than in onCreateView, once the view is bound and the host
        // activity has been created.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        btnSelectAll.setVisibility(View.GONE);
        initRecyclerView();
        UserInfo user = CacheManager.getInstance().getCurrentUser();
        SelectContactsRequest request = new SelectContactsRequest();
        // Depends on SelectContactActivity.instance being set at this point.
        request.setGroupNum(SelectContactActivity.instance.getGroupId());
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        request.setType(3);
        if (TextUtils.isEmpty(idStr)) {
            // With no argument, the key is the user's own business unit and department. For
            // example, unit 7 and department 3 give "7_3".
            idStr = user.getBusinessUnitId() + "_" + user.getDepartmentId();
        }
        request.setIdStr(idStr);
        presenter = new ContactsPresenter(this, getContext());
        presenter.loadContacts(request);

        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (staffList == null || staffList.size() == 0) {
                    return;
                }
                // First takes this fragment's earlier picks out of SendRangeManager, so the
                // rebuild below starts without them.
                for (RangeStaffBean bean : selectedStaff) {
                    SendRangeManager.getInstance().removeStaff(bean);
                }

                selectedIds.clear();
                selectedStaff.clear();
                selectedCount = 0;

                // Example with 4 listed staff and 1 picked earlier: checking removes that 1, adds
                // all 4 and posts 4. Unchecking afterwards removes those 4 and posts 0.
                List<RangeStaffBean> staffs = SendRangeManager.getInstance().getStaffs();
                for (int i = 0; i < staffList.size(); i++) {
                    RangeStaffBean staff = staffList.get(i);
                    staff.setChecked(selectAllChecked);
                    if (selectAllChecked) {
                        selectedIds.add(staff.getId());
                        selectedStaff.add(staff);
                        selectedCount += 1;
                        staffs.add(staff);
                    }
                }
                adapter.notifyDataSetChanged();
                // The count is posted whether the box was checked or unchecked.
                SendRangeManager.getInstance().postSelectedCount(selectedCount);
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
        adapter = new SelectContactsAdapter();
        staffList = new ArrayList<>();
        adapter.setStaffBeans(staffList);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isCheck) {
                // position indexes staffList, the list the adapter draws from.
                RangeStaffBean contact = staffList.get(position);
                if (isCheck) {
                    selectedIds.add(contact.getId());
                    selectedStaff.add(contact);
                    selectedCount += 1;
                    SendRangeManager.getInstance().getStaffs().add(contact);
                } else {
                    // Unchecking a row clears the select-all box. setChecked fires only the change
                    // listener, so the other rows keep their checks.
                    if (btnSelectAll.isChecked()) {
                        btnSelectAll.setChecked(false);
                    }
                    // Only staff recorded as selected are removed, so unchecking an unrecorded row
                    // leaves the count as it was.
                    if (selectedIds.contains(contact.getId())) {
                        selectedIds.remove(contact.getId());
                        selectedStaff.remove(contact);
                        selectedCount -= 1;
                        SendRangeManager.getInstance().removeStaff(contact);
                    }
                }
                // Posted on every toggle, even when the count did not change.
                SendRangeManager.getInstance().postSelectedCount(selectedCount);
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
        // The view fields are null once unbind has run in onDestroyView, so a late result is
        // ignored.
        if (tvNoData == null) {
            return;
        }
        if (result == null || result.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);

            // Replaces rather than appends, unlike the department and region fragments.
            staffList.clear();
            staffList.addAll(result);
            // Rows whose id equals that of a staff member already held by SendRangeManager start
            // checked and are counted, so earlier picks show again.
            if (SendRangeManager.getInstance().getStaffs() != null) {
                List<RangeStaffBean> checkStaffs = SendRangeManager.getInstance().getStaffs();
                for (RangeStaffBean staffBean : staffList) {
                    //保持
                    for (RangeStaffBean rangeStaffBean : checkStaffs) {
                        if (staffBean.getId() == rangeStaffBean.getId()) {
                            staffBean.setChecked(true);
                            selectedIds.add(staffBean.getId());
                            selectedStaff.add(staffBean);
                            // selectedCount is not reset here. If the manager holds 2 of the
                            // returned staff, the count ends 2 higher than it was.
                            selectedCount = selectedCount + 1;
                        }
                    }
                }
            }

            // The count is posted here only when more than one staff member is listed. With a
            // single row, the select-all box stays hidden and nothing is posted.
            if (staffList.size() > 1) {
                btnSelectAll.setVisibility(View.VISIBLE);
                SendRangeManager.getInstance().postSelectedCount(selectedCount);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public interface StaffSelectListener {

    }
}
