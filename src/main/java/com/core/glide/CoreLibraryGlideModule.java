package com.core.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.g_2;
import com.bumptech.glide.module.d_2;
import com.core.glide.loader.OkHttpUrlLoader;
import com.core.glide.loader.WebpGlideUrlLoader;

import java.io.InputStream;

import z.c_2;

@c_2
public class CoreLibraryGlideModule extends d_2 {

    @Override
    public void registerComponents(Context context, com.bumptech.glide.c_2 glide, Registry registry) {
        // 使用 okhttp3 加载网络图片
        registry.y(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory());
        // 是否加载 webp
        if (GlideMode.isWebpEnable()) {
            // The flag is read only when components are registered; changing it later does not add
            // or remove this loader.
            registry.r(String.class, InputStream.class, new WebpGlideUrlLoader.Factory());
        }
    }

}
