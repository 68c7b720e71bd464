/*
 * Starts each screen from its Home tile and checks the bill screens' local validation and the
 * takeaway and travel link pages. The phone top-up is refused for an empty and a short number
 * before a valid one opens the payment dialog. The water bill needs a user number, then reports
 * success and finishes. Link rows open a web activity whose title extra and loaded URL are
 * checked.
 */
package com.zennedor.convenience.activity.home;

import android.webkit.WebView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J37 pay utility and phone bills (the screens' own checks; no server); J38 takeaway and travel links.
 * Each is opened from its Home tile.
 */
public class BillsAndLinksJobsTest extends LocalLifeTestCase {

    @Test
    public void payAPhoneBillAndAWaterBill() {
        MainActivity main = home();
        tap(main, "生活缴费");
        LifePayActivity pay = next(main, LifePayActivity.class);
        click(pay, R.id.re_huafei);
        PhoneRechargeActivity phone = next(pay, PhoneRechargeActivity.class);
        // Row 0 is tapped with no number typed, so the empty-number message comes first.
        rows(phone).getChildAt(0).performClick();
        assertToast("手机号不能为空");
        type(phone, R.id.et_phone, "1380000");
        rows(phone).getChildAt(2).performClick();
        assertToast("手机号格式错误");
        type(phone, R.id.et_phone, "13800000000");
        rows(phone).getChildAt(2).performClick();
        // The payment dialog for a phone top-up keeps ll_hebi hidden.
        assertEquals(android.view.View.GONE, dialog().findViewById(R.id.ll_hebi).getVisibility());
        dialog().findViewById(R.id.tv_wechat).performClick();
        assertToast("微信");

        click(pay, R.id.re_shufei);
        MechanismRechargeActivity units = next(pay, MechanismRechargeActivity.class);
        // Row 1 of the units list opens the recharge screen for the water company shown in
        // tv_type.
        rows(units).getChildAt(1).performClick();
        RechargeActivity water = next(units, RechargeActivity.class);
        assertEquals("成都金强自来水有限责任公司", text(water, R.id.tv_type));
        refused(water, R.id.tv_next, "用户编号不能为空");
        type(water, R.id.et_nmber, "20240001");
        click(water, R.id.tv_next);
        assertToast("缴费成功");
        // After 缴费成功 the recharge screen finishes itself.
        assertTrue(water.isFinishing());
    }

    @Test
    public void takeawayAndTravelLinksOpenTheirSites() {
        MainActivity main = home();
        tap(main, "外卖配送");
        TakeOutFoodActivity food = next(main, TakeOutFoodActivity.class);
        rows(food).getChildAt(1).performClick();
        ThreeServiceWebActivity meituan = next(food, ThreeServiceWebActivity.class);
        assertEquals("美团", meituan.getIntent().getStringExtra("title"));
        assertEquals("https://meituan.com", shadowOf(webView(meituan)).getLastLoadedUrl());

        tap(main, "周边旅游");
        TourismActivity travel = next(main, TourismActivity.class);
        rows(travel).getChildAt(2).performClick();
        ThreeServiceWebActivity ctrip = next(travel, ThreeServiceWebActivity.class);
        assertEquals("携程", ctrip.getIntent().getStringExtra("title"));
        // The 携程 page is checked after seek is called on the screen, before its loaded URL is
        // read.
        seek(ctrip, "携程");
        assertEquals("https://www.ctrip.com", shadowOf(webView(ctrip)).getLastLoadedUrl());
    }

    /**
     * Returns the first WebView found under web_parent, which holds the page the web activity
     * loads.
     */
    private static WebView webView(ThreeServiceWebActivity activity) {
        return first(activity.findViewById(R.id.web_parent), WebView.class);
    }
}
