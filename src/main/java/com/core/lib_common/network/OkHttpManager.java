/*
 * Posts a JSON object synchronously with a newly built OkHttpClient and returns the response body
 * as text.
 */
package com.core.lib_common.network;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpManager {
    public static String post(String url, JSONObject jsonObject) {
        String result= "";
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(),JSON);
        Request request = new Request.Builder().url(url)
                .post(body).build();
        // execute() blocks the calling thread, and try-with-resources closes the response. A
        // non-2xx status and any exception both leave the result as the empty string.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                result = response.body().string();
            }
        }catch (Exception e){
        }
        return result;
    }
}
