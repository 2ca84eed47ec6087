/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): holds the conversations of the in-process chat store, each account its own; send marks the message sent, tells its callback and the listeners, and delivers it, unread, to the receiver or each other member of the group; a recall takes it back from the sender and the receivers. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** A sent message may be recalled for two minutes. */
    private static final long RECALL_LIMIT = 2 * 60 * 1000L;

    private final Map<String, Map<String, EMConversation>> accounts = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    /** The conversations of an account (the signed-in one when null); call holding accounts. */
    private Map<String, EMConversation> conversations(String account) {
        if (account == null) account = EMClient.getInstance().getCurrentUser();
        if (!accounts.containsKey(account)) accounts.put(account, new LinkedHashMap<String, EMConversation>());
        return accounts.get(account);
    }

    public EMConversation getConversation(String id) {
        synchronized (accounts) {
            return id == null ? null : conversations(null).get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return getConversation(null, id, type, createIfNotExists);
    }

    private EMConversation getConversation(String account, String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (accounts) {
            Map<String, EMConversation> conversations = conversations(account);
            EMConversation conversation = id == null ? null : conversations.get(id);
            if (conversation == null && createIfNotExists && id != null) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (accounts) {
            return new LinkedHashMap<>(conversations(null));
        }
    }

    /** The store lives in memory, so every conversation is loaded already. */
    public void loadAllConversations() {
    }

    /**
     * deleteMessages is ignored, so the whole conversation goes either way, whereas the Hyphenate
     * SDK keeps the local messages when it is false.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (accounts) {
            return conversations(null).remove(id) != null;
        }
    }

    public void saveMessage(EMMessage message) {
        saveMessage(null, message);
    }

    private void saveMessage(String account, EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
        getConversation(account, message.conversationId(), type, true).insertMessage(message);
    }

    /**
     * Sending runs to its end before this returns, so the callback fires on the caller's thread,
     * whereas the Hyphenate SDK sends on its own thread and reports later.
     */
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
        List<String> receivers = message.getChatType() == EMMessage.ChatType.Chat
                ? Collections.singletonList(message.getTo()) : EMClient.getInstance().groupManager().members(message.getTo());
        for (String receiver : receivers) {
            if (receiver != null && !receiver.equals(message.getFrom())) saveMessage(receiver, message.received());
        }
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
        synchronized (accounts) {
            // The copies delivered to the receivers go as well.
            for (Map<String, EMConversation> conversations : accounts.values()) {
                for (EMConversation c : conversations.values()) {
                    for (EMMessage m : c.getAllMessages()) if (message.getMsgId().equals(m.sentMsgId)) c.removeMessage(m.getMsgId());
                }
            }
        }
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
