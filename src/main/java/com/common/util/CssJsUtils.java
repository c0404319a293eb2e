package com.common.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.List;

/**
 * Builds an article page from the HTML template: its <!--css-->, <!--content--> and <!--js-->
 * marks become the style sheets, the body and the scripts.
 */
public class CssJsUtils {

    /**
     * The scripts need JavaScript on in the web view that shows the page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static CssJsUtils get(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        return new CssJsUtils();
    }

    /**
     * cssUrl and jsUrl are linked; css and js (text from the server) are put inline after them.
     * inline false links css and js as urls instead.
     */
    public String detailInjectCssJs(String template, String html, String cssUrl, String jsUrl,
                                    String css, String js, boolean inline) {
        StringBuilder styles = new StringBuilder(link(cssUrl));
        StringBuilder scripts = new StringBuilder(script(jsUrl));
        if (!TextUtils.isEmpty(css)) styles.append(inline ? "<style>" + css + "</style>" : link(css));
        if (!TextUtils.isEmpty(js)) scripts.append(inline ? "<script>" + js + "</script>" : script(js));
        return fill(template, html, styles.toString(), scripts.toString());
    }

    /**
     * Links cssUrl and moreCss, and the scripts jsUrl and moreJs.
     */
    public String detailInjectCssJs(String template, String html, String cssUrl, String jsUrl,
                                    List<String> moreCss, List<String> moreJs) {
        StringBuilder styles = new StringBuilder(link(cssUrl));
        StringBuilder scripts = new StringBuilder(script(jsUrl));
        if (moreCss != null) for (String url : moreCss) styles.append(link(url));
        if (moreJs != null) for (String url : moreJs) scripts.append(script(url));
        return fill(template, html, styles.toString(), scripts.toString());
    }

    private static String link(String url) {
        return TextUtils.isEmpty(url) ? "" : "<link rel=\"stylesheet\" href=\"" + url + "\"/>";
    }

    private static String script(String url) {
        return TextUtils.isEmpty(url) ? "" : "<script src=\"" + url + "\"></script>";
    }

    private static String fill(String template, String html, String styles, String scripts) {
        if (template == null) template = "<!--css--><!--content--><!--js-->";
        return template.replace("<!--css-->", styles).replace("<!--js-->", scripts)
                .replace("<!--content-->", html == null ? "" : html);
    }
}
