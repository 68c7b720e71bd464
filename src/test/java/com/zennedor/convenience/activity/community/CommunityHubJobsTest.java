/*
 * Checks the community hub opened by hub() for community a7, following each screen reached from it
 * by tapping its label text. Switching community runs through a result flow. The test keeps the
 * intent the hub started for a result and lets the select screen set its result code and intent.
 * It then delivers that result to the hub by hand with receiveResult, and waits for the hub to
 * show the chosen community. The committee and compound tests end by checking the tel: intents
 * that confirming a number starts.
 */
package com.zennedor.convenience.activity.community;

import android.content.Intent;
import android.view.View;

import com.zennedor.convenience.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42 the community hub, its introduction and switching community; J43 committee members; J44 residential compounds. */
public class CommunityHubJobsTest extends CommunityTestCase {

    @Test
    public void hubShowsTheCommunityItsIntroductionAndSwitchesToAnotherCommunity() {
        CommunityListActivity hub = hub();
        assertEquals("宝石社区", text(hub, R.id.tv_name));

        // clickText on the decor view finds the label anywhere in the hub's window.
        clickText(hub.getWindow().getDecorView(), "社区简介");
        CommunityInfoActivity info = next(hub, CommunityInfoActivity.class);
        until("the introduction", () -> "宝石社区".equals(text(info, R.id.tv_name)));
        assertTrue(((ShadowWebView) Shadow.extract(info.findViewById(R.id.web_view))).getLastLoadDataWithBaseURL().data.contains("辖区居民约3200户"));

        click(hub, R.id.re_right_btn);
        // Peeking leaves the intent queued for next(), and the intent is kept so the result can be
        // paired with it later.
        Intent asked = shadowOf(hub).peekNextStartedActivityForResult().intent;
        CommunitySelectActivity select = next(hub, CommunitySelectActivity.class);
        View root = select.getWindow().getDecorView();
        // The cascade opens at the current community: 西湖区 / 北山街道 / 宝石社区.
        untilShown(select, "宝石社区");
        untilShown(select, "上城区");
        // Another district: the street list changes and no community is chosen yet.
        clickText(root, "上城区");
        clickText(root, "湖滨街道");
        // With a district and a street chosen but no community, confirming is refused with 请选择社区.
        refused(select, R.id.ll_right_btn, "请选择社区");
        clickText(root, "东坡社区");
        click(select, R.id.ll_right_btn);
        // Result code 100 is the same code passed back to the hub below.
        assertEquals(100, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("东坡社区", result.getStringExtra("name"));

        shadowOf(hub).receiveResult(asked, 100, result);
        until("the hub of the chosen community", () -> "东坡社区".equals(text(hub, R.id.tv_name)));
    }

    @Test
    public void committeeMembersListDetailAndCall() {
        CommunityListActivity hub = hub();
        clickText(hub.getWindow().getDecorView(), "居委会成员");
        NhcMemberActivity members = next(hub, NhcMemberActivity.class);
        untilShown(members, "刘强");
        clickText(members.getWindow().getDecorView(), "王丽");
        NhcMembreInfoActivity member = next(members, NhcMembreInfoActivity.class);
        assertEquals("社区书记", text(member, R.id.tv_position));
        click(member, R.id.tv_call_phone);
        assertTrue(find(dialog(), "0571-87000011").size() > 0);
        // Confirming starts ACTION_DIAL with a tel: URI, which opens the dialler with the number
        // rather than placing the call.
        clickText(dialog(), "拨打");
        Intent dial = shadowOf(member).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87000011", dial.getDataString());

        // A member without a phone number.
        clickText(members.getWindow().getDecorView(), "陈晓");
        NhcMembreInfoActivity noPhone = next(members, NhcMembreInfoActivity.class);
        refused(noPhone, R.id.tv_call_phone, "未设置联系方式");
    }

    @Test
    public void compoundsListDetailPhonesAndShare() {
        CommunityListActivity hub = hub();
        clickText(hub.getWindow().getDecorView(), "小区");
        AreaListActivity areas = next(hub, AreaListActivity.class);
        untilShown(areas, "宝石二区");
        clickText(areas.getWindow().getDecorView(), "宝石一区");
        AreaListInfoActivity area = next(areas, AreaListInfoActivity.class);
        assertEquals("宝石一区", text(area, R.id.title_name));
        assertTrue(((ShadowWebView) Shadow.extract(area.findViewById(R.id.web_view))).getLastLoadDataWithBaseURL().data.contains("共12幢"));

        click(area, R.id.tv_call_phone);
        // The dialog lists each number with its label. Picking the 门卫 entry before 拨打 decides
        // which number is dialled.
        assertTrue(find(dialog(), "物业服务中心：0571-87000001").size() > 0);
        clickText(dialog(), "门卫：0571-87000002");
        clickText(dialog(), "拨打");
        assertEquals("tel:0571-87000002", shadowOf(area).getNextStartedActivity().getDataString());

        click(area, R.id.ll_right_btn);
        clickText(dialog(), "微信");
        until("the share's answer", () -> "未安装微信".equals(toast()));
    }
}
