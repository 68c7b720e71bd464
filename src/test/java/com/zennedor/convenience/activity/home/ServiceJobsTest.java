/*
 * Drives three service flows: buying a housekeeping service with a chosen spec, the 生活无忧 service
 * cart, and booking a rental. Each flow starts from a screen opened directly or through Home's
 * 社区健康 tile. The @Before stores the station that Home would have saved, so screens started
 * directly see station st1 and community a7. fromHome waits until both 社区康养 cards hold their
 * images, and tile then presses a card by its position. add presses a row's add button, then
 * confirms in the count dialog that the service's name identifies. Every flow that reaches an
 * order checks the intent extras ConfirmIndentActivity was started with, and the total it shows.
 */
package com.zennedor.convenience.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;
import com.zennedor.convenience.activity.login.LoginActivity;
import com.zennedor.convenience.util.UserUtil;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25 book or buy a service; J26 the life-worry-free service shop; J27 book a rental service. */
public class ServiceJobsTest extends ServerTestCase {

    /**
     * It runs before each test, so even flows that never pass through Home have a station.
     */
    @Before
    public void atStation() {
        UserUtil.saveStationInfo("st1", "a7", "宝石服务站"); // what Home stores
    }

    /** J25: 日常家政 lists the member services; a service is bought after login and with its spec chosen. */
    @Test
    public void housekeepingServiceIsBoughtWithItsSpec() throws IOException {
        // It is started with no extras, so the list comes from the stored station alone.
        HomeServiceActivity home = start(HomeServiceActivity.class, null);
        untilShown(home, "空调清洗");
        clickText(home.getWindow().getDecorView(), "日常保洁");
        ServiceInfoActivity info = next(home, ServiceInfoActivity.class);
        untilShown(info, "￥80.00");
        assertEquals("日常保洁", text(info, R.id.tv_service_name));
        assertEquals("销量64", text(info, R.id.tv_pay_count));

        // Buying before login raises the login prompt, and confirming it queues LoginActivity.
        click(info, R.id.tv_bay);
        clickDialog("你当前还未登录，是否前往登录？", R.id.tv_confirm);
        Intent toLogin = started(info, LoginActivity.class);
        login("13800000000");

        click(info, R.id.tv_bay);
        // The dialog is found by its default spec text. Confirming without picking a spec is
        // refused with a toast, and the dialog stays open.
        clickDialog("2小时", R.id.tv_confirm);
        assertEquals("请选择规格", toast());
        // Because the spec dialog stayed open, it is still the latest dialog.
        Dialog spec = latestDialog();
        clickText(spec.getWindow().getDecorView(), "4小时");
        spec.findViewById(R.id.tv_confirm).performClick();
        until("the order screen", () -> shadowOf(info).peekNextStartedActivity() != null);
        ConfirmIndentActivity confirm = next(info, ConfirmIndentActivity.class);
        assertEquals("service", confirm.getIntent().getStringExtra("type"));
        // The 4小时 spec prices the order at 150.00, not the 80.00 that the detail first showed.
        untilShown(confirm, "¥ 150.00");
        // getRootView climbs from the row text to the screen's root, so this reads the first
        // tv_count on the whole screen and expects quantity X1.
        assertEquals("X1", ((TextView) find(confirm.findViewById(R.id.recycler), "4小时").get(0).getRootView().findViewById(R.id.tv_count)).getText().toString());
        // For a service order, ll_peisong stays hidden.
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_peisong).getVisibility());
    }

    /** J26: 社区康养 → 生活无忧: the cart checks, two services into the cart, settle as "kang"; a row opens the service, bought as "kang" too. */
    @Test
    public void lifeServicesGoIntoTheCartAndAreSettled() throws IOException {
        // The cart controls below are only tried when logged in.
        login("13800000000");
        CommunityHealthActivity health = fromHome();
        // Card 1 is the second card, 生活无忧.
        tile(health, 1);
        LifeNotWorriedActivity shop = next(health, LifeNotWorriedActivity.class);
        untilShown(shop, "中医推拿");
        // With nothing in the cart, each cart control answers with its own message instead of
        // opening anything.
        refused(shop, R.id.ll_shop_car, "你还没有添加商品");
        refused(shop, R.id.ct_pay, "购物车空空如也");

        add(shop, "上门护理");
        until("the cart", () -> "选中1个商品".equals(text(shop, R.id.tv_shop_count)));
        add(shop, "中医推拿");
        until("the cart", () -> "选中2个商品".equals(text(shop, R.id.tv_shop_count)));
        // The cart panel shows the combined 138.00 exactly once for the two services.
        assertEquals(1, find(shop.findViewById(R.id.ll_shop_car), "￥138.00").size());

        click(shop, R.id.ct_pay);
        until("the order screen", () -> shadowOf(shop).peekNextStartedActivity() != null);
        ConfirmIndentActivity confirm = next(shop, ConfirmIndentActivity.class);
        // Cart orders of this shop go to the order screen as type "kang", with product_type 购物车.
        assertEquals("kang", confirm.getIntent().getStringExtra("type"));
        assertEquals("购物车", confirm.getIntent().getStringExtra("product_type"));
        untilShown(confirm, "¥ 138.00");

        // The shop screen is still alive behind the order screen, so its rows can be tapped again.
        clickText(shop.getWindow().getDecorView(), "中医推拿");
        ServiceInfoActivity info = next(shop, ServiceInfoActivity.class);
        assertEquals("生活无忧", info.getIntent().getStringExtra("from"));
        untilShown(info, "￥88.00");
        click(info, R.id.tv_bay);
        // The buy dialog is found by the service's 88.00 price.
        clickDialog("88.00", R.id.tv_confirm);
        until("the order screen", () -> shadowOf(info).peekNextStartedActivity() != null);
        ConfirmIndentActivity single = next(info, ConfirmIndentActivity.class);
        // A single service bought from this shop is also ordered as "kang", as the cart order was.
        assertEquals("kang", single.getIntent().getStringExtra("type"));
        untilShown(single, "¥ 88.00");
    }

    /** J27: 社区康养 → 租用服务: the station's rentals; booking needs login, then "预约成功" and one more renter. */
    @Test
    public void rentalIsBookedAfterLogin() throws IOException {
        // Not logged in here, so booking below first meets the login gate.
        CommunityHealthActivity health = fromHome();
        tile(health, 0);
        RentServiceActivity rents = next(health, RentServiceActivity.class);
        untilShown(rents, "助行器租用");
        // 医用床租用 belongs to another station and must not appear in st1's list.
        assertTrue(find(rents.getWindow().getDecorView(), "医用床租用").isEmpty()); // another station's
        clickText(rents.getWindow().getDecorView(), "轮椅租用");
        RentServiceInfoActivity info = next(rents, RentServiceInfoActivity.class);
        assertEquals("剩余 3", text(info, R.id.tv_shengyu));
        assertEquals("2人已租用", text(info, R.id.tv_count));

        click(info, R.id.tv_make);
        // Cancelling the prompt keeps the user on the rental screen and not logged in.
        clickDialog("你当前还未登录，是否前往登录？", R.id.tv_cancel);
        login("13800000000");
        click(info, R.id.tv_make);
        untilToast("预约成功");
        // A successful booking closes the detail screen.
        assertTrue(info.isFinishing());

        RentServiceActivity again = start(RentServiceActivity.class, null);
        // Opening the list again shows the renter count up from 2 to 3 after the booking.
        untilShown(again, "3人已租用");
    }

    /** Home's 社区健康 tile: its cards show the images of Home's community (租用服务, 生活无忧). */
    private static CommunityHealthActivity fromHome() {
        // The device is placed at the first station's coordinates before Home opens.
        deviceAt(30.2650, 120.1495);
        MainActivity main = home();
        untilShown(main, "社区健康"); // the menu comes with Home's page, after the station
        clickText(main.getWindow().getDecorView(), "社区健康");
        CommunityHealthActivity health = next(main, CommunityHealthActivity.class);
        ViewGroup cards = health.findViewById(R.id.recycler);
        // The check holds only with exactly two cards, each showing a BitmapDrawable in
        // item_iamge.
        until("the community's images on both cards", () -> cards.getChildCount() == 2
                && ((ImageView) cards.getChildAt(0).findViewById(R.id.item_iamge)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) cards.getChildAt(1).findViewById(R.id.item_iamge)).getDrawable() instanceof BitmapDrawable);
        return health;
    }

    /** Taps a card of 社区康养 (the cards show only their images). */
    private static void tile(CommunityHealthActivity health, int index) {
        ViewGroup recycler = health.findViewById(R.id.recycler);
        // The index counts the RecyclerView's current children: 0 is 租用服务, 1 is 生活无忧.
        recycler.getChildAt(index).performClick();
        idle();
    }

    /** Adds one of the service on this row to the cart through its count dialog. */
    private static void add(LifeNotWorriedActivity shop, String name) {
        row(shop, name).findViewById(R.id.re_add).performClick();
        idle();
        // The count dialog is found by the service's name, and its add_shop_car button is pressed.
        clickDialog(name, R.id.add_shop_car);
    }
}
