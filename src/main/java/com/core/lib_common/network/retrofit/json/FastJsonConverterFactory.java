/*
 * Supplies Retrofit converters that turn request and response bodies of any declared type into
 * JSON and back with fastjson.
 */
package com.core.lib_common.network.retrofit.json;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit bodies as JSON, by fastjson.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) body -> {
            try {
                // The whole body is read into a string and parsed into the method's declared type,
                // generics included; finally closes the body even when parsing throws.
                return JSON.parseObject(body.string(), type);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Each request value is serialised to JSON bytes and sent as application/json with UTF-8,
        // whatever its type.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON.toJSONBytes(value), JSON_TYPE);
    }
}
