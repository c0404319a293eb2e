package com.core.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurred copies of pictures (cover backgrounds).
 */
public class BlurBitmapUtil {

    private static final BlurBitmapUtil sInstance = new BlurBitmapUtil();

    public static BlurBitmapUtil instance() {
        return sInstance;
    }

    /**
     * The top blurHeight rows of the bitmap (at most height), blurred by scaling down by radius
     * and back up with filtering.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int blurHeight, int height) {
        int h = Math.max(1, Math.min(blurHeight, Math.min(height, bitmap.getHeight())));
        Bitmap top = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), h);
        int scale = Math.max(1, (int) radius);
        Bitmap small = Bitmap.createScaledBitmap(top, Math.max(1, top.getWidth() / scale), Math.max(1, h / scale), true);
        return Bitmap.createScaledBitmap(small, top.getWidth(), h, true);
    }
}
