/*
 * Registers a Glide module that loads network images for GlideUrl through an OkHttp-based loader.
 * When GlideMode allows it, a WebP loader for String models is also added ahead of the existing
 * ones.
 */
package com.core.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;
import com.core.glide.loader.OkHttpUrlLoader;
import com.core.glide.loader.WebpGlideUrlLoader;

import java.io.InputStream;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class CoreLibraryGlideModule extends LibraryGlideModule {

    /**
     * Glide calls this once while it initialises its registry.
     */
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // 使用 okhttp3 加载网络图片
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
        // 是否加载 webp
        if (GlideMode.isWebpEnable()) {
            // Prepend rather than append makes this factory first in line for String models.
            registry.prepend(String.class, InputStream.class, new WebpGlideUrlLoader.Factory());
        }
    }

}
