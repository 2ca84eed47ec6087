/*
 * Deletes everything inside the internal and external cache folders, depth first, while keeping
 * the two folders themselves.
 */
package com.telvavan.app.utils;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folders (internal and external).
 */
public class DataCleanManager {

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir can return null, and listFiles returns null for a missing or
        // unreadable folder; both cases end the walk here.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            // A folder can only be deleted once it is empty, hence the recursion first; failed
            // deletes are ignored.
            file.delete();
        }
    }
}
