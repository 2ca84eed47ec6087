/*
 * Shows two chat preferences as toggles and offers to clear all chat history. The speaker toggle
 * writes through the EMModel from EMHelper, and the enter-key toggle writes through SettingsPrefs;
 * each listener stores the new state as soon as its toggle changes. Clearing walks every
 * conversation held by the EMClient chat manager, empties its messages, and then hands a refresh
 * event to EventBus.
 */
package com.telvavan.app.module.user.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.SettingsPrefs;
import com.telvavan.app.third.em.EMHelper;
import com.telvavan.app.third.em.EMModel;
import com.telvavan.app.widget.CustomDialog;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class ChatSettingsActivity extends BaseActivity {

    @BindView(R.id.switch_speaker)
    ToggleButton switchSpeaker;
    @BindView(R.id.switch_enter_key_send)
    ToggleButton switchEnterKeySend;

    /**
     * Model fetched from EMHelper in initView, and fetched again in the speaker listener before
     * each write.
     */
    private EMModel emModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_settings);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        emModel = EMHelper.getInstance().getModel();
        // The switch shows the inverse of the stored speaker flag: a stored true leaves it
        // unchecked. The listener stores the inverse back, so both directions must change
        // together.
        switchSpeaker.setChecked(!emModel.getSettingMsgSpeaker());
        // Listeners are attached after the initial setChecked calls, so loading the stored state
        // does not trigger a write.
        switchSpeaker.setOnCheckedChangeListener(speakerListener);

        switchEnterKeySend.setChecked(SettingsPrefs.getInstance(this).isEnterKeyToSend());
        switchEnterKeySend.setOnCheckedChangeListener(enterKeyListener);
    }

    @OnClick({R.id.btn_back, R.id.item_clear_chatting_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_clear_chatting_records:
                showClearRecordsDialog();
                break;
        }
    }

    private void showClearRecordsDialog() {
        new CustomDialog.Builder(this)
                .setTitle(R.string.prompt).setMessage(R.string.msg_clear_all_chatting_history)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Covers every conversation the chat manager currently holds. With none,
                        // the loop does not run and only the refresh event is sent.
                        Iterator<EMConversation> iterator = EMClient.getInstance().chatManager().getAllConversations().values().iterator();
                        while (iterator.hasNext()) {
                            iterator.next().clearAllMessages();
                        }
                        // Built after all messages are cleared and tagged
                        // ACTION_REFRESH_CONVERSATION, so whatever handles it sees empty
                        // conversations.
                        EventBus.getDefault().post(new DataMap("ACTION_REFRESH_CONVERSATION"));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private CompoundButton.OnCheckedChangeListener enterKeyListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SettingsPrefs.getInstance(ChatSettingsActivity.this).setEnterKeyToSend(isChecked);
        }
    };

    private CompoundButton.OnCheckedChangeListener speakerListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            emModel = EMHelper.getInstance().getModel();
            // Stores the inverse of the checked state, matching initView: checking the switch
            // saves false, and unchecking saves true.
            emModel.setSettingMsgSpeaker(!isChecked);
        }
    };

}
