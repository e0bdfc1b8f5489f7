/*
 * Downloads an animation file over the shared OkHttp client and writes its bytes into the app's
 * cache directory, returning the File for the caller to read. Each call makes a request; the
 * client's own HTTP cache may answer it, and the logged ETag, Last-Modified and cache/network
 * responses show which happened. Failures are logged, not thrown.
 */
package ru.alnora.teremoktv.common;

import android.content.Context;


import kotlin.text.StringsKt;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationCache {

    private final Context context;
    private final OkHttpClient httpClient;

    public AnimationCache(Context application, OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        this.context = application;
        this.httpClient = okHttpClient;
    }

    /**
     * Keeps the text after the last slash, or the whole string when there is none; for example
     * "anim/intro.json" gives "intro.json". URLs that end in the same segment therefore share one
     * cache file.
     */
    private final String fileNameFrom(String path) {
        return StringsKt.substringAfterLast(path, "/", path);
    }

    public final File loadAnimation(String animationUrl) {
        Intrinsics.checkParameterIsNotNull(animationUrl, "animationUrl");
        Timber.i("load animation for: " + animationUrl);
        // The target is derived before the request, so the returned File is the same path whether
        // or not the download succeeds.
        File file = new File(this.context.getCacheDir(), this.fileNameFrom(animationUrl));
        Timber.i("filePath: " + file.getAbsoluteFile());
        Request request = new Request.Builder().url(animationUrl).build();
        Response response = null;
        try {
            try {
                response = this.httpClient.newCall(request).execute();
                Timber.i("response ETag: " + response.header("ETag") + " Last-Modified: " + response.header("Last-Modified"));
                Timber.i("Response:          " + response);
                Timber.i("Cache response:    " + response.cacheResponse());
                Timber.i("Network response:  " + response.networkResponse());
                // Opening the sink creates or truncates the file, so its earlier contents are gone
                // before any body is read.
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                // Prefer the body of the cached response when there is one
                if (response.cacheResponse() != null) {
                    Response nestedCacheResponse1 = response.cacheResponse();
                    if ((nestedCacheResponse1 != null ? nestedCacheResponse1.body() : null) != null) {
                        Response nestedCacheResponse = response.cacheResponse();
                        if (nestedCacheResponse != null) {
                            ResponseBody responseBody = nestedCacheResponse.body();
                            if (responseBody != null) {
                                BufferedSource bodySource = responseBody.source();
                                if (bodySource != null) {
                                    sink.writeAll(bodySource);
                                }
                            }
                        }
                        // Closing flushes the buffered bytes to disk; the early return skips the
                        // network body below.
                        sink.close();
                        return file;
                    }
                }

                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    BufferedSource bodySource = responseBody.source();
                    if (bodySource != null) {
                        sink.writeAll(bodySource);
                    }
                }
                sink.close();
            } catch (Exception ex) {
                Timber.e(ex, ex.getLocalizedMessage());
            }
        } finally {
            // Closing the response releases its connection and body on every path, including the
            // early return.
            if (response != null) {
                response.close();
            }
        }

        return file;
    }

}
