/*
 * Drives the warehouse supermarket screen from Home against the test server. One test fills the
 * in-page cart in three ways: from the goods rows, through the spec dialog and through the cart
 * dialog's plus. It then follows the cart's pay button to the confirm screen. The other test shows
 * that an empty cart will not open. Totals are read through bar, which looks only inside the cart
 * bar, because goods rows carry price views with the same ids.
 */
package com.zennedor.convenience.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J19: the warehouse supermarket: categories, the in-page cart and settling it. */
public class WarehouseJobsTest extends ShoppingTestCase {

    @Test
    public void fillTheInPageCartAndSettleIt() throws Exception {
        login("13800000000"); // has 卷纸27卷 ×1 in the cart at this station
        MainActivity main = home();
        tap(main, "仓储超市");
        RongChengWorkshopActivity shop = next(main, RongChengWorkshopActivity.class);
        View root = shop.getWindow().getDecorView();
        untilShown(shop, "东北大米10kg");
        // The server's cart is waited for before anything is counted: the one roll pack already
        // there gives 选中1个商品 and ￥35.90.
        until("the cart from the server", () -> "选中1个商品".equals(bar(shop, R.id.tv_shop_count)));
        assertEquals("￥35.90", bar(shop, R.id.tv_price));

        pressInRow(root, "东北大米10kg", R.id.re_add);
        press(R.id.add_shop_car);
        until("the rice in the cart", () -> "选中2个商品".equals(bar(shop, R.id.tv_shop_count)));
        // Adding the rice raises the total from 35.90 to 91.90, so one bag counts 56.00.
        assertEquals("￥91.90", bar(shop, R.id.tv_price));

        pressInRow(root, "压榨花生油", R.id.re_add);
        press(R.id.add_shop_car);
        // Goods with specs refuse the add until a spec is picked; choosing 5L in the dialog adds
        // 89.00, taking 91.90 to 180.90.
        untilToast("请先选择规格");
        tap(dialog(), "5L");
        press(R.id.add_shop_car);
        until("the oil in the cart", () -> "选中3个商品".equals(bar(shop, R.id.tv_shop_count)));
        assertEquals("￥180.90", bar(shop, R.id.tv_price));

        tap(shop, "时令"); // the category list jumps to its goods
        pressInRow(root, "艾草青团礼盒", R.id.re_add);
        // Off-sale goods refuse the add with a toast instead of joining the cart.
        untilToast("商品已经下架");

        click(shop, R.id.ll_shop_car);
        Dialog cart = latestDialog();
        pressInRow(cart.getWindow().getDecorView(), "东北大米10kg", R.id.im_jia);
        // The plus in the cart dialog adds a second bag of rice: 180.90 + 56.00 = 236.90.
        until("two bags of rice", () -> "￥236.90".equals(bar(shop, R.id.tv_price)));
        press(cart, R.id.ct_pay);
        until("the confirm screen", () -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent order = shadowOf(shop).peekNextStartedActivity();
        assertEquals("购物车", order.getStringExtra("product_type"));
        // The ids extra lists three cart lines, comma-separated: paper, rice and oil. The second
        // bag raises a quantity and adds no line.
        assertEquals(3, order.getStringExtra("ids").split(",").length);
        ConfirmIndentActivity confirm = next(shop, ConfirmIndentActivity.class);
        untilShown(confirm, "压榨花生油");
        untilShown(confirm, "X2");
        assertFalse(find(confirm.getWindow().getDecorView(), "卷纸27卷").isEmpty());
    }

    @Test
    public void anEmptyCartCannotBeOpened() throws Exception {
        login("13600000077"); // a new user: nothing in the cart
        MainActivity main = home();
        tap(main, "仓储超市");
        RongChengWorkshopActivity shop = next(main, RongChengWorkshopActivity.class);
        untilShown(shop, "东北大米10kg");
        click(shop, R.id.ll_shop_car);
        // A user with nothing in the cart gets a toast instead of the cart dialog.
        untilToast("你还没有添加商品");
    }

    /** The cart bar under the goods (the rows have price views too). */
    private static String bar(RongChengWorkshopActivity shop, int id) {
        return ((TextView) shop.findViewById(R.id.ll_shop_car).findViewById(id)).getText().toString();
    }
}
