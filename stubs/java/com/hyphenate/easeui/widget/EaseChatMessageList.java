/* Stand-in for EaseUI (its served UI kit is AndroidX): a plain list of one conversation's messages from the in-process chat store; rows are made by EaseChatRowPresenter or the app's custom row provider. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends LinearLayout {

    /** What the user did to a row. */
    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(EMMessage message);

        void onUserAvatarLongClick(String username);
    }

    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private String conversationId;
    private EaseCustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages = new ArrayList<>();

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setId(R.id.chat_list);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) itemClickListener.onBubbleClick(messages.get(position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) itemClickListener.onBubbleLongClick(messages.get(position));
                return true;
            }
        });
    }

    /**
     * chatType is ignored here: the conversation is found by id alone, and a missing one gives an
     * empty list. EaseUI uses the type to get the conversation, creating it if needed.
     */
    public void init(String conversationId, int chatType, EaseCustomChatRowProvider provider) {
        this.conversationId = conversationId;
        this.rowProvider = provider;
        reload();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    private void reload() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    /** Reloads the messages; may be called from any thread. */
    public void refresh() {
        post(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });
    }

    public void refreshSelectLast() {
        post(new Runnable() {
            @Override
            public void run() {
                reload();
                listView.setSelection(messages.size() - 1);
            }
        });
    }

    /** Shows the message with the id, else the first message sent at or after the time. */
    public void select(String msgId, long time) {
        for (int i = 0; i < messages.size(); i++) {
            EMMessage message = messages.get(i);
            if (msgId != null ? message.getMsgId().equals(msgId) : message.getMsgTime() >= time) {
                listView.setSelection(i);
                return;
            }
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so a new row is built on every call and
            // getCustomChatRowTypeCount is never asked. EaseUI's adapter reuses the row kept in
            // the view's tag.
            final EMMessage message = messages.get(position);
            EaseChatRowPresenter presenter = null;
            if (rowProvider != null && rowProvider.getCustomChatRowType(message) > 0) {
                presenter = rowProvider.getCustomChatRow(message, position, this);
            }
            if (presenter == null) presenter = new EaseChatRowPresenter();
            return presenter.onCreateChatRow(getContext(), message, position, this, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onUserAvatarClick(message);
                }
            });
        }
    }
}
