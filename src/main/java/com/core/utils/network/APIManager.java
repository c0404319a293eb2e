/*
 * Holds the server addresses used by the app and the rules for turning endpoint paths into full
 * URLs. Most endpoint entries are paths starting with "/" that jointUrl prefixes with the host
 * from getBaseUri, while a few entries already hold a full scheme and host. getBaseUri takes its
 * scheme and host from SettingManager in debug builds and uses BASE_URL otherwise, but the other
 * host helpers always use BASE_URL whatever the build. isAtWhiteList and isNeedToast check a
 * request URL against two small path lists, one by exact string and one by URI path.
 */
package com.core.utils.network;

import android.net.Uri;
import android.text.TextUtils;

import com.core.SettingManager;
import com.zjrb.core.utils.AppContextHolder;

import java.util.Arrays;

public class APIManager {

    public static final String SKIP_SIGNATURE = "_skip_signature";

    //jingwei 接口地址
    public final static class jwpoint {
        //站点入口
        public final static String GET_CHANNEL = "portal_Json/index.json";
    }

    //接口地址
    public final static class endpoint {
        //    分享文章
        public final static String ARTIC_SHARE = "/api/favorite/share_news";

        //  白名单链接校验
        public final static String URL_CHECK = "/api/white_list/url_check";

        //  常规文章内容接口
        public final static String NEWS_DETAIL = "/api/article/detail";
        public final static String COMMON_DETAIL = "/api/article/common_detail";

        //        查看文章详情
        public static final String REDBOAT_NEWS_DETAIL = "/api/public_number/article_detail";
        //  专题详情uil
        public static final String SUBJECT_LIST = "/api/article/subject_group_list";
        //  订阅列表
        public static final String OFFICAL_LIST = "/api/officer/list";
        /**********************************************点赞**********************************************/
        //        创意点赞
        public static final String DRAFT_LIKE = "/api/favorite/like";
        //        话题筛选列表
        public static final String TOPIC_SELECT_LIST = "/api/comment/topic_select_list";
        //        创意收藏
        public static final String DRAFT_COLLECT = "/api/favorite/collect";

        //        收藏处理相关
        public static final String COLLECT_LIST = "/api/favorite/collect_list";
        /**********************************************评论模块**********************************************/
        //        提交评论
        public final static String COMMENT_SUBMIT = "/api/comment/create";

        //  评论点赞
        public static final String COMMENT_PRISE = "/api/comment/like";
        //评论删除
        public static final String COMMENT_DELETE = "/api/comment/delete";


        //        实时接口
        public final static String REALTIME_LIST = "/api/native_live/realtime_list";


        //  动态列表
        public final static String USER_CENTER_COMMENT = "/api/account_dynamic/dynamic_list";
        //  评论筛选列表;
        public final static String USER_CENTER_COMMENT_FILTER = "/api/account_dynamic/comment_select";
        //  动态消息;
        public final static String USER_CENTER_DYNAMIC = "/api/account_dynamic/dynamic_notice";
        //  动态列表 接口
        public final static String SUB_DYMIC = "/api/column/my_redboat_article_list";
        //  我的收藏
        public final static String MY_FAVORITES = "https://cms.example/cms/Appmember/myFavorites";
        //  订阅 取消订阅;
        public static final String COLUMN_SUBSCRIBE = "/api/column/subscribe_action";
        //检查收藏
        public static final String HAS_FAVORITES = "https://cms.example/cms/Appmember/hasFavorites";

        //添加或取消收藏
        public static final String ADD_CANCEL_FAVORITES = "https://cms.example/cms/Appmember/AddOrCancelFavorites";

        /**********************************************个人信息接口**********************************************/
        //账户详情
        public final static String ACCOUNT_DETAIL = "/api/account/account_detail";
        //  单选多选条目修改
        public final static String MULTI_ACCOUNT_DETAIL = "/api/account/multi_account_detail";
        //认证信息、手机号
        public final static String ACCOUNT_CONFIG_ITEM = "/api/account/config_item";
        /**********************************************消息中心**********************************************/
        //  消息列表
        public final static String MESSAGE_CENTER_LIST = "/api/push_notify/list";
        public final static String REDPACKET_LICENSE = "/api/hcontent/red_packet_rule";
        /**
         * ADD_COMMENT and COMMENT_LIST, like the other cms.example entries, already hold a scheme
         * and host, so passing them to jointUrl would put a second host in front of them.
         */
        public final static String ADD_COMMENT = "https://cms.example/cms/Appmember/addComment";
        public final static String COMMENT_LIST = "https://cms.example/cms/Appmember/commentList";

        public final static String OFFICAL_DETAIL = "/api/officer/info";

        /**************************************用户接口*******************************************/
        public static final String ZLgetToken = "https://api.news.example/api/system/homePage/ZLgetToken";
        //登录验证码
        public static final String LOGIN_SMS = "https://cms.example/cms/Appmember/sendSmsCode";
        //登录验证
        public static final String LOGIN_VERIFICATION = "https://cms.example/cms/Appmember/login";
        //        获取个人信息
        public final static String GET_USER_INFO = "https://cms.example/cms/Appmember/getUserInfo";
        //        保存个人信息
        public final static String SAVE_PERSONAL_INFO = "https://cms.example/cms/Appmember/savePersonalInfo";
        //上传头像
        public final static String UPLOAD_LOGO = "https://cms.example/cms/Appmember/uploadMemberLogo";

        /**************************************初始化*******************************************/
        public static final String API_INIT = "/api/account/init";

        //#排行榜
        public static final String GET_RANK_LIST = "/api/article/rank_list";

        /**************************************APP升级*******************************************/
        public static final String PASSPORT_VERSION_CHECK = "/api/account/passport_version_check";

        /**************************************会话*******************************************/
        public static final String GET_ACCESS_TOKEN = "/api/account/get_access_token";
        /**
         * GET_SESSIONID has the same path as API_INIT, so comparing URLs by string cannot tell the
         * two apart.
         */
        public static final String GET_SESSIONID = "/api/account/init";

        /**************************************个人中心*******************************************/
        public static final String USER_CENTER_ABOUT = "/api/about/detail";
        public static final String USER_CENTER_COPYRIGHT = "/api/about/copyright_notice";

        /**************************************修改个人信息*******************************************/
        public static final String UPDATE_INFO_BIRTHDAY = "/api/account/update_info/birthday";
        public static final String UPDATE_INFO_SEX = "/api/account/update_info/sex";
        public static final String UPDATE_INFO_POLICY = "/api/account/update_info/political_outlook";
        public static final String UPDATE_INFO_EDUCATION = "/api/account/update_info/school_record";
        public static final String UPDATE_INFO_COLLEGE = "/api/account/update_info/university";
        public static final String UPDATE_INFO_COMPANY = "/api/account/update_info/company";
        public static final String UPDATE_INFO_INDUSTRY = "/api/account/update_info/industry";
        public final static String UPDATE_RECOMMEND_SWITCH = "/api/account/update_recommend_switch";

        /**************************************获取cid*******************************************/
        public static final String GET_CID = "/api/account/client_id";

        /**************************************红包*******************************************/
        public static final String RED_PACKET_LIST = "/api/red_packet/my_packet_list";
        public static final String RED_PACKET_RECEIVE = "/api/red_packet/receive_packet";
        public static final String RED_PACKET_TASK_RECEIVE = "/api/red_packet/receive_task";

    }

    /**
     * BASE_URL is private and is reached only through the getters below, which add a sub-path to
     * it where needed.
     */
    private static final class value {
        private static final String BASE_URL = "https://news.example";
    }

    /**
     * The entries are bare paths, and isAtWhiteList also accepts each one joined to the current
     * base URI; "/api/account/client_id" equals GET_CID and "/api/favorite/share_news" equals
     * ARTIC_SHARE.
     */
    private static String[] whiteList = {
            "/api/account/client_id",
            "/api/account/first_login",
            "/api/account/log_out",
            "/api/favorite/share_news",
            "/api/favorite/newspaper_is_collected"
    };
    /**
     * 需要未登录弹窗提示的接口
     */
    private static String[] sNeedLoginToastList = {
            "/api/comment/create"
    };

    public static final String getBaseUri() {
        if (AppContextHolder.isDebug()) {
            String uri = SettingManager.get().isOpenHttps() ? "https" : "http";
            return uri + "://" + SettingManager.get().getHost();
        } else {
            return value.BASE_URL;
        }
    }

    /**
     * Ignores the debug host setting and always returns the release host.
     */
    public static String getWebPointUrl() {
        return value.BASE_URL;
    }

    public static String jointUrl(String url) {
        return getBaseUri() + url;
    }

    public static String getBaseFileHost() {
        return value.BASE_URL + "/portal/";
    }

    public static boolean isAtWhiteList(String url) {
        if (!TextUtils.isEmpty(url)) {
            for (String whiteUrl : whiteList) {
                if (url.equals(whiteUrl) || url.equals(jointUrl(whiteUrl))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNeedToast(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String path = uri.getPath();
                return Arrays.asList(sNeedLoginToastList).contains(path);
            }
        }
        return false;
    }

    /**
     * Always built on the release host, with a trailing slash, so callers append a relative name.
     */
    public static String getBaseJsonHost() {
        return value.BASE_URL + "/portal_Json/c/";
    }

    /**
     * Ends in "/", unlike getBaseUri, so the jwpoint paths it is joined with must not start with
     * one.
     */
    public static String getJwBaseUrl() {
        return value.BASE_URL + "/";
    }

    public static String getJwUrl(String picUrl) {
        return getJwBaseUrl() + picUrl;
    }
}
