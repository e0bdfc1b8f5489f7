package ru.alnora.teremoktv.fragments;

/**
 * Analytics events the screens report to their host: what was picked (an id and a title) and the
 * steps of signing in and buying.
 */
public interface ILogEvent {
    void onSectionSelected(String id, String title);

    void onSeriesSelected(String id, String title);

    void trackSelect(String id, String title);

    void trackFavorite(String id, String title);

    void trackDownload(String id, String title);

    void sendLikeEvent(String id, String title);

    void sendDownloadEvent(String id, String title);

    void onLoggedIn();

    void onRegistered();

    void trackSubscribeClick();
}
