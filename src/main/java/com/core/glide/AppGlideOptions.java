package com.core.glide;

import com.bumptech.glide.request.h_2;

import java.lang.ref.SoftReference;

public class AppGlideOptions {

    /**
     * Soft references let the garbage collector drop the cached options under memory pressure; the
     * next call then builds a fresh one.
     */
    private static SoftReference<h_2> sBigOptionsSoft = null;

    private static SoftReference<h_2> sSmallOptionsSoft = null;

    public static final h_2 bigOptions() {
        h_2 requestOptions = null;
        // No locking: concurrent first calls may each build an instance, and the last write wins
        // the cache.
        SoftReference<h_2> soft = sBigOptionsSoft;
        if (null != soft) {
            requestOptions = soft.get();
        }
        if (null == requestOptions) {
            h_2 options = new h_2()
                    .k()
                    .x0(PH.zheBig())
                    .x(PH.zheBig());
            sBigOptionsSoft = new SoftReference<>(options);
            requestOptions = options;
        }
        return requestOptions;
    }

    public static final h_2 smallOptions() {
        h_2 requestOptions = null;
        SoftReference<h_2> soft = sSmallOptionsSoft;
        if (null != soft) {
            requestOptions = soft.get();
        }
        if (null == requestOptions) {
            h_2 options = new h_2()
                    .k()
                    .x0(PH.zheSmall())
                    .x(PH.zheSmall());
            sSmallOptionsSoft = new SoftReference<>(options);
            requestOptions = options;
        }
        return requestOptions;
    }
}
