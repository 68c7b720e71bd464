// Stand-in for the WeChat SDK's app API (pay part only); made by WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * Hands the request to the WeChat app; its answer comes back later through the app's
     * wxapi entry activity, not through this call.
     */
    boolean sendReq(PayReq req);
}
