/*
 * Tests the community channels. The main screen refuses the channels tab while only created,
 * before the home page has its community. Once the lifecycle runs and a7 is stored, the tab shows
 * only that community's headlines, and each of the five other channels opens one of its rows in
 * its own detail screen with that row's id. The second test opens the three entries of the
 * CommunityListActivity hub and checks one row from each list.
 */
package com.zennedor.convenience.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.community.CommunityHeadLineInfoActivity;
import com.zennedor.convenience.activity.community.CommunityHeadLineListActivity;
import com.zennedor.convenience.activity.community.CommunityListActivity;
import com.zennedor.convenience.activity.community.CreatePartInfoActivity;
import com.zennedor.convenience.activity.community.CreatePartyWorkListActivity;
import com.zennedor.convenience.activity.community.PublicActiveListActivity;
import com.zennedor.convenience.activity.happiness.ActiveInvitatioInfoActivity;
import com.zennedor.convenience.activity.happiness.HelpCaredAgedInfoActivity;
import com.zennedor.convenience.activity.happiness.NeighborHelpInfoActivity;
import com.zennedor.convenience.activity.home.ActiveInfoActivity;
import com.zennedor.convenience.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J41: the community channels, in the 社区头条 tab of the main screen and as the hub's list screens. */
@Config(qualifiers = "h1600dp")
public class CommunityChannelsJobsTest extends ServerTestCase {

    @Test
    public void theCommunityTabShowsTheSixChannelsOfTheHomeCommunity() {
        deviceAt(30.2650, 120.1495);
        // Only create() runs, so the home page has not loaded yet; this gives the window in which
        // the tab is refused.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        // Tapped before the home page has its community, the tab is refused.
        main.findViewById(R.id.rb_classify).performClick();
        assertEquals("数据正在初始化，请稍后在试", toast());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        controller.start().resume().visible();
        // The stored community id a7 signals that the home page is ready and the tab will open.
        until("the home community", () -> "a7".equals(UserUtil.loadCommunityId()));

        click(main, R.id.rb_classify);
        View root = main.getWindow().getDecorView();
        // Each channel is checked by one row: its shown text, the detail screen it should open and
        // that row's id.
        opens(main, "宝石社区完成老旧小区加装电梯", CommunityHeadLineInfoActivity.class, "ar1");
        untilShown(main, "社区食堂开业");
        // A headline from another community must be absent, because the list is limited to the
        // home community.
        assertTrue("another community's headline", find(root, "东坡社区开展消防演练").isEmpty());

        // Channels are switched by their label inside the same tab. 邻里互助 and 活动邀约 open posts with
        // rp ids, and the others open articles with ar ids.
        clickText(root, "党建活动");
        opens(main, "主题党日学习会", CreatePartInfoActivity.class, "ar5");
        clickText(root, "公益活动");
        opens(main, "周末义诊进社区", ActiveInfoActivity.class, "ar6");
        clickText(root, "邻里互助");
        opens(main, "可帮忙接送小学生", NeighborHelpInfoActivity.class, "rp2");
        clickText(root, "活动邀约");
        opens(main, "亲子手工课", ActiveInvitatioInfoActivity.class, "rp4");
        clickText(root, "助老爱幼");
        opens(main, "暑期儿童托管班招生", HelpCaredAgedInfoActivity.class, "ar11");
    }

    @Test
    public void theHubListsHeadlinesPartyWorkAndPublicActivities() {
        CommunityListActivity hub = start(CommunityListActivity.class, extras("id", "a7"));
        untilShown(hub, "党建活动");
        // Each hub entry starts its own list screen, always from the hub, which stays the launcher
        // for all three.
        clickText(hub.getWindow().getDecorView(), "社区头条");
        CommunityHeadLineListActivity headlines = next(hub, CommunityHeadLineListActivity.class);
        untilShown(headlines, "社区食堂开业");
        opens(headlines, "宝石社区完成老旧小区加装电梯", CommunityHeadLineInfoActivity.class, "ar1");

        clickText(hub.getWindow().getDecorView(), "党建活动");
        CreatePartyWorkListActivity work = next(hub, CreatePartyWorkListActivity.class);
        untilShown(work, "党员志愿服务日");
        opens(work, "主题党日学习会", CreatePartInfoActivity.class, "ar5");

        clickText(hub.getWindow().getDecorView(), "公益活动");
        PublicActiveListActivity benefit = next(hub, PublicActiveListActivity.class);
        untilShown(benefit, "旧衣回收活动");
        opens(benefit, "周末义诊进社区", ActiveInfoActivity.class, "ar6");
    }
}
