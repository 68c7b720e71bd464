/*
 * Carries an activity result's request code, result code and returned Intent.
 */
package com.lorleria.qybaseutil.interfaces;

import android.content.Intent;

/**
 * mystartActivityForResult的结果回调
 */
public interface ActivityCallBackLisener {
    void CallBack(int requestCode, int resultCode, Intent data);
}
