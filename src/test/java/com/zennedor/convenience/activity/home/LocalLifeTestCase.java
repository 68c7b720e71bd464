package com.zennedor.convenience.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorleria.qybaseutil.qymediachoice.config.QyMediaChoiceConfig;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The local-life jobs (Home menu tiles): the device's part and the user's taps they share. */
public abstract class LocalLifeTestCase extends ServerTestCase {

    @Before
    public void device() {
        // Location, camera and storage allowed; the device stands near the first station.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2650);
        here.setLongitude(120.1495);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The app after start: the Home tab with the station and its community from the server. */
    protected static MainActivity home() {
        MainActivity main = start(MainActivity.class, null);
        until("the station from the server", () ->
                "宝石服务站".equals(((TextView) main.findViewById(R.id.tv_site)).getText().toString()));
        return main;
    }

    /** Taps the list row, tile or option that shows the text (the nearest clickable view around it). */
    protected static void tap(View root, String text) {
        until("a view showing " + text, () -> !find(root, text).isEmpty());
        View view = find(root, text).get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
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
