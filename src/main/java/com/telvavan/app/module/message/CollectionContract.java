/*
 * Declares the three-layer split for a message's collect state. Presenter methods take a message
 * id and a staff id, the Model runs the matching request and reports through a DataCallback, and
 * the View receives the outcome.
 */
package com.telvavan.app.module.message;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.message.result.IsCollectAndReadResult;

public interface CollectionContract {

    interface Model {
        void requestCollect(long msgId, long staffId, DataCallback<String> callback);
        void requestDisCollect(long msgId, long staffId, DataCallback<String> callback);
        void requestCollectAndRead(long msgId, long staffId, DataCallback<IsCollectAndReadResult> callback);
    }

    interface View {
        void onCollectSuccess(String msg);
        void onDisCollectSuccess(String msg);
        void onCollectError(String msg);
        void onCollectStatus(IsCollectAndReadResult result);
    }

    interface Presenter {
        void collect(long msgId, long staffId);
        void disCollect(long msgId, long staffId);
        void checkCollectAndRead(long msgId, long staffId);
    }
}
