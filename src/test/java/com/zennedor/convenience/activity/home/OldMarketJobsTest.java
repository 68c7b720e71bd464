/*
 * Walks the community market: browsing items into a detail screen with call and share actions, and
 * publishing a second-hand item that then appears under my releases. Both tests start from the
 * home tile and rely on the LocalLifeTestCase helpers for taps, waits and form input.
 */
package com.zennedor.convenience.activity.home;

import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.person.MyReleaseActivity;
import com.zennedor.convenience.activity.person.ReleaseXianZhiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 browse the community market; J36 publish a second-hand item. */
public class OldMarketJobsTest extends LocalLifeTestCase {

    @Test
    public void browseTheMarketThenCallAndShare() {
        MainActivity main = home();
        tap(main, "社区集市");
        OldMarketActivity market = next(main, OldMarketActivity.class);
        seek(market, "儿童自行车");
        // List prices are shown with two decimals, as in ￥45.00.
        seek(market, "￥45.00");
        tap(market, "九成新电饭煲");
        OldMarketInfoActivity item = next(market, OldMarketInfoActivity.class);
        until("the item", () -> text(item, R.id.tv_title_name).equals("九成新电饭煲"));
        assertEquals("￥120.00", text(item, R.id.tv_price));
        assertEquals("23", text(item, R.id.tv_brow_num));
        assertEquals("老李", text(item, R.id.tv_user_name));
        click(item, R.id.tv_call_phone);
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("tel:13900000000", shadowOf(item).getNextStartedActivity().getDataString());
        click(item, R.id.ll_share);
        // The QQ space option also needs QQ, so it ends in the same not-installed toast as a QQ
        // share.
        dialog().findViewById(R.id.ll_kongjian).performClick();
        untilToast("未安装QQ");

        tap(market, "旧书一箱");
        OldMarketInfoActivity noPhone = next(market, OldMarketInfoActivity.class);
        until("the item", () -> text(noPhone, R.id.tv_title_name).equals("旧书一箱"));
        click(noPhone, R.id.tv_call_phone);
        // An item without a phone ends in a toast instead of the confirm dialog.
        untilToast("未获取到联系方式");
    }

    @Test
    public void publishASecondHandItemWithPicturesAndSeeItUnderMyReleases() throws Exception {
        login("13700004444");
        MainActivity main = home();
        tap(main, "社区集市");
        OldMarketActivity market = next(main, OldMarketActivity.class);
        click(market, R.id.tv_send);
        SubmitOldMarketActivity form = next(market, SubmitOldMarketActivity.class);

        // Submits are refused in field order: title, price, contact, description, then pictures.
        // The phone format is judged only after all of these are present.
        refused(form, R.id.ll_right_btn, "标题不能为空");
        type(form, R.id.et_title, "八成新书桌");
        refused(form, R.id.ll_right_btn, "价格不能为空");
        type(form, R.id.et_price, "80");
        refused(form, R.id.ll_right_btn, "联系方式不能为空");
        // Nine digits fill the contact field, but they fail the format check, which comes only
        // after a picture is added.
        type(form, R.id.et_user_phone, "137000044");
        refused(form, R.id.ll_right_btn, "描述不能为空");
        type(form, R.id.et_describe, "实木书桌，自提。");
        refused(form, R.id.ll_right_btn, "图片至少一张");
        form.findViewById(R.id.item_im_add).performClick();
        picked(MediaType.IMAGE, null, picture("desk.png"));
        refused(form, R.id.ll_right_btn, "手机号格式错误");
        type(form, R.id.et_user_phone, "13700004444");
        click(form, R.id.ll_right_btn);
        untilToast("提交成功");
        assertEquals(121, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());

        MyReleaseActivity mine = start(MyReleaseActivity.class, null);
        tap(mine, "闲置");
        ReleaseXianZhiActivity release = next(mine, ReleaseXianZhiActivity.class);
        seek(release, "八成新书桌");
        // The price 80 entered in the form appears formatted as ￥80.00.
        seek(release, "￥80.00");
    }
}
