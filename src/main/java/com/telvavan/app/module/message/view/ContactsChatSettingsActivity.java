/*
 * Chat settings for a one-to-one conversation. The screen shows the contact's name, position and
 * portrait, and a pin toggle backed by the conversation's ext field. Buttons open record search,
 * clear history or open contact details. initView sets the toggle from the stored ext field, then
 * asks ConversationPresenter for conversation data. onConversationListLoaded fills staffId and
 * realName, which the contact-details button and the clear dialog read later. Until then they hold
 * 0 and null.
 */
package com.telvavan.app.module.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.addressbook.view.ContactsDetailActivity;
import com.telvavan.app.module.message.ConversationContract;
import com.telvavan.app.module.message.ConversationPresenter;
import com.telvavan.app.module.message.bean.SingleConversationBean;
import com.telvavan.app.module.message.result.ConversationListResult;
import com.telvavan.app.widget.CustomDialog;

public class ContactsChatSettingsActivity extends BaseMvpActivity implements ConversationContract.View {
    @BindView(R.id.iv_staff_portrait)
     ImageView ivStaffPortrait;
    @BindView(R.id.tv_name)
     TextView tvName;
    @BindView(R.id.switch_top_chat)
     ToggleButton switchTopChat;
    @BindView(R.id.switch_message_free)
     ToggleButton switchMessageFree;
    private Context context;
    /**
     * Stays 0 until onConversationListLoaded sets it, so an early tap on contact info sends 0.
     */
    private long staffId;
    private String realName;
    private String conversationId;
    @BindView(R.id.tv_user_position)
     TextView tvUserPosition;
    @BindView(R.id.tv_title)
     TextView tvTitle;

    /**
     * Stores "isTop" in the ext field when checked and "toTop" when unchecked. initView treats
     * only "isTop" as pinned. A NullPointerException is caught and printed, which leaves the
     * toggle flipped without storing anything.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EMConversation.EMConversationType.Chat, true);
                if (isChecked){
                    conversation.setExtField("isTop");
                }else {
                    conversation.setExtField("toTop");
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_chat_settings);
        ButterKnife.bind(this);

        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.chat_settings);
        context = this;
        conversationId = getIntent().getStringExtra("CONVERSATION_ID");
        // The true argument asks the SDK to create the conversation if none exists locally.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EMConversation.EMConversationType.Chat, true);
        // The isEmpty check screens out a null or empty ext field before equals is called.
        if (!TextUtils.isEmpty(conversation.getExtField())&&conversation.getExtField().equals("isTop")) {
            switchTopChat.setChecked(true);
        }
        // Attached after the initial setChecked so that restoring the stored state does not write
        // it back.
        switchTopChat.setOnCheckedChangeListener(checkedChangeListener);
        // Loads with an empty first argument and this conversation id. Results arrive through the
        // ConversationContract.View callbacks below.
        new ConversationPresenter(this, context).loadConversations("", conversationId);
    }

    @OnClick({R.id.btn_back, R.id.btn_clear_chatting_records, R.id.btn_contact_info, R.id.btn_find_chatting_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_find_chatting_records:
                // Passes on its own CHAT_TYPE and staffInfo extras, which the search screen needs
                // to open single-chat hits.
                startActivity(new Intent(context, ChattingRecordsSearchActivity.class)
                        .putExtra("CONVERSATION_ID", conversationId)
                        .putExtra("CHAT_TYPE", getIntent().getStringExtra("CHAT_TYPE"))
                        .putExtra("staffInfo", getIntent().getSerializableExtra("staffInfo")));
                break;
            case R.id.btn_clear_chatting_records:
                showClearHistoryDialog();
                break;
            case R.id.btn_contact_info:
                Intent intent = new Intent(this, ContactsDetailActivity.class);
                intent.putExtra("STAFF_ID", staffId);
                startActivity(intent);
                break;
        }
    }

    private void clearChatMessages() {
        // No create flag here, so a missing conversation gives null and nothing is cleared. The
        // toast is shown either way.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EMConversation.EMConversationType.Chat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        Toast.makeText(this, R.string.msg_messages_are_empty, Toast.LENGTH_SHORT).show();
    }

    /*清空聊天记录*/
    private void showClearHistoryDialog() {
        // Confirming clears the messages and then dismisses the dialog. The message text embeds
        // realName, which is null if the load has not returned.
        new CustomDialog.Builder(context)
                .setTitle(R.string.prompt)
                .setMessage(getString(R.string.msg_clear_single_chatting_history, realName))
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    clearChatMessages();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * Shows the failure message as a short toast; the profile views keep their layout defaults.
     */
    @Override
    public void onConversationListError(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConversationListLoaded(@NonNull ConversationListResult conversationListResult) {
        // Only the first single-conversation entry is used. A null or empty list leaves the views
        // and fields untouched.
        if (conversationListResult.getSingleConversationList() != null && conversationListResult.getSingleConversationList().size() > 0) {
            SingleConversationBean singleConversationBean = conversationListResult.getSingleConversationList().get(0);
            staffId = singleConversationBean.getStaffId();
            realName = singleConversationBean.getRealName();
            tvName.setText(singleConversationBean.getRealName());
            tvUserPosition.setText(singleConversationBean.getPosName());
            // The portrait is circle-cropped, and the default large avatar is shown both while
            // loading and on error.
            Glide.with(context).load(singleConversationBean.getPortrait())//加载服务器图片
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_avatar_large))
                    .apply(RequestOptions.errorOf(R.mipmap.icon_personal_avatar_large)).into(ivStaffPortrait);
        }
    }

}
