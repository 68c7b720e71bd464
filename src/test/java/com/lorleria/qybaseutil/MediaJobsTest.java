/*
 * Robolectric tests that drive the library's album picker, camera-and-crop flow and full-screen
 * image viewer through real activities, dialogs and clicks. setUp empties the fake gallery and
 * registers FakeMediaStore under the MediaStore authority. It also roots external storage above
 * the app's files dir, clears FileProvider's cached roots, declares a camera and crop app, and
 * builds a bare host Activity. Tests write PNG files with ImageIO, then follow each launch by hand
 * with next. Because loading, compression and saving run off the main thread, they wait with
 * until, which idles the main looper for up to 15 seconds.
 */
package com.lorleria.qybaseutil;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ImageSelectAdapter;
import com.lorleria.qybaseutil.dialog.ShowImageDialog;
import com.lorleria.qybaseutil.dialog.UploadUserHeadDialog;
import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.activity.MediaChoiceActivity;
import com.lorleria.qybaseutil.qymediachoice.activity.PreviewActivity;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.CallbackLisener;
import com.lorleria.qybaseutil.util.ImageSelectUtil;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J62 pick photos or a video, J63 view images full screen and save one. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /** The device's gallery (the host's part): MediaStore rows for the image files the test wrote. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static so setUp and the provider instance Robolectric creates see the same list; setUp
         * clears it so no paths carry over between tests.
         */
        static final List<String> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores projection, selection and sort and always returns these four columns. Image
            // rows get _id 1..n in list order, with the real file size and duration 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size", "duration"});
            // Only image URIs get rows; any other MediaStore URI, such as video, returns an empty
            // cursor, so a MediaType.ALL album lists only these photos.
            if (uri.getPath().contains("images")) {
                for (int i = 0; i < images.size(); i++) {
                    cursor.addRow(new Object[]{i + 1, images.get(i), new File(images.get(i)).length(), 0});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    private Activity form;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FakeMediaStore.images.clear();
        // "media" is the MediaStore authority, so the library's MediaStore queries resolve to
        // FakeMediaStore.
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");
        // As on a device, the app's external files dir lies under the external storage root (the
        // root of QyFileProvider's external-path); FileProvider keeps the roots of earlier tests.
        File root = app.getExternalFilesDir(null);
        while (!root.getName().equals("Android")) root = root.getParentFile();
        // Walks up to the first directory named Android and uses its parent as the root. If no
        // ancestor has that name, getParentFile eventually returns null and this fails.
        ShadowEnvironment.setExternalStorageDirectory(root.getParentFile().toPath());
        // sCache is FileProvider's private static map of parsed roots; clearing it forces the
        // provider to map URIs onto this test's storage root.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The device's camera and crop apps.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter shoot = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        shoot.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, shoot);
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        crop.addCategory(Intent.CATEGORY_DEFAULT);
        crop.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, crop);
        // A form screen as the app's forms build it: a QyRecyclerView with an ImageSelectAdapter.
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void pickPhotosFromTheAlbumIntoAFormGrid() throws Exception {
        // Granted before the add tile is tapped; no permission prompt is answered along this path.
        shadowOf(app).grantPermissions(PermissionUtil.camera_permissions);
        // Widths 40, 20 and 12 differ so later outWidth checks show which file ended where.
        String a = photo("a.png", 40, 30), b = photo("b.png", 20, 10), c = photo("c.png", 12, 12);
        FakeMediaStore.images.addAll(Arrays.asList(a, b, c));
        QyRecyclerView recycler = new QyRecyclerView(form);
        form.setContentView(recycler);
        // The 2 shows up as the picker's limit: in tv_tip and when a third pick is refused below.
        ImageSelectAdapter adapter = new ImageSelectAdapter(form, recycler, 2, true);
        recycler.setAdapter(adapter);

        // An empty grid holds only the add tile, at position 0.
        item(recycler, 0).findViewById(R.id.item_im_add).performClick();
        MediaChoiceActivity picker = next(form, MediaChoiceActivity.class);
        RecyclerView grid = picker.findViewById(R.id.re_content);
        // Four rows are the camera tile at position 0 plus the three photos, so the photos sit at
        // positions 1 to 3.
        until("album rows", () -> grid.getAdapter().getItemCount() == 4);
        assertEquals("可选(2)", text(picker, R.id.tv_tip));

        // With nothing selected, preview only shows a toast and opens no screen.
        picker.findViewById(R.id.tv_preview).performClick();
        assertEquals("至少选择一个才可以预览", ShadowToast.getTextOfLatestToast());
        item(grid, 1).findViewById(R.id.re_item_check).performClick();
        // Tapping a row's root also selects it, just as the check box does at position 1.
        item(grid, 2).findViewById(R.id.re_item_root).performClick();
        // The third pick is refused by the limit, so the title still counts 2.
        item(grid, 3).findViewById(R.id.re_item_check).performClick();
        assertEquals("最多只能选择2个", ShadowToast.getTextOfLatestToast());
        assertEquals("已选(2)", text(picker, R.id.tv_title));

        picker.findViewById(R.id.tv_preview).performClick();
        PreviewActivity preview = next(picker, PreviewActivity.class);
        // The preview numbers only the selected items, starting at the first.
        assertEquals("1/2", text(preview, R.id.tv_title));

        // Confirm is clicked on the picker object created earlier; the started preview does not
        // replace it.
        picker.findViewById(R.id.ll_confirm).performClick();
        until("picked photos in the form", () -> adapter.getSelectDatas().size() == 2);
        assertTrue(picker.isFinishing());
        // The compressed copies of a and b, in the order picked; the grid is full, so no add tile.
        assertEquals(40, size(adapter.getSelectDatas().get(0)).outWidth);
        assertEquals(20, size(adapter.getSelectDatas().get(1)).outWidth);
        assertEquals(adapter.getSelectDatas(), adapter.getDatas());
    }

    @Test
    public void takeAHeadPhotoWithTheCameraAndCropIt() throws Exception {
        shadowOf(app).grantPermissions(PermissionUtil.camera_permissions);
        List<String> events = new ArrayList<>();
        // Each result is recorded as "id:path" for the split below.
        UploadUserHeadDialog.show(form, (id, path) -> events.add(id + ":" + path));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_camera).performClick();
        MediaChoiceActivity picker = next(form, MediaChoiceActivity.class);

        // The picker itself launches the camera for a result, so its queue, not the form's, holds
        // the capture intent.
        ShadowActivity.IntentForResult shot = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the camera app: writes a 60x40 PNG into the file behind EXTRA_OUTPUT.
        write(new FileOutputStream(shared(out)), 60, 40);
        // Null result data suffices: the flow continues from the file at EXTRA_OUTPUT.
        shadowOf(picker).receiveResult(shot.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(700, crop.requestCode);
        // The crop input is the shot just written, shown by its width of 60.
        assertEquals(60, size(shared(crop.intent.getData()).getPath()).outWidth);
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output URI's path is used directly as a file path, unlike the provider URIs
        // mapped through shared.
        write(new FileOutputStream(cropped.getPath()), 30, 30);
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, null);

        until("head photo", () -> !events.isEmpty());
        // A limit of 2 keeps any colon inside the path in event[1].
        String[] event = events.get(0).split(":", 2);
        assertEquals(String.valueOf(UploadUserHeadDialog.OPEN_CAMERA), event[0]);
        // Width 30 proves the callback got the cropped file, not the 60-wide shot.
        assertEquals(30, size(event[1]).outWidth);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cameraTileOfAMixedAlbumAddsThePhotoChecked() throws Exception {
        String a = photo("a.png", 40, 30);
        FakeMediaStore.images.add(a);
        // Only file permissions are granted, not CAMERA, which sets up the refusal below.
        shadowOf(app).grantPermissions(PermissionUtil.file_permissions);
        // A mixed album with limit 3; the callback stays empty because the test inspects the grid,
        // not the result.
        ImageSelectUtil.openMultiplePhoto(form, MediaType.ALL, 3, true, new CallbackLisener() {
            @Override
            public void success(List<MediaInfoEntity> list) {
            }

            @Override
            public void error() {
            }
        });
        MediaChoiceActivity picker = next(form, MediaChoiceActivity.class);
        RecyclerView grid = picker.findViewById(R.id.re_content);
        // Two rows: the camera tile at position 0 and the single photo.
        until("album rows", () -> grid.getAdapter().getItemCount() == 2);

        // No camera permission yet: the camera is refused.
        item(grid, 0).findViewById(R.id.im_item_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        // The sheet's photo option checks CAMERA and only toasts when it is missing.
        assertEquals("未获取到拍照权限", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        item(grid, 0).findViewById(R.id.im_item_camera).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_photo).performClick();
        // Choosing photo dismisses the sheet before the camera starts.
        assertFalse(sheet.isShowing());
        ShadowActivity.IntentForResult shot = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(200, shot.requestCode);
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new FileOutputStream(shared(out)), 30, 20);
        shadowOf(picker).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // Lets the picker take in the new shot on the main looper.
        idle();
        // Three rows now: the camera tile, the new shot and a; the title counting one shows the
        // shot was checked.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("已选(1)", text(picker, R.id.tv_title));
    }

    @Test
    public void viewImagesFullScreenAndSaveOne() throws Exception {
        String a = photo("a.png", 40, 30), b = photo("b.png", 20, 10);
        Intent intent = new Intent(app, ShowImageActivity.class);
        // Starting at position 1 (zero-based) opens on b, which shows as 2/2.
        intent.putStringArrayListExtra("resList", new ArrayList<>(Arrays.asList(a, b)));
        intent.putExtra("position", 1);
        intent.putExtra("isBlack", true);
        ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        idle();
        assertEquals("2/2", text(viewer, R.id.tv_number));
        ViewPager pager = viewer.findViewById(R.id.vp_content);
        assertEquals(1, pager.getCurrentItem());
        // Waits for the pager child holding b, matched by its 2:1 ratio.
        ImageView page = page(pager, 20, 10);

        // Without storage permission the user is asked; refusing gives a hint and no save.
        page.performLongClick();
        idle();
        // The permission request is made through a headless fragment with this tag, which the test
        // answers directly.
        Fragment asking = viewer.getFragmentManager().findFragmentByTag("qy_permission_fragment");
        assertNotNull(asking);
        // Simulates the system answer with every permission denied.
        asking.onRequestPermissionsResult(0x51, PermissionUtil.file_permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请在设置中打开必要权限", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(PermissionUtil.file_permissions);
        // With the permission granted, the long press goes straight to a confirm dialog.
        page.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Saving runs asynchronously; the toast text is the prefix followed by the saved path.
        until("saved toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存至"));
        String saved = ShadowToast.getTextOfLatestToast().substring("图片保存至".length());
        assertTrue(saved.startsWith(Environment.getExternalStorageDirectory().getPath()));
        BitmapFactory.Options image = size(saved);
        // Compared by ratio because the saved image may be scaled from the 20x10 source.
        assertTrue(ratio(image.outWidth, image.outHeight, 20, 10));

        // The same pager as a dialog, from the goods and spec dialogs; tapping the image closes it.
        ShowImageDialog.Show(form, 0, Arrays.asList(a, b));
        // Start index 0 shows 1/2 and places a, with its 40:30 ratio, on the current page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1/2", ((TextView) dialog.findViewById(R.id.tv_number)).getText().toString());
        page((ViewPager) dialog.findViewById(R.id.vp_content), 40, 30).performClick();
        assertFalse(dialog.isShowing());
    }

    // ---- helpers ----

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The page whose image Glide has loaded, told apart by its width to height ratio (Glide scales it). */
    private static ImageView page(ViewPager pager, int width, int height) {
        // A one-element array, because the lambda cannot assign to a local variable.
        ImageView[] found = new ImageView[1];
        until("image " + width + ":" + height, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                ImageView view = (ImageView) pager.getChildAt(i);
                // Pages still showing no bitmap, such as ones Glide has not loaded yet, are
                // skipped.
                if (view.getDrawable() instanceof BitmapDrawable && ratio(((BitmapDrawable) view.getDrawable()).getBitmap().getWidth(),
                        ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight(), width, height)) {
                    found[0] = view;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean ratio(int w, int h, int width, int height) {
        // Cross-multiplication avoids division: 40x30 against 20x15 gives 40*15 = 600 = 30*20, so
        // they match; any rounded scaling fails the match.
        return w * height == h * width;
    }

    private static View item(RecyclerView recycler, int position) {
        // The holder exists only after the RecyclerView has laid out that position, hence the
        // wait.
        until("item " + position, () -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // Discards the matching for-result record, so the next getNextStartedActivityForResult
        // sees a later launch instead of this one.
        shadowOf(from).getNextStartedActivityForResult();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Robolectric records started intents but does not start them, so the activity is built
        // and brought up here from the recorded intent.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** The file behind a QyFileProvider uri, by its external-path "camera_photos" = the external storage root. */
    private static File shared(Uri uri) {
        assertEquals("com.zennedor.convenience.provider", uri.getAuthority());
        assertTrue(uri.getPath().startsWith("/camera_photos/"));
        // For example, /camera_photos/DCIM/x.jpg maps to DCIM/x.jpg under the external storage
        // root set in setUp.
        return new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/camera_photos/".length()));
    }

    private static String photo(String name, int width, int height) throws IOException {
        // DCIM under the storage root keeps these photos inside the provider root that setUp
        // configured.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        write(new FileOutputStream(file), width, height);
        return file.getPath();
    }

    private static void write(OutputStream out, int width, int height) throws IOException {
        try (OutputStream o = out) {
            // An all-black image, since only the dimensions are checked.
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", o);
        }
    }

    private static BitmapFactory.Options size(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads the dimensions only; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    private static void until(String what, BooleanSupplier condition) {
        // Wall-clock deadline; each round advances the main looper 20 ms and sleeps 10 ms of real
        // time so background threads progress.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void idle() {
        // Advances the main looper's clock by 20 ms and runs tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
