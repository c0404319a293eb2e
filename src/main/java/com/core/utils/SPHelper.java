package com.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Key-value store with an MMKV-style static API, kept in SharedPreferences. Strings, booleans and
 * numbers are stored as themselves; any other object is stored as JSON together with its class
 * name, so getObject returns a bean of the class that was put.
 */
public class SPHelper {

    private static final String NAME = "sp_helper";
    /**
     * Objects live in their own file: key holds the JSON, key + CLASS_SUFFIX the class name.
     */
    private static final String OBJECT_NAME = "sp_helper_object";
    private static final String CLASS_SUFFIX = "#class";

    private static SharedPreferences sPrefs;
    private static SharedPreferences sObjects;
    private static final Gson sGson = new Gson();

    public static void initMMKV(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sPrefs = app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sObjects = app.getSharedPreferences(OBJECT_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sPrefs.edit().remove(key);
        SharedPreferences.Editor objects = sObjects.edit().remove(key).remove(key + CLASS_SUFFIX);
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value != null) {
            objects.putString(key, sGson.toJson(value))
                    .putString(key + CLASS_SUFFIX, value.getClass().getName());
        }
        editor.apply();
        objects.apply();
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static String getString(String key, String defValue) {
        Object value = sPrefs.getAll().get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Object value = sPrefs.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public static <T> T getObject(String key) {
        return getObject(key, null);
    }

    /**
     * Returns the stored value, or defValue when the key is missing or its bean can no longer be
     * read.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, T defValue) {
        String className = sObjects.getString(key + CLASS_SUFFIX, null);
        if (className != null) {
            try {
                return (T) sGson.fromJson(sObjects.getString(key, null), Class.forName(className));
            } catch (Exception e) {
                return defValue;
            }
        }
        Map<String, ?> all = sPrefs.getAll();
        return all.containsKey(key) ? (T) all.get(key) : defValue;
    }
}
