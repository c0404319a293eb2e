package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.core.lib_common.web.DailyStrategy;

/**
 * Web view of an article body shown inside a list.
 */
public class ListWebView extends WebView {

    private ChromeClientWrapper chromeClientWrapper;

    public ListWebView(Context context) {
        super(context);
    }

    public ListWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The client is wrapped so that the page's videos can go full screen.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        chromeClientWrapper = new ChromeClientWrapper(client);
        super.setWebChromeClient(chromeClientWrapper);
    }

    public ChromeClientWrapper getChromeClientWrapper() {
        return chromeClientWrapper;
    }

    public void setStrategy(DailyStrategy strategy) {
        strategy.apply(this);
    }

    /**
     * html with every picture opening on tap through the page's JS bridge bridgeName.
     */
    public String setAttrHtmlSrc(String bridgeName, String html) {
        return html == null ? null
                : html.replace("<img ", "<img onclick=\"" + bridgeName + ".openImage(this.src)\" ");
    }
}
