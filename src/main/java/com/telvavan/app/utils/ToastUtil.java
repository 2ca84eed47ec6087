/*
 * Shows short toasts from text or a string resource, and places them with a Gravity when one is
 * given.
 */
package com.telvavan.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts, optionally placed with a Gravity.
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, CharSequence text, int gravity) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Both offsets are 0, so the toast sits exactly where the gravity puts it.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void showShort(Context context, int resId, int gravity) {
        // Resolves the resource to text and hands it to the text overload, so both overloads place
        // the toast the same way.
        showShort(context, context.getText(resId), gravity);
    }
}
