/*
 * Walks the goods order list and the service order list, whose tabs split orders by state, for an
 * account logged in before each test with orders already in every state. Each action on a row or a
 * detail page is checked twice: the order must leave its current tab, then appear with its new
 * status in the tab it moved to. Payment goes through a dialog of methods, and paying with 福币
 * needs a password as well. A failed payment must leave the order where it was.
 */
package com.zennedor.convenience.activity.person;

import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24 goods orders and J28 service orders, tab by tab: pay, cancel, confirm receipt or complete the service. */
@Config(qualifiers = "h2000dp") // a tall phone: every order row of a tab on screen
public class OrderJobsTest extends ServerTestCase {

    @Before
    public void logIn() throws IOException {
        // The account's 福币 balance and pay password are what the successful payments below rely
        // on.
        login("13500000003"); // 王师傅: 300 福币, pay password 123456, orders in every state
    }

    /** J24: each order moves to its new tab; WeChat (no app here) and a wrong pay password leave the order unpaid. */
    @Test
    public void goodsOrdersArePaidCancelledAndReceived() {
        GoodsIndentListActivity orders = start(GoodsIndentListActivity.class, null);
        untilOnPage(orders, "NO.2024052108000012");
        // Visits the tab before any payment; the paid order must still show there later.
        tab(orders, "配货中"); // looked at first, still empty
        tab(orders, "待付款");

        // On an unpaid row, the row button cancels after a confirm dialog.
        row(page(orders), "NO.2024052108000012").findViewById(R.id.tv_btn).performClick();
        idle();
        clickDialog("是否取消订单?", R.id.tv_confirm);
        until("cancelled", () -> find(page(orders), "NO.2024052108000012").isEmpty());

        // The other unpaid order is opened by its goods name.
        clickText(page(orders), "红富士苹果");
        GoodsIndentInfoActivity info = next(orders, GoodsIndentInfoActivity.class);
        untilShown(info, "订单编号：2024052109000011");
        assertEquals("待付款", text(info, R.id.tv_status));
        // The total includes the delivery fee shown on the next line.
        assertEquals("￥50.70", text(info, R.id.tv_total_price));
        assertEquals("￥5.00", text(info, R.id.tv_peisong));
        assertEquals("王师傅", text(info, R.id.tv_name));
        click(info, R.id.tv_pay);
        clickDialog("微信支付", R.id.tv_wechat); // the stand-in has no WeChat app: unpaid
        // A failed payment only toasts, and the detail stays open.
        untilToast("支付错误");
        click(info, R.id.tv_pay);
        clickDialog("福币支付", R.id.tv_hebi);
        // A wrong password must be refused without paying.
        password("654321");
        untilToast("支付密码错误");
        // The detail is still open, so the order is still unpaid.
        assertTrue(!info.isFinishing());
        click(info, R.id.tv_pay);
        clickDialog("福币支付", R.id.tv_hebi);
        password("123456");
        // Only a successful payment closes the detail.
        until("paid", info::isFinishing);
        returnTo(info, orders);
        assertTrue(find(page(orders), "NO.2024052109000011").isEmpty());
        tab(orders, "配货中");
        untilOnPage(orders, "NO.2024052109000011");
        // The paid order's row shows the state of the tab it moved to.
        assertEquals("配货中", ((TextView) row(page(orders), "NO.2024052109000011").findViewById(R.id.tv_status)).getText().toString());

        tab(orders, "配送中");
        untilOnPage(orders, "NO.2024051907000013");
        row(page(orders), "NO.2024051907000013").findViewById(R.id.tv_btn).performClick();
        // On a delivering order the row button confirms receipt at once, with no dialog.
        until("received", () -> find(page(orders), "NO.2024051907000013").isEmpty());
        tab(orders, "已完成");
        untilOnPage(orders, "NO.2024051907000013");
        assertEquals("已完成", ((TextView) row(page(orders), "NO.2024051907000013").findViewById(R.id.tv_status)).getText().toString());
        // The order cancelled at the start is listed under 已完成 with the status 已取消.
        assertEquals("已取消", ((TextView) row(page(orders), "NO.2024052108000012").findViewById(R.id.tv_status)).getText().toString());
    }

    /** J28: Alipay's stand-in leaves the order unpaid, 福币 pays it; cancel from the detail; complete a service in progress. */
    @Test
    public void serviceOrdersArePaidCancelledAndCompleted() {
        ServiceIndentListActivity orders = start(ServiceIndentListActivity.class, null);
        untilOnPage(orders, "NO.2024052110000014");
        tab(orders, "待服务");
        tab(orders, "待付款");

        // On this list the pay button sits in the row itself.
        row(page(orders), "NO.2024052110000014").findViewById(R.id.tv_pay).performClick();
        idle();
        clickDialog("支付宝支付", R.id.tv_alipay);
        // The second method ends with a cancelled-payment toast, and the order stays unpaid.
        untilToast("取消支付");
        row(page(orders), "NO.2024052110000014").findViewById(R.id.tv_pay).performClick();
        idle();
        clickDialog("福币支付", R.id.tv_hebi);
        password("123456");
        // After paying with 福币, the order leaves the unpaid tab.
        until("paid", () -> find(page(orders), "NO.2024052110000014").isEmpty());

        clickText(page(orders), "空调清洗");
        ServiceIndentInfoActivity info = next(orders, ServiceIndentInfoActivity.class);
        untilShown(info, "订单编号：2024052107000015");
        assertEquals("待付款", text(info, R.id.tv_status));
        assertEquals("￥120.00", text(info, R.id.tv_total_price));
        // Here the cancel comes from the detail page's button and closes the detail.
        click(info, R.id.tv_btn);
        clickDialog("是否取消订单?", R.id.tv_confirm);
        until("cancelled", info::isFinishing);
        returnTo(info, orders);
        assertTrue(find(page(orders), "NO.2024052107000015").isEmpty());

        tab(orders, "待服务");
        // The order paid from its row now waits for service.
        untilOnPage(orders, "NO.2024052110000014");
        tab(orders, "服务中");
        untilOnPage(orders, "NO.2024051809000016");
        // On an order in service, the row button completes it without a dialog.
        row(page(orders), "NO.2024051809000016").findViewById(R.id.tv_btn).performClick();
        until("completed", () -> find(page(orders), "NO.2024051809000016").isEmpty());
        tab(orders, "已完成");
        untilOnPage(orders, "NO.2024051809000016");
        assertEquals("已完成", ((TextView) row(page(orders), "NO.2024051809000016").findViewById(R.id.tv_status)).getText().toString());
        // The order cancelled from its detail is listed under 已完成 as 已取消.
        assertEquals("已取消", ((TextView) row(page(orders), "NO.2024052107000015").findViewById(R.id.tv_status)).getText().toString());
    }
}
