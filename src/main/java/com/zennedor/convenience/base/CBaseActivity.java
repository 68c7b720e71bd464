/*
 * Each subclass adds itself to a process-wide activity stack when created and removes itself when
 * destroyed. This keeps the stack holding the activities that are still alive, so
 * AppManager.finishAllActivity can finish them all at once. AppManager is a lazily created
 * singleton, and its stack is static.
 */
package com.zennedor.convenience.base;

import android.app.Activity;
import android.os.Bundle;

import com.lorleria.qybaseutil.app.BaseActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * App activities' base: BaseActivity plus the activity stack (appManager) that SetingsActivity
 * empties with finishAllActivity() before restarting the app.
 */
public abstract class CBaseActivity extends BaseActivity {

    //activity栈管理
    protected AppManager appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the activity is already on the stack while the base
        // class sets up the screen.
        appManager = AppManager.getAppManager();
        appManager.addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stack.remove does nothing when the activity is absent, as it is after finishAllActivity
        // has cleared the stack.
        appManager.removeActivity(this);
    }

    /**
     * 管理打开的activity
     */
    public static class AppManager {

        /**
         * Static and shared by all activities; add appends, so adding the same activity twice
         * leaves two entries.
         */
        private static final Stack<Activity> activityStack = new Stack<>();

        private static AppManager instance;

        private AppManager() {
        }

        public static AppManager getAppManager() {
            // Created on the first call and returned on each later call.
            if (instance == null) {
                instance = new AppManager();
            }
            return instance;
        }

        public void addActivity(Activity activity) {
            activityStack.add(activity);
        }

        public void removeActivity(Activity activity) {
            activityStack.remove(activity);
        }

        /**
         * 结束所有activity
         */
        public void finishAllActivity() {
            // A copy is walked, because a finish may come back into removeActivity.
            for (Activity activity : new ArrayList<>(activityStack)) {
                // Activities already finishing are skipped, so finish is not asked twice.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            // Empties the stack at once, even before the finished activities reach onDestroy;
            // their later removeActivity then finds nothing.
            activityStack.clear();
        }
    }
}
