/*
 * Converts between JSON and objects through one shared Gson instance, which Gson allows to be used
 * across threads.
 */
package com.core.utils;

import com.google.gson.Gson;

/**
 * Gson in and out.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
