package com.zjrb.core.common.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading: Glide's request manager tied to the lifecycle of a view, fragment or context.
 */
public class GlideLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
