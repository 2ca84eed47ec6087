package com.telvavan.app.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson in the forms the app uses: request bodies (nulls kept), plain JSON, maps with non-string
 * keys, and parsing into a class or a TypeToken type.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();
    private static final Gson GSON_WITH_NULL = new GsonBuilder().serializeNulls().create();
    private static final Gson GSON_MAP = new GsonBuilder().enableComplexMapKeySerialization().create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonWithNull(Object object) {
        return GSON_WITH_NULL.toJson(object);
    }

    public static String mapToJson(Map<?, ?> map) {
        return GSON_MAP.toJson(map);
    }

    public static <T> T toObject(String json, Type type) {
        return GSON_MAP.fromJson(json, type);
    }
}
