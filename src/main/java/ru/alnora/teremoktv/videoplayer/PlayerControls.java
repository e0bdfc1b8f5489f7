package ru.alnora.teremoktv.videoplayer;

/**
 * Play, pause and release are the only commands callers of a player can issue.
 */
public interface PlayerControls {

    void play();

    void pause();

    void release();
}
