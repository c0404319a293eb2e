package com.zjrb.core.utils;

import android.util.Log;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * JSON for the network layer and the lists (Gson), and a debug log of the article data shown.
 * A String target takes any JSON value, an object or array as its JSON text (String callbacks
 * get the data as text), and toJson leaves a String as it is.
 */
public class ArticleTracker {

    private static final String TAG = "ArticleTracker";
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                return JsonParser.parseReader(in).toString();
            }
            return token == JsonToken.BOOLEAN ? String.valueOf(in.nextBoolean()) : in.nextString();
        }
    }).create();

    /**
     * A bean from data that is not a JSON object (a list, a value) is null: it holds none of its
     * fields.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (clazz == String.class || json == null) return GSON.fromJson(json, clazz);
        JsonElement data = JsonParser.parseString(json);
        return data.isJsonObject() ? GSON.fromJson(data, clazz) : null;
    }

    /**
     * Type may be a ParameterizedType, e.g. ReturnBean of the callback's data type.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return object instanceof String ? (String) object : GSON.toJson(object);
    }

    /**
     * Logs a list page before it is shown: its request url and article count.
     */
    public static void preprocess(DataArticleList list) {
        Log.d(TAG, "list " + list.getReqUrl() + " articles: "
                + (list.getArticle_list() == null ? 0 : list.getArticle_list().size()));
    }

    /**
     * Logs the data a screen shows.
     */
    public static void track(Object data) {
        Log.d(TAG, "track " + toJson(data));
    }
}
