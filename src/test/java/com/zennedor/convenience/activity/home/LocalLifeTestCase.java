package com.zennedor.convenience.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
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
        deviceAt(30.2650, 120.1495);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceGeocoder.place = null;
    }

    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2650);
        here.setLongitude(120.1495);
        return here;
    }

    /** The app from its launcher (first start: through the guide), which also stores the server's switches. */
    protected static MainActivity launch() {
        LogoActivity logo = start(LogoActivity.class, null);
        until("the job switch from the server", () -> !RuntimeEnvironment.getApplication()
                .getSharedPreferences("ini", Context.MODE_PRIVATE).getString("isOpen", "").isEmpty());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        LeadActivity lead = next(logo, LeadActivity.class);
        click(lead, R.id.tv_cancel);
        return atStation(next(lead, MainActivity.class));
    }

    /** Taps the list row, tile or option that shows the text (the nearest clickable view around it). */
    protected static void tap(View root, String text) {
        seek(root, text);
        tap(find(root, text).get(0));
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

    /** The option wheel shown in the view: its items in order, then the choice at index confirmed. */
    protected static List<String> pick(View root, int index) {
        NumberPicker wheel = first(root, NumberPicker.class);
        assertNotNull("no option wheel shown", wheel);
        List<String> items = wheel.getDisplayedValues() == null ? Collections.<String>emptyList() : Arrays.asList(wheel.getDisplayedValues());
        wheel.setValue(index);
        tap(root, "确定");
        return items;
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

    protected static void assertToast(String text) {
        assertEquals(text, toast());
    }
}
