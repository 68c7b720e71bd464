// Stand-in for GSYVideoPlayer's GSYVideoManager: tracks the one player engine in use.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private IPlayerManager curPlayerManager;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The engine of the player started last; null when none has started since the last release. */
    public IPlayerManager getCurPlayerManager() {
        return curPlayerManager;
    }

    /** Set by a player when it starts; the engine in use before is released. */
    public void setCurPlayerManager(IPlayerManager playerManager) {
        if (curPlayerManager != null && curPlayerManager != playerManager) {
            curPlayerManager.release();
        }
        curPlayerManager = playerManager;
    }

    public static void releaseAllVideos() {
        INSTANCE.setCurPlayerManager(null);
    }
}
