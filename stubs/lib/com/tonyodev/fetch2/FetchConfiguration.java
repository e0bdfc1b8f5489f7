/*
 * Holds the settings Fetch is made with. Fetch never reads the global network type, so downloads
 * use any connected network, unlike Fetch2, which holds them to the chosen type.
 */
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

/**
 * Stand-in for Fetch2's FetchConfiguration (the library is not served here): the settings Fetch
 * is made with, built by FetchConfiguration.Builder.
 */
public final class FetchConfiguration {
    final Context appContext;
    final String namespace;
    final int concurrentLimit;
    final NetworkType globalNetworkType;
    final boolean loggingEnabled;
    final boolean retryOnNetworkGain;
    final Downloader httpDownloader;

    private FetchConfiguration(Builder builder) {
        appContext = builder.context;
        namespace = builder.namespace;
        concurrentLimit = builder.concurrentLimit;
        globalNetworkType = builder.networkType;
        loggingEnabled = builder.logging;
        retryOnNetworkGain = builder.retryOnNetworkGain;
        httpDownloader = builder.downloader;
    }

    public static final class Builder {
        private final Context context;
        private String namespace = "fetch";
        private int concurrentLimit = 1;
        private NetworkType networkType = NetworkType.ALL;
        private boolean logging;
        private boolean retryOnNetworkGain;
        private Downloader downloader;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = limit;
            return this;
        }

        public Builder setGlobalNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            this.logging = enabled;
            return this;
        }

        /** When set, a download that failed for want of a network waits for one and starts again. */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            this.retryOnNetworkGain = enabled;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
