/*
 * Shows a toast from any thread by creating it on the main thread, posting it there when the
 * caller is on another thread.
 */
package com.lorleria.qybaseutil.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lorleria.qybaseutil.app.BaseAppliction;

/**
 * 全局提示，使用 Application 的 Context，可在任意线程调用。
 */
public class ToastUtils {

    /**
     * @param duration Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1)
     */
    public static void showToast(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseAppliction.getContext(), msg, duration).show();
        } else {
            // Toast needs a Looper thread, so calls from other threads are posted to the main
            // Looper instead of being shown directly.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseAppliction.getContext(), msg, duration).show();
                }
            });
        }
    }
}
