package com.core.lib_common.db;

import android.content.Context;

import com.zjrb.core.utils.AppContextHolder;

/**
 * Opens the app's SQLite database (greenDAO) once and hands out the shared DaoSession.
 */
public class DatabaseLoader {
    private static final String DB_NAME = "daily_news.db";
    private static DaoSession sDaoSession;

    /**
     * Creates the tables on first open. A second call keeps the open session.
     */
    public static synchronized void init(Context context) {
        if (sDaoSession != null) return;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
        };
        sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * The application runs init on a background thread; a caller that comes first opens the
     * database here.
     */
    public static synchronized DaoSession getDaoSession() {
        if (sDaoSession == null) init(AppContextHolder.getContext());
        return sDaoSession;
    }
}
