/*
 * Lists the members of one group with checkboxes and removes the checked ones after the user
 * confirms. initView asks GroupSettingPresenter for the members, which arrive in showStaffs. Each
 * toggle adds the member to selectedMembers or removes it. The delete action sends the selected
 * staff ids joined with '_' to requestSubmit, and onMembersRemoved then drops those members from
 * the list. After any removal, result code 1008 is set for the calling screen.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.addressbook.contract.StaffSelectContract;
import com.telvavan.app.module.addressbook.adapter.RemoveGroupMembersAdapter;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.presenter.GroupSettingPresenter;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class RemoveGroupMemberActivity extends BaseMvpActivity implements StaffSelectContract.StaffSelectView {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;

    private Context context;
    private StaffSelectContract.StaffSelectRequester presenter;
    private RemoveGroupMembersAdapter adapter;
    private List<StaffBean> members;
    /**
     * Filled by the adapter's toggle callback and emptied after a successful removal; the delete
     * action refuses to run while it is empty.
     */
    private List<StaffBean> selectedMembers = new ArrayList<>();
    private String groupId;
    /**
     * Set on the first successful removal, so leaving through btn_back also reports result 1008.
     */
    private boolean deleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_group_member);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.delete);
        setupList();

        // GROUP_ID from the launching Intent identifies the group both for loading members and for
        // the removal request.
        groupId = getIntent().getStringExtra("GROUP_ID");
        presenter = new GroupSettingPresenter(this, context);
        GroupMemberListRequest request = new GroupMemberListRequest();
        // Requested once, from offset 0; showStaffs appends whatever comes back.
        request.setOffset(0);
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        request.setGroupNum(groupId);
        request.setType(1);
        presenter.requestStaffs(request);
    }

    private void setupList() {
        rvGroupMember.setHasFixedSize(true);
        rvGroupMember.setNestedScrollingEnabled(false);
        rvGroupMember.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RemoveGroupMembersAdapter();
        members = new ArrayList<>();
        adapter.setStaffList(members);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                // Checking adds the member and unchecking removes it; contains and remove rely on
                // StaffBean equality.
                StaffBean member = members.get(position);
                if (isChecked) {
                    selectedMembers.add(member);
                } else if (selectedMembers.contains(member)) {
                    selectedMembers.remove(member);
                }
            }
        });
        rvGroupMember.setAdapter(adapter);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStaffs(List<StaffBean> staffs) {
        // Appends rather than replaces, then hides the delete action if the group has no members.
        members.addAll(staffs);
        adapter.notifyDataSetChanged();
        if (members.size() == 0) {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMembersRemoved(String msg) {
        deleted = true;
        // Drops the confirmed members from the shown rows and clears the selection, since those
        // rows no longer exist.
        members.removeAll(selectedMembers);
        adapter.notifyDataSetChanged();
        selectedMembers.clear();
        if (members.size() == 0) {
            tvRight.setVisibility(View.GONE);
        }
        // Set at once, so leaving by any path after a removal carries 1008.
        setResult(1008);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (deleted) {
                    setResult(1008);
                }
                finish();
                break;
            case R.id.tv_right:
                // Shows a prompt and returns without opening the dialog when nothing is checked.
                if (selectedMembers.size() <= 0) {
                    Toast.makeText(context, "请选择要删除的群成员", Toast.LENGTH_SHORT).show();
                    return;
                }
                new CustomDialog.Builder(context)
                        .setMessage("确定删除选中的成员吗？")
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Collects each selected member's staff id. The ids are joined
                                // with the '_' separator and sent together with groupId; the list
                                // changes only when onMembersRemoved is called back.
                                List<Long> idList = new ArrayList<>();
                                for (StaffBean member : selectedMembers) {
                                    idList.add(member.getStaffId());
                                }
                                Log.e("RemoveMemberActivity", "onViewClicked: idList===" + idList);
                                presenter.requestSubmit(groupId, FormatUtils.joinIdsWithSeparator(idList.toArray(new Long[0]), "_"));
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
        }
    }
}
