package com.zjrb.core.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files of the app's assets.
 */
public class AssetUtils {

    /**
     * The text (UTF-8) of the asset at path, or null when it can't be read.
     */
    public static String readAsset(String path) {
        try (InputStream in = AppContextHolder.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
