package com.zennedor.convenience.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorleria.qybaseutil.qymediachoice.config.QyMediaChoiceConfig;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.launch.LeadActivity;
import com.zennedor.convenience.activity.launch.LogoActivity;
import com.zennedor.convenience.activity.map.LoctionActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The local-life jobs (Home menu tiles): the device's part and the user's taps they share. */
@Config(shadows = LocalLifeTestCase.DeviceGeocoder.class)
public abstract class LocalLifeTestCase extends ServerTestCase {

    /** The device's geocoder: names the place set by the test wherever the map stands. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static Address place;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return place == null ? Collections.<Address>emptyList() : Collections.singletonList(place);
        }
    }

    @Before
    public void device() {
        // Location, camera and storage allowed; the device stands near the first station.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here());
        DeviceGeocoder.place = null;
    }

    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2650);
        here.setLongitude(120.1495);
        return here;
    }

    /** The app after start: the Home tab with the station and its community from the server. */
    protected static MainActivity home() {
        MainActivity main = start(MainActivity.class, null);
        until("the station from the server", () ->
                "宝石服务站".equals(((TextView) main.findViewById(R.id.tv_site)).getText().toString()));
        return main;
    }

    /** The app from its launcher (first start: through the guide), which also stores the server's switches. */
    protected static MainActivity launch() {
        LogoActivity logo = start(LogoActivity.class, null);
        until("the job switch from the server", () -> !RuntimeEnvironment.getApplication()
                .getSharedPreferences("ini", Context.MODE_PRIVATE).getString("isOpen", "").isEmpty());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        LeadActivity lead = next(logo, LeadActivity.class);
        click(lead, R.id.tv_cancel);
        MainActivity main = next(lead, MainActivity.class);
        until("the station from the server", () ->
                "宝石服务站".equals(((TextView) main.findViewById(R.id.tv_site)).getText().toString()));
        return main;
    }

    /** Taps the list row, tile or option that shows the text (the nearest clickable view around it). */
    protected static void tap(View root, String text) {
        seek(root, text);
        View view = find(root, text).get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Waits until a view shows the text, scrolling the lists down meanwhile (rows below the screen are not laid out). */
    protected static void seek(View root, String text) {
        until("a view showing " + text, () -> {
            if (!find(root, text).isEmpty()) return true;
            scrollLists(root);
            return false;
        });
    }

    protected static void seek(Activity activity, String text) {
        seek(activity.getWindow().getDecorView(), text);
    }

    private static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(1)) {
            view.scrollBy(0, Math.max(1, view.getHeight() / 2));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollLists(((ViewGroup) view).getChildAt(i));
        }
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The screen's list (R.id.recycler) once its rows are laid out. */
    protected static RecyclerView rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        until("the rows", () -> list.getChildCount() > 0);
        return list;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The dialog on screen now (call, share, list and picture dialogs). */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** The option wheel shown in the view: its items in order, then the choice at index confirmed. */
    protected static List<String> pick(View root, int index) {
        NumberPicker wheel = first(root, NumberPicker.class);
        assertNotNull("no option wheel shown", wheel);
        List<String> items = wheel.getDisplayedValues() == null ? Collections.<String>emptyList() : Arrays.asList(wheel.getDisplayedValues());
        wheel.setValue(index);
        tap(root, "确定");
        return items;
    }

    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The map picker that the form opened for a result: the device's geocoder names the place where the
     * map stands, the user confirms it, and the host hands the picker's result back to the form.
     */
    protected static void pickPlace(Activity form, String line, String province, String city, String district) {
        Address place = new Address(Locale.CHINA);
        place.setAddressLine(0, line);
        place.setAdminArea(province);
        place.setLocality(city);
        place.setSubLocality(district);
        DeviceGeocoder.place = place;
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("no map picker opened", request);
        assertEquals(LoctionActivity.class.getName(), request.intent.getComponent().getClassName());
        LoctionActivity picker = Robolectric.buildActivity(LoctionActivity.class, request.intent).setup().get();
        shadowOf((LocationManager) picker.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here());
        until("the place on the map", () -> text(picker, R.id.tv_submit).equals(line));
        click(picker, R.id.ll_right_btn);
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
        idle();
    }

    /** A photo on the device, as the media picker hands it back. */
    protected static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The user picks these files in the media picker that the last tap opened (its CallbackLisener gets them). */
    protected static void picked(String... paths) {
        assertFalse("the picker was not opened", QyMediaChoiceConfig.getInstance().getCallbackLisener() == null);
        List<MediaInfoEntity> list = new java.util.ArrayList<>();
        for (String path : paths) {
            MediaInfoEntity media = new MediaInfoEntity();
            media.setPath(path);
            list.add(media);
        }
        QyMediaChoiceConfig.getInstance().getCallbackLisener().success(list);
        QyMediaChoiceConfig.getInstance().setCallbackLisener(null);
        idle();
    }

    protected static void assertToast(String text) {
        assertEquals(text, toast());
    }
}
