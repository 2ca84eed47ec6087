/* Stand-in for EaseUI (its served UI kit is AndroidX): makes the row of one message in the plain message list: the sender's mark beside the message digest, sent ones on the right. */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.DateUtils;

import java.util.Date;

public class EaseChatRowPresenter {

    /** The row view; onAvatarClick gets the avatar view's clicks. */
    public View onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter, View.OnClickListener onAvatarClick) {
        // Every message type gets this same text row, built from the digest. In EaseUI this method
        // is abstract, and each message type has its own presenter subclass and row.
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(16, 8, 16, 8);
        TextView time = new TextView(context);
        time.setId(R.id.tv_chat_time);
        time.setGravity(Gravity.CENTER);
        time.setTextColor(Color.GRAY);
        time.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
        row.addView(time);

        LinearLayout line = new LinearLayout(context);
        line.setGravity(sent ? Gravity.END : Gravity.START);
        TextView avatar = new TextView(context);
        avatar.setId(R.id.iv_userhead);
        Object name = message.ext().get("REAL_NAME");
        String who = name instanceof String ? (String) name : String.valueOf(message.getFrom());
        avatar.setText(who.isEmpty() ? "?" : who.substring(0, 1));
        avatar.setBackgroundColor(sent ? 0xFF4A90E2 : 0xFF7ED321);
        avatar.setTextColor(Color.WHITE);
        avatar.setPadding(16, 8, 16, 8);
        avatar.setOnClickListener(onAvatarClick);
        TextView bubble = new TextView(context);
        bubble.setId(R.id.tv_chatcontent);
        String text = EaseCommonUtils.getMessageDigest(message, context);
        if (message.status() == EMMessage.Status.FAIL) text += " (发送失败)";
        else if (message.status() == EMMessage.Status.INPROGRESS) text += " (发送中)";
        bubble.setText(text);
        bubble.setTextColor(Color.BLACK);
        bubble.setBackgroundColor(sent ? 0xFFDCEFFF : 0xFFF0F0F0);
        bubble.setPadding(16, 8, 16, 8);
        if (sent) {
            line.addView(bubble);
            line.addView(avatar);
        } else {
            line.addView(avatar);
            line.addView(bubble);
        }
        row.addView(line);
        return row;
    }
}
