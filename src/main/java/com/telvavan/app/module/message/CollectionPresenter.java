/*
 * Binds a CollectionContract.View to a CollectionModel. Each Presenter call starts the matching
 * model request and translates its DataCallback into one View method, so success reaches
 * onCollectSuccess, onDisCollectSuccess or onCollectStatus according to the request type.
 */
package com.telvavan.app.module.message;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.message.result.IsCollectAndReadResult;

/**
 * Forwards model results to View; all three failure paths go to onCollectError.
 */
public class CollectionPresenter implements CollectionContract.Presenter {

    private Context context;
    private CollectionContract.Model model;
    private CollectionContract.View view;

    public CollectionPresenter(CollectionContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Each call builds a fresh model from the stored context and replaces the view. Requests
     * already in flight still report to whichever view the field holds when their reply arrives.
     */
    public void attachView(CollectionContract.View view) {
        this.model = new CollectionModel(context);
        this.view = view;
    }

    @Override
    public void collect(long msgId, long staffId) {
        model.requestCollect(msgId, staffId, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.onCollectSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                view.onCollectError(msg);
            }
        });
    }

    @Override
    public void disCollect(long msgId, long staffId) {
        model.requestDisCollect(msgId, staffId, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.onDisCollectSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                view.onCollectError(msg);
            }
        });
    }

    /**
     * Unlike the two actions, this call delivers a parsed IsCollectAndReadResult instead of the
     * server's msg text.
     */
    @Override
    public void checkCollectAndRead(long msgId, long staffId) {
        model.requestCollectAndRead(msgId, staffId, new DataCallback<IsCollectAndReadResult>() {
            @Override
            public void onSuccess(IsCollectAndReadResult data) {
                view.onCollectStatus(data);
            }

            @Override
            public void onFailure(String msg) {
                view.onCollectError(msg);
            }
        });
    }
}
