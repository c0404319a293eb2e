package com.core.glide;

import androidx.annotation.DrawableRes;

import com.core.R;

/**
 * Placeholder images shown while a picture loads or when it fails.
 */
public class PH {

    @DrawableRes
    public static int zheBig() {
        return R.drawable.ph_zhe_big;
    }

    @DrawableRes
    public static int zheSmall() {
        return R.drawable.ph_zhe_small;
    }
}
