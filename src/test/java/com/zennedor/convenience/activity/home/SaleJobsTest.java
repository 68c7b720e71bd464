/*
 * Drives the limited-quantity list and the member-price list through the app's own screens, with
 * the device placed near the first station by ShoppingTestCase's @Before. rushSale tells whether a
 * press opened anything by comparing the latest dialog before and after it. It then follows the
 * quick dialog's cart and buy buttons to the order screen, and logs in a second user to see a row
 * refused for someone who has already bought it. memberPriceGoods follows a member-price item from
 * the login prompt to its detail, then to the order screen and the payment dialog, checking which
 * buttons and payment choices are hidden at each step.
 */
package com.zennedor.convenience.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16-J17: the limited-quantity rush list and the member-price (福币) list. */
public class SaleJobsTest extends ShoppingTestCase {

    /** J16: an in-stock row not bought yet opens the quick dialog (cart, buy); sold-out and already-bought rows open nothing. */
    @Test
    public void rushSale() throws Exception {
        login("13800000000");
        MainActivity main = home();
        click(main, R.id.ll_xianliang_more);
        RushActivity rush = next(main, RushActivity.class);
        View list = rush.getWindow().getDecorView();
        untilShown(rush, "五常大米5kg（限购一件）");

        // The same Dialog object must still be the latest after the press. Checking isShowing
        // instead could pass on a dialog left open earlier.
        Dialog before = latestDialog();
        pressInRow(list, "花生油1.8L（限购一件）", R.id.tvStatus); // 已抢光
        assertSame("a sold-out row opens nothing", before, latestDialog());

        pressInRow(list, "五常大米5kg（限购一件）", R.id.tvStatus);
        assertTrue(latestDialog().isShowing());
        // The quick dialog lists the row's stock; 20 is what the server reports for this rice.
        assertFalse(find(dialog(), "商品库存:  20件").isEmpty());
        press(R.id.tv_addShopCar);
        untilToast("已添加到购物车");

        // The row is pressed a second time so that the dialog is open for the buy path.
        pressInRow(list, "五常大米5kg（限购一件）", R.id.tvStatus);
        press(R.id.tv_buy);
        // Starting the order screen is asynchronous, so the test polls until an intent is queued
        // before reading it.
        until("the order screen", () -> shadowOf(rush).peekNextStartedActivity() != null);
        Intent order = shadowOf(rush).peekNextStartedActivity();
        // An exact string match: one entry for product p7 with its quantity as the string "1", so
        // key order and quoting both matter.
        assertEquals("[{\"productId\":\"p7\",\"num\":\"1\"}]", order.getStringExtra("productList"));
        ConfirmIndentActivity confirm = next(rush, ConfirmIndentActivity.class);
        untilShown(confirm, "五常大米5kg（限购一件）");

        // The second number switches the user. The same Home screen is reused and the list is
        // opened again, so the rows load for that user.
        login("13900000000"); // has bought it before
        click(main, R.id.ll_xianliang_more);
        RushActivity again = next(main, RushActivity.class);
        untilShown(again, "五常大米5kg（限购一件）");
        before = latestDialog();
        pressInRow(again.getWindow().getDecorView(), "五常大米5kg（限购一件）", R.id.tvStatus);
        assertSame("an already-bought row opens nothing", before, latestDialog());
    }

    /** J17: member-price goods are paid with 福币 only: the detail has no cart buttons, quick-buy has no cart and pays by 福币 alone. */
    @Test
    public void memberPriceGoods() throws Exception {
        MainActivity main = home();
        click(main, R.id.ll_vip_more);
        VipMoreActivity vip = next(main, VipMoreActivity.class);
        View list = vip.getWindow().getDecorView();
        untilShown(vip, "抽纸一提（福币兑换）");
        pressInRow(list, "洗衣液2kg（福币兑换）", R.id.tvStatus);
        // Before login, a press on the row brings up the login prompt, not the quick dialog.
        assertFalse("not logged in", find(dialog(), "你当前还未登录，是否前往登录？").isEmpty());
        // Dismissing it keeps the prompt from being taken for the next dialog.
        latestDialog().dismiss();

        login("13800000000");
        tap(vip, "洗衣液2kg（福币兑换）");
        Intent detail = shadowOf(vip).peekNextStartedActivity();
        // Type 1 on the detail intent is what hides that screen's cart buttons checked below.
        assertEquals(1, detail.getIntExtra("type", 0));
        GoodsInfoActivity info = next(vip, GoodsInfoActivity.class);
        until("the goods", () -> "洗衣液2kg（福币兑换）".equals(text(info, R.id.tv_shop_name)));
        assertEquals(View.GONE, info.findViewById(R.id.tv_add_shop_car).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tvGotoShopCar).getVisibility());

        // The list's decor view from before is still live, so the row is pressed there again after
        // the detail screen.
        pressInRow(list, "洗衣液2kg（福币兑换）", R.id.tvStatus);
        assertEquals(View.GONE, latestDialog().findViewById(R.id.tv_addShopCar).getVisibility());
        press(R.id.tv_buy);
        until("the order screen", () -> shadowOf(vip).peekNextStartedActivity() != null);
        // The order screen is told the goods are member-price through commodity_type 1.
        assertEquals(1, shadowOf(vip).peekNextStartedActivity().getIntExtra("commodity_type", 0));
        ConfirmIndentActivity confirm = next(vip, ConfirmIndentActivity.class);
        until("the address", () -> "张阿姨".equals(text(confirm, R.id.tv_name)));
        click(confirm, R.id.tv_submit);
        Dialog pay = latestDialog();
        // Only the tv_hebi payment choice stays visible on the pay dialog.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_hebi).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.tv_wechat).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.tv_alipay).getVisibility());
    }
}
