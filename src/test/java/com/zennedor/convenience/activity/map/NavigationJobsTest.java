/*
 * Tests the navigate half of the location journey, building on LocalLifeTestCase. The first test
 * opens a job seeker without coordinates, whose navigate row is refused, then a job offer whose
 * navigate row opens the navigation screen. The second starts an offer with location denied and
 * answers the system permission screen twice through answer, first denying, then granting.
 * assertShows checks the navigation screen's map: exactly one marker, and the camera on the same
 * point.
 */
package com.zennedor.convenience.activity.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.home.FindJobInfoActivity;
import com.zennedor.convenience.activity.home.JobWantedActivity;
import com.zennedor.convenience.activity.home.LocalLifeTestCase;
import com.zennedor.convenience.activity.home.RecruitInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J65, the navigate half: a detail screen's place opens the navigation screen, which marks it on the map. */
public class NavigationJobsTest extends LocalLifeTestCase {

    /**
     * Both location permissions, used when denying or granting them and when naming them in the
     * permission result.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void aJobOfferIsMarkedOnTheMapAndASeekerWithoutAPlaceIsRefused() {
        MainActivity main = launch();
        tap(main, "招聘求职");
        JobWantedActivity jobs = next(main, JobWantedActivity.class);

        // A job seeker leaves no place: nothing to navigate to.
        tap(jobs, "李师傅");
        FindJobInfoActivity seeker = next(jobs, FindJobInfoActivity.class);
        until("the seeker", () -> text(seeker, R.id.tv_user_name).equals("李师傅"));
        refused(seeker, R.id.re_navgation, "经纬度异常");
        // A refused navigation starts no activity.
        assertNull(shadowOf(seeker).getNextStartedActivity());

        click(jobs, R.id.rb_rect);
        tap(jobs, "理货员");
        RecruitInfoActivity offer = next(jobs, RecruitInfoActivity.class);
        until("the offer", () -> text(offer, R.id.tv_position).equals("理货员"));
        click(offer, R.id.re_navgation);
        NavigationActivity navigation = next(offer, NavigationActivity.class);
        assertEquals("杭州市西湖区宝石一区3幢底楼", text(navigation, R.id.tv_address));
        assertShows(navigation, 30.2655, 120.1490);
    }

    @Test
    public void withoutLocationPermissionNavigationAsksFirstAndOpensOnlyWhenAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        RecruitInfoActivity offer = start(RecruitInfoActivity.class, extras("id", "jb4"));
        until("the offer", () -> text(offer, R.id.tv_position).equals("服务员"));

        click(offer, R.id.re_navgation);
        // -1 is a denied answer: the screen toasts and opens nothing.
        answer(offer, -1);
        assertToast("请打开定位权限再试");
        assertNull(shadowOf(offer).getNextStartedActivity());

        click(offer, R.id.re_navgation);
        // Permission is granted before answering 0 (granted), so the device state agrees with the
        // answer when the screen acts on it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        answer(offer, 0);
        NavigationActivity navigation = next(offer, NavigationActivity.class);
        assertEquals("杭州市上城区东坡路12号", text(navigation, R.id.tv_address));
        assertShows(navigation, 30.2580, 120.1685);
    }

    /** The system's permission screen that the tap opened, answered with this result for both permissions. */
    private static void answer(Activity activity, int result) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // A for-result start also lands in the plain started queue. Taking it out here means a
        // later assertNull or next sees only what the answer starts.
        assertEquals(asked.intent, shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", LOCATION)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
        idle();
    }

    /** One marker on the place, and the map centred there. */
    private static void assertShows(NavigationActivity navigation, double lat, double lon) {
        AMap map = ((MapView) navigation.findViewById(R.id.map_view)).getMap();
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(1, markers.size());
        // Positions are compared as text, so both sides must print the same doubles; 120.1490
        // prints as 120.149 on each.
        assertEquals(lat + "," + lon, markers.get(0).getPosition().latitude + "," + markers.get(0).getPosition().longitude);
        LatLng centre = map.getCameraPosition().target;
        // The camera target must be the same point as the marker.
        assertEquals(lat + "," + lon, centre.latitude + "," + centre.longitude);
    }
}
