/*
 * Robolectric tests that drive the cart tab of MainActivity through the helpers of
 * ShoppingTestCase. Each cart line is found by its product name, and the tests wait with until and
 * untilToast because loads and deletes finish asynchronously. The first test takes one cart from
 * display through a quantity change, an edit-mode delete and select-all to the started
 * ConfirmIndentActivity, so each step relies on the results of the steps before it. The second
 * test checks that deleting one line leaves the tick on a later line in place.
 */
package com.zennedor.convenience.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.home.ShoppingTestCase;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J18: the cart tab: its lines, quantity, edit and delete, settling the chosen lines. */
@Config(qualifiers = "h800dp") // a phone tall enough to show the three lines
public class ShopCarJobsTest extends ShoppingTestCase {

    @Test
    public void manageTheCartAndSettleIt() throws Exception {
        login("13900000000"); // 农家土鸡蛋30枚 ×2, 压榨花生油 5L ×1 and 艾草青团礼盒 (off the shelf) in the cart
        MainActivity main = home();
        click(main, R.id.rb_shop);
        // The tab loads its lines after the click, so the test waits for the off-shelf line before
        // reading any rows.
        until("the cart", () -> !find(shown(main, R.id.car_recycler), "艾草青团礼盒").isEmpty());
        View cart = shown(main, R.id.car_recycler);
        assertEquals(View.VISIBLE, inRow(cart, "艾草青团礼盒", R.id.tv_isdel).getVisibility());
        assertEquals("5L", ((TextView) inRow(cart, "压榨花生油", R.id.tv_guige)).getText().toString());

        // Settling with no line ticked must only toast, and tapping the off-shelf line toasts
        // instead of ticking it.
        shown(main, R.id.tv_button).performClick();
        untilToast("你还没有选择商品");
        tap(cart, "艾草青团礼盒");
        untilToast("该商品已下架");

        pressInRow(cart, "农家土鸡蛋30枚", R.id.et_input);
        Dialog number = latestDialog();
        EditText typed = number.findViewById(R.id.et_input);
        // Zero is refused with a toast, and the test then types into the same dialog again.
        typed.setText("0");
        press(number, R.id.tv_confirm);
        untilToast("数量不能少于0个");
        typed.setText("3");
        press(number, R.id.tv_confirm);
        until("three boxes of eggs", () -> "3".equals(((TextView) inRow(cart, "农家土鸡蛋30枚", R.id.et_input)).getText().toString()));

        // In edit mode the bottom button changes from settling to deleting the ticked lines.
        shown(main, R.id.ll_right_btn).performClick(); // 编辑
        idle();
        assertEquals("删除", ((TextView) shown(main, R.id.tv_button)).getText().toString());
        pressInRow(cart, "艾草青团礼盒", R.id.re_status);
        shown(main, R.id.tv_button).performClick();
        idle();
        press(R.id.tv_confirm); // 是否确认删选中的商品？
        // Checking that the oil line remains shows that only the ticked line was deleted.
        until("the line deleted", () -> find(cart, "艾草青团礼盒").isEmpty() && !find(cart, "压榨花生油").isEmpty());
        shown(main, R.id.ll_right_btn).performClick(); // 完成
        idle();

        shown(main, R.id.re_select_all).performClick();
        idle();
        // Select all ticks the two lines left after the delete, and the total uses the quantity of
        // 3 set through the dialog.
        assertEquals("结算(2)", ((TextView) shown(main, R.id.tv_button)).getText().toString());
        assertEquals("￥166.40", ((TextView) shown(main, R.id.ll_price).findViewById(R.id.tv_price)).getText().toString()); // 3 × 25.80 + 89.00
        shown(main, R.id.tv_button).performClick();
        until("the order screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent order = shadowOf(main).peekNextStartedActivity();
        // The order screen is told that the goods come from the cart, and it gets one
        // comma-separated id per ticked line.
        assertEquals("购物车", order.getStringExtra("product_type"));
        assertEquals(2, order.getStringExtra("ids").split(",").length);
        ConfirmIndentActivity confirm = next(main, ConfirmIndentActivity.class);
        untilShown(confirm, "农家土鸡蛋30枚");
        untilShown(confirm, "X3");
        untilShown(confirm, "压榨花生油");
    }

    /** A line deleted before a ticked one: untick that line and nothing is left to settle. */
    @Test
    public void deletingALineKeepsTheTicksOfTheLinesAfterIt() throws Exception {
        login("13900000000");
        MainActivity main = home();
        click(main, R.id.rb_shop);
        View cart = shown(main, R.id.car_recycler);
        // Ticks the oil line, which sits after the eggs line that is deleted next.
        pressInRow(cart, "压榨花生油", R.id.re_status);
        pressInRow(cart, "农家土鸡蛋30枚", R.id.tv_del);
        press(R.id.tv_confirm); // 是否删除该商品?
        until("the line deleted", () -> find(cart, "农家土鸡蛋30枚").isEmpty());
        // Pressing the kept tick unticks it. If the deletion had dropped the tick, this press
        // would tick the line and settling would go ahead instead of toasting.
        pressInRow(cart, "压榨花生油", R.id.re_status);
        shown(main, R.id.tv_button).performClick();
        idle(); // ends the click's debounce, which outlives the test
        untilToast("你还没有选择商品");
    }
}
