// Stand-in for the OPPO/Heytap push SDK (push service not available here): unregistering is a no-op.
package com.heytap.msp.push;

public class HeytapPushManager {

    public static void unRegister() {
    }
}
