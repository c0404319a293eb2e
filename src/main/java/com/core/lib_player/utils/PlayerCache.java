package com.core.lib_player.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-video settings kept while the app runs, keyed by the play url.
 */
public class PlayerCache {

    private static PlayerCache sInstance;
    private final Map<String, PlayerSettingBean> mSettings = new HashMap<>();

    public static synchronized PlayerCache get() {
        if (sInstance == null) {
            sInstance = new PlayerCache();
        }
        return sInstance;
    }

    /**
     * Never null: an unknown url gets a fresh bean (progress 0).
     */
    public synchronized PlayerSettingBean getPlayerSettingBean(String url) {
        PlayerSettingBean bean = mSettings.get(url);
        if (bean == null) {
            bean = new PlayerSettingBean();
            mSettings.put(url, bean);
        }
        return bean;
    }

    public static class PlayerSettingBean {
        /**
         * Playback position in milliseconds.
         */
        private int progress;

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
