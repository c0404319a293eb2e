package com.common.port;

import android.webkit.WebView;

/**
 * Told by a CommonWebView (when its activity implements this) how its page moves on.
 */
public interface OnPageOverrideUrlLoadingListener {

    /** The page closed itself (window.close()). */
    void onPageFinish();

    /** The page went to url inside the web view. */
    void onPageOverrideUrlLoading(WebView view, String url);

    /** A page, nextUrl, was pushed on the web view's history. */
    void onPagePush(WebView view, String nextUrl);
}
