/*
 * Chrome client that passes progress updates on to the wrapped client, which may be null. It shows
 * a page's full-screen video by adding the video's view over the activity's decor view. customView
 * and customViewCallback hold the one video shown; getFullScreen reports it, and onHideCustomView
 * removes the view and tells the page.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Wraps a web view's chrome client and plays its videos full screen: the page's video view covers
 * the activity until onHideCustomView (the page, or Back) ends it.
 */
public class ChromeClientWrapper extends WebChromeClient {

    private final WebChromeClient client;
    private View customView;
    private CustomViewCallback customViewCallback;

    public ChromeClientWrapper(WebChromeClient client) {
        this.client = client;
    }

    public boolean getFullScreen() {
        return customView != null;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (client != null) client.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while a video is shown, or a view whose context is not an Activity, is
        // refused at once through the callback.
        if (customView != null || !(view.getContext() instanceof Activity)) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) ((Activity) view.getContext()).getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) return;
        ((ViewGroup) customView.getParent()).removeView(customView);
        customView = null;
        customViewCallback.onCustomViewHidden();
    }
}
