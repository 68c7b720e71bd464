/*
 * Tests the settings screen against the test server. Choosing the big font goes through a confirm
 * dialog. It then kills the process, finishes both open screens and schedules an alarm that
 * relaunches the launcher with a reboot extra, and the relaunched app runs at a 1.2 font scale.
 * The second test checks the two info entries by the titles they pass on. It also checks the
 * log-out confirmation: cancel keeps the token and the screen, while confirm clears the token,
 * closes settings and opens login.
 */
package com.zennedor.convenience.activity.person;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.RadioButton;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.launch.LogoActivity;
import com.zennedor.convenience.activity.login.LoginActivity;
import com.zennedor.convenience.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J05 settings: font size, info pages, log out. */
public class SettingsJobsTest extends ServerTestCase {

    /** From 我的 to settings: a bigger font is saved, the app restarts itself, and the restarted screens draw text bigger. */
    @Test
    public void biggerFontIsSavedAndUsedAfterTheRestart() throws IOException {
        deviceAt(30.2650, 120.1495);
        login("13800000000");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_person);
        untilShown(main, "张阿姨");
        click(main, R.id.rl_setings);
        SetingsActivity settings = next(main, SetingsActivity.class);
        assertEquals("V1.0.0", text(settings, R.id.tv_version_name));
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_center)).isChecked());
        // The big button's text size is read before the change, so it is the standard-scale
        // baseline for the check after the restart.
        float standard = ((RadioButton) settings.findViewById(R.id.rb_big)).getTextSize();

        click(settings, R.id.rb_big);
        clickDialog("字体设置成功重启生效，是否重启?", R.id.tv_confirm);
        // ShadowProcess only records the kill, so the test keeps running past the restart.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(settings.isFinishing() && main.isFinishing());
        // The relaunch intent is taken from the PendingIntent of the next scheduled alarm, whose
        // shadow keeps the Intent it wraps.
        Intent relaunch = shadowOf(shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(LogoActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("reboot", relaunch.getStringExtra("REBOOT"));

        // Building LogoActivity from the saved intent replays the relaunch inside this test, so
        // the font scale on its resources shows the stored choice is applied at start.
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, relaunch).setup().get();
        assertEquals(1.2f, logo.getResources().getConfiguration().fontScale, 0f);
        SetingsActivity again = start(SetingsActivity.class, null);
        RadioButton big = again.findViewById(R.id.rb_big);
        assertTrue(big.isChecked());
        // Example: a baseline of 20 px must now be about 24 px; the 0.5 tolerance allows for
        // rounding of scaled sizes.
        assertEquals(standard * 1.2f, big.getTextSize(), 0.5f);
    }

    /** 软件介绍 and 技术支持 open their pages; log out asks first, then clears the session and opens login. */
    @Test
    public void infoPagesAndLogOut() throws IOException {
        login("13800000000");
        SetingsActivity settings = start(SetingsActivity.class, null);
        click(settings, R.id.re_ruanjian);
        assertEquals("软件介绍", next(settings, WebViewActivity.class).getIntent().getStringExtra("title"));
        click(settings, R.id.re_zhichi);
        assertEquals("技术支持", next(settings, WebViewActivity.class).getIntent().getStringExtra("title"));

        click(settings, R.id.tv_logout);
        // Cancel comes first: the token stays and the screen stays open, so only confirm logs out.
        clickDialog("是否退出登录?", R.id.tv_cancel);
        assertFalse(UserUtil.getToken().isEmpty());
        assertFalse(settings.isFinishing());

        click(settings, R.id.tv_logout);
        clickDialog("是否退出登录?", R.id.tv_confirm);
        assertEquals("", UserUtil.getToken());
        assertTrue(settings.isFinishing());
        // The login screen is told it was opened from the main flow through the type extra.
        assertEquals("main", next(settings, LoginActivity.class).getIntent().getStringExtra("type"));
    }
}
