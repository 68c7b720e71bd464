/*
 * Static helpers that build OkHttp requests from maps and run them asynchronously on one shared
 * client. Each public exect method first checks connectivity, then builds a GET, form, JSON or
 * multipart request and hands it to execute, upload or download. Those methods enqueue the call
 * and post the outcome to a lazily created main-looper Handler. When a login token is stored,
 * every request carries it as a header unless the caller passed its own. Statuses outside 200 to
 * 299 become failures carrying the status; transport errors carry -1.
 */
package com.lorleria.qybaseutil.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorleria.qybaseutil.interfaces.FileCallBackLisener;
import com.lorleria.qybaseutil.interfaces.NetWorkCallBackLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp calls behind IMvpModel. Every method returns the Call so the caller can cancel it, or
 * null when there is no network, which is reported through the listener instead. Listeners are
 * always called on the main thread; a cancelled call reports nothing.
 */
public class QyOkhttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created once by getClient and shared by every call, so its connection pool and dispatcher
     * are reused.
     */
    private static OkHttpClient client;

    private static Handler handler;

    /**
     * synchronized so two threads arriving first at the same time cannot build two clients.
     * Timeouts are 30 s to connect and 60 s for each read and write.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Bound to the main looper because OkHttp runs its callbacks on its own threads; every
     * listener call goes through this handler.
     */
    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    //get请求
    public static Call exectGet(Context context, String url, HashMap<String, String> paramMap,
                                HashMap<String, String> headMap, NetWorkCallBackLisener lisener) {
        // With no network, null is returned and onNetWorkError is posted, so callers must handle a
        // null Call.
        if (!isNetWork(context, lisener)) return null;
        return execute(getRequest(url, paramMap, headMap), lisener);
    }

    //表单post请求
    public static Call exectPost(Context context, String url, HashMap<String, String> paramMap,
                                 HashMap<String, String> headMap, NetWorkCallBackLisener lisener) {
        if (!isNetWork(context, lisener)) return null;
        return execute(postRequest(url, formBody(paramMap), headMap), lisener);
    }

    //json格式post请求
    public static Call exectJsonPost(Context context, String url, HashMap<String, Object> paramMap,
                                     HashMap<String, String> headMap, NetWorkCallBackLisener lisener) {
        if (!isNetWork(context, lisener)) return null;
        return execute(postRequest(url, jsonBody(paramMap), headMap), lisener);
    }

    //下载文件get请求
    public static Call exectDownFileGet(Context context, String url, HashMap<String, String> paramMap,
                                        HashMap<String, String> headMap, String targetFileFolder,
                                        String targetFileName, FileCallBackLisener lisener) {
        if (!isNetWork(context, lisener)) return null;
        // paramMap becomes the query string; the file is written to
        // targetFileFolder/targetFileName.
        return download(getRequest(url, paramMap, headMap), targetFileFolder, targetFileName, lisener);
    }

    //下载文件表单post请求
    public static Call exectDownFilePost(Context context, String url, HashMap<String, String> paramMap,
                                         HashMap<String, String> headMap, String targetFileFolder,
                                         String targetFileName, FileCallBackLisener lisener) {
        if (!isNetWork(context, lisener)) return null;
        return download(postRequest(url, formBody(paramMap), headMap), targetFileFolder, targetFileName, lisener);
    }

    //下载文件json格式post请求
    public static Call exectDownJsonFilePost(Context context, String url, HashMap<String, Object> paramMap,
                                             HashMap<String, String> headMap, String targetFileFolder,
                                             String targetFileName, FileCallBackLisener lisener) {
        if (!isNetWork(context, lisener)) return null;
        return download(postRequest(url, jsonBody(paramMap), headMap), targetFileFolder, targetFileName, lisener);
    }

    //上传文件，files为 表单key -> 本地路径
    public static Call exectUpFile(Context context, String url, HashMap<String, String> paramMap,
                                   HashMap<String, String> headMap, HashMap<String, String> files,
                                   FileCallBackLisener lisener) {
        if (!isNetWork(context, lisener)) return null;
        // Form fields go in before the file parts.
        MultipartBody.Builder builder = multipartBuilder(paramMap);
        // files must not be null. An empty map sends only the form fields.
        for (String key : files.keySet()) {
            addFilePart(builder, key, files.get(key));
        }
        // MultipartBody.Builder.build throws IllegalStateException when neither form fields nor
        // files added a part, so at least one is required.
        return upload(postRequest(url, builder.build(), headMap), lisener);
    }

    //上传多文件，同一个key下可以有多个文件
    public static Call exectUpFiles(Context context, String url, HashMap<String, String> paramMap,
                                    HashMap<String, String> headMap, HashMap<String, List<String>> files,
                                    FileCallBackLisener lisener) {
        if (!isNetWork(context, lisener)) return null;
        MultipartBody.Builder builder = multipartBuilder(paramMap);
        for (String key : files.keySet()) {
            // A key may repeat: a key mapped to two paths gives two parts with the same field
            // name. A null list throws.
            for (String path : files.get(key)) {
                addFilePart(builder, key, path);
            }
        }
        return upload(postRequest(url, builder.build(), headMap), lisener);
    }

    /**
     * 判断网络是否可用，不可用时回调网络异常
     */
    private static boolean isNetWork(Context context, final Object lisener) {
        // The service is taken from the application context; a missing ConnectivityManager counts
        // as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only an active, connected network passes; no test that the server is reachable is made.
        if (info != null && info.isConnected()) {
            return true;
        }
        // Posted instead of called directly, so the callback arrives on the main thread after the
        // exect method has already returned null.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // lisener is typed Object so one check serves both listener kinds; any other type,
                // or null, gets no callback.
                if (lisener instanceof NetWorkCallBackLisener) {
                    ((NetWorkCallBackLisener) lisener).onNetWorkError();
                } else if (lisener instanceof FileCallBackLisener) {
                    ((FileCallBackLisener) lisener).onNotNetWork();
                }
            }
        });
        return false;
    }

    private static Request getRequest(String url, HashMap<String, String> paramMap, HashMap<String, String> headMap) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse. Query parameters
        // already in url are kept, and the new ones are appended percent-encoded.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (paramMap != null) {
            for (String key : paramMap.keySet()) {
                // Read as Object: some callers fill a raw HashMap with non-String values.
                Object value = paramMap.get(key);
                // A null value is sent as key= with an empty value.
                urlBuilder.addQueryParameter(key, value == null ? "" : String.valueOf(value));
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        addHeaders(builder, headMap);
        return builder.build();
    }

    private static Request postRequest(String url, RequestBody body, HashMap<String, String> headMap) {
        // Request.Builder.url(String) throws IllegalArgumentException for a URL it cannot parse.
        Request.Builder builder = new Request.Builder().url(url).post(body);
        addHeaders(builder, headMap);
        return builder.build();
    }

    private static void addHeaders(Request.Builder builder, HashMap<String, String> headMap) {
        // 登录后每个请求都带上 token（UserUtil 保存在 SharedPreferencesUtils 的 "token"）
        String token = (String) SharedPreferencesUtils.getParam("token", "");
        // Example: with token "abc" stored and headMap {"token": "xyz"}, only xyz is sent; with
        // headMap null, abc is sent.
        if (!TextUtils.isEmpty(token) && (headMap == null || !headMap.containsKey("token"))) {
            builder.addHeader("token", token);
        }
        if (headMap != null) {
            for (String key : headMap.keySet()) {
                Object value = headMap.get(key);
                // addHeader appends instead of replacing; a null value becomes an empty header.
                builder.addHeader(key, value == null ? "" : String.valueOf(value));
            }
        }
    }

    private static RequestBody formBody(HashMap<String, String> paramMap) {
        FormBody.Builder builder = new FormBody.Builder();
        if (paramMap != null) {
            for (String key : paramMap.keySet()) {
                Object value = paramMap.get(key);
                // Null values become empty fields, as in the query and multipart builders.
                builder.add(key, value == null ? "" : String.valueOf(value));
            }
        }
        return builder.build();
    }

    private static RequestBody jsonBody(HashMap<String, Object> paramMap) {
        // A null map still sends the empty object {}. Otherwise the string returned by
        // GsonUtil.JsonFormToBean is the body.
        String json = paramMap == null ? "{}" : GsonUtil.JsonFormToBean(paramMap);
        return RequestBody.create(JSON, json);
    }

    private static MultipartBody.Builder multipartBuilder(HashMap<String, String> paramMap) {
        // The FORM type makes the body multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (paramMap != null) {
            for (String key : paramMap.keySet()) {
                Object value = paramMap.get(key);
                builder.addFormDataPart(key, value == null ? "" : String.valueOf(value));
            }
        }
        return builder;
    }

    private static void addFilePart(MultipartBody.Builder builder, String key, String path) {
        File file = new File(path);
        // Guessed only from the file name's extension, e.g. photo.png → image/png. An unknown
        // extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        // Only the last path segment is sent as the part's filename. OkHttp reads the file when it
        // writes the body, so a missing file shows up as a call failure, not here.
        builder.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
    }

    private static Call execute(Request request, final NetWorkCallBackLisener lisener) {
        // enqueue runs the call on OkHttp's dispatcher threads; the returned Call lets callers
        // cancel it.
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Cancellation also arrives here as an IOException; it is dropped so cancelled
                // calls report nothing.
                if (call.isCanceled()) return;
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // -1 marks a failure with no HTTP response, such as a timeout or a refused
                        // connection.
                        lisener.onFailure(-1, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String body = null;
                IOException error = null;
                try {
                    // The body is read fully on the background thread and the response is closed
                    // in finally, so the main thread gets only a String and no connection stays
                    // open.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    error = e;
                } finally {
                    response.close();
                }
                // Checked after reading, since the call can be cancelled while the body is still
                // arriving.
                if (call.isCanceled()) return;
                final String result = body;
                final IOException readError = error;
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A read error wins over the status: a 200 whose body fails to read is
                        // reported as onFailure(200, error). Example: 404 gives onFailure(404,
                        // "HTTP 404"), and 204 gives onResponse with an empty body.
                        if (readError != null) {
                            lisener.onFailure(code, readError);
                        } else if (code >= 200 && code < 300) {
                            lisener.onResponse(result);
                        } else {
                            lisener.onFailure(code, new IOException("HTTP " + code));
                        }
                    }
                });
            }
        });
        return call;
    }

    private static Call upload(Request request, final FileCallBackLisener lisener) {
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                postFailed(lisener, -1, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                try {
                    // The body is read for every status. response.close in finally still runs on
                    // the early return after a cancel.
                    final String body = response.body() == null ? "" : response.body().string();
                    if (call.isCanceled()) return;
                    if (code >= 200 && code < 300) {
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Uploads have no file, so the server's body text is passed with
                                // null.
                                lisener.onDownloadSuccess(body, null);
                            }
                        });
                    } else {
                        postFailed(lisener, code, new IOException("HTTP " + code));
                    }
                } catch (IOException e) {
                    if (!call.isCanceled()) postFailed(lisener, code, e);
                } finally {
                    response.close();
                }
            }
        });
        return call;
    }

    /**
     * 下载到 targetFileFolder/targetFileName，目录不存在时创建。进度按0-100回调，
     * 成功时response为文件的绝对路径
     */
    private static Call download(Request request, final String targetFileFolder, final String targetFileName,
                                 final FileCallBackLisener lisener) {
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                postFailed(lisener, -1, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                // Non-2xx responses are closed without reading the body and reported with their
                // status.
                if (code < 200 || code >= 300) {
                    response.close();
                    if (!call.isCanceled()) postFailed(lisener, code, new IOException("HTTP " + code));
                    return;
                }
                File folder = new File(targetFileFolder);
                final File file = new File(folder, targetFileName);
                // Data goes to name.tmp first and is renamed only after the whole body arrived, so
                // a partial download never appears under the target name. Example: folder /x and
                // name a.apk write /x/a.apk.tmp, then rename it to /x/a.apk.
                final File tmp = new File(folder, targetFileName + ".tmp");
                ResponseBody body = response.body();
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new IOException("can not create " + folder.getAbsolutePath());
                    }
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    is = body.byteStream();
                    fos = new FileOutputStream(tmp);
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Integer percent of bytes so far. Example: total 20000 with full
                            // 8192-byte reads gives 40, 81, then 100.
                            final int progress = (int) (sum * 100 / total);
                            // Posting only on change keeps progress callbacks to at most 101 per
                            // download.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        lisener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    fos.flush();
                    // A call cancelled mid-stream returns here; the finally block then deletes the
                    // tmp file, so nothing is kept or reported.
                    if (call.isCanceled()) return;
                    fos.close();
                    // renameTo signals failure only by returning false, so that case is turned
                    // into an IOException and reported.
                    if (!tmp.renameTo(file)) {
                        throw new IOException("can not rename to " + file.getAbsolutePath());
                    }
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            lisener.onDownloadSuccess(file.getAbsolutePath(), file);
                        }
                    });
                } catch (IOException e) {
                    // Failures after a 2xx response, such as disk errors, carry that 2xx status
                    // rather than -1.
                    if (!call.isCanceled()) postFailed(lisener, code, e);
                } finally {
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                    // After a successful rename tmp no longer exists, so this delete matters only
                    // for failed or cancelled downloads.
                    tmp.delete();
                    response.close();
                }
            }
        });
        return call;
    }

    /**
     * Shared failure path for upload and download; code is -1 or the HTTP status, as passed in.
     */
    private static void postFailed(final FileCallBackLisener lisener, final int code, final IOException e) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                lisener.onDownloadFailed(code, e);
            }
        });
    }
}
