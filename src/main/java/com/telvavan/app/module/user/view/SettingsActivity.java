/*
 * Settings screen, opened from the user tab. It shows the app version (with a mark when the server
 * offers a newer one) and opens the account, password, notification and chat settings. It clears
 * the cache, checks for an update, and logs out through LogoutPresenterImpl, which removes the
 * server's login token; the saved login is cleared and the login screen starts as a new task.
 */
package com.telvavan.app.module.user.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.module.common.AppVersionContract;
import com.telvavan.app.module.common.AppVersionPresenterImpl;
import com.telvavan.app.module.common.bean.AppVersionBean;
import com.telvavan.app.module.login.view.LoginActivity;
import com.telvavan.app.module.login.view.LoginForgotPasswordActivity;
import com.telvavan.app.module.main.AppVersionUpdateActivity;
import com.telvavan.app.module.user.LogoutContract;
import com.telvavan.app.module.user.LogoutPresenterImpl;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.AppVersionUtil;
import com.telvavan.app.utils.DataCleanManager;

/**
 * Acts as the view of both the logout presenter and the version presenter, which call back into
 * the show methods below.
 */
public class SettingsActivity extends BaseActivity implements LogoutContract.LogoutView,
        AppVersionContract.AppVersionView {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.iv_unread)
    ImageView versionNotificationIcon;

    private LogoutContract.LogoutPresenter logoutPresenter;
    private AppVersionContract.AppVersionPresenter versionPresenter;
    /**
     * The newer version the server offers, or null while none is known.
     */
    private AppVersionBean newVersion;
    /**
     * True when the user asked for the check, so "no update" is told only then.
     */
    private boolean versionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Shows the installed version name and hides the update mark until showVersion finds a newer
     * version.
     */
    @Override
    public void initView() {
        super.initView();
        tvAppVersion.setText(getString(R.string.settings_version_2, AppVersionUtil.getVersionName(this)));
        versionNotificationIcon.setVisibility(View.GONE);
        logoutPresenter = new LogoutPresenterImpl(this, this);
        versionPresenter = new AppVersionPresenterImpl(this, this);
        // A check on opening with versionRequested false, so it only sets the mark and stays
        // silent otherwise.
        versionPresenter.checkVersion();
    }

    @OnClick({R.id.btn_back, R.id.item_logout, R.id.item_account_number, R.id.item_change_password,
            R.id.item_message_alert, R.id.item_chat_settings, R.id.item_universal, R.id.item_clear_cache,
            R.id.item_version_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_account_number:
                startActivity(new Intent(this, AccountNumberActivity.class));
                break;
            case R.id.item_change_password:
                // The password change reuses the forgot-password screen, passing the saved login
                // number as PHONE_NUMBER.
                startActivity(new Intent(this, LoginForgotPasswordActivity.class)
                        .putExtra("PHONE_NUMBER", LoginHelper.getInstance(getApplicationContext()).getLoginNum()));
                break;
            case R.id.item_message_alert:
                // Opens the system notification settings for this package.
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                break;
            case R.id.item_chat_settings:
                startActivity(new Intent(this, ChatSettingsActivity.class));
                break;
            case R.id.item_clear_cache:
                // The toast is shown right after clearAllCache returns.
                DataCleanManager.clearAllCache(getApplicationContext());
                Toast.makeText(this, R.string.msg_cache_cleared, Toast.LENGTH_SHORT).show();
                break;
            case R.id.item_version_update:
                // A newer version already known opens the update screen directly; otherwise the
                // check is run again with versionRequested set, so showVersion either opens the
                // update screen or reports that the app is current.
                if (newVersion != null) {
                    openUpdate();
                } else {
                    versionRequested = true;
                    versionPresenter.checkVersion();
                }
                break;
            case R.id.item_logout:
                // Logout needs confirmation; Cancel only closes the dialog, and Confirm sends the
                // saved token to the presenter, whose answer arrives in showSuccess or showError.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.msg_confirm_logout)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logoutPresenter.logout(LoginHelper.getInstance(getApplicationContext()).getToken());
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * The update screen receives the whole AppVersionBean under the extra appVersionBean.
     */
    private void openUpdate() {
        startActivity(new Intent(this, AppVersionUpdateActivity.class).putExtra("appVersionBean", newVersion));
    }

    @Override
    public void showVersion(AppVersionBean appVersionBean) {
        // A null version string is treated as no update.
        String newest = appVersionBean.getAppVersion();
        // Compared as the splash screen compares them.
        if (newest != null && AppVersionUtil.compareVersions(newest, AppVersionUtil.getVersionName(this)) > 0) {
            // Kept so that a later tap on the version item opens the update screen without another
            // check.
            newVersion = appVersionBean;
            versionNotificationIcon.setVisibility(View.VISIBLE);
            if (versionRequested) {
                openUpdate();
            }
        } else if (versionRequested) {
            Toast.makeText(this, R.string.msg_newest_version, Toast.LENGTH_SHORT).show();
        }
        // Reset on every answer so that a later silent check neither opens the update screen nor
        // shows a toast.
        versionRequested = false;
    }

    @Override
    public void showVersionError(String msg) {
        // Errors are shown only for a check the user asked for; the automatic check fails
        // silently.
        if (versionRequested) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        versionRequested = false;
    }

    @Override
    public void showSuccess(String result) {
        // The login screen starts in a cleared task, so Back cannot lead to screens of the
        // logged-out session.
        startActivity(new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void showError(String err) {
        // On a failed logout the message is shown and the user stays on this screen.
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }
}
