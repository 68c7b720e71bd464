/*
 * App-wide helpers built on BaseAppliction's context. They return the package name, return an
 * image folder under the external storage root named after the package, and send the user to the
 * home screen.
 */
package com.lorleria.qybaseutil.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.lorleria.qybaseutil.app.BaseAppliction;

import java.io.File;

public class AppUtil {

    /**
     * 应用包名（FileProvider 的 authority 为 包名 + ".provider"）
     */
    public static String getAppPackageName() {
        return BaseAppliction.getContext().getPackageName();
    }

    /**
     * 图片保存目录，以 "/" 结尾，目录不存在时创建
     */
    public static String getImagPath() {
        // The resulting path is the external root followed by the package name and "/image/".
        File dir = new File(Environment.getExternalStorageDirectory(), getAppPackageName() + "/image/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 返回桌面，应用退到后台
     */
    public static void BackHomeApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is needed because the home screen runs in a different task from the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
