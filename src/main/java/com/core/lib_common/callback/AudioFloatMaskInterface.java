package com.core.lib_common.callback;

/**
 * Implemented by pages that decide whether the floating audio player may show over them.
 */
public interface AudioFloatMaskInterface {

    /**
     * True hides the floating audio player on this page.
     */
    boolean isAudioFloatDisable();
}
