/*
 * Drives a 60-second countdown on a verification-code button. startTime disables the view, writes
 * the remaining seconds into its text and re-enables it when done, with optional start and end
 * callbacks. cancelTime stops the countdown early.
 */
package com.lorleria.qybaseutil.verify;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 短信验证码按钮倒计时：开始后按钮不可点，显示剩余秒数，结束后恢复
 */
public class MsgCodeUtil {
    private static final long TOTAL_TIME = 60 * 1000;
    private TextView codeView;
    private OnCodeStatusLisener onCodeStatusLisener;
    private CountDownTimer timer;

    public MsgCodeUtil(TextView codeView) {
        this.codeView = codeView;
    }

    public void setOnCodeStatusLisener(OnCodeStatusLisener onCodeStatusLisener) {
        this.onCodeStatusLisener = onCodeStatusLisener;
    }

    /**
     * 服务器已发送验证码后调用，开始倒计时
     */
    public void startTime() {
        // A restart cancels the running timer first, so two countdowns never write to the view at
        // once.
        if (timer != null) {
            timer.cancel();
        }
        codeView.setEnabled(false);
        if (onCodeStatusLisener != null) {
            onCodeStatusLisener.startCode();
        }
        timer = new CountDownTimer(TOTAL_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up, so 59,400 ms left shows 60s rather than 59s.
                codeView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                codeView.setEnabled(true);
                codeView.setText("重新获取");
                if (onCodeStatusLisener != null) {
                    onCodeStatusLisener.endCode();
                }
            }
        };
        timer.start();
    }

    /**
     * 页面销毁时调用，停止倒计时
     */
    public void cancelTime() {
        if (timer != null) {
            // A cancelled timer never reaches onFinish, so the view stays disabled and endCode is
            // not called.
            timer.cancel();
            timer = null;
        }
    }

    public interface OnCodeStatusLisener {
        void startCode();

        void endCode();
    }
}
