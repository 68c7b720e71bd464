// Stand-in for the update_app library's check callback: parses the version reply and reports the outcome.
package com.vector.update_app;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCallback {

    /**
     * 解析版本检查的返回：
     * {"update":"Yes","new_version":"1.0.1","apk_file_url":"http://...","update_log":"..."}，
     * update 不是 "Yes" 表示没有新版本；解析失败返回 null
     */
    protected UpdateAppBean parseJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            UpdateAppBean bean = new UpdateAppBean();
            bean.update = "Yes".equalsIgnoreCase(obj.optString("update"));
            bean.newVersion = obj.optString("new_version");
            bean.apkFileUrl = obj.optString("apk_file_url");
            bean.updateLog = obj.optString("update_log");
            return bean;
        } catch (JSONException e) {
            return null;
        }
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
