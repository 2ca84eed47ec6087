/*
 * Shows a fullscreen welcome image and decides where the app goes next, driven by a one-second
 * tick on delayHandler. initView schedules the first tick and sets loginRequired. showVersion
 * either jumps to the update screen or, for a logged-in user, starts a token check; that check's
 * result, through onLoginFailed or onLoginSuccess, may set loginRequired. Each tick from the
 * second onward reads that flag, so the login screens come after about two seconds and
 * MainActivity after about five.
 */
package com.telvavan.app.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.module.common.AppVersionContract;
import com.telvavan.app.module.common.AppVersionPresenterImpl;
import com.telvavan.app.module.common.LoginTokenContract;
import com.telvavan.app.module.common.LoginTokenPresenterImpl;
import com.telvavan.app.module.common.bean.AppVersionBean;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.login.view.LoginActivity;
import com.telvavan.app.push.HuaweiPushManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.AppVersionUtil;

public class SplashActivity extends BaseActivity implements AppVersionContract.AppVersionView, LoginTokenContract.LoginTokenView {

    @BindView(R.id.img_page_welcome)
    ImageView imgPageWelcome;
    /**
     * Counts delivered ticks; the first arrives one second after initView, so tick n comes at
     * about n seconds.
     */
    private int splashTicks;
    private boolean loginRequired;

    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                splashTicks++;
                if (splashTicks < 2) {
                    delayHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // The flag is read fresh on every tick. A token failure reported at about 3.5
                    // seconds therefore sends the user to login on tick 4 instead of to
                    // MainActivity on tick 5.
                    if (loginRequired) {
                        boolean hasLoginNum = LoginHelper.getInstance(getApplicationContext()).hasLoginNum();
                        Intent intent;
                        if (hasLoginNum) {
                            intent = new Intent(mContext, AlreadyLoggedInActivity.class);
                        } else {
                            intent = new Intent(mContext, LoginActivity.class);
                        }
                        // Clearing the task keeps the back button on the next screen from
                        // returning to the splash.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        // Ticks 2 to 4 reschedule; tick 5 opens MainActivity.
                        if (splashTicks >= 5) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            delayHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The first tick is queued before loginRequired is set, but it cannot run until this
        // method returns, since the handler and this method run on the same thread.
        delayHandler.sendEmptyMessageDelayed(1, 1000);
        loginRequired = !LoginHelper.getInstance(getApplicationContext()).isLoggedIn();// 是否需要登录
        // A first login forces the login route even when isLoggedIn is true.
        if (LoginHelper.getInstance(mContext).isFirstLogin()) {
            loginRequired = true;
        }
        // The flag stays false unless onLoginSuccess sets it.
        LoginHelper.getInstance(mContext).setCheckLoginToken(false);
        AppVersionPresenterImpl appVersionPresenter = new AppVersionPresenterImpl(this, mContext);
        appVersionPresenter.checkVersion();


        if (HuaweiPushManager.getInstance().isEnabled()) {
            HuaweiPushManager.getInstance().init(this);
            requestPushToken();
        }
    }

    /**
     * 获取华为push的token
     */
    private void requestPushToken() {
        Log.e("SplashActivity", "getToken: get token: begin");
        // The handler only logs the result code; nothing here stores a token.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rst) {
                Log.e("SplashActivity", "get token: end" + " code=" + rst);
            }
        });
    }

    @Override
    public void showVersion(AppVersionBean appVersionBean) {
        String newest = appVersionBean.getAppVersion();
        String installed = AppVersionUtil.getVersionName(mContext);
        // Version names are compared component by component, numerically where possible.
        if (AppVersionUtil.compareVersions(newest, installed) > 0) {
            loginRequired = false;
            delayHandler.removeMessages(1);
            Intent intent = new Intent(mContext, AppVersionUpdateActivity.class);
            intent.putExtra("appVersionBean", appVersionBean);
            startActivity(intent);
            finish();
        } else {
            // Runs only when no update is pending. The result comes later while ticks continue, so
            // it counts only if it arrives before the tick that routes.
            if (LoginHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                //去检测token是否过期
                LoginTokenContract.LoginTokenPresenter loginTokenPresenter = new LoginTokenPresenterImpl(this, this);
                String token = LoginHelper.getInstance(this).getToken();
                long userId = CacheManager.getInstance().getCurrentUserId();
                Log.e("SplashActivity", "initView: userId: " + userId);
                loginTokenPresenter.checkLoginToken(token, userId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping queued ticks stops a delayed tick from starting an activity after this one is
        // destroyed.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Left empty, so the timer routes on the loginRequired value set in initView.
     */
    @Override
    public void showVersionError(String error) {
    }

    @Override
    public void onLoginFailed(int reason, String message) {
        // Only reason 1 forces login and shows a toast asking the user to log in again; other
        // reasons leave the route unchanged.
        if (reason == 1) {
            loginRequired = true;
            Toast.makeText(this, "您的登录已失效，请重新登录！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoginSuccess() {
        // A first login still routes to login even after a valid token.
        LoginHelper.getInstance(mContext).setCheckLoginToken(true);
        if (LoginHelper.getInstance(mContext).isFirstLogin()) {
            loginRequired = true;
        }
    }
}
