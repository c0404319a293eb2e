package com.core;

import com.core.utils.SPHelper;
import com.zjrb.core.utils.AppContextHolder;

/**
 * App settings kept through SPHelper. Switches that the user turns on or off default to on;
 * flags about what already happened default to "not yet".
 */
public class SettingManager {

    private static final String KEY_HOST = "setting_host";
    private static final String KEY_HTTPS = "setting_https";
    private static final String KEY_FIRST_START = "setting_first_start";
    private static final String KEY_START_APP_TIME = "setting_start_app_time";
    private static final String KEY_LAST_START_APP_TIME = "setting_last_start_app_time";
    private static final String KEY_UPLOAD_LOGIN_INFO = "setting_upload_login_info";
    private static final String KEY_PROVINCIAL_TRAFFIC = "setting_provincial_traffic";
    private static final String KEY_DAILY_HOTSPOT = "setting_push_daily_hotspot";
    private static final String KEY_LOCAL_NEWS = "setting_push_local_news";
    private static final String KEY_ACTIVITY_MESSAGES = "setting_push_activity_messages";
    private static final String KEY_RECOMMEND_OPEN = "setting_recommend_open";
    private static final String KEY_USER_SPECIAL_RECOMMEND = "setting_user_special_recommend";
    private static final String KEY_WIFI_AUTO_PLAY = "setting_wifi_auto_play";
    private static final String KEY_CLEAR_TIME = "setting_clear_time";

    private static final SettingManager sInstance = new SettingManager();

    private boolean mSessionInvalidToastShown;

    public static SettingManager get() {
        return sInstance;
    }

    /**
     * Host used in debug builds; defaults to the online host.
     */
    public String getHost() {
        return SPHelper.getString(KEY_HOST, AppContextHolder.getString(R.string.env_host_online));
    }

    public boolean isOpenHttps() {
        return SPHelper.getBoolean(KEY_HTTPS, true);
    }

    public boolean isFirstStart() {
        return SPHelper.getBoolean(KEY_FIRST_START, true);
    }

    /**
     * Called once the user agreed to the privacy terms.
     */
    public void setFirstStartState() {
        SPHelper.put(KEY_FIRST_START, false);
    }

    /**
     * Milliseconds of this start, or 0 before the main screen has recorded one.
     */
    public long getStartAppTime() {
        return SPHelper.getObject(KEY_START_APP_TIME, 0L);
    }

    public void setStartAppTime(long time) {
        SPHelper.put(KEY_START_APP_TIME, time);
    }

    public long getLastStartAppTime() {
        return SPHelper.getObject(KEY_LAST_START_APP_TIME, 0L);
    }

    public void setLastStartAppTime(long time) {
        SPHelper.put(KEY_LAST_START_APP_TIME, time);
    }

    /**
     * Kept in memory only, so the "session expired" toast shows at most once per run.
     */
    public boolean isShowSessionInvalidToast() {
        return mSessionInvalidToastShown;
    }

    public void setShowSessionInvalidToast(boolean shown) {
        mSessionInvalidToastShown = shown;
    }

    public boolean isUploadLoginInfo() {
        return SPHelper.getBoolean(KEY_UPLOAD_LOGIN_INFO, false);
    }

    public void setUploadLoginInfo() {
        SPHelper.put(KEY_UPLOAD_LOGIN_INFO, true);
    }

    /**
     * Saving-traffic mode: images are asked for as webp (see GlideMode).
     */
    public boolean isProvincialTraffic() {
        return SPHelper.getBoolean(KEY_PROVINCIAL_TRAFFIC, false);
    }

    public boolean isOpenDailyHotspot() {
        return SPHelper.getBoolean(KEY_DAILY_HOTSPOT, true);
    }

    public void switchDailyHotspot(boolean open) {
        SPHelper.put(KEY_DAILY_HOTSPOT, open);
    }

    public boolean isOpenPushLocalNews() {
        return SPHelper.getBoolean(KEY_LOCAL_NEWS, true);
    }

    public void switchPushLocalNews(boolean open) {
        SPHelper.put(KEY_LOCAL_NEWS, open);
    }

    public boolean isOpenActivityMessages() {
        return SPHelper.getBoolean(KEY_ACTIVITY_MESSAGES, true);
    }

    public void switchActivityMessages(boolean open) {
        SPHelper.put(KEY_ACTIVITY_MESSAGES, open);
    }

    public boolean isSettingRecommendOpen() {
        return SPHelper.getBoolean(KEY_RECOMMEND_OPEN, true);
    }

    public void setSettingRecommendOpen(boolean open) {
        SPHelper.put(KEY_RECOMMEND_OPEN, open);
    }

    public boolean isUserSpecialRecommend() {
        return SPHelper.getBoolean(KEY_USER_SPECIAL_RECOMMEND, true);
    }

    public void setUserSpecialRecommend(boolean open) {
        SPHelper.put(KEY_USER_SPECIAL_RECOMMEND, open);
    }

    public boolean isAutoPlayListVideoInWifi() {
        return SPHelper.getBoolean(KEY_WIFI_AUTO_PLAY, true);
    }

    public void setAutoPlayListVideoInWifi(boolean autoPlay) {
        SPHelper.put(KEY_WIFI_AUTO_PLAY, autoPlay);
    }

    /**
     * Formatted time of the last cache clearing, or "" when never cleared.
     */
    public String getClearTime() {
        return SPHelper.getString(KEY_CLEAR_TIME, "");
    }

    public void setClearCacheTime(String time) {
        SPHelper.put(KEY_CLEAR_TIME, time);
    }
}
