/*
 * Shows every member of one group, split into an admin list and an ordinary-member list, from a
 * member list passed in the starting intent. initView must set context first, then build both
 * lists and adapters, and only then split the members, because splitMembers fills the lists the
 * adapters already hold and notifies them. A tap on a row opens contact details for that staff
 * member. The add action opens SelectContactActivity for this group, and a 1009 result makes a
 * GroupMemberPresenter reload the members. onMembersAdded replaces the full list and splits it
 * again, and once members have changed the back button returns 1009 to the caller.
 */
package com.telvavan.app.module.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.common.UserManager;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.view.ContactsDetailActivity;
import com.telvavan.app.module.message.GroupMemberContract;
import com.telvavan.app.module.message.GroupMemberPresenter;
import com.telvavan.app.module.message.adapter.GroupAllMembersAdapter;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllGroupMemberActivity extends BaseMvpActivity implements GroupMemberContract.ContractView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;

    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;

    @BindView(R.id.rv_admin_member)
    RecyclerView rvAdminMember;

    /**
     * Full member list from the intent extra, refilled in place by onMembersAdded.
     */
    private List<StaffBean> allMembers;

    private List<StaffBean> adminMembers;

    private List<StaffBean> groupMembers;

    private String groupId;

    private GroupAllMembersAdapter adminMemberAdapter;

    private GroupAllMembersAdapter groupMemberAdapter;

    /**
     * Set when a member refresh arrives in onMembersAdded; it makes the back button return 1009.
     */
    private boolean membersChanged = false;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_group_member);

        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        // Must be set before the setup methods, which pass it to the decorations, layout managers
        // and adapters.
        context = this;
        tvTitle.setText(R.string.work_group_member);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.add);
        // Kept for the add action and for the member reload after it returns.
        groupId = getIntent().getStringExtra("GROUP_ID");
        setupAdminList();
        setupMemberList();
        // splitMembers iterates this list right after, so the extra must hold a StaffBean list.
        allMembers = (List<StaffBean>) getIntent().getSerializableExtra("GROUP_ALL_MEMBER");
        splitMembers();
    }

    private void splitMembers() {
        super.initData();
        // Both lists are cleared and refilled in place rather than replaced, because each adapter
        // holds a reference to its own list object.
        adminMembers.clear();
        groupMembers.clear();
        for (StaffBean staffBean : allMembers) {
            // member types 0 and 2 are listed as admins
            if (staffBean.getMemberType() == 0 || staffBean.getMemberType() == 2) {
                adminMembers.add(staffBean);
            } else {
                groupMembers.add(staffBean);
            }
        }
        // Notifying both adapters after the loop redraws the two lists from the new split.
        groupMemberAdapter.notifyDataSetChanged();
        adminMemberAdapter.notifyDataSetChanged();
    }


    private void setupAdminList() {
        rvAdminMember.addItemDecoration(new RecyclerViewDecoration(context, -1));
        rvAdminMember.setHasFixedSize(true);
        rvAdminMember.setLayoutManager(new LinearLayoutManager(context));
        adminMemberAdapter = new GroupAllMembersAdapter(context);
        adminMembers = new ArrayList<>();
        adminMemberAdapter.setStaffList(adminMembers);
        adminMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, ContactsDetailActivity.class);
                // The click position indexes the same list this adapter shows, so each tap
                // resolves to the staff member in that row.
                intent.putExtra("STAFF_ID", adminMembers.get(position).getStaffId());
                startActivity(intent);
            }
        });
        // Stable ids come from GroupAllMembersAdapter.getItemId, which returns the position.
        adminMemberAdapter.setHasStableIds(true);
        rvAdminMember.setAdapter(adminMemberAdapter);
    }

    private void setupMemberList() {
        rvGroupMember.addItemDecoration(new RecyclerViewDecoration(context, -1));
        rvGroupMember.setHasFixedSize(true);
        rvGroupMember.setLayoutManager(new LinearLayoutManager(context));

        groupMemberAdapter = new GroupAllMembersAdapter(context);
        groupMembers = new ArrayList<>();
        groupMemberAdapter.setStaffList(groupMembers);
        groupMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, ContactsDetailActivity.class);
                intent.putExtra("STAFF_ID", groupMembers.get(position).getStaffId());
                startActivity(intent);
            }
        });
        groupMemberAdapter.setHasStableIds(true);
        rvGroupMember.setAdapter(groupMemberAdapter);
    }


    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (membersChanged) {
                    // 1009 is set only after a change, so the caller can tell from the result
                    // whether to reload.
                    setResult(1009);
                }
                finish();
                break;
            case R.id.tv_right:
                Intent selectIntent = new Intent(this, SelectContactActivity.class);
                selectIntent.putExtra("PAGE_TITLE", getString(R.string.add_member));
                selectIntent.putExtra("select_contact_uses", 0);
                selectIntent.putExtra("GROUP_ID", groupId);
                // Request code 1009; onActivityResult checks only the result code, not the request
                // code.
                startActivityForResult(selectIntent, 1009);
                break;
        }
    }

    @Override
    public void onMembersAdded(List<StaffBean> staffBean) {
        membersChanged = true;
        Toast.makeText(context, R.string.msg_add_success, Toast.LENGTH_SHORT).show();
        if (allMembers.size() != 0) {
            // Clears and refills the existing list, so splitMembers sees only the newly received
            // members.
            allMembers.clear();
        }
        allMembers.addAll(staffBean);
        splitMembers();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String errorStatus) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1009 triggers a reload, and a new presenter is built for each one with
        // this activity as its view.
        if (resultCode == 1009) {
            GroupMemberPresenter groupMemberPresenter = new GroupMemberPresenter(this, context);
            groupMemberPresenter.getGroupMembers(groupId, UserManager.getInstance().getUserId(), 0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
