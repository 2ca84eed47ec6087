package com.telvavan.app.module.work.workreports.view;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.common.bean.WorkNotice;
import com.telvavan.app.module.common.bean.WorkReportNotice;
import com.telvavan.app.module.work.workreports.adapter.WorkReportsFragmentPagerAdapter;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.TabLayoutUtil;
import com.telvavan.app.widget.DrawableCenterTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description: 工作汇报主界面
 */

public class FragmentWorkReports extends BaseFragment {
    /**
     * Page host: argument position 0 shows the user's own reports, any other value shows received
     * reports. The filter status lives here and child pages read it through getReviewedStatus.
     */
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_reviewed_status)
    DrawableCenterTextView btnReviewedStatus;
    Unbinder unbinder;

    private int position;
    private String[] titles;
    /**
     * 1 means unreviewed and 2 means reviewed, the same codes the received pages send in their
     * requests.
     */
    private int reviewedStatus = 1;//默认未审核
    private PopupWindow reviewedStatusPopup;

    public int getReviewedStatus() {
        return reviewedStatus;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super runs first on every path, or the framework throws SuperNotCalledException; a saved
        // state carrying isConflict true returns right after it.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view recreation, so inflation and initViews run only for the
        // first view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_work_reports, null);

            unbinder = ButterKnife.bind(this, rootView);

            initViews();
        }
        // Binding is repeated on every call because onDestroyView unbinds. The register here is
        // paired with the unregister there, since EventBus rejects a second registration.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        // A reused rootView may still be attached to its old parent. Returning a view that already
        // has a parent makes the add fail.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            tvPageTitle.setText(position == 0 ? R.string.work_report_mine : R.string.work_report_received);
            // INVISIBLE rather than GONE, so the title row keeps the same layout on the "mine"
            // page.
            btnReviewedStatus.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupViewPager() {
        titles = getResources().getStringArray(R.array.tab_title_work_reports);
        WorkReportsFragmentPagerAdapter viewPagerAdapter = new WorkReportsFragmentPagerAdapter(
                getChildFragmentManager(), titles, position, reviewedStatus);

        viewpager.setAdapter(viewPagerAdapter);
        // Keeps up to three pages on each side alive, so child lists are not rebuilt when the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewpager);

        setupTabs();

        // Posted so the indicator width of 14dp is applied after the TabLayout has laid out its
        // tabs.
        tabLayout.post(() -> {
            int i = DensityUtils.dp2px(tabLayout.getContext(), 14);
            // 给tabLayout设置动态指示器的宽度
            TabLayoutUtil.setIndicator(tabLayout, i, i);
        });

        // 检查红点显示
        refreshNoticeDots();
    }

    /**
     * 设置tab布局
     *
     */
    private void setupTabs() {
        // Needs setupWithViewPager first so the tabs exist. titles must not hold more than three
        // entries, because unreadDots has three slots.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = createTabView(i);
            tab.setCustomView(tabView);
        }

        // A custom view does not pick up the initial selection on its own, so the selected tab is
        // marked by hand.
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        View curTabView = tab.getCustomView();
        curTabView.setSelected(true);
    }


    private ImageView[] unreadDots = new ImageView[3];

    public View createTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout_item_with_unread_dot, null);
        TextView tvTab = v.findViewById(R.id.tv_tab);
        tvTab.setText(titles[position]);
        unreadDots[position] = v.findViewById(R.id.icon_unread);
        return v;
    }

    /**
     * Runs on the posting thread and touches views, so ACTION_REFRESH_NOTICE has to be posted from
     * the main thread.
     */
    @Subscribe
    public void onEventHandle(final DataMap data) {
        if ("ACTION_REFRESH_NOTICE".equals(data.getName())) {
            // 刷新未读通知
            refreshNoticeDots();
        }
    }

    /**
     * Dot 0 is day, 1 is month and 2 is year. Position 1 reads the received notice and every other
     * position reads the user's own. A null anywhere in the cached chain is caught, and the dots
     * keep their current state.
     */
    private void refreshNoticeDots() {
        try {
            WorkNotice workNotice = CacheManager.getInstance().getNotice().getWorkNotice();
            if (workNotice.getIsNewNotice() == 1) {
                if (position == 1) {
                    if (workNotice.getReceiveWorkNotice().getIsNewNotice() == 1) {
                        WorkReportNotice receiveWorkNotice = workNotice.getReceiveWorkNotice();
                        unreadDots[0].setVisibility(receiveWorkNotice.getDay() == 1 ? View.VISIBLE : View.INVISIBLE);
                        unreadDots[1].setVisibility(receiveWorkNotice.getMonth() == 1 ? View.VISIBLE : View.INVISIBLE);
                        unreadDots[2].setVisibility(receiveWorkNotice.getYear() == 1 ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        for (ImageView iconDot : unreadDots) {
                            if (iconDot.getVisibility() == View.VISIBLE) {
                                iconDot.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } else {
                    if (workNotice.getMyWorkNotice().getIsNewNotice() == 1) {
                        WorkReportNotice myNotice = workNotice.getMyWorkNotice();
                        unreadDots[0].setVisibility(myNotice.getDay() == 1 ? View.VISIBLE : View.INVISIBLE);
                        unreadDots[1].setVisibility(myNotice.getMonth() == 1 ? View.VISIBLE : View.INVISIBLE);
                        unreadDots[2].setVisibility(myNotice.getYear() == 1 ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        for (ImageView iconDot : unreadDots) {
                            if (iconDot.getVisibility() == View.VISIBLE) {
                                iconDot.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

            } else {
                for (ImageView iconDot : unreadDots) {
                    if (iconDot.getVisibility() == View.VISIBLE) {
                        iconDot.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_reviewed_status)
    public void selectReviewedStatus() {
        // The button toggles the popup: it closes it when showing, otherwise it opens it and sets
        // the unfold icon.
        if (reviewedStatusPopup != null && reviewedStatusPopup.isShowing()) {
            reviewedStatusPopup.dismiss();
        } else {
            showReviewedStatusPopup();
            btnReviewedStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_unfold, 0);
        }
    }

    private void showReviewedStatusPopup() {
        View contentView = View.inflate(context, R.layout.pw_select_work_reports_reviewed_status, null);
        if (reviewedStatusPopup == null) {
            reviewedStatusPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            reviewedStatusPopup.setOutsideTouchable(true);
            reviewedStatusPopup.setFocusable(true);
            // A background drawable is set so that touches outside the popup dismiss it.
            reviewedStatusPopup.setBackgroundDrawable(new BitmapDrawable());
            reviewedStatusPopup.setAnimationStyle(R.style.pop_anim);
        }

        // On N and later the height is set to the space below the title. Example: a 1920px screen
        // with the title bottom at 200 gives 1720.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            layoutTitle.getGlobalVisibleRect(visibleFrame);
            int height = layoutTitle.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            reviewedStatusPopup.setHeight(height);
            reviewedStatusPopup.showAsDropDown(layoutTitle);
        } else {
            reviewedStatusPopup.showAsDropDown(layoutTitle);
        }

        RadioGroup rgReviewedStatus = contentView.findViewById(R.id.rg_reviewed_status);
        rgReviewedStatus.setOnCheckedChangeListener((group, checkedId) -> {
            btnReviewedStatus.setText(checkedId == R.id.rb_unreviewed ? R.string.unreviewed : R.string.reviewed);
            // 发送事件，刷新数据
            DataMap dataMap = new DataMap("REFRESH_WORK_REPORT_RECEIVED");
            // Received pages ignore a status of 0, so only 1 or 2 is ever sent.
            dataMap.putInt("reviewedStatus", checkedId == R.id.rb_unreviewed ? 1 : 2);
            EventBus.getDefault().post(dataMap);

            // Stored as well as posted, because hidden child pages drop the event and pick the
            // status up here in onVisible.
            this.reviewedStatus = checkedId == R.id.rb_unreviewed ? 1 : 2;

            reviewedStatusPopup.dismiss();
        });

        contentView.findViewById(R.id.rb_unreviewed)
                .setOnClickListener(v -> reviewedStatusPopup.dismiss());

        contentView.findViewById(R.id.rb_reviewed)
                .setOnClickListener(v -> reviewedStatusPopup.dismiss());

        contentView.findViewById(R.id.mask)
                .setOnClickListener(v -> reviewedStatusPopup.dismiss());

        // Every dismiss path, whether radio button, mask or outside touch, restores the
        // closed-arrow icon.
        reviewedStatusPopup.setOnDismissListener(()
                -> btnReviewedStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_open_selected, 0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
