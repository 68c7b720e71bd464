/*
 * Checks for a newer app build when called with an Activity. It reads the installed versionName
 * and sends it as the "version" parameter of a GET request to Api.APP_VERSION_UPDATA, using
 * UpdateAppHttpUtil for the request. When the callback reports a new version, the library's update
 * dialog is shown. The other callbacks do nothing of their own.
 */
package com.zennedor.convenience.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.zennedor.convenience.Api;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.HashMap;

public class AppUpdataUtil {
    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException.
     */
    public static void updataApp(Context context){
        String url = Api.APP_VERSION_UPDATA;

        HashMap<String,String> map = new HashMap<>();
        // If the package lookup fails, getAppVersion returns null, and null is stored under
        // "version".
        map.put("version",getAppVersion(context));
        UpdateAppManager mUpdateAppManager = new UpdateAppManager.Builder()
                //当前Activity
                .setActivity((Activity) context)
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                .setPost(false)
                .setParams(map)
                //更新地址
                .setUpdateUrl(url)
                .build();


        //执行更新操作
        mUpdateAppManager.checkNewApp(new UpdateCallback() {
            @Override
            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Showing the dialog is handed entirely to the manager that found the update.
                updateAppManager.showDialogFragment();
            }

            @Override
            protected void noNewApp(String error) {
                super.noNewApp(error);
            }

            @Override
            public void onBefore() {
                //可以什么都不做
            }

            @Override
            public void onAfter() {
                //可以什么都不做
            }
        });

    }

    /**
     * 获取当前版本号
     */
    public static String getAppVersion(Context context) {
        String versionName = null;
        try {
            // Only versionName is read. The GET_CONFIGURATIONS flag does not change that field.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
}
