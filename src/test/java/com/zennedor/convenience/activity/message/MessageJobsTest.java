/*
 * Walks the message centre from Home against the test server. A guest tapping the message icon is
 * asked to log in. After logging in and signing up for activity ar8 through the API, a fresh
 * MainActivity shows three unread. Each message kind is then opened and what it leads to is
 * checked. At the end a pause and resume of Home shows the badge hidden once everything has been
 * read.
 */
package com.zennedor.convenience.activity.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.home.ActiveInfoActivity;
import com.zennedor.convenience.activity.person.GoodsIndentInfoActivity;
import com.zennedor.convenience.activity.person.MyMoneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the message centre from Home: the unread badge, each kind of message opening what it names, and the notices. */
public class MessageJobsTest extends ServerTestCase {

    @Test
    public void readMessagesByKindAndTheNotices() throws IOException {
        deviceAt(30.2650, 120.1495);
        MainActivity guest = atStation(start(MainActivity.class, null));
        untilShown(guest, "洗衣液2kg（福币兑换）");
        click(guest, R.id.re_message);
        assertTrue("a guest is asked to log in first",
                !find(dialog(), "你当前还未登录，是否前往登录？").isEmpty());

        // 张阿姨 signed up for an activity earlier: the server told her so in a message.
        String token = login("13800000000").getData().getToken();
        // Signing up for ar8 through the API makes the server add the apply message opened below;
        // only the response is closed.
        new OkHttpClient().newCall(new Request.Builder().url(Api.BAOMIN + "?id=ar8").header("token", token).build()).execute().close();
        // A new MainActivity is built after login, so Home loads with the session and fetches the
        // unread count.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        TextView badge = main.findViewById(R.id.tv_message_count);
        // The badge shows only while there are unread messages, and three are expected here.
        until("three unread", () -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));
        untilShown(main, "洗衣液2kg（福币兑换）");

        click(main, R.id.re_message);
        MessageActivity centre = next(main, MessageActivity.class);
        click(centre, R.id.re_order_message);
        // Order and apply messages each open the screen they name with its id: order od1 and
        // activity ar8.
        opens(next(centre, TypeMessageActivity.class), "订单2024052010000001已出库，配送员小陈正在配送", GoodsIndentInfoActivity.class, "od1");
        click(centre, R.id.re_apply_message);
        opens(next(centre, TypeMessageActivity.class), "你已成功报名：会员专享：免费理发", ActiveInfoActivity.class, "ar8");
        click(centre, R.id.re_wallet_message);
        TypeMessageActivity wallet = next(centre, TypeMessageActivity.class);
        untilShown(wallet, "订单支付 -30.80福币");
        clickText(wallet.getWindow().getDecorView(), "订单支付 -30.80福币");
        started(wallet, MyMoneyActivity.class);

        click(centre, R.id.re_audit_message);
        TypeMessageActivity audit = next(centre, TypeMessageActivity.class);
        untilShown(audit, "已通过审核");
        clickText(audit.getWindow().getDecorView(), "你提交的“3幢楼道灯不亮”已通过审核");
        // An audit message starts no activity when tapped.
        assertEquals("an audit message opens nothing", null, shadowOf(audit).getNextStartedActivity());

        click(centre, R.id.re_notice_message);
        NoticeMessageActivity notices = next(centre, NoticeMessageActivity.class);
        untilShown(notices, "垃圾分类宣传周");
        untilShown(notices, "宝石一区周六停水通知");
        clickText(notices.getWindow().getDecorView(), "宝石一区周六停水通知");
        NoticeMessageInfoActivity notice = next(notices, NoticeMessageInfoActivity.class);
        until("the notice", () -> "宝石一区周六停水通知".equals(text(notice, R.id.tv_name)));
        WebView web = notice.findViewById(R.id.web_view);
        // The notice body is loaded into the WebView as HTML data, which the shadow keeps as the
        // last data passed.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本周六8:00-14:00宝石一区停水"));

        // Back on Home: every message has been read.
        home.pause().resume();
        // Resuming makes Home read the count again. With nothing unread, the badge is made
        // INVISIBLE rather than GONE.
        until("none unread", () -> badge.getVisibility() == View.INVISIBLE);
    }
}
