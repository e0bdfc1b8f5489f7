/*
 * Builds the RxFetch download manager from a context and the passed OkHttpClient, so downloads use
 * whatever interceptors and cache that client carries.
 */
package ru.alnora.teremoktv.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Модуль настраивает менеджер загрузок.
 */

public final class DownloadModule {

    public final com.tonyodev.fetch2rx.RxFetch provideFetch(Context application, OkHttpClient okHttpClient) {
        // Up to 10 downloads run at once on any network type, they retry when the network returns,
        // and logging is off.
        com.tonyodev.fetch2.FetchConfiguration configuration = (new com.tonyodev.fetch2.FetchConfiguration.Builder(application))
                .setGlobalNetworkType(com.tonyodev.fetch2.NetworkType.ALL)
                .setDownloadConcurrentLimit(10)
                .setNamespace("DownloadVideo")
                .enableLogging(false)
                .enableRetryOnNetworkGain(true)
                .setHttpDownloader((com.tonyodev.fetch2core.Downloader)(new com.tonyodev.fetch2okhttp.OkHttpDownloader(okHttpClient)))
                .build();
        return com.tonyodev.fetch2rx.RxFetch.Impl.getInstance(configuration);
    }
}
