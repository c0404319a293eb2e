/*
 * Takes http and https string models, adds a format=webp query parameter, and passes the new url
 * to whichever GlideUrl-to-InputStream loader the registry provides.
 */
package com.core.glide.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

/**
 * Asks the image server for webp: an http(s) image url gets the query parameter format=webp.
 */
public class WebpGlideUrlLoader extends BaseGlideUrlLoader<String> {

    protected WebpGlideUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    @Override
    protected String getUrl(String model, int width, int height, Options options) {
        // Example: a url whose query is x=1 ends with x=1&format=webp; an existing format
        // parameter is kept, so two then appear.
        return Uri.parse(model).buildUpon().appendQueryParameter("format", "webp").build().toString();
    }

    @Override
    public boolean handles(@NonNull String model) {
        // The prefix check is case-sensitive, so other schemes and an upper-case HTTP url are left
        // to other loaders.
        return model.startsWith("http://") || model.startsWith("https://");
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The loader registered for GlideUrl to InputStream does the actual download.
            return new WebpGlideUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
