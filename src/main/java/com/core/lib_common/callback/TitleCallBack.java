package com.core.lib_common.callback;

import android.view.View;

/**
 * Taps on the parts of a recommend widget title (ControlLengthTextView).
 */
public interface TitleCallBack {
    /** The end tag (the jump button). */
    void onButtonClicked(View buttonView);

    /** The front tag. */
    void onFrontTagClicked(View tagView);

    void onShareClicked(View shareView);

    /** Anywhere else on the title. */
    void onContentClicked(View contentView);
}
