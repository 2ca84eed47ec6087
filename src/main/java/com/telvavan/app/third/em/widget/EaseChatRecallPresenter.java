/*
 * Builds a recall notice's chat row as a single TextView instead of the base presenter's row. The
 * message must carry a text body, because that body is cast to EMTextMessageBody to read the
 * notice.
 */
package com.telvavan.app.third.em.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.telvavan.app.R;

/**
 * Row of a recall notice: its text centred in grey, with no avatar.
 */
public class EaseChatRecallPresenter extends EaseChatRowPresenter {
    @Override
    public View onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter, View.OnClickListener onAvatarClick) {
        TextView notice = new TextView(context);
        // Giving the notice the tv_chatcontent id lets lookups for a row's text view by that id
        // find this TextView.
        notice.setId(R.id.tv_chatcontent);
        notice.setGravity(Gravity.CENTER);
        // These paddings are raw pixels, not dp, so the notice looks tighter on denser screens.
        notice.setPadding(16, 12, 16, 12);
        notice.setTextColor(Color.GRAY);
        notice.setText(((EMTextMessageBody) message.getBody()).getMessage());
        return notice;
    }
}
