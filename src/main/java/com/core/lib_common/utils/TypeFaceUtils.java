package com.core.lib_common.utils;

import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.core.lib_common.R;

/**
 * Fonts of list texts.
 */
public class TypeFaceUtils {

    /**
     * Counts (sign-ups, likes) show in the app's number font.
     */
    public static void changeNumberFont(TextView textView) {
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.fzxiysk_zbjt));
    }
}
