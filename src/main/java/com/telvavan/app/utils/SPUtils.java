/*
 * put picks the storage type from the value's runtime class, and get picks the read type from the
 * default's class. Each getInstance call makes a new wrapper, but the platform hands back the same
 * SharedPreferences object for the same name, so wrappers with one name see the same values.
 */
package com.telvavan.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file: put and get String, Integer, Long, Float and Boolean values,
 * the default's type choosing what get reads.
 */
public class SPUtils {

    private final SharedPreferences prefs;

    private SPUtils(Context context, String name) {
        // The application context is used so that the wrapper never holds on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context, String name) {
        return new SPUtils(context, name);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is stored as its text, so a Double 1.5 becomes "1.5". A null value
            // removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply();
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            // A default of a different type than the stored value throws ClassCastException, for
            // example a value put as Long and read with an Integer default.
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        // Any default other than the four boxed types must be a String or null, or this cast
        // throws.
        return prefs.getString(key, (String) defaultValue);
    }
}
