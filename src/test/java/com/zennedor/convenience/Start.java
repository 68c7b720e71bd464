package com.zennedor.convenience;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zennedor.convenience.activity.launch.LeadActivity;
import com.zennedor.convenience.activity.launch.LogoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the stand-in server on this machine, then the app in Robolectric (its host) from its
 * launcher, LogoActivity, as Android starts it. The host starts each activity the app asks for and
 * prints each screen; on the guide the user taps 跳过. The last screen is saved to target/start.png.
 * Run: mvn -B test-compile exec:exec@start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ServerTestCase {

    @Test
    public void start() throws IOException {
        deviceAt(30.2650, 120.1495); // the device knows where it is, near the first station
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LogoActivity.class);
        Activity screen = Robolectric.buildActivity(LogoActivity.class, launch).setup().get();
        while (true) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            if (screen instanceof LeadActivity) {
                System.out.println("user taps 跳过");
                screen.findViewById(R.id.tv_cancel).performClick();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("asks the system for " + next); // another app's part, not run here
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) break;
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        View root = screen.getWindow().getDecorView();
        until("the home page with the server's station", () -> !find(root, "服务站").isEmpty());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
