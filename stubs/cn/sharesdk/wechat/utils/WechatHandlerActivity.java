// Stand-in for the share SDK's WeChat callback screen: WeChat starts the app's wxapi.WXEntryActivity (a subclass) with a request; its message goes to the subclass's handlers, then the screen closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

/**
 * There is no WeChat client here, so the request's form is this stand-in's own: extra "command" is
 * "getMessage" (WeChat asks the app for a message) or "showMessage" (the user opened the app's
 * message in WeChat); extra "extInfo", when present, is the message's app-extension text.
 */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WXMediaMessage msg = new WXMediaMessage();
        if (intent.hasExtra("extInfo")) {
            WXAppExtendObject appExt = new WXAppExtendObject();
            appExt.extInfo = intent.getStringExtra("extInfo");
            msg.mediaObject = appExt;
        }
        String command = intent.getStringExtra("command");
        if ("getMessage".equals(command)) {
            onGetMessageFromWXReq(msg);
        } else if ("showMessage".equals(command)) {
            onShowMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
