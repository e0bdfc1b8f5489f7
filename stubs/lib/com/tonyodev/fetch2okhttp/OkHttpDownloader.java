package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Fetch2's OkHttpDownloader (the library is not served here): downloads through the
 * app's OkHttpClient (a plain client when given null).
 */
public final class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client != null ? client : new OkHttpClient();
    }

    @Override
    public Response execute(String url, long fromByte) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (fromByte > 0) {
            request.header("Range", "bytes=" + fromByte + "-");
        }
        return client.newCall(request.build()).execute();
    }
}
