// Stand-in for okhttputils' form POST builder: parameters go into a url-encoded form body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Unlike okhttputils, files cannot be added, so the body is always a url-encoded form, never
 * multipart.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .headers(buildHeaders())
                .post(body.build())
                .build();
        return new RequestCall(request);
    }
}
