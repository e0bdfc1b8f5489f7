package ru.alnora.teremoktv.common;

import android.content.Context;

import d.f.b.Intrinsics;
import d.k.g_2;

import f.h_2;
import f.p;
import f.z;

import java.io.File;

import okhttp3.ab;
import okhttp3.ae;
import okhttp3.ag;
import okhttp3.ah;

public final class AnimationCache {

    private final Context context;
    private final ab httpClient;

    public AnimationCache(Context application, ab okHttpClient) {
        Intrinsics.b(application, "application");
        Intrinsics.b(okHttpClient, "okHttpClient");
        this.context = application;
        this.httpClient = okHttpClient;
    }

    private final String fileNameFrom(String path) {
        return g_2.b(path, "/", (String) null, 2, (Object) null);
    }

    /**
     * Downloads animationUrl into the app cache directory and returns that File. Any failure
     * inside is logged, not thrown, so the returned File is the same whether or not the body was
     * written.
     */
    public final File loadAnimation(String animationUrl) throws Throwable {
        Intrinsics.b(animationUrl, "animationUrl");
        h.a.a_2.b("load animation for: " + animationUrl);
        File file = new File(this.context.getCacheDir(), this.fileNameFrom(animationUrl));
        h.a.a_2.b("filePath: " + file.getAbsoluteFile());
        ae request = new ae.a_2().a(animationUrl).a();
        // Starts as null so that finally only closes a response that was actually obtained.
        ag response = (ag) null;
        try {
            try {
                response = this.httpClient.a(request).b();
                h.a.a_2.b("response ETag: " + ag.a(response, "ETag", null, 2, null) + " Last-Modified: " + ag.a(response, "Last-Modified", null, 2, null));
                h.a.a_2.b("Response:          " + response);
                h.a.a_2.b("Cache response:    " + response.l());
                h.a.a_2.b("Network response:  " + response.k());
                f.g_2 sink = p.a(p.a(file, false, 1, null));
                // Prefer the body of the cached response when there is one
                if (response.l() != null) {
                    ag nestedCacheResponse1 = response.l();
                    if ((nestedCacheResponse1 != null ? nestedCacheResponse1.j() : null) != null) {
                        ag nestedCacheResponse = response.l();
                        if (nestedCacheResponse != null) {
                            ah responseBody = nestedCacheResponse.j();
                            if (responseBody != null) {
                                h_2 bodySource = responseBody.c();
                                if (bodySource != null) {
                                    sink.a((z) bodySource);
                                }
                            }
                        }
                        // Returns early, so the body of the outer response is not written once a
                        // cached body has been written.
                        sink.close();
                        return file;
                    }
                }

                ah responseBody = response.j();
                if (responseBody != null) {
                    h_2 bodySource = responseBody.c();
                    if (bodySource != null) {
                        sink.a((z) bodySource);
                    }
                }
                sink.close();
            } catch (Exception ex) {
                h.a.a_2.b(ex, ex.getLocalizedMessage());
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }

        return file;
    }

}
