// Stand-in for the maker's copy of the JsBridge web view (com.github.lzyzsd.jsbridge), which no
// registry serves; member names are the obfuscated ones the app calls. A plain bridge:
// the page calls window.AppBridge.send(name, data) to reach a handler registered with q(), and the
// handler's answer goes to window.onAppResponse(name, data); h() calls window.onAppMessage(name, data)
// in the page and hands its return value to the callback.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** A native handler the page can call. */
    public interface Handler {
        void handle(String data, Callback function);
    }

    public interface Callback {
        void onCallBack(String data);
    }

    /** Page events of the bridge's own WebViewClient. */
    public interface c_2 {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        /** shouldOverrideUrlLoading */
        boolean a(WebView view, String url);

        /** onLoadResource */
        void b(WebView view, String url);

        void onPageFinished(WebView view, String url);
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private c_2 clientListener;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "AppBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (clientListener != null) clientListener.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return clientListener != null && clientListener.a(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (clientListener != null) clientListener.b(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (clientListener != null) clientListener.onPageFinished(view, url);
            }
        });
    }

    public void setCutstomWebViewClientListener(c_2 listener) {
        clientListener = listener;
    }

    /** registerHandler */
    public void q(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /** callHandler */
    public void h(String name, String data, Callback callback) {
        evaluateJavascript("window.onAppMessage && window.onAppMessage(" + JSONObject.quote(name) + ","
                + JSONObject.quote(data) + ")", value -> {
            if (callback != null) callback.onCallBack(value);
        });
    }

    /** Called by the page (any thread); the handler runs on the main thread. */
    @JavascriptInterface
    public void send(String name, String data) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            Handler handler = handlers.get(name);
            if (handler != null) handler.handle(data, answer -> evaluateJavascript("window.onAppResponse && window.onAppResponse("
                    + JSONObject.quote(name) + "," + JSONObject.quote(answer) + ")", null));
        });
    }
}
