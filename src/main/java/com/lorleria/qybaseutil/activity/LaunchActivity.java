/*
 * Splash-screen base: initView schedules a task for two seconds later. The task reads a stored
 * first-start flag; on the first launch it stores false and calls LeadPage, otherwise it calls
 * MainPage. onDestroy cancels the pending task so no jump happens after the activity is gone.
 */
package com.lorleria.qybaseutil.activity;

import android.os.Handler;

import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;

/**
 * 启动页基类：显示 DELAY_TIME 后跳转，第一次启动进入引导页 LeadPage()，之后进入主页 MainPage()
 */
public abstract class LaunchActivity extends BaseActivity {
    private static final long DELAY_TIME = 2000;
    private static final String FIRST_START_KEY = "isFirstStart";
    private Handler handler = new Handler();
    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            // 子类在 initView 中可能已经 finish（例如应用已在运行），此时不再跳转
            if (isFinishing()) return;
            // getParam is given true as the default, so a flag that was never stored counts as a
            // first start. It is written false before LeadPage runs, so every later launch goes to
            // MainPage.
            if ((boolean) SharedPreferencesUtils.getParam(FIRST_START_KEY, true)) {
                SharedPreferencesUtils.setParam(FIRST_START_KEY, false);
                LeadPage();
            } else {
                MainPage();
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        handler.postDelayed(jumpRunnable, DELAY_TIME);
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable keeps the delayed jump from firing after destruction, for example
        // when the user backs out within the two seconds.
        handler.removeCallbacks(jumpRunnable);
        super.onDestroy();
    }

    /**
     * 进入主页
     */
    protected abstract void MainPage();

    /**
     * 第一次启动，进入引导页
     */
    protected abstract void LeadPage();
}
