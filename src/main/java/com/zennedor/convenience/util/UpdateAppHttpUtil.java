/*
 * Implements the update library's HttpManager on top of OkHttpUtils, so the app updater's requests
 * and file downloads go through this client. Each method reads the stored login token and sends it
 * with an api-version header of 1. It then runs the request asynchronously and relays success,
 * failure and progress to the updater's callback.
 */
package com.zennedor.convenience.util;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class UpdateAppHttpUtil implements HttpManager {
    /**
     * Sends a GET with the params added to the URL. A logged-out user's empty token is still sent
     * as an empty header.
     */
    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        String token = UserUtil.getToken();
        GetBuilder getBuilder = OkHttpUtils.get().addHeader("token",token).addHeader("api-version","1").url(url);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the exception message is passed on, and that message may be null.
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onResponse(response);
            }
        });
    }

    /**
     * Works like asyncGet, except that the params are sent as a form body.
     */
    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        String token = UserUtil.getToken();
        PostFormBuilder postBuilder = OkHttpUtils.post().addHeader("token",token).addHeader("api-version","1").url(url);
        postBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onResponse(response);
            }
        });
    }

    /**
     * Downloads into fileName under path, which FileCallBack writes. The overridden hooks call
     * their super versions first, so the library's own handling runs before the updater is told.
     */
    @Override
    public void download(String url, String path, String fileName, FileCallback callback) {
        String token = UserUtil.getToken();
        OkHttpUtils.get().addHeader("token",token).addHeader("api-version","1").url(url).build().execute(new FileCallBack(path,fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Progress and total size are relayed as the library reports them.
                callback.onProgress(progress,total);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onResponse(response);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                callback.onBefore();
            }
        });
    }
}
