package com.core.lib_player.interfaces;

/**
 * Asked by the player for more danmu when the shown ones run out.
 */
public interface OnDanMuEventListener {

    void onSupplyDanMu();
}
