/*
 * Turns a name into the short text drawn on a text avatar.
 */
package com.telvavan.app.common;

import android.text.TextUtils;

/**
 * 文字头像：取姓名的最后两个字
 */
public class AvatarTextUtils {

    public static String getAvatarText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // The name is trimmed first, so " Ann Lee " gives "ee", not "e ".
        name = name.trim();
        return name.length() <= 2 ? name : name.substring(name.length() - 2);
    }
}
