/*
 * Holds the web view settings chosen before apply(): the setters only record values and apply()
 * writes them into the given WebView, so they must be set first.
 */
package com.core.lib_common.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * How the app sets up a web view: JavaScript on, zoom as set, the JS bridge added.
 */
public class DailyStrategy {

    /**
     * True by default; it drives both zoom support and the built-in zoom controls.
     */
    private boolean supportZoom = true;
    private CompatibilityJSBridge jsBridge;

    public void setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
    }

    public void setJSBridge(CompatibilityJSBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void apply(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(supportZoom);
        settings.setBuiltInZoomControls(supportZoom);
        if (jsBridge != null) webView.addJavascriptInterface(jsBridge, jsBridge.getName());
    }
}
