// Stand-in for the old WeChat SDK's app-extension media object: only its extInfo text.
package com.tencent.mm.sdk.modelmsg;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
