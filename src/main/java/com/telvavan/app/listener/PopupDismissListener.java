/*
 * Calls ScreenUtils.backgroundAlpha with the held Activity and an alpha of 1.0 when the
 * PopupWindow it is set on closes.
 */
package com.telvavan.app.listener;

import android.app.Activity;
import android.widget.PopupWindow;

import com.telvavan.app.utils.ScreenUtils;

/**
 * 弹窗关闭时恢复背景透明度的监听
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    private Activity activity;

    public PopupDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ScreenUtils.backgroundAlpha(activity, 1.0f);
    }
}
