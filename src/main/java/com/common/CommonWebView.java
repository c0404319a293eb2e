/*
 * A WebView whose setup comes from a DailyStrategy and which reports navigation to its context
 * when that context implements OnPageOverrideUrlLoadingListener. The constructor installs a chrome
 * client that turns window.close() into onPageFinish. setWebViewClient wraps the given client in
 * ForwardClient only when such a listener exists at call time. ForwardClient asks the wrapped
 * client first; if it does not take the link, ForwardClient tells the listener and lets the web
 * view load it.
 */
package com.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.port.OnPageOverrideUrlLoadingListener;
import com.core.lib_common.web.DailyStrategy;

/**
 * The app's web view: set up by a DailyStrategy. When its activity is an
 * OnPageOverrideUrlLoadingListener, the client given to setWebViewClient is wrapped so that the
 * activity hears of in-page navigation, and window.close() finishes the page.
 */
public class CommonWebView extends WebView {

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so a later setWebChromeClient replaces it and window.close()
        // then no longer reaches onPageFinish.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                if (listener() != null) listener().onPageFinish();
            }
        });
    }

    public void setStrategy(DailyStrategy strategy) {
        strategy.apply(this);
    }

    private OnPageOverrideUrlLoadingListener listener() {
        // Checked on every call against getContext() itself; a context that is not the listener
        // yields null.
        return getContext() instanceof OnPageOverrideUrlLoadingListener
                ? (OnPageOverrideUrlLoadingListener) getContext() : null;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Decided once per call: with no listener now, the client is set unwrapped and the
        // listener hears nothing later.
        super.setWebViewClient(listener() == null ? client : new ForwardClient(client));
    }

    /** Passes every call on to the page's own client and reports links followed in the page. */
    private class ForwardClient extends WebViewClient {
        private final WebViewClient client;

        ForwardClient(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // When the wrapped client returns true, the listener is not told and the web view does
            // not load the url.
            if (client.shouldOverrideUrlLoading(view, request)) return true;
            String url = request.getUrl().toString();
            listener().onPagePush(view, url);
            listener().onPageOverrideUrlLoading(view, url);
            // False lets the web view load the url itself, after the listener has heard of the
            // push and the load.
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (client.shouldOverrideUrlLoading(view, url)) return true;
            listener().onPagePush(view, url);
            listener().onPageOverrideUrlLoading(view, url);
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            client.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return client.shouldInterceptRequest(view, request);
        }
    }
}
