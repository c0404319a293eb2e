package com.core.lib_common.share;

import android.view.View;

/**
 * A custom item of the share menu was tapped.
 */
public interface OnCustomShareMediaListener {
    void onItemClick(View v, CUSTOM_SHARE_MEDIA data);
}
