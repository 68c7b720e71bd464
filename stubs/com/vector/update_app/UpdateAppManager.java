// Stand-in for the update_app library's manager: checks the version URL and offers the new version in a plain AlertDialog.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.util.Map;

public class UpdateAppManager {

    private final Activity activity;
    private final HttpManager httpManager;
    private final boolean post;
    private final Map<String, String> params;
    private final String updateUrl;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        post = builder.post;
        params = builder.params;
        updateUrl = builder.updateUrl;
    }

    /**
     * 请求版本地址，用 callback 解析；有新版本调 hasNewApp，否则调 noNewApp
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback result = new HttpManager.Callback() {
            @Override
            public void onResponse(String json) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(json);
                if (bean != null && bean.update) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp(bean == null ? "版本信息解析失败" : "没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, result);
        } else {
            httpManager.asyncGet(updateUrl, params, result);
        }
    }

    /**
     * 新版本对话框：显示版本号和更新内容，“升级”用 HttpManager 下载安装包到缓存目录
     */
    public void showDialogFragment() {
        if (updateApp == null || activity.isFinishing()) {
            return;
        }
        // update_app shows its own update dialog fragment here; this stub uses a plain AlertDialog
        // with just the version, the log and two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + updateApp.newVersion)
                .setMessage(updateApp.updateLog)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .show();
    }

    private void download() {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String fileName = Uri.parse(updateApp.apkFileUrl).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        httpManager.download(updateApp.apkFileUrl, dir.getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            // Progress is dropped in this stub, whereas update_app shows download progress to the
            // user.
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onError(String error) {
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file) {
                // update_app opens the installer for the downloaded APK; this stub only shows a
                // toast with the file path and installs nothing.
                Toast.makeText(activity, "下载完成：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onBefore() {
                Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private boolean post;
        private Map<String, String> params;
        private String updateUrl;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
