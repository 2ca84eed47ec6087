/*
 * Takes the base presenter's row and adds an icon to the left of its text view. A message whose
 * is_video_call attribute is true gets the video icon, and any other message gets the voice icon,
 * matching the flags that CallActivity sets on its call records.
 */
package com.telvavan.app.third.em.widget;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.telvavan.app.R;

/**
 * Row of a voice or video call record: the plain row with the call kind's icon before the text.
 */
public class EaseChatVoiceCallPresenter extends EaseChatRowPresenter {
    @Override
    public View onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter, View.OnClickListener onAvatarClick) {
        View row = super.onCreateChatRow(context, message, position, adapter, onAvatarClick);
        // The base row must contain a TextView with id tv_chatcontent; if it does not, bubble is
        // null and the next call throws.
        TextView bubble = row.findViewById(R.id.tv_chatcontent);
        int icon = message.getBooleanAttribute("is_video_call", false)
                ? R.drawable.em_chat_video_call_selector : R.drawable.em_chat_voice_call_selector;
        // Only the left slot gets a drawable, and the zeros clear the other three; the padding
        // below is 8 raw pixels.
        bubble.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        bubble.setCompoundDrawablePadding(8);
        return row;
    }
}
