package ru.alnora.teremoktv.videoplayer;

import cn.jzvd.JZMediaSystem;

/**
 * The app's media interface for the Jzvd player: playback through Android's MediaPlayer, as
 * JZMediaSystem does it.
 */
public class TeremokMediaInterface extends JZMediaSystem {
}
