package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdErrorEvent (the library is not served here): an ad error, given to
 * AdErrorListener.
 */
public interface AdErrorEvent {

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }

    AdError getError();
}
