/*
 * Lists a group's members page by page, 20 per request, and lets the group owner open the
 * member-selection screen. initView builds the list and installs a scroll listener that loads the
 * next page at the bottom and toggles a back-to-top button. It then sends the first request with
 * the group id from the intent. GroupSettingPresenter answers through showStaffs, showMessage or
 * onMembersRemoved, and each of these clears isLoading. Back returns result 1009 to the caller
 * once any page has loaded.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.adapter.GroupAllMembersAdapter;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.StaffSelectContract;
import com.telvavan.app.module.addressbook.presenter.GroupSettingPresenter;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AllGroupMemberActivity extends BaseMvpActivity implements StaffSelectContract.StaffSelectView {

    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2top;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private Context context;
    private GroupAllMembersAdapter memberAdapter;
    private List<StaffBean> members;
    /**
     * Set by the first successful showStaffs. Back then reports result 1009 to the caller.
     */
    private boolean hasLoaded = false;
    private boolean noMoreData = false;
    private boolean isLoading = false;

    private String groupId;
    GroupSettingPresenter presenter;
    GroupMemberListRequest request;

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
        context = this;

        boolean isOwner = getIntent().getBooleanExtra("isGroupOwner", false);
        if (isOwner) {
            //是群主显示添加按钮
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.add);
        }
        initMemberList();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                btnBack2top.setVisibility(DensityUtils.px2dp(context, scrollY) > 300 ? View.VISIBLE : View.GONE);
                // The bottom is reached when scrollY equals content height minus viewport height.
                // isLoading and noMoreData stop duplicate or useless page requests.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !noMoreData && !isLoading) {
                    isLoading = true;
                    // Offsets follow the number of members already held. For example, after one
                    // full page the next request starts at 20.
                    request.setOffset(members.size());
                    presenter.requestStaffs(request);
                }
            }
        });

        groupId = getIntent().getStringExtra("GROUP_ID");
        presenter = new GroupSettingPresenter(this, context);
        request = new GroupMemberListRequest();
        request.setOffset(0);
        request.setMax(20);
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        request.setGroupNum(groupId);
        request.setType(0);
        presenter.requestStaffs(request);
    }

    private void initMemberList() {
        rvGroupMember.setLayoutManager(new LinearLayoutManager(context));
        rvGroupMember.setHasFixedSize(true);
        rvGroupMember.setNestedScrollingEnabled(false);

        memberAdapter = new GroupAllMembersAdapter(context);
        members = new ArrayList<>();
        memberAdapter.setStaffList(members);
        memberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //群成员信息直接跳转联系人详情
                Intent intent = new Intent(context, ContactsDetailActivity.class);
                intent.putExtra("STAFF_ID", members.get(position).getStaffId());
                startActivity(intent);
            }
        });
        memberAdapter.setHasStableIds(true);
        rvGroupMember.setAdapter(memberAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_back2top, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Without a loaded page, finish runs with no result set.
                if (hasLoaded) {
                    setResult(1009);
                }
                finish();
                break;
            case R.id.btn_back2top:
                // fling(0) is called before the smooth scroll to the top.
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.tv_right:
                //跳转到选择成员页
                Intent intent = new Intent(this, SelectGroupMemberActivity.class);
                intent.putExtra("GROUP_ID", groupId);
                // Only the result code is checked on return, not this request code.
                startActivityForResult(intent, 1009);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Member selection returns 1009 on change; the list reloads from the first page.
        if (resultCode == 1009) {
            // Resetting the offset makes showStaffs clear the list before refilling it.
            noMoreData = false;
            request.setOffset(0);
            presenter.requestStaffs(request);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMessage(String msg) {
        isLoading = false;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStaffs(List<StaffBean> staffs) {
        hasLoaded = true;
        isLoading = false;
        // A page with fewer rows than max ends paging.
        if (staffs.size() < request.getMax()) {
            noMoreData = true;
        }
        // Offset 0 means a reload or first page, so earlier rows are dropped.
        if (request.getOffset() == 0) {
            members.clear();
        }

        // Members with type 0 are each inserted at index 0, ahead of every row already held. For
        // example, a page [A(1), B(0), C(0)] yields [C, B, A], so several type-0 members end up in
        // reverse order.
        for (StaffBean staff : staffs) {
            if (staff.getMemberType() == 0) {
                members.add(0, staff);
            } else {
                members.add(staff);
            }
        }

        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMembersRemoved(String msg) {
        // A removal callback only ends the loading state; the list is not changed here.
        isLoading = false;
    }
}
