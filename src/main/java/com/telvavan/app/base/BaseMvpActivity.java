/*
 * Base activity that sets portrait orientation, no title bar and pan-on-keyboard layout, and takes
 * network-change events from the event bus only while it is the current activity. A lost
 * connection shows one reusable settings dialog. A restored connection hides the dialog and
 * rechecks the login token, and code 1 from that check sends the user to a fresh login task.
 */
package com.telvavan.app.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.telvavan.app.R;
import com.telvavan.app.module.common.LoginTokenContract;
import com.telvavan.app.module.common.LoginTokenPresenterImpl;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.NetworkUtil;
import com.telvavan.app.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseMvpActivity extends BaseActivity implements LoginTokenContract.LoginTokenView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置屏幕方向为垂直方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置软键盘遮挡布局问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // register(this) runs only when isRegistered(this) is false, and onDestroy calls
        // unregister(this) only when isRegistered(this) is true, so the two calls pair up over the
        // activity's life.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before the reference is dropped.
        if (networkDialog != null) {
            if (networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
            networkDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the activity. Auto-repeats from a held key go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe
    public void onNetworkChangedEvent(DataMap dataMap) {
        try {
            // Every registered activity receives the event. Comparing simple class names makes all
            // but the one AppManager reports as current ignore it.
            String currClassName = AppManager.getInstance().currentActivity().getSimpleName();
            Log.e("BaseMvpActivity", "onNetworkChangedEvent: currClassName== " + currClassName);
            if (currClassName.equals(getClass().getSimpleName())) {
                // The dialog is shown only for a "network_changed" event whose status is false.
                // Any event whose status is true, whatever its name, takes the second branch. A
                // missing status fails to unbox with a NullPointerException, which the catch
                // swallows, as it does a null current activity.
                if ("network_changed".equals(dataMap.getName()) && !(boolean) dataMap.getObject("network_status")) {
                    Log.e("BaseMvpActivity", "网络是否连接===" + dataMap.getObject("network_status"));
                    showNetworkErrorDialog();
                } else if ((boolean) dataMap.getObject("network_status")) {
                    if (networkDialog != null && networkDialog.isShowing()) {
                        networkDialog.dismiss();
                    }
                    recheckLoginToken();

                }
            }
        } catch (NullPointerException ignored) {
        }
    }

    private CustomDialog networkDialog;

    public void showNetworkErrorDialog() {
        // The dialog is built once and kept. Later calls only re-show it if it is hidden, so
        // repeated disconnect events never stack dialogs.
        if (networkDialog == null) {
            CustomDialog.Builder networkDialogBuilder = new CustomDialog.Builder(mContext);
            networkDialogBuilder.setMessage("当前网络不可用，请检查网络设置")
                    .setPositiveButton(R.string.go_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            NetworkUtil.openSettings(BaseMvpActivity.this);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            networkDialog = networkDialogBuilder.create();
            networkDialog.setCanceledOnTouchOutside(false);
            networkDialog.show();
        } else {
            if (!networkDialog.isShowing()) {
                networkDialog.show();
            }
        }
    }

    // 网络恢复后重新校验登录token
    private void recheckLoginToken() {
        // This activity is passed as the LoginTokenView, so the check's outcome arrives in
        // onLoginSuccess or onLoginFailed below.
        new LoginTokenPresenterImpl(this, mContext).checkLoginToken(LoginHelper.getInstance(getApplicationContext()).getToken(), CacheManager.getInstance().getCurrentUserId());
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailed(int code, String message) {
        // Every other code is ignored. NEW_TASK together with CLEAR_TASK removes the task's
        // existing activities, so pressing back on the login screen cannot return to them.
        if (code == 1) {//登录已失效，跳转至登录页面
            Toast.makeText(this, "您的登录已失效，请重新登录！", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

}
