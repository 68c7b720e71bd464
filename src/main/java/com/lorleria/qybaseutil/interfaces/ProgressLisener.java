/*
 * Progress keyed by request id, so several transfers share one listener.
 */
package com.lorleria.qybaseutil.interfaces;

/**
 * 下载进度回调，progress为0-100
 */
public interface ProgressLisener {
    void OnProgress(int requestId, int progress);
}
