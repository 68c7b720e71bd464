package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.webkit.WebView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13-J15: goods lists, the goods detail, adding to the cart and buying one item. */
public class GoodsJobsTest extends ShoppingTestCase {

    /** J13: the three "more" lists from Home, then a promotion goods' detail with its images, HTML and share link. */
    @Test
    public void browseListsAndOpenAGoodsDetail() throws Exception {
        MainActivity main = home();

        click(main, R.id.ll_presell_more);
        MorePresellActivity presell = next(main, MorePresellActivity.class);
        untilShown(presell, "大闸蟹礼盒（预售）");
        untilShown(presell, "妃子笑荔枝（预售）");
        untilShown(presell, "已预售：15");
        assertTrue("the countdown runs to the end time", !find(presell.getWindow().getDecorView(), "天").isEmpty());

        click(main, R.id.ll_more);
        MoreSeckillActivity seckill = next(main, MoreSeckillActivity.class);
        untilShown(seckill, "纯牛奶整箱（秒杀）");
        untilShown(seckill, "原味酸奶12杯（秒杀）");

        click(main, R.id.ll_promotion_more);
        MorePromotionListActivity promotion = next(main, MorePromotionListActivity.class);
        untilShown(promotion, "农家土鸡蛋30枚");
        tap(promotion, "红富士苹果");
        GoodsInfoActivity info = next(promotion, GoodsInfoActivity.class);
        until("the goods from the server", () -> "红富士苹果".equals(text(info, R.id.tv_shop_name)));
        assertEquals("1/2", text(info, R.id.tv_image_count));
        assertEquals("19.90", text(info, R.id.tv_skill_price));
        assertEquals("￥29.90", text(info, R.id.tv_old_price));
        assertEquals("已抢60.00%", text(info, R.id.tv_prgoress)); // 120 sold of 120 + 80 left
        assertEquals("已收藏".equals(text(info, R.id.ct_like)), false);
        WebView web = info.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("产地直发，脆甜多汁。"));

        click(info, R.id.ll_share);
        String url = ReflectionHelpers.getField(dialog(), "url");
        assertEquals(Api.SHARE_CHUXIAO_GOODS + "?id=g1", url);
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("红富士苹果"));

        // A detail opened without a goods id
        start(GoodsInfoActivity.class, new Bundle());
        untilToast("商品信息错误");
    }
}
