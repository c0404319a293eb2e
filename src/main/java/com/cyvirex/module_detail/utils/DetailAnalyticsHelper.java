/*
 * Builds analytics events of the detail pages through one private builder. The builder sets the
 * event code, name and page, and when an article is present it adds the article's ids, title, url,
 * channel and column with object type C01. Most public methods send at once through send.
 * pageStayTime, pageStayTimeSpecial and CreateCommentAnalytics instead return a builder or a built
 * event for the caller to send. Several methods only delegate to another one and produce the same
 * event. The instance holds no state.
 */
package com.cyvirex.module_detail.utils;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.zjrb.core.utils.AppContextHolder;

/**
 * The analytics events of the detail pages: one method per tap or page stay, each filled with the
 * article's ids, title, url, channel and column.
 */
public class DetailAnalyticsHelper {

    private static final String PAGE = "新闻详情页";
    /**
     * Created eagerly; get and getInstance return this same object.
     */
    private static final DetailAnalyticsHelper sInstance = new DetailAnalyticsHelper();

    public static DetailAnalyticsHelper get() {
        return sInstance;
    }

    public static DetailAnalyticsHelper getInstance() {
        return sInstance;
    }

    /**
     * duration goes straight to Analytics.create: the two stay events pass true and every other
     * event passes false. With a null article, only the code, name and page are set.
     */
    private static Analytics.AnalyticsBuilder builder(String code, String name, ArticleBean a, boolean duration) {
        Analytics.AnalyticsBuilder b = Analytics.create(AppContextHolder.getContext(), code, PAGE, duration)
                .setEventName(name);
        if (a != null) {
            b.setObjectID(a.getMlf_id()).setSelfObjectID(a.getId()).setObjectName(a.getDoc_title())
                    .setUrl(a.getUrl()).setClassifyID(a.getChannel_id()).setClassifyName(a.getChannel_name())
                    .setColumnID(a.getColumn_id()).setColumnName(a.getColumn_name()).setObjectType("C01");
        }
        return b;
    }

    private static void send(String code, String name, ArticleBean a) {
        builder(code, name, a, false).build().send();
    }

    /**
     * A null detail gives a null article, so the event is sent without any article fields.
     */
    private static ArticleBean article(DraftDetailBean d) {
        return d == null ? null : d.getArticle();
    }

    /** The stay on the page; the caller sends it with its duration. */
    public Analytics.AnalyticsBuilder pageStayTime(DraftDetailBean d) {
        // Returned unbuilt so the caller can add the duration before building and sending.
        return builder("A0010", "页面停留时长", article(d), true);
    }

    public Analytics pageStayTimeSpecial(ArticleBean a) {
        // Built but not sent; sending is left to the caller.
        return builder("A0010", "专题详情页停留时长", a, true).build();
    }

    public Analytics CreateCommentAnalytics(ArticleBean a, boolean reply) {
        // reply chooses between the two event names, both under the same code.
        return builder("A0023", reply ? "回复评论" : "发表评论", a, false).build();
    }

    public void SubscribeAnalytics(DraftDetailBean d, String name, String code, String enName, String status) {
        // Unlike the other events, the code and name come from the caller, along with an event
        // detail and a status.
        builder(code, name, article(d), false).setEventDetail(enName).setStatus(status).build().send();
    }

    public void ClickBack(DraftDetailBean d) {
        send("800001", "点击返回", article(d));
    }

    public void trackBackClick(DraftDetailBean d) {
        ClickBack(d);
    }

    public void ClickInCommentList(DraftDetailBean d) {
        send("800004", "点击评论数进入评论列表", article(d));
    }

    public void ClickCommentBox(DraftDetailBean d) {
        send("800002", "点击评论输入框", article(d));
    }

    public void ClickMoreIcon(DraftDetailBean d) {
        send("800005", "点击更多", article(d));
    }

    public void ClickPriseIcon(DraftDetailBean d) {
        send("A0021", "点赞", article(d));
    }

    public void ClickShare(DraftDetailBean d) {
        send("800018", "点击分享", article(d));
    }

    public void ClickFavorite(DraftDetailBean d) {
        send("A0024", "收藏", article(d));
    }

    public void clickCollect(DraftDetailBean d) {
        ClickFavorite(d);
    }

    /**
     * Takes the article directly and sends the same event as ClickFavorite.
     */
    public void ClickCollect(ArticleBean a) {
        send("A0024", "收藏", a);
    }

    public void ClickCopyLink(DraftDetailBean d) {
        send("A0030", "点击复制链接", article(d));
    }

    public void clickCopyLink(DraftDetailBean d) {
        ClickCopyLink(d);
    }

    public void clickCopyLink(ArticleBean a) {
        send("A0030", "点击复制链接", a);
    }

    public void clickArticle(ArticleBean a) {
        send("200007", "点击稿件", a);
    }

    public void track(ArticleBean a) {
        clickArticle(a);
    }
}
