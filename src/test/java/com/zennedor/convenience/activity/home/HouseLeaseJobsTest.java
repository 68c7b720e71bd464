/*
 * Walks the house rental and sale screens end to end against the test server, using the helpers
 * shared through LocalLifeTestCase. The first test goes from the home tile through the sale and
 * rental tabs into listing details. It checks the formatted fields and the call, navigation and
 * share actions, and also a listing that lacks both a phone and coordinates. The second test logs
 * in and fills the publish form one field at a time, following its validation order, then submits
 * with pictures. It then has the server audit the listing and opens it from my releases under the
 * approved tab.
 */
package com.zennedor.convenience.activity.home;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.community.CommunityTestCase;
import com.zennedor.convenience.activity.map.NavigationActivity;
import com.zennedor.convenience.activity.person.MyReleaseActivity;
import com.zennedor.convenience.activity.person.ReleaseChuZhuActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31 browse house rentals and sales; J32 publish a house listing. */
public class HouseLeaseJobsTest extends LocalLifeTestCase {

    @Test
    public void browseRentalsAndSalesThenCallNavigateAndShare() {
        MainActivity main = home();
        tap(main, "房屋租售");
        HouseLeaseActivity lease = next(main, HouseLeaseActivity.class);
        // The rental rows show before any tab is tapped, so this garage listing is found first.
        // Tapping 出售 then swaps the rows to sales, and 出租 swaps them back.
        seek(lease, "宝石二区车库单间出租");
        tap(lease, "出售");
        seek(lease, "宝石二区三室出售");
        tap(lease, "出租");
        tap(lease, "宝石一区两室一厅出租");
        HouseLeaseInfoActivity info = next(lease, HouseLeaseInfoActivity.class);
        until("the listing", () -> text(info, R.id.tv_name).equals("宝石一区两室一厅出租"));
        // Prices and areas are shown with two decimals, so a price of 3500 reads ￥3500.00 and an
        // area of 68 reads 68.00㎡.
        assertEquals("￥3500.00", text(info, R.id.tv_price));
        assertEquals("68.00㎡", text(info, R.id.tv_mianji));
        assertEquals("1/2", text(info, R.id.tv_image_count));

        click(info, R.id.tv_call_phone);
        // Calling goes through a confirm dialog, and only the tap on tv_confirm starts the dial
        // intent read on the next line.
        dialog().findViewById(R.id.tv_confirm).performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals("tel:13900000000", dial.getDataString());
        click(info, R.id.tv_daohang);
        NavigationActivity navigation = next(info, NavigationActivity.class);
        // The navigation screen receives the latitude as a string extra, so it is compared as
        // text.
        assertEquals("30.2661", navigation.getIntent().getStringExtra("lat"));
        assertEquals("宝石一区4幢2单元", text(navigation, R.id.tv_address));
        click(info, R.id.im_shared);
        dialog().findViewById(R.id.ll_qq).performClick();
        untilToast("未安装QQ");

        // The lease list stays open under the detail screens, so it can be tapped again without
        // going back first.
        tap(lease, "宝石二区车库单间出租");
        HouseLeaseInfoActivity noPhone = next(lease, HouseLeaseInfoActivity.class);
        until("the listing", () -> text(noPhone, R.id.tv_name).equals("宝石二区车库单间出租"));
        // This listing has neither a phone nor coordinates, so calling and navigating each end in
        // a toast instead of starting a screen.
        click(noPhone, R.id.tv_call_phone);
        untilToast("未获取到联系方式");
        click(noPhone, R.id.tv_daohang);
        untilToast("经纬度异常");
    }

    @Test
    public void publishAHouseListingWithPicturesAndSeeItUnderMyReleases() throws Exception {
        login("13700002222");
        MainActivity main = home();
        tap(main, "房屋租售");
        HouseLeaseActivity lease = next(main, HouseLeaseActivity.class);
        seek(lease, "宝石二区车库单间出租");
        click(lease, R.id.tv_send);
        SubmitHouseLeaseActivity form = next(lease, SubmitHouseLeaseActivity.class);
        // The community name is filled in by the form itself, and the test waits for it before the
        // first submit.
        until("the community", () -> text(form, R.id.tv_shequ_content).equals("宝石社区"));

        // Each refused submit expects the message for the first field still empty. The order of
        // these pairs therefore mirrors the order in which the form validates: title, price,
        // estate, address, area, type, description, then pictures.
        refused(form, R.id.ll_right_btn, "标题不能为空");
        type(form, R.id.et_title, "宝石一区朝南一室出租");
        refused(form, R.id.ll_right_btn, "价格不能为空");
        type(form, R.id.et_price, "2600");
        refused(form, R.id.ll_right_btn, "小区不能为空");
        click(form, R.id.re_xiaoqu);
        // pick returns the wheel's items in order and confirms index 0, so 宝石一区 becomes the chosen
        // estate.
        assertEquals(Arrays.asList("宝石一区", "宝石二区"), pick(form.getWindow().getDecorView(), 0));
        refused(form, R.id.ll_right_btn, "地址不能为空");
        type(form, R.id.et_address, "宝石一区7幢301");
        refused(form, R.id.ll_right_btn, "面积不能为空");
        type(form, R.id.et_mianji, "45");
        refused(form, R.id.ll_right_btn, "类型不能为空");
        click(form, R.id.re_type);
        assertEquals(Arrays.asList("出租", "出售"), pick(form.getWindow().getDecorView(), 0));
        refused(form, R.id.ll_right_btn, "描述不能为空");
        type(form, R.id.et_describe, "朝南采光好，近公交站。");
        refused(form, R.id.ll_right_btn, "图片至少一张");
        form.findViewById(R.id.item_im_add).performClick();
        picked(MediaType.IMAGE, null, picture("room1.png"), picture("room2.png"));
        click(form, R.id.ll_right_btn);
        untilToast("提交成功");
        // A successful submit sets result code 121 and finishes the form.
        assertEquals(121, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());

        MyReleaseActivity mine = start(MyReleaseActivity.class, null);
        tap(mine, "房屋租赁");
        ReleaseChuZhuActivity release = next(mine, ReleaseChuZhuActivity.class);
        seek(release, "宝石一区朝南一室出租");
        // The price 2600 typed into the form comes back formatted as ￥2600.00.
        seek(release, "￥2600.00");
        seek(release, "宝石一区7幢301");

        // Approved, the listing is called on the publisher's phone (the form has no phone field).
        String published = CommunityTestCase.server("release/mine?type=lease");
        // The listing id is read from the server's list response at data.data[0].id, taking the
        // first entry as the listing just submitted.
        server().audit(new JsonParser().parse(published).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString(), 1, "");
        tab(release, "审核通过");
        untilOnPage(release, "宝石一区朝南一室出租");
        // The search is limited to page(release) rather than the whole window, where the same
        // title was already found before the tab switch.
        tap(find(page(release), "宝石一区朝南一室出租").get(0));
        HouseLeaseInfoActivity info = next(release, HouseLeaseInfoActivity.class);
        until("the listing", () -> text(info, R.id.tv_name).equals("宝石一区朝南一室出租"));
        click(info, R.id.tv_call_phone);
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("tel:13700002222", shadowOf(info).getNextStartedActivity().getDataString());
    }
}
