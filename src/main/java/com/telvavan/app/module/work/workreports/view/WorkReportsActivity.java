package com.telvavan.app.module.work.workreports.view;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.common.bean.NoticeBean;
import com.telvavan.app.module.common.bean.WorkNotice;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.NoticePoller;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen with two tabs of work reports, both backed by FragmentWorkReports and told apart only by
 * the "position" argument, plus a menu for starting a new report.
 */
public class WorkReportsActivity extends BaseMvpActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;

    private PopupWindow popupWindow;
    /**
     * These four arrays are indexed by tab position and must stay the same length; the loop in
     * initView runs over tabClasses.length.
     */
    private Class[] tabClasses = {FragmentWorkReports.class, FragmentWorkReports.class};
    private int[] tabIcons = {R.drawable.tab_my_report_selector, R.drawable.tab_received_report_selector};
    private int[] tabTitles = {R.string.work_report_i_sent, R.string.work_report_i_reviewed};
    /**
     * Filled by createTabIndicator; refreshUnreadIndicators reads slots 0 and 1, so it must run
     * only after both tabs are created.
     */
    private ImageView[] unreadIcons = new ImageView[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_reports);
        ButterKnife.bind(this);
        // The guard keeps a second register call from throwing if this instance is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        tvRight.setText(R.string.write_work_report);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.textColorLight));

        // setup must come before addTab, and the content container must be android.R.id.tabcontent
        // in the layout.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (int i = 0; i < tabClasses.length; i++) {
            // The tab tag is the localized title, so the tag passed to onTabChanged changes with
            // the language.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(tabTitles[i])).setIndicator(createTabIndicator(i));
            Bundle bundle = new Bundle();
            // The fragment reads "position" to tell sent reports (0) from reviewed reports (1).
            bundle.putInt("position", i);
            mTabHost.addTab(tabSpec, tabClasses[i], bundle);
        }
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                Log.e("WorkReportsActivity", "onTabChanged: ====" + s);
            }
        });
        // Runs after the loop so that unreadIcons holds both badge views.
        refreshUnreadIndicators();
    }

    /**
     * Builds a tab header with title and icon and keeps its unread badge in unreadIcons[index] as
     * a side effect.
     */
    private View createTabIndicator(int index) {
        View tabView = View.inflate(this, R.layout.work_reports_tab_item_view, null);
        if (tabView != null) {
            TextView tv = tabView.findViewById(R.id.tv_tab);
            tv.setText(getString(tabTitles[index]));
            tv.setCompoundDrawablesWithIntrinsicBounds(tabIcons[index], 0, 0, 0);
            unreadIcons[index] = tabView.findViewById(R.id.icon_unread);
        }
        return tabView;
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                showReportTypeMenu();
                break;
        }
    }

    /**
     * Called by EventBus for every DataMap posted; only ACTION_REFRESH_NOTICE is acted on.
     */
    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        if ("ACTION_REFRESH_NOTICE".equals(dataMap.getName())) {
            refreshUnreadIndicators();
        }
    }

    /**
     * Uses the cached notice; when it or its work part is null the badges keep their current
     * state. A flag of 1 shows a badge. Any other value hides it with INVISIBLE, so the tab layout
     * does not shift.
     */
    private void refreshUnreadIndicators() {
        NoticeBean noticeBean = CacheManager.getInstance().getNotice();
        if (noticeBean != null && noticeBean.getWorkNotice() != null) {
            WorkNotice workNotice = noticeBean.getWorkNotice();
            unreadIcons[0].setVisibility(workNotice.getMyWorkNotice().getIsNewNotice() == 1 ?
                    View.VISIBLE :
                    View.INVISIBLE);

            unreadIcons[1].setVisibility(workNotice.getReceiveWorkNotice().getIsNewNotice() == 1 ?
                    View.VISIBLE :
                    View.INVISIBLE);
        }
    }

    private void showReportTypeMenu() {
        View popupView = View.inflate(mContext, R.layout.pw_select_work_report_type, null);
        // Full-size and focusable, so the popup covers the screen and the back key dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        View anchorView = rootView.findViewById(R.id.layout_title_bar);
        /*On Android 7.0 and later, limit the popup to the space below the title bar*/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchorView.getGlobalVisibleRect(rect);
            // Height left below the title bar, for example 1920 screen px - 200 bar bottom = 1720
            // px. This keeps the full-height popup from covering the title bar.
            int h = anchorView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(anchorView);
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
        popupView.findViewById(R.id.btn_work_diary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WorkDailyLabelsActivity.class));
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.btn_month_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // report_type 1 is the month report and 2 is the year report. Work diaries open a
                // separate screen.
                startActivity(new Intent(mContext, SaveWorkReportActivity.class).putExtra("report_type", 1));
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.btn_year_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SaveWorkReportActivity.class).putExtra("report_type", 2));
                popupWindow.dismiss();
            }
        });
        // A tap on the dimmed area outside the buttons closes the menu.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the shared notice poller whenever this screen is destroyed.
        NoticePoller.getInstance().stopPolling();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
