package com.core.lib_common.web;

import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.common.bridge.JSCallback;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.JsonUtils;

/**
 * The object a page's scripts call the app through, under getName().
 */
public class CompatibilityJSBridge {

    private final WebView webView;

    public CompatibilityJSBridge(WebView webView) {
        this.webView = webView;
    }

    public String getName() {
        return "zjxw";
    }

    /**
     * A picture of the page was tapped: it opens on its own.
     */
    @JavascriptInterface
    public void openImage(final String url) {
        if (url == null) return;
        String scheme = Uri.parse(url).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) return;
        webView.post(new Runnable() {
            @Override
            public void run() {
                Nav.with(webView.getContext()).to(url);
            }
        });
    }

    /**
     * Answers the page: runs its JS function callbackName with the bean as JSON.
     */
    public JSCallback getJSCallback() {
        return new JSCallback() {
            @Override
            public void exeJs(final Object bean, final String callbackName) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + callbackName + "(" + JsonUtils.toJsonString(bean) + ")");
                    }
                });
            }
        };
    }
}
