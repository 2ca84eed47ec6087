package com.telvavan.app.third.em.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvavan.app.R;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;

/**
 * A voice or video call with the "username" extra, showing realName, position, regionStr and
 * portrait. The chat SDK here offers no call service, so an outgoing call keeps ringing until the
 * user hangs up; hanging up saves the call record into the conversation as a text message
 * flagged is_voice_call or is_video_call, which the chat list draws as a call row.
 */
public abstract class CallActivity extends AppCompatActivity {
    protected String username;
    protected boolean isComingCall;

    /** The message attribute that marks this kind of call. */
    protected abstract String callAttribute();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_call);
        username = getIntent().getStringExtra("username");
        isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        ((TextView) findViewById(R.id.tv_call_nick)).setText(getIntent().getStringExtra("realName"));
        ((TextView) findViewById(R.id.tv_call_position)).setText(getIntent().getStringExtra("position"));
        ((TextView) findViewById(R.id.tv_call_region)).setText(getIntent().getStringExtra("regionStr"));
        ((TextView) findViewById(R.id.tv_call_state)).setText(isComingCall ? "邀请你通话" : "正在呼叫…");
        Glide.with(this).load(getIntent().getStringExtra("portrait"))
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_personal_default_avatar).error(R.mipmap.icon_personal_default_avatar))
                .into((ImageView) findViewById(R.id.iv_call_avatar));
        findViewById(R.id.btn_hangup_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangup();
            }
        });
    }

    @Override
    public void onBackPressed() {
        hangup();
    }

    private void hangup() {
        // No call ever connects here, so the record tells a cancelled or declined call.
        String text = isComingCall ? "已拒绝" : "已取消";
        EMMessage record = EMMessage.createTxtSendMessage(text, username);
        record.addBody(new EMTextMessageBody(text));
        record.setAttribute(callAttribute(), true);
        // The sender fields FragmentChat.onSetMessageAttributes puts on every outgoing message.
        UserInfo user = CacheManager.getInstance().getCurrentUser();
        record.setAttribute("REAL_NAME", getString(R.string.staff_name_position, user.getRealName(), user.getPosition()));
        record.setAttribute("STAFF_PORTRAIT", user.getPortrait());
        record.setAttribute("STAFF_ID", user.getId());
        record.setStatus(EMMessage.Status.SUCCESS);
        record.setUnread(false);
        EMClient.getInstance().chatManager().saveMessage(record);
        finish();
    }
}
