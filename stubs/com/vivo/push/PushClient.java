// Stand-in for the vivo push SDK (push service not available here): calls do nothing and report "not supported".
package com.vivo.push;

import android.content.Context;

public class PushClient {

    /** 本机不支持推送 */
    private static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        notSupported(listener);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        notSupported(listener);
    }

    public void setTopic(String topic, IPushActionListener listener) {
        notSupported(listener);
    }

    public void delTopic(String topic, IPushActionListener listener) {
        notSupported(listener);
    }

    /**
     * Where the vivo SDK asks its push service and answers later, this stub does nothing and
     * answers at once with the not-supported state.
     */
    private static void notSupported(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }
}
