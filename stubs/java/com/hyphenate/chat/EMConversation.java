/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): one conversation of the in-process chat store, its messages kept in time order. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    public enum EMSearchDirection {UP, DOWN}

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type == null ? EMConversationType.Chat : type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    /**
     * Only GroupChat counts as a group in this stub, but the SDK's isGroup also answers true for a
     * ChatRoom conversation.
     */
    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    synchronized void insertMessage(EMMessage message) {
        messages.remove(message);
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) i--;
        messages.add(i, message);
    }

    /**
     * Gives every message the store holds, while the SDK gives only the messages loaded into
     * memory so far.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    /** The pageSize messages that come before startMsgId, oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    /**
     * Text messages that hold the keywords, sent by from (any sender when null), before the time
     * stamp (UP) or after it (DOWN); -1 stands for now. At most maxCount, oldest first.
     */
    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from, EMSearchDirection direction) {
        long time = timeStamp == -1 ? System.currentTimeMillis() : timeStamp;
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.getType() != EMMessage.Type.TXT) continue;
            if (from != null && !from.equals(message.getFrom())) continue;
            if (direction == EMSearchDirection.UP ? message.getMsgTime() > time : message.getMsgTime() < time) continue;
            String text = ((EMTextMessageBody) message.getBody()).getMessage();
            if (text != null && (keywords == null || text.contains(keywords))) found.add(message);
        }
        if (found.size() > maxCount) {
            found = direction == EMSearchDirection.UP
                    ? new ArrayList<>(found.subList(found.size() - maxCount, found.size()))
                    : new ArrayList<>(found.subList(0, maxCount));
        }
        return found;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(messageId)) {
                if (markAsRead) message.setUnread(false);
                return message;
            }
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) count++;
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) message.setUnread(false);
    }

    /**
     * Takes the message out of the in-memory list only, while the SDK also deletes it from its
     * local database.
     */
    public synchronized void removeMessage(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(messageId)) {
                messages.remove(i);
                return;
            }
        }
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String ext) {
        extField = ext;
    }
}
