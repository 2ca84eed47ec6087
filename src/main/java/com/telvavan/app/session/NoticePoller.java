/*
 * Singleton that runs fetchNotices on the main thread through a Handler. pollTask fetches and then
 * reposts itself, so polling repeats until stopPolling removes the pending post. Each successful
 * fetch posts a bare DataMap event on the default EventBus, while failures are only logged.
 */
package com.telvavan.app.session;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.NoticeContract;
import com.telvavan.app.module.common.NoticeModelImpl;
import com.telvavan.app.module.common.bean.NoticeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作通知轮询: fetches the notice flags now and then every minute while polling; each fetched
 * notice is saved by the model and announced with ACTION_REFRESH_NOTICE.
 */
public class NoticePoller {

    /**
     * 60 * 1000 = 60000 ms, one minute between fetches.
     */
    private static final long INTERVAL_MILLIS = 60 * 1000;

    private static NoticePoller instance;

    /**
     * The main looper makes each poll run on the UI thread, whichever thread called startPolling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NoticeContract.NoticeModel model = new NoticeModelImpl();
    private boolean polling;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            fetchNotices();
            // Rescheduled as soon as fetchNotices returns, not after its callback arrives.
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    private NoticePoller() {
    }

    public static NoticePoller getInstance() {
        if (instance == null) {
            synchronized (NoticePoller.class) {
                if (instance == null) {
                    instance = new NoticePoller();
                }
            }
        }
        return instance;
    }

    public void startPolling() {
        // Without this guard a second call would start another repost chain and double the fetch
        // rate.
        if (polling) {
            return;
        }
        polling = true;
        handler.post(pollTask);
    }

    public void stopPolling() {
        polling = false;
        // Clears the flag and drops the pending post, ending the repost chain.
        handler.removeCallbacks(pollTask);
    }

    public void fetchNotices() {
        // Public, so a single fetch can be made without polling.
        model.fetchNotices(new DataCallback<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean data) {
                // The event carries only its name; the fetched NoticeBean is not attached.
                EventBus.getDefault().post(new DataMap("ACTION_REFRESH_NOTICE"));
            }

            @Override
            public void onFailure(String error) {
                Log.e("NoticePoller", "fetchNotices: " + error);
            }
        });
    }
}
