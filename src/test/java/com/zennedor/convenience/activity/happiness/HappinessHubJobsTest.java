/*
 * Starts Home in two network states and checks that the 幸福社区 button works only once Home has a
 * community, then follows the hub's tiles. With no active network the button is refused and no
 * activity starts. With the network restored and the device placed at a station, the hub receives
 * the community as a serialized bean, and each tile passes that community's id a7 on to its
 * screen.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.community.CommunityTestCase;
import com.zennedor.convenience.db.AppCacheUtil;
import com.zennedor.convenience.entity.HomePageEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J50 the happiness hub: Home's 幸福社区 button opens it for the station's community, its tiles open their screens. */
public class HappinessHubJobsTest extends CommunityTestCase {

    @Before
    public void freshCache() {
        // Clears the cache singleton before each test, so the cached instance from an earlier test
        // is not reused here.
        AppCacheUtil.instance = null;
    }

    @Test
    public void homeOpensTheHubForItsCommunityAndTheTilesOpenTheirScreens() {
        deviceAt(30.2650, 120.1495);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored after the offline run.
        NetworkInfo online = network.getActiveNetworkInfo();
        // Without a network Home has no community yet: the button says so and opens nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity offline = start(MainActivity.class, null);
        refused(offline, R.id.im_happiness, "社区数据获取失败");
        // A null next started activity proves the refused tap opened nothing.
        assertNull(shadowOf(offline).getNextStartedActivity());

        shadowOf(network).setActiveNetworkInfo(online);
        MainActivity main = atStation(start(MainActivity.class, null));
        untilShown(main, "红富士苹果");
        click(main, R.id.im_happiness);
        HappinessHomeActivity hub = next(main, HappinessHomeActivity.class);
        // The hub gets the community bean as the serializable extra info, and its id is the one
        // every tile forwards.
        HomePageEntity.DataBean.CommunityBean community = (HomePageEntity.DataBean.CommunityBean) hub.getIntent().getSerializableExtra("info");
        assertEquals("a7", community.getId());

        click(hub, R.id.im_help);
        assertEquals("a7", started(hub, NeighborHelpActivity.class).getStringExtra("id"));
        click(hub, R.id.im_active_invitation);
        assertEquals("a7", started(hub, ActivityInvitationActivity.class).getStringExtra("id"));
        click(hub, R.id.im_friend);
        // Three tiles are checked only for the id they pass; the fourth, below, is followed into
        // its list and one article.
        assertEquals("a7", started(hub, MakeFriendsActivity.class).getStringExtra("id"));

        // 助老爱幼: the community's elderly and children articles; a row opens its article.
        click(hub, R.id.im_help_young);
        HelpCareAgedActivity aged = next(hub, HelpCareAgedActivity.class);
        untilShown(aged, "助老食堂送餐上门");
        untilShown(aged, "暑期儿童托管班招生");
        clickText(aged.getWindow().getDecorView(), "暑期儿童托管班招生");
        // The article row opens its detail with the article id ar11 as the id extra.
        assertEquals("ar11", started(aged, HelpCaredAgedInfoActivity.class).getStringExtra("id"));
    }
}
