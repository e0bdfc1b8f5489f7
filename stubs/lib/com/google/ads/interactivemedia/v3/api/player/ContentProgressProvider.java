package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's ContentProgressProvider (the library is not served here): where the
 * SDK would read the content's playback position.
 */
public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
