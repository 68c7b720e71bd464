/*
 * Covers the goods flow from Home's lists through the goods detail to the cart and to buying one
 * item. The goods helper taps a row by name and waits until the detail shows that name, so every
 * detail check starts from loaded data. The cart test sets a spec and a typed quantity in the
 * picker, then adds a stepper-only item and reads both lines in Home's cart tab. The refusal test
 * logs in as a user who already bought a one-per-user item. The purchase test reads the order
 * intent before starting it, and checks that a sold-out item is refused.
 */
package com.zennedor.convenience.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13-J15: goods lists, the goods detail, adding to the cart and buying one item. */
public class GoodsJobsTest extends ShoppingTestCase {

    /** Taps the goods' row in the list and waits for its detail from the server. */
    private static GoodsInfoActivity goods(Activity list, String name) {
        tap(list, name);
        GoodsInfoActivity info = next(list, GoodsInfoActivity.class);
        // The detail loads from the server after it opens, so its name is waited on before
        // anything is read.
        until("the goods", () -> name.equals(text(info, R.id.tv_shop_name)));
        return info;
    }

    /** J13: the three "more" lists from Home, then a promotion goods' detail with its images, HTML and share link. */
    @Test
    public void browseListsAndOpenAGoodsDetail() throws Exception {
        MainActivity main = home();

        click(main, R.id.ll_presell_more);
        MorePresellActivity presell = next(main, MorePresellActivity.class);
        untilShown(presell, "大闸蟹礼盒（预售）");
        untilShown(presell, "妃子笑荔枝（预售）");
        untilShown(presell, "已预售：15");
        String left = ((TextView) inRow(presell.getWindow().getDecorView(), "大闸蟹礼盒（预售）", R.id.countdown)).getText().toString();
        // The countdown reads as days followed by hh:mm:ss, for example 1234天05:06:07, which the
        // pattern matches.
        assertTrue("counts down to 2030-09-20: " + left, left.matches("\\d+天\\d\\d:\\d\\d:\\d\\d"));

        click(main, R.id.ll_more);
        MoreSeckillActivity seckill = next(main, MoreSeckillActivity.class);
        untilShown(seckill, "纯牛奶整箱（秒杀）");
        untilShown(seckill, "原味酸奶12杯（秒杀）");

        click(main, R.id.ll_promotion_more);
        MorePromotionListActivity promotion = next(main, MorePromotionListActivity.class);
        untilShown(promotion, "农家土鸡蛋30枚");
        GoodsInfoActivity info = goods(promotion, "红富士苹果");
        // The image counter starts at 1/2 for a goods item with two images.
        assertEquals("1/2", text(info, R.id.tv_image_count));
        assertEquals("19.90", text(info, R.id.tv_skill_price));
        assertEquals("￥29.90", text(info, R.id.tv_old_price));
        assertEquals("已抢60.00%", text(info, R.id.tv_prgoress)); // 120 sold of 120 + 80 left
        assertEquals("收藏", text(info, R.id.ct_like));
        WebView web = info.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("产地直发，脆甜多汁。"));

        click(info, R.id.ll_share);
        // The share dialog keeps its link in a private field named url, read here by reflection.
        String url = ReflectionHelpers.getField(latestDialog(), "url");
        assertEquals(Api.SHARE_CHUXIAO_GOODS + "?id=g1", url);
        // The share link is fetched over HTTP, and the returned page must mention the goods by
        // name.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("红富士苹果"));

        // A detail opened without a goods id
        start(GoodsInfoActivity.class, new Bundle());
        // A detail started with an empty bundle has no goods id and reports 商品信息错误.
        untilToast("商品信息错误");
    }

    /** J14: with the spec picker (spec, typed quantity) and without it (stepper), then both lines are in the cart tab. */
    @Test
    public void addGoodsToTheCart() throws Exception {
        login("13800000000");
        MainActivity main = home();
        click(main, R.id.ll_promotion_more);
        MorePromotionListActivity list = next(main, MorePromotionListActivity.class);
        GoodsInfoActivity apple = goods(list, "红富士苹果");
        click(apple, R.id.tv_add_shop_car);
        Dialog picker = latestDialog();
        press(picker, R.id.tv_confirm);
        // Confirming before a spec is chosen is refused with 请选择规格.
        untilToast("请选择规格");
        tap(picker.getWindow().getDecorView(), "5kg");
        // Choosing 5kg updates the picker's price to 36.80 and its stock to 30.
        assertEquals("36.80", ((TextView) picker.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("库存30", ((TextView) picker.findViewById(R.id.tv_shop_count)).getText().toString());
        press(picker, R.id.et_input); // the quantity typed in
        Dialog number = latestDialog();
        EditText typed = number.findViewById(R.id.et_input);
        typed.setText("0");
        press(number, R.id.tv_confirm);
        // A typed quantity of 0 is refused with 数量不能少于0个.
        untilToast("数量不能少于0个");
        typed.setText("30");
        press(number, R.id.re_add);
        // At 30, the stock, pressing plus is refused with 不能超过最大库存.
        untilToast("不能超过最大库存");
        typed.setText("40");
        press(number, R.id.tv_confirm);
        // Typing 40 and confirming leaves 30 in the picker, the stock limit.
        assertEquals("30", ((TextView) picker.findViewById(R.id.et_input)).getText().toString()); // held to the stock
        press(picker, R.id.et_input);
        number = latestDialog();
        ((EditText) number.findViewById(R.id.et_input)).setText("2");
        press(number, R.id.tv_confirm);
        press(picker, R.id.tv_confirm);
        untilToast("已添加到购物车");

        GoodsInfoActivity eggs = goods(list, "农家土鸡蛋30枚");
        click(eggs, R.id.tv_add_shop_car);
        Dialog stepper = latestDialog();
        press(stepper, R.id.re_subtract);
        // The stepper starts at one, so subtracting is refused with 最少选择一个商品.
        untilToast("最少选择一个商品");
        press(stepper, R.id.tv_confirm);
        untilToast("已添加到购物车");

        click(eggs, R.id.tvGotoShopCar);
        backToMain(eggs);
        // The cart tab fills in after returning to Home, so the test waits until the egg line
        // appears.
        until("the cart tab", () -> !find(shown(main, R.id.car_recycler), "农家土鸡蛋30枚").isEmpty());
        View cart = shown(main, R.id.car_recycler);
        assertEquals("5kg", ((TextView) inRow(cart, "红富士苹果", R.id.tv_guige)).getText().toString());
        // The apple line keeps the 5kg spec and the quantity 2 typed in the second number dialog.
        assertEquals("2", ((TextView) inRow(cart, "红富士苹果", R.id.et_input)).getText().toString());
    }

    /** J14 refused: sold out, the one-per-user goods already bought, and goods with nothing left on the shelf. */
    @Test
    public void goodsThatCannotGoInTheCart() throws Exception {
        login("13900000000"); // has bought 五常大米 before
        MainActivity main = home();
        click(main, R.id.ll_xianliang_more);
        RushActivity rush = next(main, RushActivity.class);
        tap(rush, "花生油1.8L（限购一件）");
        GoodsInfoActivity oil = next(rush, GoodsInfoActivity.class);
        // A sold-out item shows 已抢光 in its status, and adding it to the cart is refused.
        until("the goods", () -> "已抢光".equals(text(oil, R.id.tvStatus)));
        click(oil, R.id.tv_add_shop_car);
        untilToast("已抢光了");

        GoodsInfoActivity rice = goods(rush, "五常大米5kg（限购一件）");
        click(rice, R.id.tv_add_shop_car);
        // This user has already bought the one-per-user rice, so adding it again is refused.
        untilToast("你已经买过了不能再买");

        tap(main, "仓储超市");
        RongChengWorkshopActivity shop = next(main, RongChengWorkshopActivity.class);
        tap(shop, "时令");
        // The 时令 tab of the warehouse shop lists goods that are off the shelf, and adding them is
        // refused with 商品已下架.
        GoodsInfoActivity gone = goods(shop, "艾草青团礼盒");
        click(gone, R.id.tv_add_shop_car);
        untilToast("商品已下架");
    }

    /** J15: a presale item with a spec bought at once opens the order screen with that one product. */
    @Test
    public void buyOneItemNow() throws Exception {
        login("13800000000");
        MainActivity main = home();
        click(main, R.id.ll_presell_more);
        MorePresellActivity presell = next(main, MorePresellActivity.class);
        GoodsInfoActivity crab = goods(presell, "大闸蟹礼盒（预售）");
        click(crab, R.id.tv_pre_pay);
        tap(dialog(), "8只装");
        press(R.id.tv_confirm);
        // The order intent is peeked rather than taken, so next can still start the confirm screen
        // from it.
        until("the order screen", () -> shadowOf(crab).peekNextStartedActivity() != null);
        Intent order = shadowOf(crab).peekNextStartedActivity();
        assertEquals("商品或者服务", order.getStringExtra("product_type"));
        assertEquals("goods", order.getStringExtra("type"));
        // The order carries one product, p5, with quantity 1, as a JSON list.
        assertEquals("[{\"productId\":\"p5\",\"num\":\"1\"}]", order.getStringExtra("productList"));
        ConfirmIndentActivity confirm = next(crab, ConfirmIndentActivity.class);
        untilShown(confirm, "大闸蟹礼盒（预售）");
        untilShown(confirm, "8只装");
        untilShown(confirm, "X1");

        // Sold out: buying is refused before any dialog
        click(main, R.id.ll_xianliang_more);
        RushActivity rush = next(main, RushActivity.class);
        tap(rush, "花生油1.8L（限购一件）");
        GoodsInfoActivity oil = next(rush, GoodsInfoActivity.class);
        until("the goods", () -> "已抢光".equals(text(oil, R.id.tvStatus)));
        // Buying a sold-out item is refused with 已抢光了, the same message as adding it to the cart.
        click(oil, R.id.tv_bay);
        untilToast("已抢光了");
    }
}
