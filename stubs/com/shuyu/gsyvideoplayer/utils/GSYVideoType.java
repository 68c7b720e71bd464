// Stand-in for GSYVideoPlayer's GSYVideoType: the global video scaling setting.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Only the default show type (0, the video fitted in the view) is drawn by the plain player
 * stand-in; the value is kept for all players.
 */
public class GSYVideoType {

    private static int showType = 0;

    public static void setShowType(int type) {
        showType = type;
    }
}
