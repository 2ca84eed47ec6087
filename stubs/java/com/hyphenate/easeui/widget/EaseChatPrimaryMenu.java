/* Stand-in for EaseUI (its served UI kit is AndroidX): the input line: voice button, text field, extra-items button and send button. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

public class EaseChatPrimaryMenu extends LinearLayout {
    final Button voiceButton;
    final EditText editText;
    final Button moreButton;
    final Button sendButton;

    /**
     * No button gets a click listener here, while EaseUI's menu handles taps on its own buttons
     * and passes them to its listener.
     */
    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        voiceButton = new Button(context);
        voiceButton.setId(R.id.btn_set_mode_voice);
        voiceButton.setText("语音");
        addView(voiceButton);
        editText = new EditText(context);
        editText.setId(R.id.et_sendmessage);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreButton = new Button(context);
        moreButton.setId(R.id.btn_chat_extend);
        moreButton.setText("+");
        addView(moreButton);
        sendButton = new Button(context);
        sendButton.setId(R.id.btn_send);
        sendButton.setText("发送");
        addView(sendButton);
    }

    public EditText getEditText() {
        return editText;
    }
}
