/*
 * Binds a WebViewContainer's ListWebView, its show-more RelativeLayout and text, and a
 * RatioFrameLayout placeholder from the inflated view to the target's fields. unbind clears all
 * four fields and may run only once.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliya.view.ratio.RatioFrameLayout;
import com.cyvirex.daily.module_news.R;

/**
 * Connects the views of the WebViewContainer layout to its fields (what ButterKnife.bind finds).
 */
public class WebViewContainer_ViewBinding implements Unbinder {
    private WebViewContainer target;

    @UiThread
    public WebViewContainer_ViewBinding(WebViewContainer target, View source) {
        this.target = target;
        // The layout's web view must be a ListWebView, which wraps its chrome client so the page's
        // videos can go full screen.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview_container_web, "field 'mWebView'", ListWebView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.common_webview_container_rl_show_more, "field 'mRlMore'", RelativeLayout.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.common_webview_container_tv_show_more, "field 'mTvMore'", TextView.class);
        target.flPlaceHolder = Utils.findRequiredViewAsType(source, R.id.common_webview_place_holder, "field 'flPlaceHolder'", RatioFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewContainer target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Dropping the target first makes a second unbind throw at the null check above.
        this.target = null;

        target.mWebView = null;
        target.mRlMore = null;
        target.mTvMore = null;
        target.flPlaceHolder = null;
    }
}
