package ru.alnora.teremoktv.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Модуль настраивает менеджер загрузок.
 */

public final class DownloadModule {

    /**
     * Each call builds a fresh configuration from the given context and OkHttpClient before
     * creating the result.
     */
    public final com.tonyodev.c.b_2 provideFetch(Context application, OkHttpClient okHttpClient) {
        com.tonyodev.fetch2.e_2 configuration = (new com.tonyodev.fetch2.e_2.a_2(application))
                .a(com.tonyodev.fetch2.n.ALL)
                .a(10)
                .a("DownloadVideo")
                .a(false)
                .b(true)
                .a((com.tonyodev.a.e_2)(new com.tonyodev.b.a_2(okHttpClient, null, 2, null)))
                .a();
        return com.tonyodev.c.b_2.a.a(configuration);
    }
}
