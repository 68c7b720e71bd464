package com.lorleria.qybaseutil.app;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application must extend this class: ToastUtils, DisplayUtil, SharedPreferencesUtils
 * and AppUtil take their Context from getContext().
 */
public class BaseAppliction extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
