/*
 * Shows one staff member's detail screen: name, position and a round avatar at the top, and two
 * tabs that host FragmentStaffWorkInfo and FragmentStaffPersonalInfo. initView creates both tab
 * fragments, then asks StaffInfoPresenter to load the record for the STAFF_ID extra. showUser
 * receives that record, fills the header, hands it to both fragments and stores it in userInfo.
 * Until then userInfo is null and onViewClicked ignores every tap. The send-message and more
 * actions open a chat or chat settings through the Hyphenate EMClient account.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.addressbook.contract.UserContract;
import com.telvavan.app.module.addressbook.presenter.StaffInfoPresenter;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.message.view.ChatActivity;
import com.telvavan.app.module.message.view.ContactsChatSettingsActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.TabLayoutUtil;
import com.telvavan.app.widget.CustomDialog;

public class ContactsDetailActivity extends BaseMvpActivity implements UserContract.UserView {
    /**
     * Set in initView and cleared in onDestroy; it is used for intents, toasts, dialogs and
     * LoginHelper.
     */
    private Context context;

    private UserInfo userInfo;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.iv_user_avatar)
    ImageView ivPortrait;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.btn_send_message)
    Button btnSendMessage;
    @BindView(R.id.iv_right)
    ImageButton ivRight;
    private FragmentStaffWorkInfo workInfoFragment;
    private FragmentStaffPersonalInfo personalInfoFragment;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    private FragmentManager fragmentManager;

    /**
     * These are tab codes, not tab positions: position 0 (work, the first title in initTabs) maps
     * to TAB_WORK = 1, and position 1 maps to TAB_PERSONAL = 0.
     */
    private final int TAB_WORK = 1;
    private final int TAB_PERSONAL = 0;
    private int selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
    }

    @Override
    protected void initView() {
        super.initView();

        // The bottom layout is always hidden. The more button starts visible and is hidden again
        // below when there is no saved account, and in showUser when the staff member has no chat
        // account.
        layoutBottom.setVisibility(View.GONE);
        btnMore.setVisibility(View.VISIBLE);
        context = this;
        ivRight.setBackgroundResource(R.mipmap.icon_contact_detail_more);
        fragmentManager = getSupportFragmentManager();
        // initTabs must run before loadStaffInfo, because its showTab call creates both fragments
        // and showUser calls bindUserInfo on them without a null check.
        initTabs();
        // 当前登录人员 与 浏览的人员一致 则屏蔽 发消息 按钮
        if (CacheManager.getInstance().getCurrentUserId() == getIntent().getLongExtra("STAFF_ID", 0L)) {
            btnSendMessage.setBackgroundResource(R.drawable.btn_confirm_gray);
            btnSendMessage.setEnabled(false);
            btnSendMessage.setClickable(false);
        }
        if (LoginHelper.getInstance(context).hasNoSavedAccount()){
            btnMore.setVisibility(View.GONE);
        }
        // This activity passes itself as the UserContract.UserView, whose showUser and showError
        // receive the record or an error message.
        new StaffInfoPresenter(this, context).loadStaffInfo(getIntent().getLongExtra("STAFF_ID", 0L));
    }

    /**
     * Adds the work and personal tabs in that order, sizes the indicator after layout and shows
     * the work tab first; any exception is printed and leaves the tabs as far as they got.
     */
    private void initTabs() {
        try {
            String[] titles = new String[]{
                    getString(R.string.work_information),
                    getString(R.string.personal_information)
            };
            for (String title : titles) {
                TabLayout.Tab tab = tabLayout.newTab();
                tabLayout.addTab(tab.setText(title));
            }
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            /* 设置 Tab Indicator 的宽度 */
            tabLayout.post(() -> {
                int dp10 = DensityUtils.dp2px(getApplicationContext(), 10.0F);
                TabLayoutUtil.setIndicator(tabLayout, dp10, dp10);
            });
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 is the first title, work information, so it maps to TAB_WORK;
                    // every other position gives TAB_PERSONAL.
                    selectedTab = tab.getPosition() == 0 ? TAB_WORK : TAB_PERSONAL;
                    showTab(selectedTab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Showing the work tab here also creates both fragments and adds them in one
            // transaction.
            showTab(TAB_WORK);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }

    @OnClick({R.id.iv_user_avatar, R.id.btn_send_message, R.id.btn_more})
    public void onViewClicked(View view) {

        // Taps that come before showUser has stored the record do nothing, since every branch
        // reads userInfo.
        if (userInfo == null) return;
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                if (!TextUtils.isEmpty(userInfo.getPortrait())) {
                    Intent intent = new Intent(context, ShowBigImageActivity.class);
                    intent.putExtra("IMAGE_URL", userInfo.getPortrait());
                    startActivity(intent);
                }
                break;
            case R.id.btn_send_message:
                // The chat target is the staff member's Hyphenate account; without it there is no
                // conversation id, so a toast is shown instead.
                if (TextUtils.isEmpty(userInfo.getHuanxinAccount())) {
                    Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no saved login account the user is told to contact the administrator, and
                // no chat opens.
                if (LoginHelper.getInstance(context).hasNoSavedAccount()) {
                    showContactDialog();

                } else if (userInfo != null) {
                    // If the chat client was never logged in or is disconnected, the saved account
                    // is restored before ChatActivity opens.
                    if (!EMClient.getInstance().isLoggedInBefore() || !EMClient.getInstance().isConnected()) {
                        LoginHelper.getInstance(context).restoreSavedAccount();
                    }
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("CONVERSATION_ID", userInfo.getHuanxinAccount());
                    intent.putExtra("CHAT_TYPE", EMMessage.ChatType.Chat.name());
                    intent.putExtra("STAFF_POSITION",userInfo.getPosition());
                    intent.putExtra("REAL_NAME", userInfo.getRealName());
                    intent.putExtra("STAFF_PORTRAIT", userInfo.getPortrait());
                    // The parts are joined with " - ": for example, region East, unit Sales and
                    // department Support give "East - Sales - Support".
                    intent.putExtra("REGION_STR",userInfo.getRegionInfo()+" - "+userInfo.getBusinessUnitName()+" - "+userInfo.getDepartmentName());
                    startActivity(intent);
                }
                break;
            case R.id.btn_more:
                // If a chat settings screen already exists in the activity stack, this screen
                // finishes instead of opening a second one.
                if (AppManager.getInstance().isActivityExist(ContactsChatSettingsActivity.class)){
                    finish();
                }else {
                    Intent intent=new Intent(context,ContactsChatSettingsActivity.class);
                    intent.putExtra("CONVERSATION_ID", userInfo.getHuanxinAccount());
                    intent.putExtra("CHAT_TYPE", EMMessage.ChatType.Chat.name());
                    intent.putExtra("staffInfo",userInfo);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 显示 联系管理员 dialog
     */
    private void showContactDialog() {
        new CustomDialog.Builder(context)
                .setMessage("请联系管理员！")
                .setPositiveButton(R.string.determine, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Adds both fragments to fragment_contains on first use, hides both, then shows the one that
     * matches the tab code; any other code leaves both hidden.
     */
    private void showTab(int selectedTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (personalInfoFragment == null) {
            personalInfoFragment = FragmentStaffPersonalInfo.newInstance();
            ft.add(R.id.fragment_contains, personalInfoFragment);
        }
        if (workInfoFragment == null) {
            workInfoFragment = FragmentStaffWorkInfo.newInstance();
            ft.add(R.id.fragment_contains, workInfoFragment);
        }
        hideFragments(ft);
        switch (selectedTab) {
            case TAB_PERSONAL:
                ft.show(personalInfoFragment);
                break;
            case TAB_WORK:
                ft.show(workInfoFragment);
                break;
            default:
                break;
        }
        // Each switch is added to the back stack. commitAllowingStateLoss lets the commit go ahead
        // even after the activity's state is saved, where a plain commit would throw.
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (workInfoFragment != null) ft.hide(workInfoFragment);
        if (personalInfoFragment != null) ft.hide(personalInfoFragment);
    }

    /**
     * Stores the record first so onViewClicked starts acting, then fills the header; Glide crops
     * the portrait to a circle and falls back to the large avatar icon if loading fails.
     */
    @Override
    public void showUser(@NonNull UserInfo userInfo) {
        this.userInfo = userInfo;
        tvUserName.setText(userInfo.getRealName());
        tvUserPosition.setText(userInfo.getPosition());
        Glide.with(getApplicationContext()).load(userInfo.getPortrait())
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_avatar_large))
                .into(ivPortrait);
        // The personal fragment shows the data at once if its views are ready; otherwise it keeps
        // the record and binds it once its activity is created.
        personalInfoFragment.bindUserInfo(userInfo);
        workInfoFragment.bindUserInfo(userInfo);
        // With no chat account there are no chat settings to open, so the more button is hidden.
        if (TextUtils.isEmpty(userInfo.getHuanxinAccount())){
            btnMore.setVisibility(View.GONE);
        }

    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @BindView(R.id.btn_more)
    LinearLayout btnMore;
}
