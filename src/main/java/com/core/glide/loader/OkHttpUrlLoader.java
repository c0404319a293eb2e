/*
 * Loads Glide's network images with OkHttp. The factory builds loaders that share one lazily
 * created OkHttpClient, and every load gets its own Fetcher. The fetcher enqueues an asynchronous
 * call and reports to Glide's data callback from OkHttp's callback thread. Glide later calls
 * cleanup to close what the response opened, or cancel to stop a call still in flight.
 */
package com.core.glide.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads Glide's network images with OkHttp.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory client;

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl, so once registered this loader serves all of them.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                               @NonNull Options options) {
        // The url itself is the cache key; width, height and options do not change the request.
        return new LoadData<>(model, new Fetcher(client, model));
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * volatile plus the second null check inside the lock means one client is built even when
         * factories build at the same time, and other threads see it fully constructed.
         */
        private static volatile OkHttpClient sClient;

        private static OkHttpClient client() {
            if (sClient == null) {
                synchronized (Factory.class) {
                    if (sClient == null) {
                        sClient = new OkHttpClient();
                    }
                }
            }
            return sClient;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Every loader shares this client, and with it its connection pool and dispatcher.
            return new OkHttpUrlLoader(client());
        }

        /**
         * Nothing is released here; the shared client stays in the static field for the life of
         * the process.
         */
        @Override
        public void teardown() {
        }
    }

    /**
     * Fetches one url asynchronously; cleanup closes the stream and the body.
     */
    private static class Fetcher implements DataFetcher<InputStream>, Callback {
        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody body;
        private DataCallback<? super InputStream> callback;
        /**
         * volatile because cancel can run on a different thread from loadData.
         */
        private volatile Call call;

        Fetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            // Copies the headers Glide holds for this url; addHeader keeps duplicate names instead
            // of replacing them.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // The callback is stored before enqueue because the response can arrive on another
            // thread at once.
            this.callback = callback;
            call = client.newCall(builder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // The body is kept even for a failed reply so that cleanup can close it.
            body = response.body();
            if (response.isSuccessful() && body != null) {
                // Wrapping with the declared length lets reads check that the whole body arrived;
                // an unknown length is reported as -1.
                stream = ContentLengthInputStream.obtain(body.byteStream(), body.contentLength());
                callback.onDataReady(stream);
            } else {
                // A reply that is not successful, for example a 404, becomes an HttpException
                // carrying its message and status code.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // The stream is closed before the body, and both may still be null if no response
            // arrived.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                // already closed
            }
            if (body != null) {
                body.close();
            }
            // Dropping the callback releases the reference to Glide's side once the load is over.
            callback = null;
        }

        @Override
        public void cancel() {
            // Reading the field once into a local keeps the null check and the cancel on the same
            // call.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE marks the bytes as fetched over the network for Glide's caching decisions.
            return DataSource.REMOTE;
        }
    }
}
