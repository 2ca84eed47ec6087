package com.telvavan.app.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file's suffix and its content as Base64 text.
 */
public class FileBase64Utils {

    public static String getFileSuffix(File file) {
        return FileUtil.getSuffix(file);
    }

    /** The file's bytes as Base64 text (no line breaks). */
    public static String encode(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
