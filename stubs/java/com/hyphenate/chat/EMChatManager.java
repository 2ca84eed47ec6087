/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): holds the conversations of the in-process chat store; send marks the message sent and tells its callback and the listeners. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** A sent message may be recalled for two minutes. */
    private static final long RECALL_LIMIT = 2 * 60 * 1000L;

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public EMConversation getConversation(String id) {
        synchronized (conversations) {
            return id == null ? null : conversations.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = id == null ? null : conversations.get(id);
            if (conversation == null && createIfNotExists && id != null) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (conversations) {
            return new LinkedHashMap<>(conversations);
        }
    }

    /** The store lives in memory, so every conversation is loaded already. */
    public void loadAllConversations() {
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (conversations) {
            return conversations.remove(id) != null;
        }
    }

    public void saveMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
        getConversation(message.conversationId(), type, true).insertMessage(message);
    }

    public void sendMessage(EMMessage message) {
        message.setFrom(EMClient.getInstance().getCurrentUser());
        message.setStatus(EMMessage.Status.INPROGRESS);
        saveMessage(message);
        EMCallBack callback = message.getMessageStatusCallback();
        if (!EMClient.getInstance().isConnected()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) callback.onError(2, "not connected");
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setAcked(true);
        if (callback != null) {
            callback.onProgress(100, "sent");
            callback.onSuccess();
        }
        for (EMMessageListener l : listeners) l.onMessageChanged(message, EMMessage.Status.SUCCESS);
    }

    public void recallMessage(EMMessage message) throws HyphenateException {
        if (message.direct() != EMMessage.Direct.SEND || message.status() != EMMessage.Status.SUCCESS) {
            throw new HyphenateException(500, "only a sent message can be recalled");
        }
        if (System.currentTimeMillis() - message.getMsgTime() > RECALL_LIMIT) {
            throw new HyphenateException(504, "the recall time limit has passed");
        }
        EMConversation conversation = getConversation(message.conversationId());
        if (conversation != null) conversation.removeMessage(message.getMsgId());
        List<EMMessage> recalled = new ArrayList<>(Collections.singletonList(message));
        for (EMMessageListener l : listeners) l.onMessageRecalled(recalled);
    }

    public EMMessage getMessage(String msgId) {
        return EMMessage.find(msgId);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
