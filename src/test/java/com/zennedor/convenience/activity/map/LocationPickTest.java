/*
 * Tests the map place picker opened from the recruit form with request code 180. A Robolectric
 * shadow replaces the Geocoder, so every point reverse-geocodes to one fixed district, with a
 * building number taken from the latitude. The here field holds the device location: device sets
 * it, and pick feeds it to the LocationManager shadow. pick plays the host, starting the requested
 * picker, waiting for the place, confirming and handing the result back, so device must be called
 * before each pick.
 */
package com.zennedor.convenience.activity.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.home.SubmitRecruitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J65: a form opens the map picker for request 180, the picked place comes back and fills the form. */
@Config(shadows = LocationPickTest.PlaceGeocoder.class)
public class LocationPickTest extends ServerTestCase {

    /** The device's geocoder: every point lies in 宝石一区, the building number taken from the point's latitude so the point shows. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Longitude and max are ignored. The building is the last two digits of the latitude in
         * ten-thousandths: 30.2650 gives 302650, then 50, so 50幢.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("浙江省");
            a.setLocality("杭州市");
            a.setSubLocality("西湖区");
            a.setAddressLine(0, "浙江省杭州市西湖区北山街道宝石一区" + Math.round(lat * 10000) % 100 + "幢");
            return Collections.singletonList(a);
        }
    }

    private Location here;

    private void device(double lat, double lng) {
        here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
    }

    /** The host's part: opens the picker the form asked for, waits for the place, confirms and hands the result back. */
    private Intent pick(Activity form) {
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(180, asked.requestCode);
        // The picker is built from the form's own intent, so whatever extras the form sends, an
        // earlier pick among them, reach it.
        LoctionActivity map = Robolectric.buildActivity(LoctionActivity.class, asked.intent).setup().get();
        // The device reports where it is.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        TextView place = map.findViewById(R.id.tv_submit);
        // The place text fills only after the location has arrived and been geocoded.
        until("the place under the pin", () -> place.getText().length() > 0);
        click(map, R.id.ll_right_btn);
        // The picker answers with 180 as its result code, the same number as the request code.
        assertEquals(180, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        // Delivers the result the way the system would, with request code 180.
        shadowOf(form).receiveResult(asked.intent, 180, result);
        idle();
        return result;
    }

    @Test
    public void thePickedPlaceFillsTheFormAndAPickedPlaceIsWhereThePickerReopens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        device(30.2650, 120.1495);
        SubmitRecruitActivity form = start(SubmitRecruitActivity.class, null);

        click(form, R.id.re_location);
        Intent result = pick(form);
        // The lat extra reads 30.265 because the double's text drops the trailing zero.
        assertEquals("浙江省杭州市西湖区北山街道宝石一区50幢 30.265 120.1495 浙江省 杭州市 西湖区",
                String.join(" ", result.getStringExtra("address"), result.getStringExtra("lat"), result.getStringExtra("lng"),
                        result.getStringExtra("province"), result.getStringExtra("city"), result.getStringExtra("area")));
        assertEquals("浙江省 杭州市 西湖区", text(form, R.id.tv_location_content));
        // The form splits the address: province, city and district go to the area line, and the
        // rest goes to the address field.
        assertEquals("北山街道宝石一区50幢", text(form, R.id.et_address));

        // The user has moved; the picker opens on the place already picked, not on the device.
        device(30.2590, 120.1680);
        click(form, R.id.re_location);
        // Had the device location been used, the latitude would be 30.259. 30.265 shows the picker
        // reopened on the earlier place.
        assertEquals("30.265", pick(form).getStringExtra("lat"));
    }

    @Test
    public void refusingLocationOpensNoPickerAndSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SubmitRecruitActivity form = start(SubmitRecruitActivity.class, null);

        click(form, R.id.re_location);
        // The system's permission screen, answered "deny".
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        String[] names = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // A result of -1 for both entries is Android's denied permission code.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1}));
        idle();

        untilToast("请打开定位权限再试");
        // The permission request was the only start asked for; no picker follows it.
        assertEquals(null, shadowOf(form).getNextStartedActivityForResult());
    }
}
