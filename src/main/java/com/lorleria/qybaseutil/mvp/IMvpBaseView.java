package com.lorleria.qybaseutil.mvp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Each callback carries the requestId given to startRequest, so one view can handle several
 * requests.
 */
public interface IMvpBaseView {
    /**
     * 开始请求的回调
     * @param requestId 请求id
     */
    public void startRequest(int requestId);
    /**
     * 请求成功回调
     * @param requestId 请求id
     * @param jsonfor String json
     * @param args 请求期间传的数据
     */
    public void onViewResponse(int requestId, String jsonfor, HashMap<String, Object> args, File dataFile);
    /**
     * 请求失败回调
     * @param requestId 请求id
     * @param status 请求返回错误码
     * @param IOe 请求异常
     */
    public void onViewFailure(int requestId, int status, IOException IOe);

    /**
     * 网络异常回调
     * @param requestId 请求id
     */
    public void onViewNetWorkError(int requestId);
}
