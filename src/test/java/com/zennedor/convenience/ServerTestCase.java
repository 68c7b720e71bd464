package com.zennedor.convenience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleria.qybaseutil.util.GsonUtil;
import com.zennedor.convenience.entity.LoginEntity;
import com.zennedor.convenience.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ConvenienceServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's job tests: a fresh stand-in server on 127.0.0.1 for each test (Api reads its
 * address from the convenience.server setting), and the host's part of running screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    private static int port;
    private static ConvenienceServer server;

    static {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("convenience.server", "http://127.0.0.1:" + port + "/");
    }

    @Before
    public void startServer() throws IOException {
        server = ConvenienceServer.start(port);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** This test's stand-in server (for what only an admin does there, such as audit). */
    protected static ConvenienceServer server() {
        return server;
    }

    /** The device's part: location allowed, and this position is what LocationManager knows. */
    protected static void deviceAt(double lat, double lon) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
    }

    /** Logs in as the app does: SMS code from the server's log, then USER_LOGING; stores what LoginActivity stores. */
    protected static LoginEntity login(String phone) throws IOException {
        OkHttpClient client = new OkHttpClient();
        String time = client.newCall(new Request.Builder().url(Api.CUR_SYS_TIME_TAMP + "?phone=" + phone).build())
                .execute().body().string();
        String data = GsonUtil.BeanFormToJson(time, com.zennedor.convenience.entity.CurSysTimesTampEntity.class).getData();
        client.newCall(new Request.Builder().url(Api.MSG_CODE + "?account=" + phone + "&secret="
                + com.lorleria.qybaseutil.verify.MD5Utils.MD5(phone + data + "SIGN_SALT_PLACEHOLDER")).build()).execute().close();
        String reply = client.newCall(new Request.Builder().url(Api.USER_LOGING).post(new FormBody.Builder()
                .add("account", phone).add("msgCode", ConvenienceServer.lastSmsCode()).build()).build())
                .execute().body().string();
        LoginEntity entity = GsonUtil.BeanFormToJson(reply, LoginEntity.class);
        UserUtil.saveUserInfo(entity);
        return entity;
    }

    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** The host's part: starts the activity that the given one asked for, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (server replies arrive from OkHttp's threads). */
    protected static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the given toast text. */
    protected static void untilToast(String text) {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until a view showing the text is on screen. */
    protected static void untilShown(Activity activity, String text) {
        until("text " + text, () -> !find(activity.getWindow().getDecorView(), text).isEmpty());
    }

    protected static List<TextView> find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Presses the button with the given id on the latest dialog, after checking that the dialog shows the text. */
    protected static void clickDialog(String text, int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        if (find(dialog.getWindow().getDecorView(), text).isEmpty()) fail("the dialog does not show " + text);
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Taps what shows exactly this text (in the activity or a dialog's window): the view itself or the row around it that listens for taps. */
    protected static void clickText(View root, String text) {
        View view = null;
        for (TextView t : find(root, text)) {
            if (t.getText().toString().equals(text) && t.isShown()) {
                view = t;
                break;
            }
        }
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The host's part when a screen started for a result closes: hands its result back to the screen that started it. */
    protected static void returnTo(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }
}
