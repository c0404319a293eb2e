/*
 * Shows the article body as a web view row of a RecyclerView, keeps its text zoom in step with the
 * stored font scale, and reports readiness and read depth to a WebViewCallback. The constructor
 * registers a local broadcast receiver for ACTION_TEXT_SIZE. When the parent is a RecyclerView, it
 * also adds a scroll listener. Both stay registered until onDestroy removes them, so onDestroy has
 * to be called when the page is done. bindView loads the body only when it differs from the last
 * one loaded, and fires onDetailReady at most once per holder. Reported depth only grows, because
 * maxDepth keeps the highest percentage already sent.
 */
package com.cyvirex.module_detail.ui.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.SettingBiz;
import com.core.lib_common.bean.detail.NewsWebBean;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.cyvirex.daily.module_news.ui.widget.ListWebView;
import com.cyvirex.daily.module_news.ui.widget.WebViewContainer;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

/**
 * The article's HTML body in a WebViewContainer, at the reader's text size. It tells the page
 * when the body is in place and how far down it was read.
 */
public class NewsDetailWebViewHolder extends BaseRecyclerViewHolder<NewsWebBean> {

    /** Local broadcast: the reader changed the text size (TextSizeChangeFragment). */
    public static final String ACTION_TEXT_SIZE = "change_text_size";

    /**
     * Both callbacks run on the main thread: onDetailReady from a runnable posted to the row,
     * onScrollDepthChanged from the list's scroll listener.
     */
    public interface WebViewCallback {
        /** The deepest part of the body seen so far, in percent. */
        void onScrollDepthChanged(float currScrollDepth);

        /** The body was handed to the web view. */
        void onDetailReady();
    }

    private final WebViewContainer container;
    private final CompatibilityJSBridge jsBridge;
    private final WebViewCallback callback;
    /**
     * The last body handed to the container, null before the first bind; a null body on the first
     * bind equals this initial null and is not loaded.
     */
    private String loadedContent;
    /**
     * Set on the first bind that has a callback, so later binds of the same holder do not post
     * onDetailReady again.
     */
    private boolean ready;
    /**
     * Highest depth reported so far, from 0 to 100; since it starts at 0 and only a larger value
     * is sent, a depth of 0 is never reported.
     */
    private float maxDepth;
    /**
     * Kept so onDestroy can remove the listener; it stays null when the parent is not a
     * RecyclerView, and then no depth is ever reported.
     */
    private RecyclerView scrollList;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Each ACTION_TEXT_SIZE broadcast reapplies the zoom from the scale that SettingBiz holds at
     * that moment.
     */
    private final BroadcastReceiver textSizeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            applyTextSize();
        }
    };

    public NewsDetailWebViewHolder(ViewGroup parent, WebViewCallback callback) {
        super(new WebViewContainer(parent.getContext()));
        // The row spans the list's width and takes the height of its web content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container = (WebViewContainer) itemView;
        jsBridge = new CompatibilityJSBridge(container.getWebView());
        this.callback = callback;
        LocalBroadcastManager.getInstance(parent.getContext()).registerReceiver(textSizeReceiver,
                new IntentFilter(ACTION_TEXT_SIZE));
        if (parent instanceof RecyclerView) {
            scrollList = (RecyclerView) parent;
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    reportDepth(recyclerView);
                }
            };
            scrollList.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void bindView() {
        applyTextSize();
        String content = mData.getArticle().getContent();
        // A list refresh binds the row again; the same body is not loaded twice.
        if (!TextUtils.equals(content, loadedContent)) {
            loadedContent = content;
            container.setContent(content);
        }
        if (!ready && callback != null) {
            ready = true;
            // Posted to the row's message queue, so the callback runs after bindView has returned
            // and the body has been given to the container.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDetailReady();
                }
            });
        }
    }

    private void applyTextSize() {
        // The scale becomes a percent zoom: 0.8 gives 80, 1.0 gives 100, 1.2 gives 120.
        container.getWebView().getSettings().setTextZoom(Math.round(SettingBiz.get().getHtmlFontScale() * 100));
    }

    private void reportDepth(RecyclerView list) {
        int height = itemView.getHeight();
        // Skips the row before it has been measured (a height of 0 would divide by zero), when it
        // is no longer attached to this list, and when there is no callback.
        if (height <= 0 || itemView.getParent() != list || callback == null) return;
        // Visible share of the row measured from its top: with a list 1000 high, row top at 200
        // and row height 1600, (1000 - 200) / 1600 = 0.5, giving 50; a top below the list clamps
        // to 0, and a fully passed row clamps to 100.
        float depth = Math.max(0, Math.min(1, (list.getHeight() - itemView.getTop()) / (float) height)) * 100;
        if (depth > maxDepth) {
            maxDepth = depth;
            callback.onScrollDepthChanged(depth);
        }
    }

    public ListWebView getWebView() {
        return container.getWebView();
    }

    public CompatibilityJSBridge getJsBridge() {
        return jsBridge;
    }

    /**
     * Undoes both registrations from the constructor, then stops the container and destroys the
     * web view; the holder cannot be used afterwards.
     */
    public void onDestroy() {
        LocalBroadcastManager.getInstance(itemView.getContext()).unregisterReceiver(textSizeReceiver);
        if (scrollList != null) scrollList.removeOnScrollListener(scrollListener);
        container.stopAll();
        container.getWebView().destroy();
    }
}
