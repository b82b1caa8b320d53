/*
 * Implements Picasso's Downloader on an OkHttp client. The constructors build a client with fixed
 * timeouts and an optional disk cache. load turns Picasso's network policy into an HTTP
 * cache-control header and runs the request synchronously, and shutdown closes that cache. The
 * response body stream is handed to the caller, who must close it.
 */
package com.squareup.picasso;

import android.content.Context;
import android.net.Uri;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;

    public OkHttpDownloader(Context context) {
        // Uses Picasso's default cache directory, sized by Utils.calculateDiskCacheSize for that
        // directory.
        this(Utils.createDefaultCacheDir(context));
    }

    public OkHttpDownloader(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

    public OkHttpDownloader(File file) {
        this(file, Utils.calculateDiskCacheSize(file));
    }

    public OkHttpDownloader(File file, long maxSize) {
        this(defaultOkHttpClient());
        try {
            this.client.setCache(new Cache(file, maxSize));
        }
        catch (RuntimeException e) {
            // the client keeps working without a cache
        }
    }

    private static OkHttpClient defaultOkHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Connect waits up to 15 seconds, and reads and writes up to 20 seconds each.
        okHttpClient.setConnectTimeout(15000, TimeUnit.MILLISECONDS);
        okHttpClient.setReadTimeout(20000, TimeUnit.MILLISECONDS);
        okHttpClient.setWriteTimeout(20000, TimeUnit.MILLISECONDS);
        return okHttpClient;
    }

    @Override
    public Downloader.Response load(Uri uri, int policy) throws IOException {
        CacheControl cacheControl = null;
        // A policy of 0 sends no cache-control, leaving OkHttp's normal cache handling.
        if (policy != 0) {
            if (NetworkPolicy.isOfflineOnly(policy)) {
                // This answers from the cache alone; on a miss OkHttp returns 504, which the
                // status check below turns into a ResponseException.
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                // noCache forces revalidation with the server, and noStore keeps the response out
                // of the disk cache.
                if (!NetworkPolicy.shouldReadFromDiskCache(policy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(policy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }
        Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        }
        com.squareup.okhttp.Response response = this.client.newCall(requestBuilder.build()).execute();
        int code = response.code();
        // Any status of 300 or above, e.g. 404, closes the body to free the connection and throws
        // with the code and message.
        if (code >= 300) {
            response.body().close();
            throw new Downloader.ResponseException(code + " " + response.message(), policy, code);
        }
        // A non-null cacheResponse means the answer came at least partly from the disk cache.
        boolean fromCache = response.cacheResponse() != null;
        ResponseBody body = response.body();
        // contentLength is -1 when the server gives no length.
        return new Downloader.Response(body.byteStream(), fromCache, body.contentLength());
    }

    @Override
    public void shutdown() {
        // A client passed in directly, or one whose cache setup failed, may have no cache, so null
        // is checked.
        Cache cache = this.client.getCache();
        if (cache != null) {
            try {
                cache.close();
            }
            catch (IOException e) {
                // nothing left to release
            }
        }
    }
}
