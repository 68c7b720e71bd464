// Stand-in for GSYVideoPlayer's player engine interface.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {

    boolean isPlaying();

    /** Stops playback and frees what the engine holds. */
    void release();
}
