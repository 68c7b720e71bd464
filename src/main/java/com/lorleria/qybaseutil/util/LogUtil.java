/*
 * Forwards a tag and message to Android Log at verbose or error level.
 */
package com.lorleria.qybaseutil.util;

import android.util.Log;

public class LogUtil {

    public static void V(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void E(String tag, String msg) {
        Log.e(tag, msg);
    }
}
