package com.cyvirex.daily.module_news.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.core.lib_common.utils.FragmentUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.network.APIManager;

/**
 * Opens a list item (ArticleBean or FocusBean) in the article detail screen: the news page url
 * with the item's web_link as extra "web_url". Items without a web_link open nothing.
 */
public class ArticleNavigator {

    public static void open(Fragment fragment, Object item) {
        go(Nav.with(fragment), item);
    }

    public static void openDetail(Fragment fragment, Object item) {
        go(Nav.with(fragment), item);
    }

    public static void openArticle(Fragment fragment, Object item) {
        go(Nav.with(fragment), item);
    }

    public static void openArticle(Context context, Object item) {
        go(Nav.with(context), item);
    }

    public static void navigate(Fragment fragment, Object item) {
        go(Nav.with(fragment), item);
    }

    public static void navigate(Context context, Object item) {
        go(Nav.with(context), item);
    }

    public static void navigateFromFragment(Fragment fragment, Object item) {
        go(Nav.with(fragment), item);
    }

    public static void navigateFromContext(Context context, Object item) {
        go(Nav.with(context), item);
    }

    /**
     * type names the page the tap came from (1: a list); every type opens the article.
     */
    public static void navigateByType(Context context, int type, ArticleBean article) {
        go(Nav.with(context), article);
    }

    /** A channel's news list page. */
    public static boolean isNewsFragment(Fragment f) {
        return FragmentUtils.isNewsFragment(f);
    }

    private static void go(Nav nav, Object item) {
        String link = item instanceof ArticleBean ? ((ArticleBean) item).getWeb_link()
                : item instanceof FocusBean ? ((FocusBean) item).getWeb_link() : null;
        if (TextUtils.isEmpty(link)) return;
        Bundle extras = new Bundle();
        extras.putString("web_url", link);
        nav.setExtras(extras).to(APIManager.getWebPointUrl() + "/news.html");
    }
}
