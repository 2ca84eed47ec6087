/*
 * Keeps one cache per folder path in a static map, so every caller asking for the same directory
 * shares one instance and its lock. Strings are stored as UTF-8 bytes and objects through Java
 * serialization. Both kinds go through write, and both getters go through read, which returns the
 * whole file. Failures are only logged and end as a skipped write or a null result.
 */
package com.telvavan.app.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file-backed cache: one file per key in an "ACache" folder under the given directory,
 * holding a string (UTF-8 text) or a Serializable object.
 */
public class ACache {

    private static final String TAG = "ACache";
    /**
     * The key is the absolute path of the ACache folder, so two File objects naming the same
     * folder get the same instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(File directory) {
        File dir = new File(directory, "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal key.hashCode(), so key "a" is stored in file "97". Two keys
        // with the same hash share one file, and the later put replaces the earlier value.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, byte[] data) {
        // The folder is created on the first write; if it cannot be made, the value is dropped and
        // only a log line remains.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
        } catch (IOException e) {
            Log.e(TAG, "put " + key + ": " + e.getMessage());
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file length, and the loop keeps reading until it is full or
        // the stream ends, because one read may return fewer bytes.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        } catch (IOException e) {
            Log.e(TAG, "get " + key + ": " + e.getMessage());
            return null;
        }
    }

    public void put(String key, String value) {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Serializable value) {
        // The object is serialized to memory first, so a failing writeObject leaves any earlier
        // file for this key untouched.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            Log.e(TAG, "put " + key + ": " + e.getMessage());
            return;
        }
        write(key, bytes.toByteArray());
    }

    /** The stored string, or null when nothing is stored under the key. */
    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /** The stored object, or null when nothing is stored or it cannot be read back. */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new java.io.ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.e(TAG, "getAsObject " + key + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns false when no file existed for the key or when it could not be deleted.
     */
    public synchronized boolean remove(String key) {
        return file(key).delete();
    }
}
