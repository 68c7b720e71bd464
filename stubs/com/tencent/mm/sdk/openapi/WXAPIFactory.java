// Stand-in for the WeChat SDK's WXAPIFactory: there is no WeChat app here, so the API it makes reports WeChat as not installed and sends nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    private static boolean wxAppInstalled;

    /**
     * Tests only: pretend a WeChat app is installed, so pay requests are accepted (their answer
     * must then be given by the test, as the WeChat app would through the entry activity).
     */
    public static void setWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return wxAppInstalled;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return wxAppInstalled && req != null && registeredAppId != null;
            }
        };
    }
}
