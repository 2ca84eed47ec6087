package com.telvavan.app.utils;

/**
 * Base64 text of bytes, on one line.
 */
public class Base64 {

    public static String encodeBytes(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
