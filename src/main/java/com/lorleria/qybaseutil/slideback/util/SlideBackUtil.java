package com.lorleria.qybaseutil.slideback.util;

/**
 * BaseActivity sets isNeedSlideBack to true before initView and reads it after, so an activity
 * turns the edge swipe-back off by setting it to false in its initView.
 */
public class SlideBackUtil {
    //是否需要侧滑返回
    public static boolean isNeedSlideBack = true;
}
