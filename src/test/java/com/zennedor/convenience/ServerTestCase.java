package com.zennedor.convenience;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.config.QyMediaChoiceConfig;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.entity.LoginEntity;
import com.zennedor.convenience.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ConvenienceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
        return launch(cls, intent).get();
    }

    /** Extras of one string, as a screen puts them for the one it opens. */
    protected static Bundle extras(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    /** The host's part: starts the activity that the given one asked for, with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return host(from, expected).get();
    }

    /** The same, keeping the activity's controller for the later steps of its life. */
    protected static <T extends Activity> ActivityController<T> host(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return launch(expected, intent);
    }

    private static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    /** The intent of the activity that the given one asked for last (checked to be of this class), without starting it. */
    protected static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the row showing the title and checks that it opens the given screen with the row's id. */
    protected static void opens(Activity from, String title, Class<?> screen, String id) {
        untilShown(from, title);
        clickText(from.getWindow().getDecorView(), title);
        assertEquals(id, started(from, screen).getStringExtra("id"));
    }

    private static ActivityController<MainActivity> mainScreen;

    /** The app after start: the Home tab with the station near the device from the server. */
    protected static MainActivity home() {
        mainScreen = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return atStation(mainScreen.get());
    }

    /** Waits until Home shows the station from the server (宝石服务站, near the device) and, on a first start, the user agreement. */
    protected static MainActivity atStation(MainActivity main) {
        // The first start shows the user agreement when its reply comes; wait for it so that it opens over no test's dialog.
        until("the user agreement", () -> (boolean) SharedPreferencesUtils.getParam("isShowAgreement", false));
        until("the station from the server", () -> "宝石服务站".equals(text(main, R.id.tv_site)));
        return main;
    }

    /** The host's part for the singleTask MainActivity: the intent that the screen started reaches the one home() opened. */
    protected static MainActivity backToMain(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        mainScreen.newIntent(intent);
        idle();
        return mainScreen.get();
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

    /** Taps the view and checks that this message refuses what the user asked. */
    protected static void refused(Activity activity, int id, String message) {
        click(activity, id);
        assertEquals(message, toast());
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

    /** The latest dialog (shown now or since closed). */
    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** The window of the dialog on top. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Presses the button with the given id on the latest dialog, after checking that the dialog shows the text. */
    protected static void clickDialog(String text, int id) {
        until("a dialog showing " + text, () -> dialogShowing(text) != null);
        dialogShowing(text).findViewById(id).performClick();
        idle();
    }

    /** The newest dialog that shows the text (another may have opened over it since). */
    private static Dialog dialogShowing(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (!find(shown.get(i).getWindow().getDecorView(), text).isEmpty()) return shown.get(i);
        return null;
    }

    /** Types the pay password into the dialog that asks for it and confirms. */
    protected static void password(String pwd) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(pwd);
        dialog.findViewById(R.id.tv_confirm).performClick();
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
        tap(view);
    }

    /** Taps the view, or the nearest view around it that listens for taps (the row or tile it is in). */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    protected static View row(View root, String text) {
        View view = find(root, text).get(0);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    protected static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Taps the tab with this title (R.id.md_tab). */
    protected static void tab(Activity screen, String title) {
        clickText(screen.findViewById(R.id.md_tab), title);
    }

    /** The tab's page the user sees. */
    protected static View page(AppCompatActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        throw new AssertionError("no page shown");
    }

    protected static void untilOnPage(AppCompatActivity screen, String text) {
        until(text, () -> !find(page(screen), text).isEmpty());
    }

    /** The views of this type in the view and below it, in order. */
    protected static <V extends View> List<V> all(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    /** The first view of this type in the view and below it, or null. */
    protected static <V extends View> V first(View view, Class<V> type) {
        List<V> found = all(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The wheels of the pickers shown over the screen. */
    protected static List<NumberPicker> wheels(Activity activity) {
        return all(activity.getWindow().getDecorView(), NumberPicker.class);
    }

    /** In the picker the last tap opened, turns every wheel to these values and confirms. */
    protected static void choose(Activity activity, int... values) {
        List<NumberPicker> wheels = wheels(activity);
        assertTrue("no picker shows", wheels.size() >= values.length && values.length > 0);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        clickText(activity.getWindow().getDecorView(), "确定");
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A small picture on the device, as the camera or the gallery leaves one. */
    protected static String picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The user picks these files in the media picker that the last tap opened: its CallbackLisener gets them. */
    protected static void picked(MediaType type, String cover, String... paths) {
        assertNotNull("the picker was not opened", QyMediaChoiceConfig.getInstance().getCallbackLisener());
        List<MediaInfoEntity> list = new ArrayList<>();
        for (String path : paths) {
            MediaInfoEntity media = new MediaInfoEntity();
            media.setPath(path);
            media.setMediaType(type);
            media.setCoverPath(cover);
            list.add(media);
        }
        QyMediaChoiceConfig.getInstance().getCallbackLisener().success(list);
        QyMediaChoiceConfig.getInstance().setCallbackLisener(null);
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
