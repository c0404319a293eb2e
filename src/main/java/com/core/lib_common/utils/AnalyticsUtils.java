/*
 * Builds and sends click-tracking events through the Analytics builder, one event per call and
 * with no state kept between calls. Each method reads ids, titles, channel and URL from an
 * ArticleBean or FocusBean. It picks the event id, detail text and page type from its flags or the
 * bean's document type. In several methods the channel comes from the arguments of the fragment
 * hosting the clicked view, falling back to the bean. Recommend-widget fields stay empty strings
 * when the bean has no widget.
 */
package com.core.lib_common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.zjrb.core.base.BaseFragment;
import com.zjrb.core.utils.StringUtils;

public class AnalyticsUtils {

    /**
     * Sends a content-click event with pageName as the page type. Document type 5 keeps event
     * 200008 and its detail text, and every other type switches to 200007. Type 10 replaces mlf_id
     * with guid as the self object id. Example: doc_type 10 gives docId = guid and specia 0, so
     * the event is 200007.
     */
    public static void analy200007(Context context, String pageName, ArticleBean articleBean) {
        String docId = String.valueOf(articleBean.getMlf_id());
        int doc_type = articleBean.getDoc_type();
        if (doc_type == 10) {
            docId = String.valueOf(articleBean.guid);
        }
        // specia is 1 only for document type 5; the branch below uses it to choose between the two
        // event ids.
        int specia = (doc_type == 5) ? 1 : 0;

        String eventId = "200008";
        String eventEname = "AppContentClick";
        String eventCname = "专题新闻列表点击";
        RecommendWidgetBean recommendWidget = articleBean.getRecommend_widget();
        String wid = ""; //推荐位标签
        String widName = "";  //文章所属位汇总推荐栏目
        String id = ""; //推荐位id
        // Without a widget, tag, title and id stay "" rather than null, so the builder always gets
        // strings.
        if (recommendWidget != null) {
            wid = articleBean.getRecommend_widget().getTag();
            widName = articleBean.getRecommend_widget().getTitle();
            id = String.valueOf(articleBean.getRecommend_widget().getId());
        }
        if (specia == 0) {
            eventId = "200007";
            eventEname = "AppContentClick";
            eventCname = "新闻列表点击（除专题外的其他稿件类型）";
        }
        // The object id is always mlf_id, even when docId was replaced by guid; only the self
        // object id carries docId.
        Analytics
                .createForEvent(context, eventId, eventEname, false)
                .setContentTag(wid)
                .setRecommendTitle(widName)
                .setRecommendId(id)
                .setEventDetail(eventCname)
                .setObjectId(String.valueOf(articleBean.getMlf_id()))
                .setObjectName(articleBean.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setPageType(pageName)
                .setSelfObjectId(docId)
                .setNewsId(String.valueOf(articleBean.getId()))
                .setNewsTitle(articleBean.getDoc_title())
                .setSelfChannelId(articleBean.getChannel_id())
                .setSelfChannelName(articleBean.getChannel_name())
                .setObjectCategory("C01")
                .setUrl(articleBean.getUrl())
                .setLinkUrl(articleBean.getUrl())
                .setSelfColumnId(articleBean.getColumn_id())
                .setArticleId(String.valueOf(articleBean.getId()))
                .build()
                .send();
    }

    /**
     * Same event choice as the pageName overload, but the page type is derived from isMain, and
     * the non-topic detail text is shorter.
     */
    public static void analy200007(Context context, boolean isMain, ArticleBean articleBean) {
        String docId = String.valueOf(articleBean.getMlf_id());
        int doc_type = articleBean.getDoc_type();
        if (doc_type == 10) {
            docId = String.valueOf(articleBean.guid);
        }
        // Document type 5 keeps event 200008; any other type switches to 200007 below.
        int specia = (doc_type == 5) ? 1 : 0;

        String eventId = "200008";
        String eventEname = "AppContentClick";
        String eventCname = "专题新闻列表点击";
        // The page type sent is one of two fixed labels, chosen by isMain.
        String ext2 = isMain ? "首页" : "列表页";
        RecommendWidgetBean recommendWidget = articleBean.getRecommend_widget();
        String wid = ""; //推荐位标签
        String widName = "";  //文章所属位汇总推荐栏目
        String id = ""; //推荐位id
        if (recommendWidget != null) {
            wid = articleBean.getRecommend_widget().getTag();
            widName = articleBean.getRecommend_widget().getTitle();
            id = String.valueOf(articleBean.getRecommend_widget().getId());
        }
        if (specia == 0) {
            eventId = "200007";
            eventEname = "AppContentClick";
            eventCname = "新闻列表点击";
        }
        Analytics
                .createForEvent(context, eventId, eventEname, false)
                .setContentTag(wid)
                .setRecommendTitle(widName)
                .setRecommendId(id)
                .setEventDetail(eventCname)
                .setObjectId(String.valueOf(articleBean.getMlf_id()))
                .setObjectName(articleBean.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setPageType(ext2)
                .setSelfObjectId(docId)
                .setNewsId(String.valueOf(articleBean.getId()))
                .setNewsTitle(articleBean.getDoc_title())
                .setSelfChannelId(articleBean.getChannel_id())
                .setSelfChannelName(articleBean.getChannel_name())
                .setObjectCategory("C01")
                .setUrl(articleBean.getUrl())
                .setLinkUrl(articleBean.getUrl())
                .setSelfColumnId(articleBean.getColumn_id())
                .setArticleId(String.valueOf(articleBean.getId()))
                .build()
                .send();
    }

    /**
     * The page type depends only on isRobot. For a robot click the detail text is replaced after
     * the document-type choice, so a type 5 robot click still uses event 200008 but with the robot
     * detail text.
     */
    public static void analy200007(Context context, boolean isMain, boolean isRobot, ArticleBean articleBean) {
        String docId = String.valueOf(articleBean.getMlf_id());
        int doc_type = articleBean.getDoc_type();
        if (doc_type == 10) {
            docId = String.valueOf(articleBean.guid);
        }
        int specia = (doc_type == 5) ? 1 : 0;

        String eventId = "200008";
        String eventEname = "AppContentClick";
        String eventCname = "专题新闻列表点击";
        // The page type sent is one of two fixed labels, chosen by isRobot.
        String ext2 = isRobot ? "机器人资讯页" : "列表页";
        RecommendWidgetBean recommendWidget = articleBean.getRecommend_widget();
        String wid = ""; //推荐位标签
        String widName = "";  //文章所属位汇总推荐栏目
        String id = ""; //推荐位id
        if (recommendWidget != null) {
            wid = articleBean.getRecommend_widget().getTag();
            widName = articleBean.getRecommend_widget().getTitle();
            id = String.valueOf(articleBean.getRecommend_widget().getId());
        }
        if (specia == 0) {
            eventId = "200007";
            eventEname = "AppContentClick";
            eventCname = "新闻列表点击（除专题外的其他稿件类型）";
        }
        // Runs after the specia branch, so it overrides whichever detail text was chosen there;
        // the event id is left as chosen.
        if (isRobot) {
            eventCname = "推荐位内容点击";
        }
        Analytics
                .createForEvent(context, eventId, eventEname, false)
                .setContentTag(wid)
                .setRecommendTitle(widName)
                .setRecommendId(id)
                .setEventDetail(eventCname)
                .setObjectId(String.valueOf(articleBean.getMlf_id()))
                .setObjectName(articleBean.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setPageType(ext2)
                .setSelfObjectId(docId)
                .setNewsId(String.valueOf(articleBean.getId()))
                .setNewsTitle(articleBean.getDoc_title())
                .setSelfChannelId(articleBean.getChannel_id())
                .setSelfChannelName(articleBean.getChannel_name())
                .setObjectCategory("C01")
                .setUrl(articleBean.getUrl())
                .setLinkUrl(articleBean.getUrl())
                .setSelfColumnId(articleBean.getColumn_id())
                .setArticleId(String.valueOf(articleBean.getId()))
                .build()
                .send();
    }

    /**
     * Sends page event 210012 for a tap on a recommend tag, with a fixed page name. Channel id and
     * name come from the host fragment's arguments when the view sits in a fragment that has
     * arguments; otherwise they come from the article.
     */
    public static void analy210012(ArticleBean articleBean, View view) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        String channelId = "";
        String channelName = "";
        if (fragment == null || fragment.getArguments() == null) {
            channelId = articleBean.getChannel_id();
            channelName = articleBean.getChannel_name();
        } else {
            // Bundle.getString returns null for a missing key, so a host fragment without these
            // keys reports null channel values instead of falling back to the article.
            channelId = fragment.getArguments().getString("channel_id");
            channelName = fragment.getArguments().getString("channel_name");
        }
        String contentTag = "";
        String latitudeName = "";
        String latitudeId = "";
        RecommendWidgetBean recommendWidget = articleBean.getRecommend_widget();
        if (recommendWidget != null) {
            latitudeName = articleBean.getRecommend_widget().getTitle();
            latitudeId = articleBean.getRecommend_widget().getId() + "";
            contentTag = articleBean.getRecommend_widget().getTag();
        }
        // The widget tag is preferred; when it is empty, or there is no widget, the article's list
        // tag is reported.
        String contentLabel = TextUtils.isEmpty(contentTag) ? articleBean.getList_tag() : contentTag;
        Analytics
                .createForPage(view.getContext(), "210012", "列表页", false)
                .setEventDetail("点击标签进入内容推荐位汇总页")
                .setContentTag(contentLabel)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setRecommendId(latitudeId)
                .setRecommendTitle(latitudeName)
                .build()
                .send();

    }

    /**
     * Sends page event 210013 for a jump-button tap. It collects the same channel, tag and widget
     * fields as analy210012; only the event id and detail text differ.
     */
    public static void analy210013(ArticleBean articleBean, View view) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        String channelId = "";
        String channelName = "";
        if (fragment == null || fragment.getArguments() == null) {
            channelId = articleBean.getChannel_id();
            channelName = articleBean.getChannel_name();
        } else {
            channelId = fragment.getArguments().getString("channel_id");
            channelName = fragment.getArguments().getString("channel_name");
        }
        String contentTag = "";
        String latitudeName = "";
        String latitudeId = "";
        RecommendWidgetBean recommendWidget = articleBean.getRecommend_widget();
        if (recommendWidget != null) {
            latitudeName = articleBean.getRecommend_widget().getTitle();
            latitudeId = articleBean.getRecommend_widget().getId() + "";
            contentTag = articleBean.getRecommend_widget().getTag();
        }
        // The same tag fallback as in analy210012: widget tag first, list tag when it is empty.
        String contentLabel = TextUtils.isEmpty(contentTag) ? articleBean.getList_tag() : contentTag;

        Analytics
                .createForPage(view.getContext(), "210013", "列表页", false)
                .setEventDetail("点击按钮跳转")
                .setContentTag(contentLabel)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setRecommendId(latitudeId)
                .setRecommendTitle(latitudeName)
                .build()
                .send();

    }

    /**
     * Sends page event A0030 when a link is copied. The fragment-argument check is the reverse of
     * the one in analy210012, with the same outcome: fragment arguments when present, article
     * fields otherwise.
     */
    public static void analyA0030(View view, ArticleBean articleBean) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        String channelId, channelName;
        if (fragment != null && fragment.getArguments() != null) {
            channelId = fragment.getArguments().getString("channel_id");
            channelName = fragment.getArguments().getString("channel_name");
        } else {
            channelId = articleBean.getChannel_id();
            channelName = articleBean.getChannel_name();
        }
        String contentLatitudeName = "";
        String contentLatitudeId = "";
        String share_url = "";
        RecommendWidgetBean recommendWidget = articleBean.getRecommend_widget();
        if (recommendWidget != null) {
            contentLatitudeName = articleBean.getRecommend_widget().getTitle();
            contentLatitudeId = String.valueOf(articleBean.getRecommend_widget().getId());
            // The share URL is read only when a widget exists; otherwise it stays "".
            share_url = recommendWidget.getShare_url();
        }
        // The object name and URL prefer the widget title and share URL. Either falls back to the
        // article's list title or URL when it is empty.
        Analytics.createForPage(view.getContext(), "A0030", "列表页", false)
                .setEventDetail("点击复制链接")
                .setArticleId(articleBean.getId())
                .setSelfObjectId(articleBean.getMlf_id())
                .setObjectId(articleBean.getMlf_id())
                .setObjectName(TextUtils.isEmpty(contentLatitudeName) ? articleBean.getList_title() : contentLatitudeName)
                .setUrl(TextUtils.isEmpty(share_url) ? articleBean.getUrl() : share_url)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setRecommendId(contentLatitudeId)
                .setRecommendTitle(contentLatitudeName)
                .setColumnId(articleBean.getColumn_id())
                .setColumnName(articleBean.getColumn_name())
                .setObjectCategory("C01")
                .build()
                .send();

    }

    /**
     * Sends a focus-image click event whose event id is circleMemnu. Null channel id or name
     * become "" before use, so both the channel fields and the self channel fields carry strings.
     */
    public static void focusItemClick(Context context, String circleMemnu, String pageName, String Ext, FocusBean focusBean, String channelId, String channelName) {
        if (channelId == null) {
            channelId = "";
        }
        if (channelName == null) {
            channelName = "";
        }
        // An empty pageName sends the event without detail text. A non-empty pageName adds the
        // focus-image detail text below; the other fields are identical in both branches.
        if (StringUtils.isEmpty(pageName)) {
            Analytics
                    .createForEvent(context, circleMemnu, "AppContentClick", false)
                    .setPageType(pageName)
                    .setObjectId(String.valueOf(focusBean.getMlf_id()))
                    .setArticleId(String.valueOf(focusBean.getChannel_article_id()))
                    .setObjectName(focusBean.getTitle())
                    .setUrl(focusBean.getUrl())
                    .setChannelId(channelId)
                    .setChannelName(channelName)
                    .setObjectType(ObjectType.C01)
                    .setObjectCategory("C01")
                    .setSelfObjectId(String.valueOf(focusBean.getMlf_id()))
                    .setNewsId(focusBean.getId() + "")
                    .setNewsTitle(focusBean.getTitle())
                    .setSelfChannelId(channelId)
                    .setSelfChannelName(channelName)
                    .setLinkUrl(focusBean.getUrl())
                    .build()
                    .send();
        } else {
            Analytics.AnalyticsBuilder builder = Analytics
                    .createForEvent(context, circleMemnu, "AppContentClick", false);
            pageName.equals("本地页面");
            builder
                    .setEventDetail("焦点图点击")
                    .setPageType(pageName)
                    .setObjectId(String.valueOf(focusBean.getMlf_id()))
                    .setArticleId(String.valueOf(focusBean.getChannel_article_id()))
                    .setObjectName(focusBean.getTitle())
                    .setUrl(focusBean.getUrl())
                    .setChannelId(channelId)
                    .setChannelName(channelName)
                    .setObjectType(ObjectType.C01)
                    .setObjectCategory("C01")
                    .setSelfObjectId(String.valueOf(focusBean.getMlf_id()))
                    .setNewsId(focusBean.getId() + "")
                    .setNewsTitle(focusBean.getTitle())
                    .setSelfChannelId(channelId)
                    .setSelfChannelName(channelName)
                    .setLinkUrl(focusBean.getUrl())
                    .build()
                    .send();
        }
    }

    /**
     * Sends a content-click event only when object is an ArticleBean; any other object, including
     * null, fails instanceof and returns without sending. The two branches differ in object type,
     * category label, and the id used as news id.
     */
    public static void newsItemClick(Context context, String eventTitle, String eventId, String Ext1, String extEventId,
                                     String ext2, String pageName, Object object) {
        if (!(object instanceof ArticleBean)) {
            return;
        }
        ArticleBean articleBean = (ArticleBean) object;
        String docId = String.valueOf(articleBean.getMlf_id());
        int doc_type = articleBean.getDoc_type();
        // Type 10 swaps in guid, but only the first branch reads docId, as its news id; the second
        // branch always reports the article id.
        if (doc_type == 10) {
            docId = String.valueOf(articleBean.guid);
        }
        // A null or empty extEventId selects this branch, which keeps eventId and eventTitle as
        // passed.
        if (TextUtils.isEmpty(extEventId)) {
            Analytics
                    .createForEvent(context, eventId, "AppContentClick", false)
                    .setEventDetail(eventTitle)
                    .setObjectId(String.valueOf(articleBean.getMlf_id()))
                    .setObjectName(articleBean.getDoc_title())
                    .setObjectType(ObjectType.C01)
                    .setChannelId(articleBean.getChannel_id())
                    .setChannelTitle(articleBean.getChannel_name())
                    .setPageType(pageName)
                    .setSelfObjectId(String.valueOf(articleBean.getMlf_id()))
                    .setNewsId(docId)
                    .setNewsTitle(articleBean.getDoc_title())
                    .setSelfChannelId(articleBean.getChannel_id())
                    .setSelfChannelName(articleBean.getChannel_name())
                    .setObjectCategory("活动新闻列表")
                    .setUrl(articleBean.getUrl())
                    .setSelfColumnId(articleBean.getColumn_id())
                    .setArticleId(String.valueOf(articleBean.getId()))
                    .build()
                    .send();
        } else {
            // Only document type 5 takes the extra event id and the fixed topic detail text.
            // Example: extEventId "X" with doc_type 5 sends event X, while doc_type 1 sends
            // eventId unchanged.
            if (doc_type == 5) {
                eventId = extEventId;
                eventTitle = "专题新闻列表点击";
            }
            Analytics
                    .createForEvent(context, eventId, "AppContentClick", false)
                    .setEventDetail(eventTitle)
                    .setObjectId(String.valueOf(articleBean.getMlf_id()))
                    .setObjectName(articleBean.getDoc_title())
                    .setObjectType(ObjectType.C90)
                    .setChannelId(articleBean.getChannel_id())
                    .setChannelName(articleBean.getChannel_name())
                    .setPageType(pageName)
                    .setSelfObjectId(String.valueOf(articleBean.getMlf_id()))
                    .setNewsId(String.valueOf(articleBean.getId()))
                    .setNewsTitle(articleBean.getDoc_title())
                    .setSelfChannelId(articleBean.getChannel_id())
                    .setSelfChannelName(articleBean.getChannel_name())
                    .setObjectCategory("专题新闻列表")
                    .setUrl(articleBean.getUrl())
                    .setSelfColumnId(articleBean.getColumn_id())
                    .setArticleId(String.valueOf(articleBean.getId()))
                    .build()
                    .send();
        }
    }


    /**
     * Same as the two-argument analy210012, but the caller supplies the page name instead of the
     * fixed list-page label.
     */
    public static void analy210012(ArticleBean articleBean, String pageName, View view) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        String channelId = "";
        String channelName = "";
        if (fragment == null || fragment.getArguments() == null) {
            channelId = articleBean.getChannel_id();
            channelName = articleBean.getChannel_name();
        } else {
            channelId = fragment.getArguments().getString("channel_id");
            channelName = fragment.getArguments().getString("channel_name");
        }
        String contentTag = "";
        String latitudeName = "";
        String latitudeId = "";
        RecommendWidgetBean recommendWidget = articleBean.getRecommend_widget();
        if (recommendWidget != null) {
            latitudeName = articleBean.getRecommend_widget().getTitle();
            latitudeId = articleBean.getRecommend_widget().getId() + "";
            contentTag = articleBean.getRecommend_widget().getTag();
        }
        // Widget tag first, list tag when the widget tag is empty.
        String contentLabel = TextUtils.isEmpty(contentTag) ? articleBean.getList_tag() : contentTag;
        Analytics
                .createForPage(view.getContext(), "210012", pageName, false)
                .setEventDetail("点击标签进入内容推荐位汇总页")
                .setContentTag(contentLabel)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setRecommendId(latitudeId)
                .setRecommendTitle(latitudeName)
                .build()
                .send();

    }

    /**
     * Same as the two-argument analy210013, but the caller supplies the page name.
     */
    public static void analy210013(ArticleBean articleBean, String pageName, View view) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        String channelId = "";
        String channelName = "";
        if (fragment == null || fragment.getArguments() == null) {
            channelId = articleBean.getChannel_id();
            channelName = articleBean.getChannel_name();
        } else {
            channelId = fragment.getArguments().getString("channel_id");
            channelName = fragment.getArguments().getString("channel_name");
        }
        String contentTag = "";
        String latitudeName = "";
        String latitudeId = "";
        RecommendWidgetBean recommendWidget = articleBean.getRecommend_widget();
        if (recommendWidget != null) {
            latitudeName = articleBean.getRecommend_widget().getTitle();
            latitudeId = articleBean.getRecommend_widget().getId() + "";
            contentTag = articleBean.getRecommend_widget().getTag();
        }
        String contentLabel = TextUtils.isEmpty(contentTag) ? articleBean.getList_tag() : contentTag;

        Analytics
                .createForPage(view.getContext(), "210013", pageName, false)
                .setEventDetail("点击按钮跳转")
                .setContentTag(contentLabel)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setRecommendId(latitudeId)
                .setRecommendTitle(latitudeName)
                .build()
                .send();

    }

    /**
     * Same as analyA0030 when isRobot is false. When it is true, the page name switches to the
     * robot label and the object id and object category are passed as null.
     */
    public static void analyA0030(View view, ArticleBean articleBean, boolean isRobot) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        String channelId, channelName;
        if (fragment != null && fragment.getArguments() != null) {
            channelId = fragment.getArguments().getString("channel_id");
            channelName = fragment.getArguments().getString("channel_name");
        } else {
            channelId = articleBean.getChannel_id();
            channelName = articleBean.getChannel_name();
        }
        String contentLatitudeName = "";
        String contentLatitudeId = "";
        String share_url = "";
        RecommendWidgetBean recommendWidget = articleBean.getRecommend_widget();
        if (recommendWidget != null) {
            contentLatitudeName = articleBean.getRecommend_widget().getTitle();
            contentLatitudeId = String.valueOf(articleBean.getRecommend_widget().getId());
            share_url = recommendWidget.getShare_url();
        }
        Analytics.createForPage(view.getContext(), "A0030", isRobot ? "机器人资讯页" : "列表页", false)
                .setEventDetail("点击复制链接")
                .setArticleId(articleBean.getId())
                .setSelfObjectId(articleBean.getMlf_id())
                .setObjectId(isRobot ? null : articleBean.getMlf_id())
                .setObjectName(TextUtils.isEmpty(contentLatitudeName) ? articleBean.getList_title() : contentLatitudeName)
                .setUrl(TextUtils.isEmpty(share_url) ? articleBean.getUrl() : share_url)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setRecommendId(contentLatitudeId)
                .setRecommendTitle(contentLatitudeName)
                .setColumnId(articleBean.getColumn_id())
                .setColumnName(articleBean.getColumn_name())
                .setObjectCategory(isRobot ? null : "C01")
                .build()
                .send();

    }

}
