package com.zennedor.convenience.activity.launch;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J01: from the launcher through the guide (first start only) to the Home tab with the server's data. */
public class StartTest extends ServerTestCase {

    @Test
    public void firstStartGoesThroughTheGuideThenLaterStartsGoStraightHome() {
        deviceAt(30.2650, 120.1495); // near the first station
        LogoActivity logo = start(LogoActivity.class, null);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        LeadActivity lead = next(logo, LeadActivity.class);
        click(lead, R.id.tv_cancel);
        atStation(next(lead, MainActivity.class));

        LogoActivity again = start(LogoActivity.class, null);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        next(again, MainActivity.class);
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
