/*
 * Handles requests forwarded from WeChat through ShareSDK's handler activity: a message request
 * brings this app forward through its launch intent, and a show request displays an app-extend
 * message's extra info as a short toast.
 */
package com.zennedor.convenience.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null) {
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
	}
	
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject appExt = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, appExt.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
