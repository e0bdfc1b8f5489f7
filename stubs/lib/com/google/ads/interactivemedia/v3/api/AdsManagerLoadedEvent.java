package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdsManagerLoadedEvent (the library is not served here): carries the
 * AdsManager of loaded ads; never sent here.
 */
public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}
