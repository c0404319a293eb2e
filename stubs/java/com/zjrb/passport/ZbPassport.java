// Stand-in for the sign-in SDK (com.zjrb.passport): account detail and third-party bind / unbind
// of the account an access token names, kept by the server stand-in (api.example/passport/*).
// The platform sign-in itself (QQ, WeChat, Weibo apps) is not there: binding gives the account
// the platform's uid at once. Results reach the listener on the main thread.
package com.zjrb.passport;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zjrb.passport.Entity.AccountInfo;
import com.zjrb.passport.listener.ZbGetAccountInfoListener;
import com.zjrb.passport.listener.ZbResultListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ZbPassport {
    private static final String HOST = "https://api.example/passport/";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private interface Reply {
        void ok(JsonObject data);

        void fail(int code, String msg);
    }

    public static void getAccountDetail(String accessToken, final ZbGetAccountInfoListener listener) {
        call("account_detail?token=" + enc(accessToken), new Reply() {
            public void ok(JsonObject data) {
                listener.onSuccess(new Gson().fromJson(data, AccountInfo.class));
            }

            public void fail(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }

    /** type: 1 WeChat, 2 QQ, 3 Weibo. */
    public static void bindThirdParty(int type, String accessToken, ZbResultListener listener) {
        call("bind?type=" + type + "&token=" + enc(accessToken), result(listener));
    }

    public static void unBindThirdParty(int type, String accessToken, ZbResultListener listener) {
        call("unbind?type=" + type + "&token=" + enc(accessToken), result(listener));
    }

    private static Reply result(final ZbResultListener listener) {
        return new Reply() {
            public void ok(JsonObject data) {
                listener.onSuccess();
            }

            public void fail(int code, String msg) {
                listener.onFailure(code, msg);
            }
        };
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static void call(final String path, final Reply reply) {
        new Thread(new Runnable() {
            public void run() {
                int code;
                String msg;
                JsonObject data = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(HOST + path).openConnection();
                    try (InputStream in = c.getInputStream()) {
                        JsonObject body = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                        code = body.get("status").getAsInt();
                        msg = body.get("msg").isJsonNull() ? "" : body.get("msg").getAsString();
                        if (body.get("data").isJsonObject()) data = body.getAsJsonObject("data");
                    } finally {
                        c.disconnect();
                    }
                } catch (Exception e) {
                    code = -1;
                    msg = "网络不给力";
                }
                final int fCode = code;
                final String fMsg = msg;
                final JsonObject fData = data;
                MAIN.post(new Runnable() {
                    public void run() {
                        if (fCode == 1) reply.ok(fData == null ? new JsonObject() : fData);
                        else reply.fail(fCode, fMsg);
                    }
                });
            }
        }).start();
    }
}
