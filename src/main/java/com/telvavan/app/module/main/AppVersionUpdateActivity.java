/*
 * Shows an app update prompt from an AppVersionBean passed in the launching intent. The update
 * button opens the download page, and when the update is optional a skip option runs the startup
 * sign-in chain. With a session, the stored token is checked through LoginTokenPresenterImpl,
 * whose onLoginSuccess or onLoginFailed callback decides what happens next. Success leads to an
 * EMClient login on a worker thread and then MainActivity, while a failure or a first login leads
 * to LoginActivity. Every exit finishes this activity.
 */
package com.telvavan.app.module.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.base.SwsApplication;
import com.telvavan.app.module.common.LoginTokenContract;
import com.telvavan.app.module.common.LoginTokenPresenterImpl;
import com.telvavan.app.module.common.bean.AppVersionBean;
import com.telvavan.app.module.login.view.LoginActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.ACache;
import com.telvavan.app.utils.AppVersionUtil;

public class AppVersionUpdateActivity extends BaseActivity implements LoginTokenContract.LoginTokenView{

    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_version_content)
    TextView tvVersionContent;
    /**
     * Set once in initView from the "appVersionBean" extra and stays null if the extra is missing,
     * which is why the update button checks it.
     */
    private AppVersionBean versionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_version_update);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        try {
            // Any exception here, such as a missing extra or a null field, is caught and logged,
            // so the screen keeps its layout defaults and the skip option stays visible.
            versionBean = (AppVersionBean) getIntent().getSerializableExtra("appVersionBean");
            // Skipping is hidden when this release is forced or when the installed version name
            // is below the last forced one, compared part by part as numbers; for example, "2.1.0"
            // compared with installed "2.0.5" gives a positive result, so the user cannot skip.
            if(versionBean.isForce()||AppVersionUtil.compareVersions(versionBean.getLastForceVersion(), AppVersionUtil.getVersionName(mContext))>0){
                tvPass.setVisibility(View.GONE);
            }
            tvVersion.setText("V"+versionBean.getAppVersion());
            tvVersionContent.setText(versionBean.getDesc());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_pass,R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                if (LoginHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                    // The loading dialog stays up until a presenter callback leads to
                    // redirectToLogin or enterMainActivity, both of which close it.
                    new LoginTokenPresenterImpl(this, mContext)
                            .checkLoginToken(LoginHelper.getInstance(getApplicationContext()).getToken(), CacheManager.getInstance().getCurrentUserId());
                    showLoadingDialog("初始化中...");
                } else {
                    redirectToLogin();
                }
                break;
            case R.id.btn_update:
                // A generic VIEW intent lets any handler for the URL take the download; without a
                // bean or URL the tap does nothing.
                if(versionBean!=null&&!TextUtils.isEmpty(versionBean.getWebUrl())){
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(versionBean.getWebUrl());
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                }
                break;
        }
    }

    /**
     * The shared exit for every failure path closes the dialog first so it does not outlive the
     * activity, then finishes so Back does not return here.
     */
    private void redirectToLogin(){
        closeLoadingDialog();
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onLoginFailed(int code, String message) {
        closeLoadingDialog();
        Toast.makeText(this,"您的登录已失效，请重新登录！",Toast.LENGTH_SHORT).show();
        redirectToLogin();

    }

    @Override
    public void onLoginSuccess() {
        // A first login goes to LoginActivity instead of the main screen; if either chat
        // credential is missing from ACache, it goes to LoginActivity as well.
        if (LoginHelper.getInstance( getApplicationContext()).isFirstLogin()) {
            redirectToLogin();
        } else {
            ACache aCache = ACache.get(SwsApplication.getInstance().getFilesDir());
            String account = aCache.getAsString("EM_ACCOUNT");
            String password = aCache.getAsString("EM_PASSWORD");
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                Log.e("AppUpdateActivity", "initView: " + account);
                loginIm(account, password);
            } else {
                redirectToLogin();
            }
        }
    }

    /**
     * EMClient.login is started from a new thread; its callback continues to enterMainActivity on
     * success or redirectToLogin on error.
     */
    private void loginIm(final String account, final String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().login(account, password, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            Log.e("SplashActivity", "EMClient Login Success");
                            enterMainActivity();
                        }

                        @Override
                        public void onError(int i, String s) {
                            redirectToLogin();
                            Log.e("SplashActivity", "EMClient Login Error: " + s);
                        }

                        @Override
                        public void onProgress(int i, String s) {
                            Log.e("SplashActivity", "EMClient Login Progress: " + s);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Asks EMClient to load all conversations and groups before MainActivity opens, then finishes
     * so the update screen is gone.
     */
    private void enterMainActivity() {
        closeLoadingDialog();
        EMClient.getInstance().chatManager().loadAllConversations();
        EMClient.getInstance().groupManager().loadAllGroups();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }
}
