/*
 * Decodes the picture at src fully into memory and writes it to out as JPEG at the given quality,
 * from 0 to 100.
 */
package com.zjrb.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a picture file again as JPEG.
 */
public class ImageCompressUtils {

    public static void compress(String src, String out, int quality) throws IOException {
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(src)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // A file the decoder can't read gives a null bitmap, and this fails before the output file
        // is opened.
        if (bitmap == null) throw new IOException("not a picture: " + src);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
    }
}
