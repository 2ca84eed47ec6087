/*
 * Two static shortcuts over CustomDialog. One shows a message with a single confirm button. The
 * other reports a missing network and offers the settings screen or cancel. Each of these buttons
 * dismisses the dialog.
 */
package com.telvavan.app.session;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.telvavan.app.R;
import com.telvavan.app.utils.NetworkUtil;
import com.telvavan.app.widget.CustomDialog;

/**
 * Common message dialogs.
 */
public class DialogHelper {

    /**
     * Builds and shows the dialog at once; there is no return value, so callers cannot dismiss it
     * themselves.
     */
    public static void showMessage(Context context, String message) {
        new CustomDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /** The network is unavailable: offers the network settings. */
    public static void showNetworkError(final Activity activity) {
        // Takes an Activity rather than any Context because the settings button passes it to
        // NetworkUtil.openSettings.
        new CustomDialog.Builder(activity)
                .setMessage("当前网络不可用，请检查网络设置")
                .setPositiveButton(R.string.go_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Settings are opened first, and then the dialog is dismissed.
                        NetworkUtil.openSettings(activity);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
