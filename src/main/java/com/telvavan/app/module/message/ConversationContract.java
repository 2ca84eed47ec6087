/*
 * Declares the conversation-list layers: the presenter passes two id strings, the model reports
 * through a CodedCallback, and the view gets either the parsed result or a numeric code with a
 * message.
 */
package com.telvavan.app.module.message;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.result.ConversationListResult;

public interface ConversationContract {

    interface Model {
        void requestConversationList(String groupNumStr, String huanxinNumStr, CodedCallback<ConversationListResult> callback);
    }

    interface View {
        void onConversationListLoaded(ConversationListResult result);
        void onConversationListError(int code, String msg);
    }

    interface Presenter {
        void loadConversations(String groupNumStr, String huanxinNumStr);
    }
}
