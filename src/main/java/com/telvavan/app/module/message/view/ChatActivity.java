/*
 * Hosts one chat conversation. onCreate reads the launching intent, sets either a single-chat
 * title or a group name, and adds a FragmentChat built from the same extras to R.id.container. The
 * activity keeps the conversation id and chat type from that intent and reuses them when a new
 * intent arrives and when the settings button is pressed. It listens on EventBus for group-state
 * updates, and a group in state 2 blocks the screen with a dialog that returns to MainActivity. On
 * create and on every resume it asks LoginHelper to restore the saved account whenever EMClient is
 * not logged in or not connected.
 */
package com.telvavan.app.module.message.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EasyUtils;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.permission.PermissionManager;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.view.GroupSettingsActivity;
import com.telvavan.app.module.main.MainActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.layout_single_chat_title)
    LinearLayout layoutSingleChatTitle;

    /**
     * Created in initView and the target of back presses, so initView must run before any back
     * press reaches onBackPressed.
     */
    private FragmentChat fragment;
    /**
     * Read from the "CONVERSATION_ID" extra in initView, and used both as the fragment's "userId"
     * argument and as the id sent to the settings screens.
     */
    private String conversationId;
    /**
     * Raw "CHAT_TYPE" extra: only the exact name of EMMessage.ChatType.Chat counts as a single
     * chat, and every other value, including null, takes the group branches.
     */
    private String chatType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();

        // Reconnection is attempted only when the client was never logged in or has lost its
        // connection. onResume repeats this check so that coming back to the screen also retries.
        if (!EMClient.getInstance().isLoggedInBefore() || !EMClient.getInstance().isConnected()) {
            LoginHelper.getInstance(mContext).restoreSavedAccount();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EMClient.getInstance().isLoggedInBefore() || !EMClient.getInstance().isConnected()) {
            LoginHelper.getInstance(mContext).restoreSavedAccount();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        chatType = intent.getStringExtra("CHAT_TYPE");
        // For a single chat the two-line title shows name and region. Any other type hides that
        // layout and shows the group name view instead.
        if (EMMessage.ChatType.Chat.name().equals(chatType)) {
            tvTitleMain.setText(intent.getStringExtra("REAL_NAME"));
            tvTitleSub.setText(intent.getStringExtra("REGION_STR"));
        } else {
            layoutSingleChatTitle.setVisibility(View.GONE);
            tvGroupName.setVisibility(View.VISIBLE);
            tvGroupName.setText(intent.getStringExtra("REAL_NAME"));
        }
        fragment = new FragmentChat();
        conversationId = intent.getStringExtra("CONVERSATION_ID");
        Bundle args = new Bundle();
        // The fragment receives a number rather than the enum name: 1 for a single chat, 2 for
        // every other chat type.
        args.putInt("chatType", EMMessage.ChatType.Chat.name().equals(chatType) ? 1 : 2);
        args.putString("userId", conversationId);
        args.putString("realName", intent.getStringExtra("REAL_NAME"));
        args.putString("portrait", intent.getStringExtra("STAFF_PORTRAIT"));
        args.putString("position", intent.getStringExtra("STAFF_POSITION"));
        args.putString("regionStr", intent.getStringExtra("REGION_STR"));
        // The two search flags default to false and are copied through unchanged, so a normal open
        // passes false, false.
        args.putBoolean("isMessageListSearch", intent.getBooleanExtra("isMessageListSearch", false));
        args.putBoolean("isMessageSingleSearch", intent.getBooleanExtra("isMessageSingleSearch", false));
        args.putString("msgId", intent.getStringExtra("msgId"));
        // If the intent has no "searchDate", the current time is used as the default.
        args.putLong("searchDate",intent.getLongExtra("searchDate",System.currentTimeMillis()));
        fragment.setArguments(args);
        // The fragment goes into R.id.container, so the layout inflated in onCreate must be set
        // before initView runs.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    /**
     * The incoming intent's "CONVERSATION_ID" extra is compared against the conversation this
     * screen already shows. The same id keeps the current screen. A different id, or none,
     * finishes this screen and starts a new one with the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String username = intent.getStringExtra("CONVERSATION_ID");
        if (conversationId.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes on back depends on
        // FragmentChat.onBackPressed.
        fragment.onBackPressed();
        EasyUtils.isSingleActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results of the chat fragment's own requests reach it through super; all results also
        // go to PermissionManager, which ignores the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Because every result is forwarded, PermissionManager sees results of requests it did not
        // make as well as its own.
        PermissionManager.getInstance().dispatchPermissionResult(permissions, grantResults);
    }

    @OnClick({R.id.btn_back, R.id.btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_more:
                Intent intent = new Intent();
                // A single chat opens the contact settings with a UserInfo assembled from this
                // activity's original intent extras. A group opens the group settings keyed by the
                // same conversation id.
                if (chatType.equalsIgnoreCase(EMMessage.ChatType.Chat.name())) {
                    intent.setClass(this, ContactsChatSettingsActivity.class);
                    intent.putExtra("CONVERSATION_ID", conversationId);
                    intent.putExtra("CHAT_TYPE", EMMessage.ChatType.Chat.name());
                    // The UserInfo is built locally from the intent's strings rather than loaded,
                    // so it holds only account, name, portrait, position and region.
                    UserInfo staffInfo = new UserInfo();
                    staffInfo.setHuanxinAccount(conversationId);
                    staffInfo.setRealName(getIntent().getStringExtra("REAL_NAME"));
                    staffInfo.setPortrait(getIntent().getStringExtra("STAFF_PORTRAIT"));
                    staffInfo.setPosition(getIntent().getStringExtra("STAFF_POSITION"));
                    staffInfo.setRegionInfo(getIntent().getStringExtra("REGION_STR"));
                    intent.putExtra("staffInfo", staffInfo);
                } else {
                    intent.setClass(this, GroupSettingsActivity.class);
                    intent.putExtra("GROUP_ID", conversationId);
                }
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onEventHandle(final DataMap dataMap) {
        final String action = dataMap.getName();
        runOnUiThread(new Runnable() {
            public void run() {
                // Only the "update_group_state" event is handled. Other event names, and events
                // without a "groupBean" object, are ignored.
                if (action.equals("update_group_state")) {
                    if (dataMap.getObject("groupBean") != null) {
                        GroupBean item = (GroupBean) dataMap.getObject("groupBean");
                        try {
                            if (item.getGroupState() == 2) {// 群状态为 2 时弹窗提示并回到主页
                                CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
                                customBuilder.setMessage(getString(R.string.msg_work_group_is_disableChat));
                                customBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // NEW_TASK with CLEAR_TASK empties the task before
                                        // MainActivity starts, so this chat screen and anything
                                        // under it are removed.
                                        Intent intent = new Intent(mContext, MainActivity.class).setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                });
                                CustomDialog dialog = customBuilder.create();
                                // TYPE_APPLICATION keeps the dialog an ordinary window of this
                                // activity, so no overlay permission is needed.
                                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
                                // With both outside touches and the back key disabled, the only
                                // way out of the dialog is the confirm button.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
