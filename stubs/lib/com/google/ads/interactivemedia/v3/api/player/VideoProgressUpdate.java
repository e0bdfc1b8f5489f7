package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's VideoProgressUpdate (the library is not served here): a playback
 * position and duration in milliseconds; VIDEO_TIME_NOT_READY while they are unknown.
 */
public final class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1, -1);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }
}
