package com.core.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Image conversions for uploads and the JS bridge.
 */
public class ImgTypeTransform {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 200 * 1024;

    private static final ImgTypeTransform sInstance = new ImgTypeTransform();

    public static ImgTypeTransform get() {
        return sInstance;
    }

    /**
     * JPEG bytes of the image file, scaled to at most 1280 px a side and compressed towards 200 KB;
     * an empty array when the file cannot be decoded.
     */
    public byte[] compressBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 30) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        return out.toByteArray();
    }
}
