/*
 * Checks that each push type sent to LunchActivity opens the matching detail screen, and that this
 * screen loads its item from the server. The test logs in first so the detail screens can fetch
 * data. Each table row holds the push type, the objId, the screen expected to open and a text that
 * appears only after the server's item has loaded.
 */
package com.zennedor.convenience.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.community.CommunityHeadLineInfoActivity;
import com.zennedor.convenience.activity.community.CreatePartInfoActivity;
import com.zennedor.convenience.activity.community.PovertAlleviationInfoActivity;
import com.zennedor.convenience.activity.happiness.ActiveInvitatioInfoActivity;
import com.zennedor.convenience.activity.happiness.HelpCaredAgedInfoActivity;
import com.zennedor.convenience.activity.happiness.NeighborHelpInfoActivity;
import com.zennedor.convenience.activity.home.ActiveInfoActivity;
import com.zennedor.convenience.activity.person.GoodsIndentInfoActivity;
import com.zennedor.convenience.activity.person.MoneyDetailedActivity;
import com.zennedor.convenience.activity.person.ServiceIndentInfoActivity;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J04: a push notification opens LunchActivity with type and objId, which opens that item's screen and closes. */
public class PushJobsTest extends ServerTestCase {

    @Test
    public void eachPushTypeOpensItsScreenWithTheServersItem() throws IOException {
        // Stores a logged-in user so the detail screens can request their items.
        login("13800000000");
        // Row layout: push type, objId, expected activity class, and text the opened screen shows
        // for that item.
        Object[][] pushes = {
                {"serviceOrder", "od3", ServiceIndentInfoActivity.class, "2024051808000003"},
                {"goodsOrder", "od1", GoodsIndentInfoActivity.class, "2024052010000001"},
                {"vipActivity", "ar8", ActiveInfoActivity.class, "会员专享：免费理发"},
                {"benefit", "ar6", ActiveInfoActivity.class, "周末义诊进社区"},
                {"userActivity", "rp3", ActiveInvitatioInfoActivity.class, "周日晨练太极拳"},
                {"activity", "rp4", ActiveInvitatioInfoActivity.class, "亲子手工课"},
                {"headlines", "ar1", CommunityHeadLineInfoActivity.class, "宝石社区完成老旧小区加装"},
                {"work", "ar4", CreatePartInfoActivity.class, "党员志愿服务日"},
                {"poor", "ar12", PovertAlleviationInfoActivity.class, "茶农合作社帮扶项目"},
                {"old", "ar10", HelpCaredAgedInfoActivity.class, "助老食堂送餐上门"},
                {"help", "rp1", NeighborHelpInfoActivity.class, "求借一个折叠梯"},
                // wallet and a missing type drop objId
                {"wallet", "mn3", MoneyDetailedActivity.class, "服务站充值"},
                {null, "ar1", MainActivity.class, "首页"},
        };
        for (Object[] push : pushes) {
            Bundle extras = new Bundle();
            extras.putString("type", (String) push[0]);
            extras.putString("objId", (String) push[1]);
            // start sets the activity up and idles, so LunchActivity has already asked for the
            // next screen and called finish by the time it returns.
            LunchActivity lunch = start(LunchActivity.class, extras);
            assertTrue(lunch.isFinishing());
            @SuppressWarnings("unchecked")
            Activity screen = next(lunch, (Class<? extends Activity>) push[2]);
            boolean dropsId = push[2] == MoneyDetailedActivity.class || push[2] == MainActivity.class;
            // Appending "" turns a null type into the text "null" for the failure message; the
            // wallet and null-type rows expect no id extra at all.
            assertEquals(push[0] + "", dropsId ? null : push[1], screen.getIntent().getStringExtra("id"));
            // Waits for the reply, proving the screen requested the item named by objId.
            untilShown(screen, (String) push[3]);
        }
    }
}
