/*
 * Transfer outcomes: success, progress, failure with code, or no network.
 */
package com.lorleria.qybaseutil.interfaces;

import java.io.File;
import java.io.IOException;

/**
 * 文件下载和上传的回调，在主线程执行。上传成功时file为null
 */
public interface FileCallBackLisener {
    void onDownloadSuccess(String response, File file);

    /**
     * Percent from 0 to 100, sent only when it changes.
     */
    void onDownloading(int progress);

    void onDownloadFailed(int errorCode, IOException e);

    void onNotNetWork();
}
