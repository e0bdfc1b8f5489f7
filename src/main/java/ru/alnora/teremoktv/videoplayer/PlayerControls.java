package ru.alnora.teremoktv.videoplayer;

/**
 * The player tells its host which play/pause button to show: the pause button while playing, the
 * play button when paused, stopped or done, and no button after an error.
 */
public interface PlayerControls {

    void hidePlayPauseButton();

    void showPlayButton();

    void showPauseButton();
}
