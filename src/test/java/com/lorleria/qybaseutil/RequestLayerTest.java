/*
 * Drives IMvpPresenter's GET, form POST, JSON POST, upload, download, linked-request and failure
 * paths against a local HttpServer, recording what the attached IMvpView receives. The /echo
 * context returns the request's method, query, token header, Content-Type and body joined by "|",
 * so each assertion reads what was sent from the reply string. Replies come back from other
 * threads, so every check first calls await, which idles the main looper until the expected event
 * is recorded. setUp must attach the view and call setModel and setContentLayout before any
 * request is made.
 */
package com.lorleria.qybaseutil;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lorleria.qybaseutil.entity.LinkedRequestEntity;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** IMvpPresenter -> IMvpModel -> QyOkhttpUtil against a server on 127.0.0.1, as every screen uses it. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    private HttpServer server;
    private String base;
    private Activity activity;
    private IMvpPresenter presenter;
    private ContentLayout content;
    /**
     * Callback log in arrival order, such as "start 1", "ok 1" or "fail 8 500"; the tests compare
     * it whole or search it for one entry.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Reply text keyed by request id, so one test can issue several requests and check each reply
     * separately.
     */
    private final HashMap<Integer, String> responses = new HashMap<>();
    /**
     * File handed to the last onViewResponse; only the download test reads it.
     */
    private File downloaded;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and base is built afterwards from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers with what it received: method, query, token header, content type and body.
        server.createContext("/echo", exchange -> {
            String body = read(exchange.getRequestBody());
            // getQuery and getFirst return null when the query or header is missing, so the reply
            // contains the word "null" in those slots, which later assertions rely on.
            String reply = exchange.getRequestMethod() + "|" + exchange.getRequestURI().getQuery() + "|"
                    + exchange.getRequestHeaders().getFirst("token") + "|"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "|" + body;
            send(exchange, 200, reply);
        });
        server.createContext("/fail", exchange -> send(exchange, 500, "boom"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        // The ContentLayout needs a real context, and it gets a child view so it has content to
        // show once loading ends.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new ContentLayout(activity);
        content.addView(new View(activity));
        presenter = new IMvpPresenter();
        presenter.attachMvpView(new IMvpView() {
            @Override public void startRequest(int requestId) { events.add("start " + requestId); }
            @Override public void onViewResponse(int requestId, String json, HashMap<String, Object> args, File file) {
                events.add("ok " + requestId);
                responses.put(requestId, json);
                downloaded = file;
            }
            @Override public void onViewFailure(int requestId, int status, IOException e) { events.add("fail " + requestId + " " + status); }
            @Override public void onViewNetWorkError(int requestId) { events.add("net " + requestId); }
        });
        presenter.setModel(activity);
        presenter.setContentLayout(content);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getAndFormPostCarryParamsAndHeadersAndShowContentAfterLoading() {
        SharedPreferencesUtils.setParam("token", "abc"); // a logged-in user's token goes with every call
        presenter.request(RequestType.GET, true, 1, base + "/echo", map("stationId", "7"), null);
        // Checked straight after request and before any idling: with the loading flag set to true,
        // the layout is still loading until a reply is delivered.
        assertFalse(content.getLoadingEnd());
        await("ok 1");
        assertTrue(responses.get(1).startsWith("GET|stationId=7|abc|"));
        assertTrue(content.getLoadingEnd());
        assertEquals(View.GONE, content.getErrorView().getVisibility());

        // An empty token leaves the header out, so request 2's echo shows "null" in the token
        // slot.
        SharedPreferencesUtils.setParam("token", "");
        presenter.request(RequestType.POST, false, 2, base + "/echo", map("account", "13800000000"), null);
        await("ok 2");
        assertTrue(responses.get(2).startsWith("POST|null|null|application/x-www-form-urlencoded"));
        assertTrue(responses.get(2).endsWith("account=13800000000"));
        // One startRequest per request, each before its own reply, with no failures in between.
        assertEquals(Arrays.asList("start 1", "ok 1", "start 2", "ok 2"), events);
    }

    @Test
    public void jsonPostUploadAndDownload() throws IOException {
        HashMap<String, Object> json = new HashMap<>();
        json.put("num", 2);
        presenter.requestJson(3, false, base + "/echo", json, null);
        await("ok 3");
        // Checked with contains rather than equals because the Content-Type may carry a charset
        // after the media type.
        assertTrue(responses.get(3).contains("application/json"));
        assertTrue(responses.get(3).endsWith("{\"num\":2}"));

        File photo = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("JPEGDATA".getBytes(StandardCharsets.UTF_8));
        }
        HashMap<String, String> files = new HashMap<>();
        files.put("file", photo.getAbsolutePath());
        // A map of form fields plus a map from part name to file path yields one multipart body
        // holding both the field and the file's bytes.
        presenter.uploadFile(4, false, base + "/echo", map("type", "head"), null, files);
        await("ok 4");
        String upload = responses.get(4);
        assertTrue(upload.contains("multipart/form-data"));
        assertTrue(upload.contains("name=\"file\"; filename=\"photo.jpg\""));
        assertTrue(upload.contains("JPEGDATA"));
        assertTrue(upload.contains("name=\"type\""));

        presenter.downloadFile(RequestType.GET, false, 5, base + "/echo", map("v", "1"), null,
                activity.getCacheDir().getAbsolutePath(), "down.txt");
        await("ok 5");
        // The echo reply itself is what was saved: GET with query v=1, no token set in this test,
        // no Content-Type and an empty body.
        assertEquals("GET|v=1|null|null|", read(new java.io.FileInputStream(downloaded)));
    }

    @Test
    public void linkedRequestsRunInOrderAndShowContentOnlyAtTheEnd() {
        LinkedRequestEntity first = new LinkedRequestEntity(6, RequestType.GET, base + "/echo");
        first.setParement(map("step", "1"));
        LinkedRequestEntity second = new LinkedRequestEntity(7, RequestType.POST, base + "/echo");
        second.setParement(map("step", "2"));
        // Only one startRequest is expected for the whole chain, with id 0, and each entry then
        // reports under its own id.
        presenter.linkedRequest(new ArrayList<>(Arrays.asList(first, second)), true);
        await("ok 6");
        await("ok 7");
        // Extra idle so anything posted after the last reply runs before the loading state is
        // checked.
        idle();
        assertEquals(Arrays.asList("start 0", "ok 6", "ok 7"), events);
        assertTrue(responses.get(7).endsWith("step=2"));
        assertTrue(content.getLoadingEnd());
    }

    @Test
    public void serverErrorReachesTheViewAndShowsTheErrorState() {
        presenter.request(RequestType.GET, true, 8, base + "/fail", null, null);
        await("fail 8 500");
        assertEquals(View.VISIBLE, content.getErrorView().getVisibility());

        // With the server stopped the connection is refused, and the loop accepts either a failure
        // or a network-error callback for request 9.
        server.stop(0);
        presenter.request(RequestType.GET, true, 9, base + "/echo", null, null);
        long end = System.currentTimeMillis() + 10000;
        while (events.stream().noneMatch(e -> e.startsWith("fail 9") || e.startsWith("net 9"))) {
            if (System.currentTimeMillis() > end) fail("no answer for a refused connection: " + events);
            idle();
        }
    }

    private void await(String event) {
        long end = System.currentTimeMillis() + 10000;
        // Polls up to 10 seconds; each pass lets posted callbacks run, then sleeps briefly so the
        // OkHttp threads can make progress.
        while (!events.contains(event)) {
            if (System.currentTimeMillis() > end) fail("waited for " + event + ", got " + events);
            idle();
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static HashMap<String, String> map(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 (a 0 also ends the loop), then closes the stream.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Passing the exact byte count sets a fixed Content-Length; closing the body stream then
        // ends the exchange.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
