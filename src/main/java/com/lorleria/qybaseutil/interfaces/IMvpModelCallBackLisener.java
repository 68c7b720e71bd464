/*
 * Model outcomes: response with paths and file, failure, no network, chain end.
 */
package com.lorleria.qybaseutil.interfaces;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * IMvpModel的结果回调，每个回调都带着请求id
 */
public interface IMvpModelCallBackLisener {
    void success(int requestId, String response, HashMap<String, Object> localPaths, File file);

    void failure(int requestId, int errorCode, IOException e);

    void netWorkError(int requestId);

    void linkedRequestEnd();
}
