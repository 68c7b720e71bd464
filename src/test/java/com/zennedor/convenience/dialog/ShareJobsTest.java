/*
 * The first test opens a neighbour-help post from community a7's list and shares it to four
 * platforms in turn. With no clients installed, each tap shows a not-installed toast, yet the
 * server's forward count for rp1 rises by one per tap, and 取消 leaves it at 4. The second test
 * starts the WeChat entry activity with command extras. getMessage starts the launcher and
 * finishes. showMessage toasts the extInfo text, or shows nothing when the extra is absent.
 */
package com.zennedor.convenience.dialog;

import android.app.Dialog;
import android.content.Intent;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.CommunityTestCase;
import com.zennedor.convenience.activity.happiness.NeighborHelpActivity;
import com.zennedor.convenience.activity.happiness.NeighborHelpInfoActivity;
import com.zennedor.convenience.activity.launch.LogoActivity;
import com.zennedor.convenience.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J66: a post shared through the share sheet to each platform (no QQ or WeChat on the device; 取消 shares nothing), and WeChat's call back into the app. */
public class ShareJobsTest extends CommunityTestCase {

    @Test
    public void aPostIsSharedToEachPlatformWhichSaysItsClientIsMissingAndEachShareIsCounted() throws IOException {
        NeighborHelpActivity list = start(NeighborHelpActivity.class, extras("id", "a7"));
        untilShown(list, "求借一个折叠梯");
        clickText(list.getWindow().getDecorView(), "求借一个折叠梯");
        NeighborHelpInfoActivity post = next(list, NeighborHelpInfoActivity.class);
        until("the post", () -> "求借一个折叠梯".equals(text(post, R.id.tv_title_name)));

        // Each row holds a share-sheet label and its expected toast; both QQ targets share one
        // toast and both WeChat targets share another.
        String[][] platforms = {{"QQ", "未安装QQ"}, {"QQ空间", "未安装QQ"}, {"微信", "未安装微信"}, {"朋友圈", "未安装微信"}};
        for (int i = 0; i < platforms.length; i++) {
            // Reset so that a toast left from the previous round cannot satisfy this round.
            ShadowToast.reset();
            click(post, R.id.ll_right_btn);
            Dialog sheet = latestDialog();
            clickText(sheet.getWindow().getDecorView(), platforms[i][0]);
            assertFalse(sheet.isShowing());
            untilToast(platforms[i][1]);
            // i counts from zero, so the first share expects a count of 1 and the fourth a count
            // of 4.
            String forwards = "\"forwardNum\":" + (i + 1);
            until(forwards, () -> {
                try {
                    return server("release/info?id=rp1").contains(forwards);
                } catch (IOException e) {
                    // The polled lambda cannot throw the checked IOException, so it is rethrown
                    // unchecked.
                    throw new IllegalStateException(e);
                }
            });
        }

        // 取消 only closes the sheet: no share is counted.
        click(post, R.id.ll_right_btn);
        clickText(latestDialog().getWindow().getDecorView(), "取消");
        try {
            Thread.sleep(1000); // time for a request, were one sent
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // The count is still 4 after the wait, so cancel sent no forward.
        assertTrue(server("release/info?id=rp1").contains("\"forwardNum\":4"));
    }

    @Test
    public void weChatAskingForAMessageBringsUpTheAppAndOpeningItsMessageShowsTheMessage() {
        WXEntryActivity ask = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("command", "getMessage")).setup().get();
        // getMessage brings up the launcher and closes the entry activity.
        started(ask, LogoActivity.class);
        assertTrue(ask.isFinishing());

        Robolectric.buildActivity(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("command", "showMessage").putExtra("extInfo", "宝石社区邻里互助")).setup();
        // With showMessage, the extInfo text becomes the toast.
        assertEquals("宝石社区邻里互助", ShadowToast.getTextOfLatestToast());

        // A message without the app's extension shows nothing.
        ShadowToast.reset();
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("command", "showMessage")).setup();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
