package com.telvavan.app.module.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.common.bean.NoticeBean;
import com.telvavan.app.module.customerrelations.adapter.ReceptionBarViewPagerAdapter;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.contract.CustomerAccessingContract;
import com.telvavan.app.module.customerrelations.presenter.CustomerAccessingPresenter;
import com.telvavan.app.module.customerrelations.view.FinishSalesReceptionActivity;
import com.telvavan.app.module.customerrelations.widget.ReceptionBarView;
import com.telvavan.app.module.datastatistics.util.StatisticsCache;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.session.NoticePoller;
import com.telvavan.app.session.LoginTokenCheckScheduler;
import com.telvavan.app.third.em.EMHelper;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.Validator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseMvpActivity implements CustomerAccessingContract.View, ReceptionBarView.AccessButtonListener {

    CustomerAccessingContract.Presenter presenter;

    @BindView(R.id.layout_reception_bar)
    RelativeLayout layoutReceptionBar;

    @BindView(R.id.viewpager_reception_bar)
    ViewPager viewpagerReceptionBar;

    @BindView(R.id.ll_dot)
    LinearLayout llDot;

    @BindView(R.id.tab_container)
    FrameLayout tabContainer;

    private FragmentTabHost tabHost;

    //未读消息数
    private TextView unreadMsgCount;

    private String[] tabTitles;

    //存放圆点
    private List<ImageView> dotViews;

    private long staffId;

    /**
     * 每个Tab对应的Fragment
     */
    private Class[] tabFragments = new Class[]{
            FragmentMessage.class, FragmentAddressBook.class,
            FragmentDataStatistics.class, FragmentWork.class,
            FragmentUser.class
    };

    /**
     * 每个Tab的图片
     */
    private int[] tabIcons = new int[]{
            R.drawable.tab_message_selector, R.drawable.tab_address_book_selector,
            R.drawable.tab_data_statistics_selector, R.drawable.tab_work_selector,
            R.drawable.tab_my_selector,
    };

    private ImageView[] tabUnreadDots = new ImageView[5];

    public boolean isConflict = false;

    private boolean isRemoved = false;

    List<ReceptionBarView> receptionBars;

    ReceptionBarViewPagerAdapter receptionBarAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();

        if (Build.VERSION.SDK_INT >= 23) {
            String packageName = getPackageName();
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean ignoreBatteryOpt = powerManager.isIgnoringBatteryOptimizations(packageName);
            if (!ignoreBatteryOpt) {
                //不在电池优化名单之内
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AuthManager.getInstance().getContactsAuth() != null) {
            presenter.fetchCustomerAccessings(staffId);
        }
        //check if user have logged in another device
        if (!LoginHelper.getInstance(getApplicationContext()).isLoggedIn()) {
            logoutForAnotherDevice();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("isRemoved", isRemoved);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CacheManager.getInstance().saveNotice((NoticeBean) null);
        NoticePoller.getInstance().stopPolling();
        LoginTokenCheckScheduler.getInstance(this, getApplicationContext()).stop();
        StatisticsCache.getInstance().clear();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    protected void initView() {
        initTabs();
        initViewPager();
        NoticePoller.getInstance().startPolling();
        if (!LoginHelper.getInstance(mContext).isCheckLoginToken()) {
            LoginTokenCheckScheduler.getInstance(this, getApplicationContext()).start();
        }
        staffId = CacheManager.getInstance().getCurrentUserId();
        presenter = new CustomerAccessingPresenter(this, mContext);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    private void initViewPager() {
        receptionBars = new ArrayList<>();
        receptionBarAdapter = new ReceptionBarViewPagerAdapter(receptionBars);
        viewpagerReceptionBar.setAdapter(receptionBarAdapter);
        viewpagerReceptionBar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("MainActivity", "onPageSelected: position=== " + position);
                for (int i = 0; i < dotViews.size(); ++i) {
                    ImageView view = dotViews.get(position);
                    view.setBackgroundResource(R.drawable.dot_reception_bar_select);
                    if (position != i) {
                        dotViews.get(i).setBackgroundResource(R.drawable.dot_reception_bar_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initIndicators() {
        if (null == dotViews) {
            dotViews = new ArrayList<>();
        } else {
            dotViews.clear();
        }

        if (llDot.getChildCount() > 0) {
            llDot.removeAllViews();
        }

        for (int i = 0; i < receptionBars.size(); ++i) {
            Log.e("MainActivity", "initIndicators: " + receptionBars.size());
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 6), DensityUtils.dp2px(mContext, 6));
            vParams.setMarginStart(DensityUtils.dp2px(mContext, 6));
            imageView.setLayoutParams(vParams);
            dotViews.add(imageView);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.dot_reception_bar_select);
            } else {
                imageView.setBackgroundResource(R.drawable.dot_reception_bar_normal);
            }

            llDot.addView(imageView);
        }
        llDot.setVisibility(llDot.getChildCount() <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 初始化主页面各Tab
     */
    private void initTabs() {

        tabHost = (FragmentTabHost) findViewById(R.id.tab_host);
        tabTitles = getResources().getStringArray(R.array.tab_home);
        tabHost.setup(this, getSupportFragmentManager(), R.id.tab_container);
        tabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < tabFragments.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabIndicator(i));
            tabHost.addTab(tabSpec, tabFragments[i], null);
        }
    }

    /**
     * 绑定标签导航视图
     */
    private View createTabIndicator(int index) {
        View tabIndicator = View.inflate(this, R.layout.main_tab_item_view, null);
        if (tabIndicator != null) {
            TextView tabTitle = (TextView) tabIndicator.findViewById(R.id.tv_tab);
            ImageView tabImage = (ImageView) tabIndicator.findViewById(R.id.img_tab);
            tabTitle.setText(tabTitles[index]);
            tabImage.setImageResource(tabIcons[index]);
            tabUnreadDots[index] = (ImageView) tabIndicator.findViewById(R.id.icon_unread);

            //添加会话tab的未读消息数
            if (index == 0) {
                unreadMsgCount = (TextView) tabIndicator.findViewById(R.id.tv_unread_msg_count);
            }
        }

        //数据统计tab隐藏
        if (index == 2 && tabIndicator != null) {
            tabIndicator.setVisibility(View.GONE);
        }

        return tabIndicator;

    }

    /**
     * 绑定手机到推送服务
     */
    private void bindPhoneToCloudPush(final String phone) {
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (!TextUtils.isEmpty(phone) &&
                Validator.validate("^((13[0-9])|(14[0-9])|(15[0-35-9])|(16[567])|(17[0-9])|(18[0-9])|(19[189])|(110))\\d{8}$", phone)) {
            final String bindPhoneNum = phone;
            Log.e("MainActivity", "bindPhoneNumberToCloudPush: ====================" + phone);
            pushService.unbindPhoneNumber(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    pushService.bindPhoneNumber(bindPhoneNum, new CommonCallback() {
                        @Override
                        public void onSuccess(String response) {
                            Log.e("MainActivity", "onSuccess: bind phone number  success");
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMessage) {
                            Log.e("MainActivity", "onFailed bind phone number errorCode: " + errorCode + ", errorMsg:" + errorMessage);
                        }
                    });
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    pushService.bindPhoneNumber(bindPhoneNum, new CommonCallback() {
                        @Override
                        public void onSuccess(String response) {
                            Log.e("MainActivity", "onSuccess: bind phone number  success");
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMessage) {
                            Log.e("MainActivity", "onFailed bind phone number errorCode: " + errorCode + ", errorMsg:" + errorMessage);
                        }
                    });
                }
            });
        }
    }


    @Subscribe(sticky = true)
    public void onEventMainThread(DataMap dataMap) {
        if ("ACTION_REFRESH_NOTICE".equals(dataMap.getName())) {
            ImageView workUnreadDot = tabUnreadDots[3];
            NoticeBean notice = CacheManager.getInstance().getNotice();
            if (notice.getWorkNotice().getIsNewNotice() == 1 && workUnreadDot.getVisibility() == View.GONE) {
                workUnreadDot.setVisibility(View.VISIBLE);
            } else if (notice.getWorkNotice().getIsNewNotice() == 0 && workUnreadDot.getVisibility() == View.VISIBLE) {
                workUnreadDot.setVisibility(View.GONE);
            }
        } else if ("ACTION_CLOUD_PUSH_INIT_SUCCESS".equals(dataMap.getName())) {
            bindPhoneToCloudPush(CacheManager.getInstance().getCurrentUser().getPhoneNum1());
        } else if ("ACTION_REFRESH_UNREAD_COUNT".equals(dataMap.getName())) {
            int unreadCount = dataMap.getInt("unreadCount");
            Log.e("MainActivity", "onEventHandle: unreadCount=======" + unreadCount);
            unreadMsgCount.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
            unreadMsgCount.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            unreadMsgCount.setBackgroundResource(unreadCount > 99 ? R.drawable.bg_badge_99 : R.drawable.bg_badge);
        } else if ("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE".equals(dataMap.getName())) {
            presenter.fetchCustomerAccessings(staffId);
        } else if ("finish_access_system".equals(dataMap.getName())
                || "start_access_server_system".equals(dataMap.getName())) {
            presenter.fetchCustomerAccessings(staffId);
        }
    }

    /**
     * 处理onActivityResult 方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 完成销售
         */
        if (requestCode == CustomerConstant.CODE_FINISH_SALE_RECEPTION && resultCode == CustomerConstant.CODE_FINISH_SALE_RECEPTION) {
            Log.e("MainActivity", "onActivityResult: " + data.getLongExtra("endDate",0L));
            presenter.fetchCustomerAccessings(staffId);
        }

    }

    /**
     * 返回键将应用退到后台
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        return false;
    }

    /**
     * 设置tab导航占的容器底部间隔
     *
     * @param bottomMargin 间隔值(dp)
     */
    public void setTabContainerBottomMargin(int bottomMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabContainer.getLayoutParams();
        params.bottomMargin = DensityUtils.dp2px(mContext, bottomMargin);
        tabContainer.setLayoutParams(params);
    }

    @Override
    public void showCustomerAccessings(List<CustomerAccessingBean> customerAccessings) {
        if (null != customerAccessings) {
            receptionBars.clear();
            viewpagerReceptionBar.removeAllViews();
            //如果拉取到的数据为空，隐藏接待栏
            if (customerAccessings.size() == 0) {
                layoutReceptionBar.setVisibility(View.GONE);
                llDot.removeAllViews();
                llDot.setVisibility(View.GONE);
                setTabContainerBottomMargin(0);
            } else {
                for (int i = 0; i < customerAccessings.size(); ++i) {
                    ReceptionBarView view = new ReceptionBarView(mContext);
                    view.setActivity(this);
                    view.setAccessingBean(customerAccessings.get(i));
                    view.setOnAccessButtonOnClickListener(this);
                    receptionBars.add(view);
                }
                layoutReceptionBar.setVisibility(View.VISIBLE);
                receptionBarAdapter.notifyDataSetChanged();
                initIndicators();
                setTabContainerBottomMargin(57);
            }
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAccess(String customerId, String accessRecordId) {
        startActivityForResult(new Intent(mContext, FinishSalesReceptionActivity.class)
                .putExtra("customerId", customerId)
                .putExtra("accessRecordId", accessRecordId), CustomerConstant.CODE_FINISH_SALE_RECEPTION);
    }

    //退出登录，跳转到已在其它设备登录页面
    private void logoutForAnotherDevice() {
        LoginHelper.getInstance(this).logout();
        Intent intent = new Intent(this, AlreadyLoggedInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("USER_LOGIN_ANOTHER_DEVICE", true);
        startActivity(intent);
        finish();
    }


    private void notifyConversationRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tabHost.getCurrentTab() == 0) {
                    EventBus.getDefault().post(new DataMap("ACTION_REFRESH_CONVERSATION"));
                }
            }
        });
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                EMHelper.getInstance().getNotifier().onNewMsg(message);
            }
            notifyConversationRefresh();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            notifyConversationRefresh();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            notifyConversationRefresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

}
