/*
 * Holds the data of one article or list item as a Serializable bean. Nearly every field has a
 * plain getter and setter that touches only that field, with no validation and no syncing between
 * related fields. A few helpers work values out when read: the first picture of a picture list (an
 * empty string when the list is absent or empty), a picture by index, a URL query parameter, and
 * whether the item's links carry isVertical=1, where the article URL outranks the video URL. The
 * preload flag is held by reference, so whoever sets it shares one AtomicBoolean with this bean.
 * Fields and accessors are scattered through the class, and their order has no effect on
 * behaviour.
 */
package com.core.lib_common.bean.bizcore;

import android.net.Uri;
import android.text.TextUtils;

import com.core.lib_common.bean.comment.CommentBean;
import com.core.lib_common.bean.comment.HotCommentBean;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the shape of the class.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change can no longer be read back. Several fields are public and also have accessors, so a write
 * through either path changes the same value.
 */
public class ArticleBean implements Serializable {


    //是否为动态类型
    public boolean isDymic;


    /**
     * This is the only boolean field here with an initial value of true, so a newly built bean
     * counts as visible until setVisible(false) is called.
     */
    private boolean visible = true;

    /*
     * 新广告位置
     */
    public int adPosition;


    /*
     * 新广告标记
     */
    public String adTag;

    /*逻辑值  true：已选中，false:未选中*/
    private boolean isSelected;


    /*逻辑值 :true  选中，  false:未选中*/
    private boolean isCheck;

    /**
     * Kept as text. Nothing in this class relates it to published_at or timeline.
     */
    private String publishDate;//创建时间

    /**
     * 视频链接
     */
    private String video_url;

    /**
     * 是否置顶
     */
    private boolean topped;


    /**
     * A public field that isTraced and setTraced also read and write.
     */
    public boolean traced;//圈子收藏状态标记

    private int related_news_updated_count;//相关新闻更新数量

    /**
     * This class gives it no value mapping, and it is stored apart from doc_category. Its getter
     * and setter pass it through unchanged.
     */
    private int doc_type;


    public int doc_category;//0:普通新闻，1：活动，2：投票，3：问答，4：专题

    private String channel_code;// - 频道 code

    /**
     * An int flag that lives beside the boolean topped. Code that needs both must set both.
     */
    private int fixed_number;// - 是否固顶，1：固顶，0：不固顶


    private int video_type;// - 视频类型 1-本地视频 0-其他视频

    /**
     * Distinct from source_channel_id. No method copies one into the other.
     */
    private String channel_id;//仅供客户端标记数据来源时使用
    private double video_size;
    private String card_url;
    private String content;


    private String article_pic;


    private String tag_pic_url;

    private int attach_video;


    /**
     * Public, and also reached through isLive_bullet_screen and setLive_bullet_screen further
     * down.
     */
    public boolean live_bullet_screen;

    public String live_view_num;
    public String live_notice;
    /**
     * Holds further ArticleBean instances, so serializing this bean also serializes every bean in
     * the list. Java serialization writes a shared object once and then refers back to it, so a
     * list that contains this same bean does not recurse forever.
     */
    private List<ArticleBean> hot_video_article_list;

    private String subject_focus_url;
    private String subject_focus_image;
    private String subject_focus_description;
    public int subject_display_type;

    private List<SpecialGroupBean> subject_groups;
    private List<String> topic_guests;
    private List<String> topic_hosts;

    private List<AlbumImageListBean> album_image_list;

    private List<SubjectVoiceMassBean> subject_comment_list;

    private List<RelatedSubjectsBean> related_subjects;

    private boolean column_subscribed;//栏目是否已订阅

    private String column_name;//栏目名称

    private String column_logo;//栏目LOGO

    private String column_url;

    private String from_channel;
    /**
     * Read by getFirstSubjectPic, which only looks at the first entry.
     */
    private List<String> web_subject_list_pics;//专题页  四张图片

    public String getFirstSubjectPic() {
        // Guards against get(0) on a missing list.
        if (web_subject_list_pics == null) {
            return "";
        }
        // Guards against an existing but empty list, where get(0) would throw
        // IndexOutOfBoundsException.
        if (web_subject_list_pics.isEmpty()) {
            return "";
        }
        // Returns element 0 as stored: ["a.jpg","b.jpg"] gives "a.jpg". A null first entry is
        // returned as null, not as an empty string.
        return web_subject_list_pics.get(0);
    }

    private int channel_category_id;
    private int source_channel_category_id; // - 来源频道目录

    /**
     * The source_* fields describe a second channel beside channel_id and channel_name. Each is
     * set on its own, so they can disagree.
     */
    private String source_channel_id;

    private String source_channel_name;
    private int list_style;
    private String list_tag;
    private String web_link;
    private boolean followed;///是否订阅了该频道

    private String ar_scan_url;
    private String ar_scan_title;

    private int video_duration;
    private HighLighList highlight_fields;


    private CouldComponentsBean cloud_components;

    private String mlf_id;

    private String column_id;//当前所属栏目ID；

    /**
     * Shared by getFirstPic and urlByIndex. Both return an empty string rather than null when the
     * list is missing or too short.
     */
    private List<String> list_pics;
    private String wechat_pic_url;
    private String audio_url;

    private RecommendWidgetBean recommend_widget;

    public String getFirstPic() {
        // size() is never negative, so the first two checks mean a null or empty list. Either case
        // returns an empty string instead of reaching get(0), which gives the same result as
        // urlByIndex(0).
        if (list_pics == null || list_pics.size() <= 0 || TextUtils.isEmpty(list_pics.toString())) {
            return "";
        }
        return list_pics.get(0);
    }

    public String getParam(String url, String paramName) {
        // TextUtils.isEmpty covers both null and "", so neither reaches Uri.parse and both produce
        // an empty string.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(paramName);
    }

    /**
     * 是否跳转到竖屏直播页
     */
    public boolean shouldJumpToVerticalPage() {
        // Both parameters are read before the choice is made. A video_url that makes getParam
        // throw therefore fails the call even when url already carries the parameter.
        String videoUrlParam = getParam(getVideo_url(), "isVertical");
        String urlParam = getParam(getUrl(), "isVertical");
        // A non-empty value from url wins even when it is not "1". With url "?isVertical=0" and
        // video_url "?isVertical=1", "0" is picked and the method returns false. Only when url has
        // no such parameter (null or empty) does video_url decide.
        String isVerticalVideo = !TextUtils.isEmpty(urlParam) ? urlParam : videoUrlParam;
        // TextUtils.equals accepts null, so a parameter missing from both sources yields false
        // rather than an exception.
        return TextUtils.equals(isVerticalVideo, "1");
    }

    /**
     * Checks only the url passed in and ignores this bean's url and video_url. Only an exact "1"
     * returns true; "true" or " 1" return false.
     */
    public boolean shouldJumpToVerticalPage(String url) {
        String isVerticalVideo = getParam(url, "isVertical");
        return TextUtils.equals(isVerticalVideo, "1");
    }

    /**
     * 是否预加载X5内核取消或者正在预加载
     */
    private AtomicBoolean preloadCancled;

    /**
     * Returns null until setPreloadCancled has been called, so callers must null-check before
     * calling get() or set() on it.
     */
    public AtomicBoolean getPreloadCancled() {
        return preloadCancled;
    }

    /**
     * Stores the caller's AtomicBoolean by reference rather than copying its value. A later set()
     * by either holder is seen by the other, including from another thread.
     */
    public void setPreloadCancled(AtomicBoolean preloadCancled) {
        this.preloadCancled = preloadCancled;
    }

    /*返回要显示图片地址*/
    public String urlByIndex(int index) {
        if (this.list_pics == null) {
            return "";
        }
        // Only the upper bound is checked: index 3 on a two-item list returns an empty string. A
        // negative index reaches List.get, which throws IndexOutOfBoundsException, so callers pass
        // 0 or more.
        if (index >= this.list_pics.size()) {
            return "";
        }
        return list_pics.get(index);
    }

    public boolean isColumn_subscribed() {
        return column_subscribed;
    }

    public void setColumn_subscribed(boolean column_subscribed) {
        this.column_subscribed = column_subscribed;
    }


    public String getMlf_id() {
        return mlf_id;
    }

    public void setMlf_id(String mlf_id) {
        this.mlf_id = mlf_id;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    /**
     * 新闻ID
     */
    private String id;

    /**
     * Public, and also reached through getGuid and setGuid. It is stored apart from id, with no
     * link between the two.
     */
    public String guid;

    private String doc_title;


    private String first_cover;

    private String doc_subtitle;


    private String channel_name;


    /**
     * A primitive long, so an unset value reads as 0.
     */
    private long sort_number;//统一后台的推荐时间戳(有就是推荐，没有就是未推荐)
    public String source; // - 来源，针对采集稿件
    /**
     * These two flags are plain ints rather than booleans, so values other than the documented 0
     * and 1 are passed through unchecked.
     */
    private int title_hiddened;//标题是否显示（0：不 1：是）
    private int list_title_hiddened;//列表标题是否显示（0：不 1：是）
    public String author; // - 作者


    private long published_at;// - 发稿时间戳


    /**
     * Stored apart from published_at. No method in this class falls back from one to the other, so
     * any fallback is up to the code that reads them.
     */
    private String timeline;// - 发稿时间，没有则使用发稿时间戳

    /**
     * Read by shouldJumpToVerticalPage, where its isVertical parameter outranks the one in
     * video_url.
     */
    private String url;// - URL

    private int read_count;// - 阅读量
    private String read_count_general;//处理后的阅读量

    /**
     * Each raw count and its *_general text form are set separately. Updating like_count,
     * read_count or comment_count leaves the matching text unchanged, so both must be written
     * together. like_count is an int while comment_count is a long.
     */
    private int like_count;//点赞量
    private long comment_count;// - 评论量
    private String comment_count_general;//处理后的评论量
    private String like_count_general;


    private String list_title;//列表页展示的title

    private String summary;//摘要

    private BannerBean banner_info;


    private List<RelatedNewsBean> related_news;




    /**
     * Public, and also exposed by isAllow_repeat_like and setAllow_repeat_like.
     */
    public boolean allow_repeat_like;
    /**
     * Changing this through setLiked leaves like_count and like_count_general as they are, so any
     * count change must be made separately.
     */
    private boolean liked;//是否已经点赞


    public List<String> getTopic_hosts() {
        return topic_hosts;
    }

    public void setTopic_hosts(List<String> topic_hosts) {
        this.topic_hosts = topic_hosts;
    }

    public List<RelatedNewsBean> getRelated_news() {
        return related_news;
    }

    public void setRelated_news(List<RelatedNewsBean> related_news) {
        this.related_news = related_news;
    }


    public List<SubjectVoiceMassBean> getSubject_comment_list() {
        return subject_comment_list;
    }

    public void setSubject_comment_list(List<SubjectVoiceMassBean> subject_comment_list) {
        this.subject_comment_list = subject_comment_list;
    }

    public List<RelatedSubjectsBean> getRelated_subjects() {
        return related_subjects;
    }

    public void setRelated_subjects(List<RelatedSubjectsBean> related_subjects) {
        this.related_subjects = related_subjects;
    }

    public List<String> getTopic_guests() {
        return topic_guests;
    }

    public void setTopic_guests(List<String> topic_guests) {
        this.topic_guests = topic_guests;
    }

    public String getWeb_link() {
        return web_link;
    }

    public void setWeb_link(String web_link) {
        this.web_link = web_link;
    }

    public String getList_tag() {
        return list_tag;
    }

    public void setList_tag(String list_tag) {
        this.list_tag = list_tag;
    }

    public int getList_style() {
        return list_style;
    }

    public void setList_style(int list_style) {
        this.list_style = list_style;
    }

    public List<SpecialGroupBean> getSubject_groups() {
        return subject_groups;
    }

    public void setSubject_groups(List<SpecialGroupBean> subject_groups) {
        this.subject_groups = subject_groups;
    }

    public String getList_title() {
        return list_title;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public double getVideo_size() {
        return video_size;
    }

    public void setVideo_size(double video_size) {
        this.video_size = video_size;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getDoc_title() {
        return doc_title;
    }

    public void setDoc_title(String doc_title) {
        this.doc_title = doc_title;
    }

    public String getDoc_subtitle() {
        return doc_subtitle;
    }

    public void setDoc_subtitle(String doc_subtitle) {
        this.doc_subtitle = doc_subtitle;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public int getTitle_hiddened() {
        return title_hiddened;
    }

    public void setTitle_hiddened(int title_hiddened) {
        this.title_hiddened = title_hiddened;
    }

    public int getList_title_hiddened() {
        return list_title_hiddened;
    }

    public void setList_title_hiddened(int list_title_hiddened) {
        this.list_title_hiddened = list_title_hiddened;
    }

    public String getFrom_channel() {
        return from_channel;
    }

    public void setFrom_channel(String from_channel) {
        this.from_channel = from_channel;
    }


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public long getPublished_at() {
        return published_at;
    }

    public void setPublished_at(long published_at) {
        this.published_at = published_at;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public long getComment_count() {
        return comment_count;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    /**
     * Reads a field declared just below. Declaration order inside a class does not affect access,
     * and the flag defaults to false.
     */
    public boolean isLike_enabled() {
        return like_enabled;
    }

    public void setLike_enabled(boolean like_enabled) {
        this.like_enabled = like_enabled;
    }


    /**
     * 是否支持点赞
     */
    private boolean like_enabled;

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getSource_channel_id() {
        return source_channel_id;
    }

    public void setSource_channel_id(String source_channel_id) {
        this.source_channel_id = source_channel_id;
    }

    public String getCard_url() {
        return card_url;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
    }

    public int getSource_channel_category_id() {
        return source_channel_category_id;
    }

    public void setSource_channel_category_id(int source_channel_category_id) {
        this.source_channel_category_id = source_channel_category_id;
    }

    public String getSource_channel_name() {
        return source_channel_name;
    }

    public void setSource_channel_name(String source_channel_name) {
        this.source_channel_name = source_channel_name;
    }

    public int getChannel_category_id() {
        return channel_category_id;
    }

    public void setChannel_category_id(int channel_category_id) {
        this.channel_category_id = channel_category_id;
    }

    public String getArticle_pic() {
        return article_pic;
    }

    public void setArticle_pic(String article_pic) {
        this.article_pic = article_pic;
    }

    public String getTag_pic_url() {
        return tag_pic_url;
    }

    public void setTag_pic_url(String tag_pic_url) {
        this.tag_pic_url = tag_pic_url;
    }

    public String getLike_count_general() {
        return like_count_general;
    }

    public void setLike_count_general(String like_count_general) {
        this.like_count_general = like_count_general;
    }

    public String getComment_count_general() {
        return comment_count_general;
    }

    public void setComment_count_general(String comment_count_general) {
        this.comment_count_general = comment_count_general;
    }

    public String getRead_count_general() {
        return read_count_general;
    }

    public void setRead_count_general(String read_count_general) {
        this.read_count_general = read_count_general;
    }

    public int getAttach_video() {
        return attach_video;
    }

    public void setAttach_video(int attach_video) {
        this.attach_video = attach_video;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }


    public int getFixed_number() {
        return fixed_number;
    }

    public void setFixed_number(int fixed_number) {
        this.fixed_number = fixed_number;
    }

    public int getDoc_category() {
        return doc_category;
    }

    public void setDoc_category(int doc_category) {
        this.doc_category = doc_category;
    }

    public boolean isTopped() {
        return topped;
    }

    public void setTopped(boolean topped) {
        this.topped = topped;
    }

    public long getTopic_start() {
        return topic_start;
    }

    public void setTopic_start(long topic_start) {
        this.topic_start = topic_start;
    }

    public long getTopic_end() {
        return topic_end;
    }

    public void setTopic_end(long topic_end) {
        this.topic_end = topic_end;
    }

    public List<ArticleBean> getHot_video_article_list() {
        return hot_video_article_list;
    }

    public void setHot_video_article_list(List<ArticleBean> hot_video_article_list) {
        this.hot_video_article_list = hot_video_article_list;
    }

    /*是否是推广*/
    public boolean isAd;

    /**
     * Java allows a method and a field to share the name isAd. This method reads the public field,
     * and setAd writes it.
     */
    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public long getShow_duration() {
        return show_duration;
    }

    public void setShow_duration(long show_duration) {
        this.show_duration = show_duration;
    }

    private long show_duration;


    public int getTopic_status() {
        return topic_status;
    }

    public void setTopic_status(int topic_status) {
        this.topic_status = topic_status;
    }


    public boolean isNative_live() {
        return native_live;
    }

    public void setNative_live(boolean native_live) {
        this.native_live = native_live;
    }

    public NativeLiveInfoBean getNative_live_info() {
        return native_live_info;
    }

    public void setNative_live_info(NativeLiveInfoBean native_live_info) {
        this.native_live_info = native_live_info;
    }

    public boolean isAllow_repeat_like() {
        return allow_repeat_like;
    }

    public void setAllow_repeat_like(boolean allow_repeat_like) {
        this.allow_repeat_like = allow_repeat_like;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    /**
     * native_live and native_live_info are stored independently. A true flag with a null info
     * object, or the reverse, is kept exactly as given.
     */
    private boolean native_live;
    private NativeLiveInfoBean native_live_info;

    public String getColumn_url() {
        return column_url;
    }

    public void setColumn_url(String column_url) {
        this.column_url = column_url;
    }

    public String getColumn_logo() {
        return column_logo;
    }

    public void setColumn_logo(String column_logo) {
        this.column_logo = column_logo;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    /**
     * Returns the stored count, not the size of album_image_list. The two are set separately and
     * can differ.
     */
    public int getAlbum_image_count() {
        return album_image_count;
    }

    public int getRelated_news_updated_count() {
        return related_news_updated_count;
    }

    public void setRelated_news_updated_count(int related_news_updated_count) {
        this.related_news_updated_count = related_news_updated_count;
    }

    public void setAlbum_image_count(int album_image_count) {
        this.album_image_count = album_image_count;
    }

    public List<AlbumImageListBean> getAlbum_image_list() {
        return album_image_list;
    }

    public void setAlbum_image_list(List<AlbumImageListBean> album_image_list) {
        this.album_image_list = album_image_list;
    }

    public CouldComponentsBean getCloud_components() {
        return cloud_components;
    }

    public void setCloud_components(CouldComponentsBean cloud_components) {
        this.cloud_components = cloud_components;
    }


    public RecommendWidgetBean getRecommend_widget() {
        return recommend_widget;
    }

    public void setRecommend_widget(RecommendWidgetBean recommend_widget) {
        this.recommend_widget = recommend_widget;
    }

    public List<String> getList_pics() {
        return list_pics;
    }

    public void setList_pics(List<String> list_pics) {
        this.list_pics = list_pics;
    }

    public String getWeb_img() {
        return web_img;
    }

    public void setWeb_img(String web_img) {
        this.web_img = web_img;
    }

    public List<String> getWeb_subject_list_pics() {
        return web_subject_list_pics;
    }

    public void setWeb_subject_list_pics(List<String> web_subject_list_pics) {
        this.web_subject_list_pics = web_subject_list_pics;
    }

    /**
     * Pairs with setSelected further down. Both work only on isSelected, never on isCheck.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public int getClientPosition() {
        return clientPosition;
    }

    public void setClientPosition(int clientPosition) {
        this.clientPosition = clientPosition;
    }

    /**
     * Defaults to 0. The class stores it and gives it no meaning of its own.
     */
    private int clientPosition;


    /**
     * topic_start and topic_end are stored as given. Nothing here checks that the start comes
     * before the end.
     */
    private long topic_start;
    private long topic_end;
    private int topic_status;//0 未开始 1 正介绍 2 需报名 3 结束
    private int comment_level;  //评论展示模式，1：普通列表模式，2：评论墙模式
    /**
     * One of three CommentBean lists in this class, beside topic_comment_select and comment_list.
     * Each has its own setter, and none is derived from another.
     */
    private List<CommentBean> topic_comment_list;    //评论列表

    public boolean isTopic_comment_has_more() {
        return topic_comment_has_more;
    }

    public void setTopic_comment_has_more(boolean topic_comment_has_more) {
        this.topic_comment_has_more = topic_comment_has_more;
    }

    /**
     * Set independently of the list contents, so an empty or null topic_comment_list can still
     * carry true.
     */
    private boolean topic_comment_has_more;//小圈子直播评论是否有更多评论

    public List<CommentBean> getTopic_comment_select() {
        return topic_comment_select;
    }

    public void setTopic_comment_select(List<CommentBean> topic_comment_select) {
        this.topic_comment_select = topic_comment_select;
    }

    private List<CommentBean> topic_comment_select;//小圈子直播精选评论

    public List<CommentBean> getTopic_comment_list() {
        return topic_comment_list;
    }

    public void setTopic_comment_list(List<CommentBean> topic_comment_list) {
        this.topic_comment_list = topic_comment_list;
    }

    public int getComment_level() {
        return comment_level;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }


    public String getLive_view_num() {
        return live_view_num;
    }

    public void setLive_view_num(String live_view_num) {
        this.live_view_num = live_view_num;
    }

    public long getLive_start() {
        return live_start;
    }

    public void setLive_start(long live_start) {
        this.live_start = live_start;
    }

    public String getLive_duration() {
        return live_duration;
    }

    public void setLive_duration(String live_duration) {
        this.live_duration = live_duration;
    }

    public boolean isLive_reserved() {
        return live_reserved;
    }

    public void setLive_reserved(boolean live_reserved) {
        this.live_reserved = live_reserved;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getLive_notice() {
        return live_notice;
    }

    public void setLive_notice(String live_notice) {
        this.live_notice = live_notice;
    }

    public List<CommentBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentBean> comment_list) {
        this.comment_list = comment_list;
    }

    public int getHit_rank_count() {
        return hit_rank_count;
    }

    public void setHit_rank_count(int hit_rank_count) {
        this.hit_rank_count = hit_rank_count;
    }

    public String getHit_rank_count_general() {
        return hit_rank_count_general;
    }

    public void setHit_rank_count_general(String hit_rank_count_general) {
        this.hit_rank_count_general = hit_rank_count_general;
    }

    public String getRank_card_url() {
        return rank_card_url;
    }

    public void setRank_card_url(String rank_card_url) {
        this.rank_card_url = rank_card_url;
    }

    public boolean isRank_hited() {
        return rank_hited;
    }

    public void setRank_hited(boolean rank_hited) {
        this.rank_hited = rank_hited;
    }

    public List<HotCommentBean> getHot_comments() {
        return hot_comments;
    }

    public void setHot_comments(List<HotCommentBean> hot_comments) {
        this.hot_comments = hot_comments;
    }

    /**
     * Holds HotCommentBean items, an element type different from the CommentBean lists. Setting it
     * does not touch comment_list.
     */
    private List<HotCommentBean> hot_comments;

    public String getRank_share_url() {
        return rank_share_url;
    }

    public void setRank_share_url(String rank_share_url) {
        this.rank_share_url = rank_share_url;
    }

    /**
     * The rank fields follow the same pattern as the other counters. hit_rank_count and
     * hit_rank_count_general are set separately, and changing rank_hited alters neither count.
     */
    private String rank_share_url;
    private int hit_rank_count;
    private String hit_rank_count_general;
    private String rank_card_url;
    private boolean rank_hited;

    private int album_image_count;

    private List<CommentBean> comment_list;

    private int live_type;//直播类型  0:小圈子  1:三分屏 2：点播   3：第三方
    /**
     * Kept as text while live_start and live_end are longs. Nothing in this class works out the
     * duration from the two times.
     */
    private String live_duration;

    private int live_status;//直播状态  1 未开始 2 正在直播  3 已结束 4 录播

    private long live_start;

    /**
     * Primitive long, so an unset end time reads as 0, the same as an explicit zero.
     */
    private long live_end;

    private String live_url;//直播URL


    /*是否已报名*/
    private boolean live_reserved;


    private String web_img;// -


    public long getLive_end() {
        return live_end;
    }

    public void setLive_end(long live_end) {
        this.live_end = live_end;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    private int activity_status;

    private boolean activity_announced;
    /**
     * The activity fields are a set of their own, apart from the live and topic times. They hold
     * two pairs of bounds, activity_date_begin/activity_date_end and activity_start/activity_end,
     * each stored independently.
     */
    private long activity_date_begin;
    private long activity_date_end;
    private long activity_start;
    private long activity_end;

    public boolean isActivity_announced() {
        return activity_announced;
    }

    public void setActivity_announced(boolean activity_announced) {
        this.activity_announced = activity_announced;
    }

    public long getActivity_date_begin() {
        return activity_date_begin;
    }

    public void setActivity_date_begin(long activity_date_begin) {
        this.activity_date_begin = activity_date_begin;
    }

    public long getActivity_date_end() {
        return activity_date_end;
    }

    public void setActivity_date_end(long activity_date_end) {
        this.activity_date_end = activity_date_end;
    }

    public long getActivity_start() {
        return activity_start;
    }

    public void setActivity_start(long activity_start) {
        this.activity_start = activity_start;
    }

    public long getActivity_end() {
        return activity_end;
    }

    public void setActivity_end(long activity_end) {
        this.activity_end = activity_end;
    }

    public String getAr_scan_url() {
        return ar_scan_url;
    }

    public void setAr_scan_url(String ar_scan_url) {
        this.ar_scan_url = ar_scan_url;
    }

    public String getAr_scan_title() {
        return ar_scan_title;
    }

    public void setAr_scan_title(String ar_scan_title) {
        this.ar_scan_title = ar_scan_title;
    }

    public int getActivity_register_count() {
        return activity_register_count;
    }

    public void setActivity_register_count(int activity_register_count) {
        this.activity_register_count = activity_register_count;
    }

    /**
     * A primitive int, so an unset count reads as 0, indistinguishable from a real zero.
     */
    private int activity_register_count;


   /**
    * These are the accessors for the public live_bullet_screen field declared near the top of the
    * class.
    */
   public boolean isLive_bullet_screen(){
        return live_bullet_screen;
    }
   public void setLive_bullet_screen(boolean liveBulletScreen){
        this.live_bullet_screen=liveBulletScreen;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public BannerBean getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(BannerBean banner_info) {
        this.banner_info = banner_info;
    }

    /**
     * Reads isCheck, not isSelected. The method shares its name with the field, which Java allows.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isDymic() {
        return isDymic;
    }

    public void setDymic(boolean isDymic) {
        this.isDymic = isDymic;
    }

    public String getFirst_cover() {
        return first_cover;
    }

    public void setFirst_cover(String first_cover) {
        this.first_cover = first_cover;
    }

    public HighLighList getHighlight_fields() {
        return highlight_fields;
    }

    public void setHighlight_fields(HighLighList highlight_fields) {
        this.highlight_fields = highlight_fields;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    /**
     * The only way for other classes to change the private isSelected flag. Its getter,
     * isSelected(), is declared further up.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getSubject_display_type() {
        return subject_display_type;
    }

    public void setSubject_display_type(int subject_display_type) {
        this.subject_display_type = subject_display_type;
    }

    public String getSubject_focus_description() {
        return subject_focus_description;
    }

    public void setSubject_focus_description(String subject_focus_description) {
        this.subject_focus_description = subject_focus_description;
    }

    public String getSubject_focus_image() {
        return subject_focus_image;
    }

    public void setSubject_focus_image(String subject_focus_image) {
        this.subject_focus_image = subject_focus_image;
    }

    public String getSubject_focus_url() {
        return subject_focus_url;
    }

    public void setSubject_focus_url(String subject_focus_url) {
        this.subject_focus_url = subject_focus_url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isTraced() {
        return traced;
    }

    public void setTraced(boolean traced) {
        this.traced = traced;
    }

    private String video_cover;//视频封面

    public String getVideo_cover() {
        return video_cover;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    /**
     * Also read by shouldJumpToVerticalPage(), where it decides only when url has no isVertical
     * parameter.
     */
    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * A new bean returns true here because of the field's initial value.
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getWechat_pic_url() {
        return wechat_pic_url;
    }

    public void setWechat_pic_url(String wechat_pic_url) {
        this.wechat_pic_url = wechat_pic_url;
    }


}
