/*
 * Converts units by multiplying or dividing by the display density, then adds 0.5 before
 * truncating so the result rounds to the nearest integer.
 */
package com.telvavan.app.utils;

import android.content.Context;

/**
 * dp / sp / px conversions with the display's density.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also includes the user's font size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
