package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's AdError (the library is not served here): why no ad came; the reason
 * is the message.
 */
public final class AdError extends Exception {
    AdError(String message) {
        super(message);
    }
}
