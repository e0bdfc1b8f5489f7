package com.tonyodev.fetch2core;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for Fetch2's Downloader (the library is not served here): what the engine fetches a
 * download's bytes through. The app only passes one (an OkHttpDownloader) to the configuration.
 */
public interface Downloader {

    /** A GET of url, from byte fromByte on when it is above 0 (a Range request); the caller closes the response. */
    Response execute(String url, long fromByte) throws IOException;
}
