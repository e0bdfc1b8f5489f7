package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdEvent (the library is not served here): an ad playback event. With
 * no ad ever served, none is sent.
 */
public interface AdEvent {

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        LOADED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        PAUSED,
        RESUMED,
        ALL_ADS_COMPLETED
    }

    AdEventType getType();
}
