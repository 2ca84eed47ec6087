/*
 * Lists the current user's work groups and opens a group chat on tap. initView builds the list,
 * creates a RegionPresenter and asks it for the groups of the current user. Results arrive in
 * showGroups and are appended to the list the adapter shares; showRegions belongs to the same view
 * contract and does nothing here. Tapping a row starts ChatActivity with the group name, the group
 * number as conversation id and the group chat type.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.RegionContract;
import com.telvavan.app.module.addressbook.RegionPresenter;
import com.telvavan.app.module.addressbook.adapter.WorkGroupAdapter;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.message.view.ChatActivity;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class WorkGroupActivity extends BaseMvpActivity implements RegionContract.RegionView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_work_group)
    RecyclerView rvWorkGroup;

    private List<GroupBean> groups;
    private RegionContract.RegionPresenterOps presenter;
    private WorkGroupAdapter adapter;
    private Context context;
    /**
     * Read from UserManager once in initView.
     */
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_group);
        ButterKnife.bind(this);
        // Must run after binding, since initView writes to tvTitle and rvWorkGroup.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        tvTitle.setText(R.string.work_group);
        // The list is set up before the presenter loads, so showGroups always has an adapter to
        // notify.
        setupRecyclerView();
        presenter = new RegionPresenter(this, context);
        userId = CacheManager.getInstance().getCurrentUserId();
        // loadGroups takes the id as text, so the long from UserManager is converted with
        // Long.toString, for example 42 becomes "42".
        presenter.loadGroups(Long.toString(userId));
    }

    private void setupRecyclerView() {
        rvWorkGroup.addItemDecoration(new RecyclerViewDecoration(context, -1));
        rvWorkGroup.setHasFixedSize(true);
        rvWorkGroup.setNestedScrollingEnabled(false);
        rvWorkGroup.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WorkGroupAdapter(context);
        groups = new ArrayList<>();
        // The adapter and this field share one list instance, which showGroups fills in place.
        adapter.setGroups(groups);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GroupBean bean = groups.get(position);
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("REAL_NAME", bean.getGroupName());
                intent.putExtra("CONVERSATION_ID", bean.getGroupNum());
                // CHAT_TYPE carries the enum constant's name as a String rather than the enum
                // itself.
                intent.putExtra("CHAT_TYPE", EMMessage.ChatType.GroupChat.name());
                startActivity(intent);
            }
        });
        rvWorkGroup.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void onToSearch() {
        startActivity(new Intent(context, AddressBookSearchActivity.class));
    }

    @Override
    public void showRegions(List<RegionBean> regions) {

    }

    @Override
    public void showGroups(List<GroupBean> groups) {
        // Appends; a second delivery would add its rows after the first.
        this.groups.addAll(groups);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
