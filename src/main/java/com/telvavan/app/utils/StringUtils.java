/*
 * Joins the given strings, placing the separator between neighbours, through TextUtils.join.
 */
package com.telvavan.app.utils;

import android.text.TextUtils;

/**
 * String joining.
 */
public class StringUtils {

    public static String join(String[] parts, String separator) {
        return TextUtils.join(separator, parts);
    }
}
