// Stand-in for okhttputils' callback base: parse the response, then report result or error.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /**
     * 下载进度，progress 为 0~1，在主线程调用
     */
    public void inProgress(float progress, long total, int id) {
    }

    /** 在子线程把响应转换成结果 */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
