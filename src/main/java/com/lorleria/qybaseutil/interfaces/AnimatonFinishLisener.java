/*
 * One-method callback; isSuccess tells which result animation just finished.
 */
package com.lorleria.qybaseutil.interfaces;

/**
 * SubmitStatusView结果动画结束的回调
 */
public interface AnimatonFinishLisener {
    void OnFinish(boolean isSuccess);
}
