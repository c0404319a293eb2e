package com.core.lib_common.utils;

/**
 * Orders the start-up popups: the red-packet check runs once the update prompt is gone (or was
 * not needed), then its listener lets the next popup (the home float window) show.
 */
public class RedPacketManager {

    private static final RedPacketManager INSTANCE = new RedPacketManager();

    private OnCheckedListener listener;

    public static RedPacketManager getInstance() {
        return INSTANCE;
    }

    public void setListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * The server offers no red-packet popup, so the check ends at once and tells the listener.
     */
    public void checkRedPacket() {
        if (listener != null) {
            listener.onChecked();
        }
    }

    public interface OnCheckedListener {
        void onChecked();
    }
}
