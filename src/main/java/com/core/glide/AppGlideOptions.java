/*
 * Builds two Glide request option sets on demand, large and small. Both use centre crop and take
 * their placeholder and error images from PH. Each is kept behind a SoftReference, so the garbage
 * collector may drop it when memory is low, and the next call then rebuilds it.
 */
package com.core.glide;

import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.SoftReference;

public class AppGlideOptions {

    private static SoftReference<RequestOptions> sBigOptionsSoft = null;

    private static SoftReference<RequestOptions> sSmallOptionsSoft = null;

    public static final RequestOptions bigOptions() {
        RequestOptions requestOptions = null;
        // Reads the static field once, so the null check and get() work on the same reference.
        SoftReference<RequestOptions> soft = sBigOptionsSoft;
        if (null != soft) {
            requestOptions = soft.get();
        }
        if (null == requestOptions) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(PH.zheBig())
                    .error(PH.zheBig());
            sBigOptionsSoft = new SoftReference<>(options);
            requestOptions = options;
        }
        return requestOptions;
    }

    public static final RequestOptions smallOptions() {
        RequestOptions requestOptions = null;
        SoftReference<RequestOptions> soft = sSmallOptionsSoft;
        if (null != soft) {
            requestOptions = soft.get();
        }
        if (null == requestOptions) {
            // Rebuilt when never created or reclaimed; concurrent callers may each build one, with
            // equivalent settings.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(PH.zheSmall())
                    .error(PH.zheSmall());
            sSmallOptionsSoft = new SoftReference<>(options);
            requestOptions = options;
        }
        return requestOptions;
    }
}
