package com.core.utils.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Applies the screen adaptation of {@link AutoSize} to a Resources object directly.
 */
public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (width <= 0) {
            return;
        }
        float density = width / AutoSize.DESIGN_WIDTH_DP;
        // Keeps the user's font scale.
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
