/*
 * Hosts the tabbed contact picker: a pager of SelectContactFragPagerAdapter pages that opens on
 * the third tab, with a confirm button whose label and visibility follow EventBus DataMap events.
 * SendRangeManager holds the picked staff. This activity reads them, and in mode 2
 * confirmSelection returns them to the caller as a Serializable extra with result code 1013.
 * onDestroy clears them. FragmentContactUnit reads the group id through the static instance.
 */
package com.telvavan.app.module.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.common.SendRangeManager;
import com.telvavan.app.module.message.adapter.SelectContactFragPagerAdapter;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.TabLayoutUtil;
import com.telvavan.app.widget.NoScrollViewPager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectContactActivity extends BaseMvpActivity {

    /**
     * Set in initView and cleared in onDestroy when it still points to this activity.
     */
    public static SelectContactActivity instance;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvBarTitle;
    @BindView(R.id.btn_right)
    TextView btnConfirm;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    String[] tabTitles;

    public String getGroupId() {
        return groupId;
    }

    private String groupId;
    /**
     * Mode from the select_contact_uses extra, 0 when absent; only 2 enables the count label and
     * the returning confirm.
     */
    private int selectUses;

    public int getSelectUses() {
        return selectUses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);
        ButterKnife.bind(this);
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared staff list keeps this picker's choices from carrying over to the
        // next user of SendRangeManager.
        SendRangeManager.getInstance().setStaffs(null);
        EventBus.getDefault().unregister(this);
        // Clears instance only when no newer activity has replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        selectUses = getIntent().getIntExtra("select_contact_uses", 0);
        groupId = getIntent().getStringExtra("GROUP_ID");
        tvBarTitle.setText(R.string.add_receiver);
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText(R.string.confirm);
        setupViewPager();
    }

    private void setupViewPager() {
        tabTitles = getResources().getStringArray(R.array.create_work_group_tab_title);
        viewpager.setAdapter(new SelectContactFragPagerAdapter(getSupportFragmentManager(), tabTitles));
        viewpager.setScroll(false);
        // Keeping every page in memory lets each page's state survive switching tabs.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setupWithViewPager(viewpager);
        setupTabs();
        // Posted so the indicator margins are applied once the tab strip is laid out; 10 dp is
        // converted to pixels for the current density.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int margin = DensityUtils.dp2px(tabLayout.getContext(), 10);
                TabLayoutUtil.setIndicator(tabLayout, margin, margin);
            }
        });
        // Needs at least three tab titles, as setupTabs does.
        tabLayout.getTabAt(2).getCustomView().setSelected(true);
    }

    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (i == 2) {
                // Tab index 2 gets its custom view and is also selected, so the pager starts on
                // the third page.
                tab.setCustomView(getTabView(i)).select();
            } else {
                tab.setCustomView(getTabView(i));
            }
        }
        // Marks the selected tab's custom view as selected so that its layout can show it as
        // active.
        tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab);
        tv.setText(tabTitles[position]);
        return v;
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                //返回选择的数据
                confirmSelection();
                break;
        }
    }

    @Subscribe
    public void onEventHandle(DataMap map) {
        if (map.getName().equals("UPDATE_SELECTED_COUNT")) {
            // The mode is read through the static instance, which initView set to this activity.
            if (2 == instance.getSelectUses()) {
                btnConfirm.setVisibility(View.VISIBLE);
                btnConfirm.setText(getString(R.string.confirm_selected_people_count, SendRangeManager.getInstance().getStaffs().size()));
            }
        } else if (map.getName().equals("SELECT_CONTACT_CONFIRM_BUTTON_VISIBLE")) {
            btnConfirm.setVisibility(View.VISIBLE);
        } else if (map.getName().equals("SELECT_CONTACT_CONFIRM_BUTTON_INVISIBLE")) {
            btnConfirm.setVisibility(View.INVISIBLE);
        }
    }

    public void confirmSelection() {
        SendRangeManager.getInstance().getStaffs();
        if (2 == instance.getSelectUses()) {

            List<RangeStaffBean> selectedStaff = SendRangeManager.getInstance().getStaffs();

            // Example: with 0 picked the receiver prompt shows, with 9 the limit toast shows, and
            // 3 are returned.
            if (selectedStaff.size() == 0) {
                Toast.makeText(mContext, R.string.msg_select_work_report_receiver, Toast.LENGTH_SHORT).show();
            } else if (selectedStaff.size() > 8) {
                Toast.makeText(mContext, "最多可选择8个接收人", Toast.LENGTH_SHORT).show();
            } else {
                //设置选择结果
                SendRangeManager.getInstance().setStaffs(selectedStaff);

                // The cast requires the list from SendRangeManager to be Serializable at run time.
                Intent intent = new Intent().putExtra("selectedStaffList", (Serializable) selectedStaff);
                setResult(1013, intent);
                finish();
            }
        }
    }
}
