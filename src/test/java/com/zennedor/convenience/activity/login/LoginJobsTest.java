/*
 * Runs the two login journeys against the test server. The first opens the gated 我的 tab as a guest
 * and checks each refusal of the login form in turn: consent, empty phone, bad phone, empty code,
 * wrong code. It then logs in with the code the server last sent and hands the returned intent to
 * the open MainActivity, as a singleTask host would. The second shows that the offline screen
 * clears the session as it starts, and where each of its buttons leads.
 */
package com.zennedor.convenience.activity.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.person.WebViewActivity;
import com.zennedor.convenience.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import server.ConvenienceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J02 log in with phone and SMS code, J03 re-login after "logged in elsewhere". */
public class LoginJobsTest extends ServerTestCase {

    /** J02: the gated 我的 tab opens login; consent, phone and code are checked; the SMS code logs in and 我的 shows the user. */
    @Test
    public void logInFromTheMyTabWithAnSmsCode() throws PackageManager.NameNotFoundException {
        deviceAt(30.2650, 120.1495);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        idle();
        click(main, R.id.rb_person);
        clickDialog("你当前还未登录，是否前往登录？", R.id.tv_confirm);
        LoginActivity login = next(main, LoginActivity.class);

        click(login, R.id.tv_yszz);
        assertEquals("隐私政策", started(login, WebViewActivity.class).getStringExtra("title"));
        click(login, R.id.tv_msg_code);
        // Without consent the code request is refused before the phone is checked.
        untilToast("请先同意示例商城用户协议协议");
        click(login, R.id.ctStatus);
        assertTrue(((CheckedTextView) login.findViewById(R.id.ctStatus)).isChecked());
        click(login, R.id.tv_msg_code);
        untilToast("手机号不能为空");
        EditText phone = login.findViewById(R.id.et_phone);
        phone.setText("1380000000");
        click(login, R.id.tv_msg_code);
        // Ten digits fail the format check.
        untilToast("手机号格式错误");

        phone.setText("13800000000");
        click(login, R.id.tv_msg_code);
        // A valid phone starts the resend countdown, which shows the code was requested.
        until("the resend countdown", () -> ((TextView) login.findViewById(R.id.tv_msg_code)).getText().toString().endsWith("s后重新获取"));
        click(login, R.id.ct_login);
        untilToast("验证码不能为空");
        String code = ConvenienceServer.lastSmsCode();
        // Only the first digit is changed, so the code is surely wrong: 9 becomes 0 and any other
        // digit becomes 9, e.g. 482913 becomes 982913.
        type(login, R.id.et_code, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        click(login, R.id.ct_login);
        untilToast("验证码错误或已过期");
        type(login, R.id.et_code, code);
        // Once a code is entered, the login button shows as checked.
        assertTrue(((CheckedTextView) login.findViewById(R.id.ct_login)).isChecked());
        click(login, R.id.ct_login);

        // The login counts as done once a token is stored.
        until("the session saved", () -> !UserUtil.getToken().isEmpty());
        Intent back = started(login, MainActivity.class);
        assertEquals("我的", back.getStringExtra("gotoPage"));
        // MainActivity is singleTask: the host hands the intent to the open one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, login.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // newIntent delivers the intent to the same MainActivity, as singleTask requires, and its
        // gotoPage 我的 selects the person tab.
        home.newIntent(back);
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_person)).isChecked());
        untilShown(main, "张阿姨");
    }

    /** J03: the screen clears the session at once; back does nothing, cancel goes Home, confirm opens login. */
    @Test
    public void loggedInElsewhereClearsTheSessionThenCancelGoesHomeAndConfirmOpensLogin() throws IOException {
        login("13800000000");
        OfflineActivity offline = start(OfflineActivity.class, null);
        // The session is already cleared when the screen has just started, before its message
        // shows.
        assertEquals("", UserUtil.getToken());
        untilShown(offline, "你的账号在异地登陆，是否重新登陆?");
        offline.onBackPressed();
        // Back is swallowed, so the screen stays open.
        assertFalse(offline.isFinishing());
        click(offline, R.id.tv_cancel);
        started(offline, MainActivity.class);
        assertTrue(offline.isFinishing());

        OfflineActivity again = start(OfflineActivity.class, null);
        click(again, R.id.tv_confirm);
        LoginActivity login = next(again, LoginActivity.class);
        assertEquals("main", login.getIntent().getStringExtra("type"));
        assertTrue(again.isFinishing());
        // type "main": back from login goes Home.
        login.onBackPressed();
        started(login, MainActivity.class);
    }
}

