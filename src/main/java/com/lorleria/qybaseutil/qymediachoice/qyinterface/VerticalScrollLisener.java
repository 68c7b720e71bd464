package com.lorleria.qybaseutil.qymediachoice.qyinterface;

/**
 * 竖直方向滑动结束回调，isTop 为 true 表示向上滑动
 */
public interface VerticalScrollLisener {
    void OnVerticalScroll(boolean isTop);
}
