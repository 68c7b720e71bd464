package com.zennedor.convenience.activity.indent;

import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.home.GoodsInfoActivity;
import com.lorleria.qybaseutil.view.ContentLayout;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 confirm an order and pay; J23 manage delivery addresses. */
public class IndentJobsTest extends ServerTestCase {

    /** J22: the server's address, totals and delivery fee; Alipay's stand-in leaves it unpaid, then 福币 pays the same order. */
    @Test
    public void buyNowShowsTheServersTotalsAndPaysWithBalanceAfterAlipayIsCancelled() throws IOException {
        // The token is kept for the direct API calls that check the order lists and the balance
        // later.
        String token = login("13800000000").getData().getToken();
        ConfirmIndentActivity confirm = buyEggs();
        untilShown(confirm, "张阿姨");
        assertEquals("浙江省 杭州市 西湖区北山街道宝石社区宝石一区4幢301", text(confirm, R.id.tv_address));
        // Eggs cost 25.80, under the 99.00 free-delivery amount, so a 5.00 fee applies. The tip
        // asks for 99.00 − 25.80 = 73.20 more, and the total is 25.80 + 5.00 = 30.80.
        assertEquals("￥5.00", text(confirm, R.id.tv_youfei));
        assertEquals("商品满99.00包邮，再买73.20元包邮", text(confirm, R.id.tv_tip));
        assertEquals("¥ 30.80", text(confirm, R.id.tv_total_price));

        click(confirm, R.id.tv_submit);
        clickDialog("支付宝支付", R.id.tv_alipay);
        untilToast("取消支付");
        // Cancelling Alipay leaves one unpaid order (state=1) on the server.
        assertEquals(1, count(token, "order/list?type=goods&state=1"));

        click(confirm, R.id.tv_submit);
        clickDialog("福币支付", R.id.tv_hebi);
        // A five-digit password is refused before any payment is made; six digits go through.
        password("12345");
        untilToast("密码必须6位");
        password("123456");
        until("paid", confirm::isFinishing);
        // The confirm screen finishes with result code 133 and a success extra for its caller.
        assertEquals(133, shadowOf(confirm).getResultCode());
        assertEquals("支付成功", shadowOf(confirm).getResultIntent().getStringExtra("success"));
        // No unpaid order and one paid order remain, so 福币 paid the order Alipay left rather than
        // a second one.
        assertEquals(0, count(token, "order/list?type=goods&state=1"));
        assertEquals(1, count(token, "order/list?type=goods&state=2"));
        // The balance in user/info must read 469.20 after the 30.80 charge.
        assertTrue(get(token, "user/info").contains("\"469.20\""));
    }

    /** J22's check: a user without an address is asked for one, and the address row opens the picker. */
    @Test
    public void withoutAnAddressCheckoutAsksForOne() throws IOException {
        login("13700000031");
        ConfirmIndentActivity confirm = buyEggs();
        untilShown(confirm, "¥ 30.80");
        click(confirm, R.id.tv_submit);
        // With no address the submit stops at a toast, and the address row opens the picker with
        // from set to 确认订单.
        untilToast("请添加收货地址");
        click(confirm, R.id.re_add_location);
        LocationManagerActivity picker = next(confirm, LocationManagerActivity.class);
        assertEquals("确认订单", picker.getIntent().getStringExtra("from"));
    }

    /** J23: add with the area cascade (each empty field's message), set the default, edit, delete. */
    @Test
    public void addressesAreAddedWithTheCascadeThenMadeDefaultEditedAndDeleted() throws IOException {
        login("13700000032");
        LocationManagerActivity list = start(LocationManagerActivity.class, extras("from", "地址管理"));

        click(list, R.id.re_add_location);
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        loaded(edit);
        // Each save is tried with the next field still empty, so the messages come in form order:
        // name, phone, area, street, community, estate, then detail.
        save(edit, "名称不能为空");
        type(edit, R.id.et_user_name, "赵六");
        save(edit, "联系方式不能为空");
        // A seven-digit phone passes the empty check; its format is only refused once every other
        // field is filled.
        type(edit, R.id.et_phone, "1370000");
        save(edit, "地区不能为空");
        // The street row refuses to open until an area is chosen.
        refused(edit, R.id.ll_jiedao, "请先选择地区");
        click(edit, R.id.ll_diqu);
        // The cascade has one province, and the city and district wheels list the children of the
        // first entry on the wheel before them.
        assertEquals(Arrays.asList("浙江省"), wheel(edit, 0));
        assertEquals(Arrays.asList("杭州市", "宁波市"), wheel(edit, 1));
        assertEquals(Arrays.asList("西湖区", "上城区"), wheel(edit, 2));
        // Positions 0, 1 and 0 pick 浙江省, then 宁波市, then its first district, 海曙区.
        pick(edit, 0, 1, 0);
        assertEquals("浙江省 宁波市 海曙区", text(edit, R.id.tv_diqu));
        save(edit, "街道不能为空");
        // 海曙区 has no streets, so the street row refuses, and the community row still waits for a
        // street.
        refused(edit, R.id.ll_jiedao, "该地区没有可选的街道");
        refused(edit, R.id.ll_shequ, "请先选择街道");
        click(edit, R.id.ll_diqu);
        // Going back to 杭州市 西湖区 gives a district that has streets.
        pick(edit, 0, 0, 0);
        click(edit, R.id.ll_jiedao);
        pick(edit, 0);
        assertEquals("北山街道", text(edit, R.id.tv_jiedao));
        save(edit, "社区不能为空");
        refused(edit, R.id.ll_xiaoqu, "请先选择社区");
        click(edit, R.id.ll_shequ);
        pick(edit, 0);
        save(edit, "小区不能为空");
        click(edit, R.id.ll_xiaoqu);
        assertEquals(Arrays.asList("宝石一区", "宝石二区"), wheel(edit, 0));
        pick(edit, 1);
        save(edit, "详细地址不能为空");
        type(edit, R.id.et_address, "6幢101");
        // Only now is the seven-digit phone refused as malformed.
        save(edit, "手机号格式错误");
        type(edit, R.id.et_phone, "13700000032");
        save(edit, "保存成功");
        returnTo(edit, list);
        untilShown(list, "赵六");
        assertEquals("浙江省 杭州市 西湖区北山街道宝石社区宝石二区6幢101", ((TextView) row(list, "赵六").findViewById(R.id.tv_address)).getText().toString());
        // The first address saved for this user becomes the default.
        assertTrue(isDefault(list, "赵六"));

        click(list, R.id.re_add_location);
        edit = next(list, EditAddressActivity.class);
        loaded(edit);
        type(edit, R.id.et_user_name, "钱七");
        type(edit, R.id.et_phone, "13700000033");
        click(edit, R.id.ll_diqu);
        pick(edit, 0, 0, 0);
        click(edit, R.id.ll_jiedao);
        pick(edit, 0);
        click(edit, R.id.ll_shequ);
        pick(edit, 0);
        click(edit, R.id.ll_xiaoqu);
        pick(edit, 0);
        type(edit, R.id.et_address, "1幢202");
        save(edit, "保存成功");
        returnTo(edit, list);
        untilShown(list, "钱七");
        // A second address does not take the default from the first.
        assertFalse(isDefault(list, "钱七"));

        // Tapping a row's check moves the default there and unchecks the other row.
        row(list, "钱七").findViewById(R.id.ct_status).performClick();
        until("the new default", () -> isDefault(list, "钱七"));
        assertFalse(isDefault(list, "赵六"));

        // Tapping the row opens the editor with the saved values filled in.
        clickText(list.findViewById(R.id.recycler), "赵六");
        edit = next(list, EditAddressActivity.class);
        loaded(edit);
        assertEquals("赵六", text(edit, R.id.et_user_name));
        assertEquals("宝石二区", text(edit, R.id.tv_xiaoqu));
        type(edit, R.id.et_address, "6幢102");
        save(edit, "保存成功");
        returnTo(edit, list);
        untilShown(list, "6幢102");

        row(list, "钱七").findViewById(R.id.tv_del).performClick();
        idle();
        // Deleting asks for confirmation first; after it only the 赵六 row is left.
        clickDialog("是否删除该地址?", R.id.tv_confirm);
        until("the row gone", () -> find(list.findViewById(R.id.recycler), "钱七").isEmpty());
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.recycler)).getChildCount());
    }

    /** Buys one box of eggs (25.80, under the free-delivery amount) from the goods page, as Home's rows open it. */
    private static ConfirmIndentActivity buyEggs() {
        // The goods page opens as Home's rows open it, with goods id g2 as the extra, and one box
        // is bought through the quantity dialog.
        GoodsInfoActivity info = start(GoodsInfoActivity.class, extras("id", "g2"));
        untilShown(info, "农家土鸡蛋30枚");
        click(info, R.id.tv_bay);
        clickDialog("25.80", R.id.tv_confirm);
        // The order screen is only started after the dialog's confirm has been handled, so its
        // start is waited for.
        until("the order screen", () -> shadowOf(info).peekNextStartedActivity() != null);
        return next(info, ConfirmIndentActivity.class);
    }

    private static void loaded(EditAddressActivity edit) {
        // Waits for the area tree to finish loading, then a further 300 ms of wall time, so the
        // flat area list is in place before a picker opens.
        until("the area tree", () -> ((ContentLayout) edit.findViewById(R.id.content_layout)).getLoadingEnd());
        long end = System.currentTimeMillis() + 300; // the flat area list comes with it
        until("the area list", () -> System.currentTimeMillis() > end);
    }

    private static void save(EditAddressActivity edit, String message) {
        click(edit, R.id.tv_add_location);
        // A successful save finishes the editor, so the test waits for that before reading the
        // toast; a failed save leaves the editor open and its toast is read straight away.
        if (message.equals("保存成功")) until("saved", edit::isFinishing);
        assertEquals(message, toast());
    }

    /** The texts on a wheel of the open picker. */
    private static List<String> wheel(EditAddressActivity edit, int index) {
        // getDisplayedValues gives the text shown at each position of the wheel.
        return Arrays.asList(wheels(edit).get(index).getDisplayedValues());
    }

    /** Turns the open picker's wheels to these positions and confirms. */
    private static void pick(EditAddressActivity edit, int... positions) {
        List<NumberPicker> wheels = wheels(edit);
        // Wheels are set in order from the first; passing fewer positions than there are wheels
        // leaves the rest as they are.
        for (int i = 0; i < positions.length; i++) wheels.get(i).setValue(positions[i]);
        ViewGroup layout = edit.findViewById(R.id.content_layout);
        // The open picker is the last child of content_layout, and its 确定 confirms the choice.
        clickText(layout.getChildAt(layout.getChildCount() - 1), "确定");
    }

    private static List<NumberPicker> wheels(EditAddressActivity edit) {
        ViewGroup layout = edit.findViewById(R.id.content_layout);
        List<NumberPicker> out = all(layout.getChildAt(layout.getChildCount() - 1), NumberPicker.class);
        // Fails with a message when no picker is open, instead of returning an empty list.
        assertFalse("no picker open", out.isEmpty());
        return out;
    }

    private static boolean isDefault(LocationManagerActivity list, String name) {
        return ((CheckedTextView) row(list, name).findViewById(R.id.ct_status)).isChecked();
    }

    private static String get(String token, String path) throws IOException {
        // Calls the test server's API directly with the logged-in token in the header and returns
        // the raw body.
        return new OkHttpClient().newCall(new Request.Builder().url(Api.SERVICE_IP + "api/" + path).header("token", token).build())
                .execute().body().string();
    }

    /** Rows on the server's first page of a list. */
    private static int count(String token, String path) throws IOException {
        // Counts occurrences of the orderNo key. A body with two orders splits into three pieces,
        // giving 2; a body with none gives 1 piece, so 0.
        return get(token, path).split("\"orderNo\"").length - 1;
    }
}
