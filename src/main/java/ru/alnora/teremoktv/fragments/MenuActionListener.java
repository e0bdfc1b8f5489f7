/*
 * Callbacks that pass an id and title to open five kinds of content, plus three argument-free
 * start, stop and dismiss notifications.
 */
package ru.alnora.teremoktv.fragments;

public interface MenuActionListener {
    void openSection(String id, String title);
    void openCatalog(String id, String title);
    void openSeries(String id, String title);
    void openVideos(String id, String title);
    void openPlayer(String id, String title);
    void onStart();
    void onStop();
    void onDismiss();
}
