/*
 * Checks the stored login token every two minutes until the check settles. A process-wide instance
 * owns a daemon Timer whose task reads the token and user id and calls checkLoginToken, which
 * passes the model's result to the listener. Success or error code 1 stops polling, and other
 * errors wait for the next tick. start must be called to begin, and stop ends the Timer.
 */
package com.telvavan.app.session;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.LoginTokenContract;
import com.telvavan.app.module.common.LoginTokenModelImpl;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时校验登录令牌
 */
public class LoginTokenCheckScheduler implements LoginTokenContract.LoginTokenPresenter {

    private Timer timer;
    private TimerTask task;
    private LoginTokenContract.LoginTokenModel repository;
    private LoginTokenContract.LoginTokenView listener;
    private Context context;

    /**
     * Period between checks: 2 × 60 × 1000 = 120000 ms.
     */
    private long intervalMillis = 2 * 60 * 1000;

    private static LoginTokenCheckScheduler instance;

    private LoginTokenCheckScheduler(LoginTokenContract.LoginTokenView listener, Context context) {
        this.repository = new LoginTokenModelImpl(context);
        this.context = context;
        setListener(listener);
    }

    /**
     * The listener and context only matter on the first call; later calls return the existing
     * instance unchanged, so setListener is the way to swap the listener.
     */
    public static LoginTokenCheckScheduler getInstance(LoginTokenContract.LoginTokenView listener, Context context) {
        if (instance == null) {
            synchronized (LoginTokenCheckScheduler.class) {
                if (instance == null) {
                    instance = new LoginTokenCheckScheduler(listener, context);
                }
            }
        }

        return instance;
    }

    public void setListener(LoginTokenContract.LoginTokenView listener) {
        // The model is rebuilt with the stored context each time the listener changes.
        this.repository = new LoginTokenModelImpl(context);
        this.listener = listener;
    }

    @Override
    public void checkLoginToken(String token, long uid) {
        repository.checkLoginToken(token, uid, new CodedCallback() {
            @Override
            public void onSuccess(Object result) {
                listener.onLoginSuccess();
                stop();
            }

            @Override
            public void onError(int code, String error) {
                listener.onLoginFailed(code, error);
                // Code 1 ends polling; any other error code leaves the timer running for the next
                // check.
                if (code == 1) {
                    stop();
                }
            }
        });
    }

    /**
     * Each call schedules a new task on the same Timer with no initial delay; stop cancels the
     * whole Timer, so every task scheduled on it ends.
     */
    public void start() {
        if (timer == null) {
            timer = new Timer(true);
        }

        task = new TimerTask() {
            @Override
            public void run() {
                String token = LoginHelper.getInstance(context).getToken();
                // 0 when no user is cached.
                long uid = CacheManager.getInstance().getCurrentUserId();
                checkLoginToken(token, uid);
            }
        };

        timer.schedule(task, 0, intervalMillis);
    }

    public void stop() {
        if (timer != null && task != null) {
            // The Timer is cancelled with its task, so its thread ends; start creates a new one after this.
            task.cancel();
            timer.cancel();
            timer = null;
            task = null;
        }
    }
}
