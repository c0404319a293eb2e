package com.core.lib_common.bean.bizcore;

import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OutSizeAnalyticsBean;

/**
 * What to share: title, text, picture, target url, the menu's custom item and the analytics of
 * the share. Setters chain.
 */
public class UmengShareBean {

    public boolean single, newsCard;
    public String imgUri, title, textContent, targetUrl;
    public OutSizeAnalyticsBean analyticsBean;
    public CUSTOM_SHARE_MEDIA customShareMediaType;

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

    public UmengShareBean setCustomShareMediaType(CUSTOM_SHARE_MEDIA customShareMediaType) {
        this.customShareMediaType = customShareMediaType;
        return this;
    }

    public UmengShareBean setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }
}
