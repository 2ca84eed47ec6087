/*
 * Event object made of one name and a HashMap of named values. getName, getAction and getKey all
 * return the same name. Each put variant writes into the same map.
 */
package com.telvavan.app.session;

import java.util.HashMap;
import java.util.Map;

/**
 * Event posted on the EventBus: a name (the action) and named values.
 */
public class DataMap {
    private String name;
    /**
     * A later put under the same key replaces the earlier value, whichever put method is used.
     */
    private final Map<String, Object> values = new HashMap<>();

    public DataMap() {
    }

    public DataMap(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAction() {
        return name;
    }

    public String getKey() {
        return name;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void putObject(String key, Object value) {
        values.put(key, value);
    }

    public Object getObject(String key) {
        return values.get(key);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        Object v = values.get(key);
        // Returns 0 when the key is missing or the value is not a Number: "5" gives 0, 5L gives 5
        // and 2.9 gives 2 by truncation.
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object v = values.get(key);
        // Any value is turned into text with String.valueOf: Integer 7 gives "7", while a missing
        // key gives null.
        return v == null ? null : String.valueOf(v);
    }
}
