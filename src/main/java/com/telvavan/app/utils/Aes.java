package com.telvavan.app.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's encrypted replies: {"randomId": key, "encryptData": data}, where data is
 * the Base64 text of the reply JSON encrypted with AES/ECB/PKCS5Padding under the UTF-8 bytes of
 * randomId (16, 24 or 32 characters).
 */
public class Aes {

    private static final String TAG = "Aes";

    /**
     * @return the plain text, or null when the data cannot be decrypted with this key
     */
    public static String aesDecrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "aesDecrypt: " + e.getMessage());
            return null;
        }
    }
}
