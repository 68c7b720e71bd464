/*
 * Opens the VIP activity list from Home and reserves activities, first logged out, then as a
 * member. The row buttons are read and pressed through button and reserve, which find the tvBtn of
 * the row showing the activity's name. A reservation is confirmed by that button's text changing.
 * MemberListActivity is then started directly, to check its three items and that one opens
 * ActiveInfoActivity.
 */
package com.zennedor.convenience.activity.home;

import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J39 resident/VIP activities: list, reserve, open one; the member list that nothing starts. */
public class VipActivityJobsTest extends LocalLifeTestCase {

    @Test
    public void reserveAVipActivityAfterLoggingInThenOpenIt() throws Exception {
        MainActivity main = home();
        click(main, R.id.vip_ll_more);
        VipActivieListActivity list = next(main, VipActivieListActivity.class);
        seek(list, "会员专享：健康讲座");
        seek(list, "时间：2030-12-31 12:00:00");

        // Not logged in: the login gate asks first.
        reserve(list, "会员专享：免费理发");
        // A reservation while logged out shows exactly one login prompt.
        assertEquals(1, find(dialog(), "你当前还未登录，是否前往登录？").size());
        tap(dialog(), "确定");
        started(list, LoginActivity.class);

        login("13700005555");
        reserve(list, "会员专享：免费理发");
        // Only the reserved row turns to 已预约; the other rows keep 立即预约.
        until("the reservation", () -> button(list, "会员专享：免费理发").getText().toString().equals("已预约"));
        assertEquals("立即预约", button(list, "会员专享：健康讲座").getText().toString());
        reserve(list, "会员专享：春节写春联");
        // 春节写春联 is past its deadline, so reserving it only raises a toast.
        untilToast("报名已截止");

        tap(list, "会员专享：健康讲座");
        ActiveInfoActivity activity = next(list, ActiveInfoActivity.class);
        until("the activity", () -> text(activity, R.id.tv_name).equals("会员专享：健康讲座"));

        // Opened directly (nothing in the app starts it): every VIP activity as a picture, each opening the activity.
        MemberListActivity members = start(MemberListActivity.class, null);
        // The polling waits on the adapter's count, which is known before the rows are laid out.
        until("three activities", () -> rows(members).getAdapter().getItemCount() == 3);
        rows(members).getChildAt(0).performClick();
        // The first picture opens the activity with id ar8.
        assertEquals("ar8", next(members, ActiveInfoActivity.class).getIntent().getStringExtra("id"));
    }

    private static TextView button(VipActivieListActivity list, String name) {
        // tvBtn is the reserve button inside the row that shows the activity's name.
        return row(list, name).findViewById(R.id.tvBtn);
    }

    private static void reserve(VipActivieListActivity list, String name) {
        button(list, name).performClick();
        idle();
    }
}
