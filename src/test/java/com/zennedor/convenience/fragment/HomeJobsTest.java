package com.zennedor.convenience.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.stx.xhb.xbanner.XBanner;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.home.GoodsInfoActivity;
import com.zennedor.convenience.activity.home.HouseLeaseActivity;
import com.zennedor.convenience.activity.home.MoreSeckillActivity;
import com.zennedor.convenience.activity.home.NearbySiteActivity;
import com.zennedor.convenience.activity.home.ServiceInfoActivity;
import com.zennedor.convenience.activity.launch.LogoActivity;
import com.zennedor.convenience.activity.message.NoticeMessageInfoActivity;
import com.zennedor.convenience.activity.person.MyExchangeCodeActivity;
import com.zennedor.convenience.activity.person.WebViewActivity;
import com.zennedor.convenience.db.AppCacheUtil;
import com.zennedor.convenience.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J07-J10: the Home page, its draw voucher, choosing a station and calling customer service. */
public class HomeJobsTest extends ServerTestCase {

    @Before
    public void freshCache() {
        // Each test is a fresh install: its own database for the offline cache.
        AppCacheUtil.instance = null;
    }

    private static String site(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_site)).getText().toString();
    }

    /** J07: the position picks the nearest station; its page, menu and goods show and open; offline the page comes back from the cache. */
    @Test
    public void homePageForTheNearestStationAndFromTheCacheOffline() {
        deviceAt(30.2591, 120.1679); // by 东坡花园
        MainActivity main = start(MainActivity.class, null);
        until("the nearest station", () -> "东坡服务站".equals(site(main)));
        for (String goods : new String[]{"红富士苹果", "大闸蟹礼盒（预售）", "五常大米5kg（限购一件）", "洗衣液2kg（福币兑换）"}) {
            untilShown(main, goods);
        }
        until("the notice in the ticker", () -> { // the ticker turns every few seconds, once the page's notices are in
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return find(main.getWindow().getDecorView(), "东坡花园电梯年检").stream().anyMatch(View::isShown);
        });
        clickText(main.getWindow().getDecorView(), "东坡花园电梯年检");
        assertEquals("nt3", started(main, NoticeMessageInfoActivity.class).getStringExtra("id"));
        clickText(main.getWindow().getDecorView(), "红富士苹果");
        assertEquals("g1", started(main, GoodsInfoActivity.class).getStringExtra("id"));
        ViewGroup seckill = main.findViewById(R.id.limit_time_recycler); // the seckill section: its goods show and open
        until("the seckill goods", () -> seckill.isShown() && seckill.getChildCount() == 2);
        seckill.getChildAt(0).performClick();
        assertEquals("g9", started(main, GoodsInfoActivity.class).getStringExtra("id"));
        click(main, R.id.ll_more);
        assertEquals("sk1", started(main, MoreSeckillActivity.class).getStringExtra("activityId"));
        clickText(main.getWindow().getDecorView(), "房屋租售");
        assertEquals("a8", started(main, HouseLeaseActivity.class).getStringExtra("comId"));
        clickText(main.getWindow().getDecorView(), "搬家服务"); // a service tile from the server
        Intent web = started(main, WebViewActivity.class);
        assertEquals("sv2", web.getStringExtra("id"));
        assertEquals("service", web.getStringExtra("type"));
        XBanner community = main.findViewById(R.id.bottom_banner); // the community's own banner
        community.getViewPager().getChildAt(0).performClick();
        assertEquals("g14", started(main, ServiceInfoActivity.class).getStringExtra("id"));

        // The app starts again without a network: the station, page and goods from the last load.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity offline = start(MainActivity.class, null);
        until("the cached station", () -> "东坡服务站".equals(site(offline)));
        untilShown(offline, "红富士苹果");
        untilShown(offline, "五常大米5kg（限购一件）"); // the limited-sale section keeps its own goods
    }

    /** J07: location refused gives the server's default station (the only one offered); the launcher's stored job switch shows 招聘求职. */
    @Test
    public void refusedLocationGivesTheDefaultStationAndTheJobSwitchRulesTheTile() {
        MainActivity main = start(MainActivity.class, null);
        Fragment asking = main.getFragmentManager().findFragmentByTag("qy_permission_fragment");
        asking.onRequestPermissionsResult(0x51, PermissionUtil.location_permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        untilToast("定位权限获取失败");
        until("the default station", () -> "宝石服务站".equals(site(main)));
        untilShown(main, "红富士苹果");
        assertTrue("no switch stored yet", find(main.getWindow().getDecorView(), "招聘求职").isEmpty());
        click(main, R.id.tv_site); // with no position the picker offers only the default station
        NearbySiteActivity sites = next(main, NearbySiteActivity.class);
        untilShown(sites, "宝石服务站");
        assertTrue(find(sites.getWindow().getDecorView(), "东坡服务站").isEmpty());

        // The launcher stores the server's jobButton "1": the next Home shows the tile.
        start(LogoActivity.class, null);
        until("the stored switch", () -> "1".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("ini", Context.MODE_PRIVATE).getString("isOpen", "0")));
        deviceAt(30.2650, 120.1495); // this time location is allowed
        MainActivity again = start(MainActivity.class, null);
        untilShown(again, "招聘求职");
    }

    /** J08: the draw voucher offered on Home is claimed; the reply names community and station; it is then among my exchange codes. */
    @Test
    public void claimTheDrawVoucherAndFindItAmongMyExchangeCodes() throws IOException {
        deviceAt(30.2650, 120.1495);
        login("13800000000");
        MainActivity main = start(MainActivity.class, null);
        until("the voucher offer", () -> shown("端午粽子兑换券") != null);
        shown("端午粽子兑换券").findViewById(R.id.confirm).performClick();
        until("the claim confirmed", () -> shown("已存入个人中心") != null);
        assertTrue(!find(shown("已存入个人中心").getWindow().getDecorView(),
                "尊敬的宝石社区用户，您成功领取的兑换券，已存入个人中心，请及时前往宝石服务站站点兑换").isEmpty());

        click(main, R.id.rb_person);
        click(main, R.id.re_duihuan);
        MyExchangeCodeActivity codes = next(main, MyExchangeCodeActivity.class);
        untilShown(codes, "端午粽子兑换券");
        untilShown(codes, "中秋月饼兑换券");
    }

    /** J09: the stations with their distances; backing out keeps the station, choosing one saves it and reloads Home for it. */
    @Test
    public void chooseAnotherServiceStation() {
        deviceAt(30.2650, 120.1495);
        MainActivity main = start(MainActivity.class, null);
        until("the nearest station", () -> "宝石服务站".equals(site(main)));
        untilShown(main, "洗衣液2kg（福币兑换）");

        click(main, R.id.tv_site);
        Intent asked = shadowOf(main).peekNextStartedActivity();
        NearbySiteActivity sites = next(main, NearbySiteActivity.class);
        untilShown(sites, "东坡服务站");
        untilShown(sites, "0.07公里");
        untilShown(sites, "1.90公里");
        shadowOf(main).receiveResult(asked, Activity.RESULT_CANCELED, null); // back without a choice
        idle();
        assertEquals("宝石服务站", site(main));

        click(main, R.id.tv_site);
        asked = shadowOf(main).peekNextStartedActivity();
        NearbySiteActivity again = next(main, NearbySiteActivity.class);
        untilShown(again, "东坡服务站");
        clickText(again.getWindow().getDecorView(), "东坡服务站");
        assertTrue(again.isFinishing());
        shadowOf(main).receiveResult(asked, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        until("the chosen station", () -> "东坡服务站".equals(site(main)));
        assertEquals("st2", UserUtil.loadStationId());
        assertEquals("a8", UserUtil.loadCommunityId());
        until("its community's notices in the ticker", () -> { // the ticker turns every few seconds
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return !find(main.getWindow().getDecorView(), "东坡花园电梯年检").isEmpty();
        });
    }

    /** J10: with no numbers loaded the user is told; then the server's numbers are listed and the chosen one dialled. */
    @Test
    public void callPlatformCustomerService() {
        deviceAt(30.2650, 120.1495);
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        MainActivity offline = start(MainActivity.class, null);
        refused(offline, R.id.tv_phone, "未获取到平台电话");

        network.setActiveNetworkInfo(online);
        MainActivity main = start(MainActivity.class, null);
        untilShown(main, "洗衣液2kg（福币兑换）"); // the numbers came with the page
        click(main, R.id.tv_phone);
        View list = dialog();
        until("the numbers", () -> !find(list, "0571-87000000").isEmpty() && !find(list, "400-800-0000").isEmpty());
        clickText(list, "400-800-0000");
        Dialog ask = latestDialog();
        assertTrue(!find(ask.getWindow().getDecorView(), "是否拨打").isEmpty());
        ask.findViewById(R.id.tv_confirm).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0000", dial.getDataString());
    }

    /** The dialog on screen that shows the text, or null. */
    private static Dialog shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !find(dialog.getWindow().getDecorView(), text).isEmpty()) return dialog;
        }
        return null;
    }
}
