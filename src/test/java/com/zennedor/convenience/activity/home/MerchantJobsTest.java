/*
 * Walks the merchant screens against the test server: finding a shop through the convenience
 * service, education and nearby tiles and through search, and applying to list a shop. Detail
 * screens are checked for their fields, a confirm dialog before dialing, navigation, sharing, and
 * a shop with no phone. A call is also checked on the server side, by reopening the shop and
 * waiting for its consultation count to rise. The application walks the form's validation order
 * with refused submits, fills the address through the shared pickPlace helper, and finds the shop
 * under my releases.
 */
package com.zennedor.convenience.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.map.NavigationActivity;
import com.zennedor.convenience.activity.person.MyReleaseActivity;
import com.zennedor.convenience.activity.person.ReleaseShopActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29 find a local merchant; J30 apply to list my shop. */
public class MerchantJobsTest extends LocalLifeTestCase {

    @Test
    public void findALocalMerchantThenCallNavigateAndShare() {
        MainActivity main = home();
        tap(main, "便民服务");
        ConvenienceServiceActivity types = next(main, ConvenienceServiceActivity.class);
        // Seeing 开锁换锁 first confirms that the type list has loaded before a type is tapped.
        seek(types, "开锁换锁");
        tap(types, "家电维修");
        ConvenienceServiceListActivity list = next(types, ConvenienceServiceListActivity.class);
        seek(list, "邻家小修");
        tap(list, "老王家电维修");
        ConvenienceServiceInfoActivity info = next(list, ConvenienceServiceInfoActivity.class);
        until("the shop", () -> text(info, R.id.tv_name).equals("老王家电维修"));
        assertEquals("家电维修", text(info, R.id.tv_type));
        assertEquals("12", text(info, R.id.tv_count));

        // Calling counts a consultation on the server.
        click(info, R.id.tv_call_phone);
        dialog().findViewById(R.id.tv_confirm).performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        // The call uses ACTION_DIAL with a tel: URI, which opens the dialer with the number rather
        // than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000001", dial.getDataString());
        // A fresh detail screen opened with shop id sh1 loads the count again, so the 12 seen
        // before the call becomes 13 after it.
        ConvenienceServiceInfoActivity reopened = start(ConvenienceServiceInfoActivity.class, extras("id", "sh1"));
        until("the counted call", () -> text(reopened, R.id.tv_count).equals("13"));

        // The first detail screen still serves navigation after the second one was started over
        // it.
        click(info, R.id.tv_navigation);
        NavigationActivity navigation = next(info, NavigationActivity.class);
        assertEquals("30.2657", navigation.getIntent().getStringExtra("lat"));
        assertEquals("宝石一区1幢底商", text(navigation, R.id.tv_address));

        click(info, R.id.ll_share);
        dialog().findViewById(R.id.ll_qq).performClick();
        untilToast("未安装QQ");

        // A shop that left no phone.
        tap(list, "邻家小修");
        ConvenienceServiceInfoActivity noPhone = next(list, ConvenienceServiceInfoActivity.class);
        until("the shop", () -> text(noPhone, R.id.tv_name).equals("邻家小修"));
        click(noPhone, R.id.tv_call_phone);
        untilToast("未获取到联系方式");
    }

    @Test
    public void educationAndNearbyShopsTheirTypesAndAShopFoundBySearch() {
        MainActivity main = home();
        tap(main, "教育培训");
        EducationActivity education = next(main, EducationActivity.class);
        seek(education, "书法绘画");
        tap(education, "少儿英语");
        // Both the education and the nearby tiles lead to the same list screen class as the
        // convenience service types.
        seek(next(education, ConvenienceServiceListActivity.class), "小树苗英语");
        tap(main, "附近商家");
        NearbyShopActivity nearby = next(main, NearbyShopActivity.class);
        seek(nearby, "生活超市");
        tap(nearby, "餐饮美食");
        seek(next(nearby, ConvenienceServiceListActivity.class), "宝石馄饨铺");

        // Search (as the search history screen starts it), the 商家 tab, then the shop.
        Bundle search = new Bundle();
        // The search screen gets its query text plus stationId and comId values as extras, the way
        // the search history screen starts it.
        search.putString("content", "家电");
        search.putString("stationId", "st1");
        search.putString("comId", "a7");
        SeacherActivity results = start(SeacherActivity.class, search);
        // The 商家 tab is selected before any shop is sought in the results.
        tap(results, "商家");
        seek(results, "邻家小修");
        tap(results, "老王家电维修");
        BusinessInfoActivity shop = next(results, BusinessInfoActivity.class);
        until("the shop", () -> text(shop, R.id.tv_title_name).equals("老王家电维修"));
        // The business screen uses its own view ids, tv_title_name and tv_phone_count, for the
        // same shop data.
        assertEquals("12", text(shop, R.id.tv_phone_count));
        click(shop, R.id.tv_call_phone);
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("tel:13600000001", shadowOf(shop).getNextStartedActivity().getDataString());
        click(shop, R.id.tv_navigation);
        assertEquals("宝石一区1幢底商", text(next(shop, NavigationActivity.class), R.id.tv_address));
        click(shop, R.id.im_shared);
        dialog().findViewById(R.id.ll_weixin).performClick();
        untilToast("未安装微信");
        tap(results, "邻家小修");
        BusinessInfoActivity noPhone = next(results, BusinessInfoActivity.class);
        until("the shop", () -> text(noPhone, R.id.tv_title_name).equals("邻家小修"));
        click(noPhone, R.id.tv_call_phone);
        untilToast("未获取到联系方式");

        // The two placeholder lists that nothing starts: each row opens the shop screen without an id.
        EducationListActivity educationList = start(EducationListActivity.class, null);
        // rows waits until the list has laid out children, while the adapter's count gives all ten
        // rows.
        assertEquals(10, rows(educationList).getAdapter().getItemCount());
        rows(educationList).getChildAt(0).performClick();
        // These rows start the business screen with no extras at all, and it answers with the 数据异常
        // toast instead of loading a shop.
        assertNull(next(educationList, BusinessInfoActivity.class).getIntent().getExtras());
        untilToast("数据异常");
        NearbyShopListActivity nearbyList = start(NearbyShopListActivity.class, null);
        // The last laid-out row is tapped to show that it, too, opens the screen without extras.
        rows(nearbyList).getChildAt(rows(nearbyList).getChildCount() - 1).performClick();
        assertNull(next(nearbyList, BusinessInfoActivity.class).getIntent().getExtras());
    }

    @Test
    public void applyToListMyShopThenSeeItUnderMyReleases() throws Exception {
        login("13700001111");
        MainActivity main = home();
        tap(main, "便民服务");
        ConvenienceServiceActivity types = next(main, ConvenienceServiceActivity.class);
        seek(types, "开锁换锁");
        click(types, R.id.tv_apply);
        ApplyConvenienceActivity apply = next(types, ApplyConvenienceActivity.class);

        // Refused submits follow the form's validation order: shop name, phone, address, type,
        // description, then a cover image.
        refused(apply, R.id.ll_right_btn, "商家名称不能为空");
        type(apply, R.id.et_shop_name, "小李配钥匙");
        refused(apply, R.id.ll_right_btn, "联系电话不能为空");
        type(apply, R.id.et_phone, "13700001111");
        refused(apply, R.id.ll_right_btn, "地址不能为空");
        click(apply, R.id.re_location);
        pickPlace(apply, "浙江省杭州市西湖区北山街道宝石一区2幢", "浙江省", "杭州市", "西湖区");
        // This form keeps the picked address line whole in tv_location instead of splitting it
        // into region and street.
        assertEquals("浙江省杭州市西湖区北山街道宝石一区2幢", text(apply, R.id.tv_location));
        refused(apply, R.id.ll_right_btn, "类型不能为空");
        click(apply, R.id.re_type);
        // The type wheel lists the shop types in order; index 1 picks 开锁换锁, which then shows in
        // tv_type.
        assertEquals(Arrays.asList("家电维修", "开锁换锁"), pick(apply.getWindow().getDecorView(), 1));
        assertEquals("开锁换锁", text(apply, R.id.tv_type));
        refused(apply, R.id.ll_right_btn, "简介不能为空");
        type(apply, R.id.et_describe, "配钥匙、修门锁，上门服务。");
        refused(apply, R.id.ll_right_btn, "封面图至少一张");
        apply.findViewById(R.id.item_im_add).performClick();
        picked(MediaType.IMAGE, null, picture("shop.png"));
        click(apply, R.id.ll_right_btn);
        untilToast("提交成功");
        // Result code 121 together with a finishing form marks a successful submit, as on the
        // other publish forms.
        assertEquals(121, shadowOf(apply).getResultCode());
        assertTrue(apply.isFinishing());

        MyReleaseActivity mine = start(MyReleaseActivity.class, null);
        tap(mine, "便民服务");
        ReleaseShopActivity release = next(mine, ReleaseShopActivity.class);
        seek(release, "小李配钥匙");
        // The description typed into the form is shown back in the release row.
        seek(release, "配钥匙、修门锁，上门服务。");
    }
}
