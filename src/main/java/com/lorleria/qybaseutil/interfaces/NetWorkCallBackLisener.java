/*
 * Plain-request outcomes: response text, failure with code, or no network.
 */
package com.lorleria.qybaseutil.interfaces;

import java.io.IOException;

/**
 * 网络请求回调，在主线程执行
 */
public interface NetWorkCallBackLisener {
    void onResponse(String response);

    /**
     * errorCode is the HTTP status, or -1 when no response arrived.
     */
    void onFailure(int errorCode, IOException e);

    void onNetWorkError();
}
