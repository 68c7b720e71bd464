package com.zennedor.convenience.activity.community;

import android.app.Activity;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the community job tests (J40-J54). A tall screen, so that whole lists and forms are laid out. */
@Config(qualifiers = "h1600dp")
public abstract class CommunityTestCase extends ServerTestCase {

    /** The hub as Home's community button opens it: {id} of the station's community. */
    protected static CommunityListActivity hub() {
        CommunityListActivity hub = start(CommunityListActivity.class, extras("id", "a7"));
        untilShown(hub, "投诉建议");
        return hub;
    }

    /** Types the comment (or leaves it empty) and sends it. */
    protected static void comment(Activity activity, String content) {
        type(activity, R.id.et_comment_content, content);
        click(activity, R.id.re_send_btn);
    }

    /** Taps the view and waits for this toast (a toast left from before does not count). */
    public static void clickUntilToast(Activity activity, int id, String text) {
        ShadowToast.reset();
        click(activity, id);
        untilToast(text);
    }

    /** The screen that the given one starts once the server has answered. */
    public static <T extends Activity> T nextAfterReply(Activity from, Class<T> expected) {
        until("a screen started by " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** A short recording on the device. */
    public static String video(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return file.getAbsolutePath();
    }

    /** What the stand-in server now keeps, read through the app's own list call with the stored token. */
    public static String server(String path) throws IOException {
        Request request = new Request.Builder().url(com.zennedor.convenience.Api.TOUSHU_LIST.replace("release/list", path))
                .header("token", com.zennedor.convenience.util.UserUtil.getToken()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
