/*
 * Collects the fields of one share event for analytics through chained setters, each storing its
 * argument in a public field and returning the same object. getInstance() makes a new object on
 * each call, so values never carry over from one share to the next. Fields left unset stay null,
 * and the reporting code reads the public fields directly.
 */
package com.core.lib_common.share;

import cn.daily.news.analytics.ObjectType;

/**
 * What a share event reports to analytics: the page, the shared object and its channel and
 * column. Setters chain.
 */
public class OutSizeAnalyticsBean {

    /**
     * All of these are plain strings that the setters store as given, with no checks; any may be
     * null.
     */
    public String pageType, objectID, selfobjectID, url, classifyID, classifyName, column_id,
            column_name, recommendContentID, recommendContentName, objectName, otherInfo, eventCode;
    public ObjectType objectType;

    /**
     * Despite its name this is not a singleton: each call returns a fresh, empty bean.
     */
    public static OutSizeAnalyticsBean getInstance() {
        return new OutSizeAnalyticsBean();
    }

    /** The analytics event code of the share (A0022...). */
    public OutSizeAnalyticsBean setEventCode(String eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public OutSizeAnalyticsBean setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public OutSizeAnalyticsBean setObjectID(String objectID) {
        this.objectID = objectID;
        return this;
    }

    public OutSizeAnalyticsBean setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    /**
     * Extra fields as JSON text (Analytics.OtherInfo).
     */
    public OutSizeAnalyticsBean setOtherInfo(String otherInfo) {
        // The text is stored as given and is not parsed or checked as JSON here.
        this.otherInfo = otherInfo;
        return this;
    }

    public OutSizeAnalyticsBean setSelfobjectID(String selfobjectID) {
        this.selfobjectID = selfobjectID;
        return this;
    }

    public OutSizeAnalyticsBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public OutSizeAnalyticsBean setClassifyID(String classifyID) {
        this.classifyID = classifyID;
        return this;
    }

    public OutSizeAnalyticsBean setClassifyName(String classifyName) {
        this.classifyName = classifyName;
        return this;
    }

    /**
     * The setter names keep the underscore of the column_id and column_name fields they fill.
     */
    public OutSizeAnalyticsBean setColumn_id(String column_id) {
        this.column_id = column_id;
        return this;
    }

    public OutSizeAnalyticsBean setColumn_name(String column_name) {
        this.column_name = column_name;
        return this;
    }

    public OutSizeAnalyticsBean setRecommendContentID(String recommendContentID) {
        this.recommendContentID = recommendContentID;
        return this;
    }

    public OutSizeAnalyticsBean setRecommendContentName(String recommendContentName) {
        this.recommendContentName = recommendContentName;
        return this;
    }

    /**
     * Typed with the analytics library's ObjectType rather than a string; null when never set.
     */
    public OutSizeAnalyticsBean setObjectType(ObjectType objectType) {
        this.objectType = objectType;
        return this;
    }
}
