/*
 * Connects a ConversationContract.View to a ConversationModel, turning each loadConversations call
 * into one model request whose callback forwards to the view.
 */
package com.telvavan.app.module.message;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.result.ConversationListResult;

/**
 * Passes the conversation list result or the error code to View.
 */
public class ConversationPresenter implements ConversationContract.Presenter {

    private Context context;
    private ConversationContract.Model model;
    private ConversationContract.View view;

    public ConversationPresenter(ConversationContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Replaces both model and view. A reply still in flight reports to the view held when it
     * arrives, and a reply the model never answers, such as code 401, leaves the view untouched.
     */
    public void attachView(ConversationContract.View view) {
        this.model = new ConversationModel(context);
        this.view = view;
    }

    @Override
    public void loadConversations(String groupNumStr, String huanxinNumStr) {
        model.requestConversationList(groupNumStr, huanxinNumStr, new CodedCallback<ConversationListResult>() {
            @Override
            public void onSuccess(ConversationListResult data) {
                view.onConversationListLoaded(data);
            }

            @Override
            public void onError(int code, String msg) {
                view.onConversationListError(code, msg);
            }
        });
    }
}
