package com.core.lib_common.bean.bizcore;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OutSizeAnalyticsBean;

/**
 * What to share: title, text, picture, target url, the menu's custom item and the analytics of
 * the share. Setters chain.
 */
public class UmengShareBean {

    public boolean single, newsCard, shareUpdate, favorite, shareSummary, shareTitleImage;
    public String imgUri, title, textContent, targetUrl, cardUrl, articleId, eventName, shareType, cardPageType;
    public int picId;
    public OutSizeAnalyticsBean analyticsBean;
    /** The app's own items of the menu, in order. */
    public CUSTOM_SHARE_MEDIA[] customShareMediaType;
    /** Share data a page sent through the JS bridge (share-update mode), and where to answer it. */
    private ZBJTOpenAppShareMenuBean bean;
    public JSCallback jsCallback;

    public static UmengShareBean getInstance() {
        return new UmengShareBean();
    }

    /**
     * true shares to one platform without the menu.
     */
    public UmengShareBean setSingle(boolean single) {
        this.single = single;
        return this;
    }

    /**
     * true shares a news card picture.
     */
    public UmengShareBean setNewsCard(boolean newsCard) {
        this.newsCard = newsCard;
        return this;
    }

    public UmengShareBean setAnalyticsBean(OutSizeAnalyticsBean analyticsBean) {
        this.analyticsBean = analyticsBean;
        return this;
    }

    public UmengShareBean setImgUri(String imgUri) {
        this.imgUri = imgUri;
        return this;
    }

    public UmengShareBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public UmengShareBean setTextContent(String textContent) {
        this.textContent = textContent;
        return this;
    }

    public UmengShareBean setCustomShareMediaType(CUSTOM_SHARE_MEDIA... customShareMediaType) {
        this.customShareMediaType = customShareMediaType;
        return this;
    }

    public UmengShareBean setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public UmengShareBean setBean(ZBJTOpenAppShareMenuBean bean) {
        this.bean = bean;
        return this;
    }

    public ZBJTOpenAppShareMenuBean getBean() {
        return bean;
    }

    public UmengShareBean setJsCallback(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
        return this;
    }

    public UmengShareBean setShareUpdate(boolean shareUpdate) {
        this.shareUpdate = shareUpdate;
        return this;
    }

    /**
     * Whether the article is a favorite: the menu's favorite item shows it.
     */
    public UmengShareBean setFavorite(boolean favorite) {
        this.favorite = favorite;
        return this;
    }

    public UmengShareBean setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
        return this;
    }

    public UmengShareBean setCardPageType(String cardPageType) {
        this.cardPageType = cardPageType;
        return this;
    }

    public UmengShareBean setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    public UmengShareBean setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public UmengShareBean setShareType(String shareType) {
        this.shareType = shareType;
        return this;
    }

    /**
     * A drawable shared as the picture when there is no picture url.
     */
    public UmengShareBean setPicId(int picId) {
        this.picId = picId;
        return this;
    }

    /** The text content goes along as the share's summary. */
    public UmengShareBean allowShareSummary() {
        this.shareSummary = true;
        return this;
    }

    /** The title is drawn into the shared picture. */
    public UmengShareBean needShareTitleImage(boolean shareTitleImage) {
        this.shareTitleImage = shareTitleImage;
        return this;
    }
}
