package com.cyvirex.daily.module_home.ui.adapter.holder;

/**
 * The selected-news row of a local channel; the list releases it when its view goes.
 */
public class NewsLocalSelectedHolder {

    /** Releases what the row holds (nothing is held yet). */
    public void onDestroy() {
    }
}
