/*
 * Holds one page of an article list: articles, column widgets, hot columns, channel data, floating
 * window, recommendations, live forecast, quick news and focus items. It also carries paging data
 * in has_more and nextPageUrl. Each property has a plain getter and setter that store and return
 * the reference as given, with no copying, no validation and no defaults beyond the field
 * initializers.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;

import java.util.List;

public class DataArticleList {
    private List<ColumnWidget> column_widget;
    /**
     * Primitive, so it reads false until set, while the list fields read null until set.
     */
    private boolean has_more;
    private String nextPageUrl;
    private List<ArticleBean> article_list;
    private List<HotColumnBean> hot_columns;
    private ChannelBean channel;
    private ChannelFloatWindowBean float_window;
    private List<RecommendBean> recommend_list;
    private LiveForecastBean live_forecast;
    private QuickNewsBean quick_news_recomend;
    private List<FocusBean> focus_list;
    /**
     * Starts as an empty string, unlike the other reference fields, which start as null.
     */
    private String reqUrl = "";
    private FocusWrapperBean focusWrapperBean;
    /**
     * Boxed Boolean that starts true. setFirst accepts null, and getFirst then returns null, so
     * unboxing the result would throw a NullPointerException.
     */
    private Boolean isFirst = true;
    private boolean video_list_play;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public List<ColumnWidget> getColumn_widget() {
        return column_widget;
    }

    public Boolean getFirst() {
        return isFirst;
    }

    public ChannelFloatWindowBean getFloat_window() {
        return float_window;
    }

    public FocusWrapperBean getFocusWrapperBean() {
        return focusWrapperBean;
    }

    public List<FocusBean> getFocus_list() {
        return focus_list;
    }

    public List<HotColumnBean> getHot_columns() {
        return hot_columns;
    }

    public LiveForecastBean getLive_forecast() {
        return live_forecast;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public QuickNewsBean getQuick_news_recomend() {
        return quick_news_recomend;
    }

    public List<RecommendBean> getRecommend_list() {
        return recommend_list;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    /**
     * Returns the raw flag, which is kept separately from nextPageUrl and never checked against
     * it.
     */
    public boolean isHas_more() {
        return has_more;
    }

    /**
     * False until set, as with has_more.
     */
    public boolean isVideo_list_play() {
        return video_list_play;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getArticle_list.
     */
    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public void setColumn_widget(List<ColumnWidget> column_widget) {
        this.column_widget = column_widget;
    }

    /**
     * Writes the field named isFirst, although the accessor pair is named getFirst and setFirst.
     */
    public void setFirst(Boolean first) {
        isFirst = first;
    }

    public void setFloat_window(ChannelFloatWindowBean float_window) {
        this.float_window = float_window;
    }

    public void setFocusWrapperBean(FocusWrapperBean focusWrapperBean) {
        this.focusWrapperBean = focusWrapperBean;
    }

    public void setFocus_list(List<FocusBean> focus_list) {
        this.focus_list = focus_list;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setHot_columns(List<HotColumnBean> hot_columns) {
        this.hot_columns = hot_columns;
    }

    public void setLive_forecast(LiveForecastBean live_forecast) {
        this.live_forecast = live_forecast;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setQuick_news_recomend(QuickNewsBean quick_news_recomend) {
        this.quick_news_recomend = quick_news_recomend;
    }

    public void setRecommend_list(List<RecommendBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public void setVideo_list_play(boolean video_list_play) {
        this.video_list_play = video_list_play;
    }
}
