package com.core.lib_common.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Colours of pictures.
 */
public class ColorUtils {

    /**
     * Every pixel of the bitmap (ARGB ints), row by row.
     */
    public static ArrayList<Integer> getPicturePixel(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ArrayList<Integer> list = new ArrayList<>(pixels.length);
        for (int p : pixels) list.add(p);
        return list;
    }
}
