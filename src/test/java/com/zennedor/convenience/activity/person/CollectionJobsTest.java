/*
 * Collects a goods item and a service, then checks the 我的收藏 screen, whose service and goods pages
 * sit in a ViewPager under a tab strip. The goods page is first opened while logged out. After a
 * login the same page is used again, so the toggle is tested without reopening it. Items that are
 * uncollected from detail pages opened out of the list must drop off their page once it reloads,
 * while the goods collected earlier in the test stays listed.
 */
package com.zennedor.convenience.activity.person;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.home.GoodsInfoActivity;
import com.zennedor.convenience.activity.home.MorePromotionListActivity;
import com.zennedor.convenience.activity.home.ServiceInfoActivity;
import com.zennedor.convenience.activity.home.ShoppingTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J20: collecting goods and a service (the server keeps the toggle) and the two tabs of my collection. */
public class CollectionJobsTest extends ShoppingTestCase {

    @Test
    public void collectAndListMyCollection() throws Exception {
        MainActivity main = home();
        click(main, R.id.ll_promotion_more);
        MorePromotionListActivity list = next(main, MorePromotionListActivity.class);
        tap(list, "农家土鸡蛋30枚");
        GoodsInfoActivity eggs = next(list, GoodsInfoActivity.class);
        until("the goods", () -> "农家土鸡蛋30枚".equals(text(eggs, R.id.tv_shop_name)));
        // While logged out, the like button must ask the user to log in rather than toggle.
        click(eggs, R.id.re_like);
        assertFalse("not logged in", find(dialog(), "你当前还未登录，是否前往登录？").isEmpty());
        latestDialog().dismiss();

        // Logs in partway through the test; the goods page already open is reused, and the next
        // click now collects.
        login("13800000000"); // has collected 红富士苹果 and the service 日常保洁
        click(eggs, R.id.re_like);
        until("collected", () -> "已收藏".equals(text(eggs, R.id.ct_like)));

        click(main, R.id.rb_person);
        // shown returns the row once it is visible; idle then lets the click start the collection
        // screen.
        shown(main, R.id.re_collection).performClick();
        idle();
        MyCollectionActivity mine = next(main, MyCollectionActivity.class);
        View pages = mine.findViewById(R.id.vp_content);
        untilShown(mine, "日常保洁"); // 服务 tab
        untilShown(mine, "红富士苹果"); // 商品 tab
        untilShown(mine, "农家土鸡蛋30枚");

        tap(mine.findViewById(R.id.md_tab), "商品");
        // Choosing 商品 selects page index 1, so the service page is index 0.
        assertEquals(1, ((ViewPager) pages).getCurrentItem());
        tap(pages, "红富士苹果");
        GoodsInfoActivity apple = next(mine, GoodsInfoActivity.class);
        until("the goods", () -> "已收藏".equals(text(apple, R.id.ct_like)));
        click(apple, R.id.re_like);
        until("no longer collected", () -> "收藏".equals(text(apple, R.id.ct_like)));
        // The goods page must reload from the server after the detail page uncollects, or the
        // apple row would stay.
        until("the goods tab from the server", () -> find(pages, "红富士苹果").isEmpty());

        tap(mine.findViewById(R.id.md_tab), "服务");
        tap(pages, "日常保洁");
        // Peeking leaves the intent queued for next. The service is opened by its id alone, with
        // no from extra.
        Intent service = shadowOf(mine).peekNextStartedActivity();
        assertEquals("g14", service.getStringExtra("id"));
        assertNull(service.getStringExtra("from"));
        ServiceInfoActivity cleaning = next(mine, ServiceInfoActivity.class);
        until("the service", () -> "已收藏".equals(text(cleaning, R.id.ct_like)));
        click(cleaning, R.id.re_like);
        until("no longer collected", () -> "收藏".equals(text(cleaning, R.id.ct_like)));
        until("the service tab from the server", () -> find(pages, "日常保洁").isEmpty());
        // The goods collected earlier in this test is not touched by either uncollect.
        untilShown(mine, "农家土鸡蛋30枚");
    }
}
