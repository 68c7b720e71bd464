/*
 * One-method callback reporting success or failure of a content submission.
 */
package com.lorleria.qybaseutil.interfaces;

/**
 * ContentLayout提交结果回调
 */
public interface ContentSubmitLisener {
    void contentCallBack(boolean isSuccess);
}
