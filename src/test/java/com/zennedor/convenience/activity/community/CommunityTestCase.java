package com.zennedor.convenience.activity.community;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.config.QyMediaChoiceConfig;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;
import com.zennedor.convenience.ServerTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the community job tests (J40-J49). A tall screen, so that whole lists and forms are laid out. */
@Config(qualifiers = "h1600dp")
public abstract class CommunityTestCase extends ServerTestCase {

    public static Bundle extras(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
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

    /** The window of the dialog on top. */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** A small picture on the device, as the camera or the gallery leaves one. */
    public static String picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** A short recording on the device. */
    public static String video(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return file.getAbsolutePath();
    }

    /** The user picks these files in the media picker that the last tap opened: its CallbackLisener gets them. */
    public static void picked(MediaType type, String cover, String... paths) {
        assertNotNull("the picker was not opened", QyMediaChoiceConfig.getInstance().getCallbackLisener());
        List<MediaInfoEntity> list = new ArrayList<>();
        for (String path : paths) {
            MediaInfoEntity media = new MediaInfoEntity();
            media.setPath(path);
            media.setMediaType(type);
            media.setCoverPath(cover);
            list.add(media);
        }
        QyMediaChoiceConfig.getInstance().getCallbackLisener().success(list);
        QyMediaChoiceConfig.getInstance().setCallbackLisener(null);
        idle();
    }

    /** What the stand-in server now keeps, read through the app's own list call with the stored token. */
    public static String server(String path) throws IOException {
        Request request = new Request.Builder().url(com.zennedor.convenience.Api.TOUSHU_LIST.replace("release/list", path))
                .header("token", com.zennedor.convenience.util.UserUtil.getToken()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
