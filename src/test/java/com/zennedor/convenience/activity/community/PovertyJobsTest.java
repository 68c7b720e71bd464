/*
 * Exercises the poverty-alleviation screen, reached through poverty() from the hub of community
 * a7. The first test checks the type tabs, the id passed to the detail screen, and the hotline
 * dialog. The second test first meets the login prompt on 申请帮扶, then logs in and fills the form.
 * It checks the validation messages in order and sends once with two pictures and once with a
 * video. After each send it reads the stored application back through server().
 */
package com.zennedor.convenience.activity.community;

import android.content.Intent;
import android.view.View;

import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.activity.MediaChoiceActivity;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.LocalVideoPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45 poverty alleviation: type tabs, list, detail, hotline, and applying with images or a video. */
public class PovertyJobsTest extends CommunityTestCase {

    /**
     * Unlike hub(), this helper waits for the 精准扶贫 entry itself before tapping it, and it does not
     * log in.
     */
    private static PovertyAlleviationActivity poverty() {
        CommunityListActivity hub = start(CommunityListActivity.class, extras("id", "a7"));
        untilShown(hub, "精准扶贫");
        clickText(hub.getWindow().getDecorView(), "精准扶贫");
        return next(hub, PovertyAlleviationActivity.class);
    }

    @Test
    public void typeTabsListTheirArticlesAndTheHotlineCalls() {
        PovertyAlleviationActivity poverty = poverty();
        View root = poverty.getWindow().getDecorView();
        untilShown(poverty, "扶贫车间招收手工编织学员");
        untilShown(poverty, "茶农合作社帮扶项目");
        untilShown(poverty, "教育扶贫");
        clickText(root, "茶农合作社帮扶项目");
        // The started intent for the detail screen must carry the tapped article's id, ar12.
        Intent detail = started(poverty, PovertAlleviationInfoActivity.class);
        assertEquals("ar12", detail.getStringExtra("id"));

        clickText(root, "教育扶贫");
        untilShown(poverty, "助学金发放");

        // The hotline numbers come with the list; a tap before they arrive only says so.
        until("the hotline numbers", () -> {
            root.findViewById(R.id.tv_link).performClick();
            idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        clickText(dialog(), "400-800-0000");
        clickText(dialog(), "拨打");
        assertEquals("tel:400-800-0000", shadowOf(poverty).getNextStartedActivity().getDataString());
    }

    @Test
    public void applyingNeedsALoginThenSendsTheFormWithImagesOrAVideo() throws IOException {
        // File permissions are granted up front so the media picker opens without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.file_permissions);
        PovertyAlleviationActivity poverty = poverty();
        untilShown(poverty, "茶农合作社帮扶项目");
        clickText(poverty.getWindow().getDecorView(), "申请帮扶");
        assertTrue(find(dialog(), "你当前还未登录，是否前往登录？").size() > 0);
        dialog().findViewById(R.id.tv_cancel).performClick();

        login("13800000000");
        clickText(poverty.getWindow().getDecorView(), "申请帮扶");
        ApplyPovertyActivity apply = next(poverty, ApplyPovertyActivity.class);
        refused(apply, R.id.ll_right_btn, "联系人不能为空");
        type(apply, R.id.et_user_name, "张阿姨");
        // "1380000" has seven digits. With every field filled, this phone number is what the
        // second refusal rejects.
        type(apply, R.id.et_phone, "1380000");
        type(apply, R.id.et_describe, "家中老人卧床，需要护理帮扶。");
        refused(apply, R.id.ll_right_btn, "手机号格式错误");
        type(apply, R.id.et_phone, "13800000000");

        click(apply, R.id.im_add_iamge);
        started(apply, MediaChoiceActivity.class);
        // Pictures are picked with no cover, so null fills the cover argument.
        picked(MediaType.IMAGE, null, picture("bed.png"), picture("room.png"));
        // clickUntilToast resets the toasts before tapping, so a toast left from the refusals
        // above cannot satisfy the wait.
        clickUntilToast(apply, R.id.ll_right_btn, "提交成功");
        assertTrue(apply.isFinishing());
        String kept = server("release/mine?type=poorApply");
        // The stored record must carry the contact, the hub's community a7, and two uploaded png
        // paths joined by a comma. With .* on both ends, matches needs the whole reply to fit, and
        // . does not cross line breaks, so the reply must be a single line.
        assertTrue(kept, kept.contains("\"linkMan\":\"张阿姨\"") && kept.contains("\"comId\":\"a7\"")
                && kept.matches(".*\"imgs\":\"uploadFile/\\w+\\.png,uploadFile/\\w+\\.png\".*"));

        // Again with a video, which the user can play before sending.
        clickText(poverty.getWindow().getDecorView(), "申请帮扶");
        ApplyPovertyActivity again = next(poverty, ApplyPovertyActivity.class);
        type(again, R.id.et_user_name, "张阿姨");
        // A landline in the form 0571-87001234 is accepted, unlike the seven-digit number above,
        // since this send ends in 提交成功.
        type(again, R.id.et_phone, "0571-87001234");
        type(again, R.id.et_describe, "视频里是家里的情况。");
        click(again, R.id.im_add_video);
        String cover = picture("home.png"), recording = video("home.mp4");
        picked(MediaType.VIDEO, cover, recording);
        // Tapping the cover before sending plays the local recording: the video extra is the file
        // path and firstFrame is the picked cover.
        click(again, R.id.im_cover);
        Intent play = started(again, LocalVideoPlayActivity.class);
        assertEquals(recording, play.getStringExtra("video"));
        assertEquals(cover, play.getStringExtra("firstFrame"));
        clickUntilToast(again, R.id.ll_right_btn, "提交成功");
        kept = server("release/mine?type=poorApply");
        assertTrue(kept, kept.matches(".*\"video\":\"uploadFile/\\w+\\.mp4\".*") && kept.matches(".*\"videoImg\":\"uploadFile/\\w+\\.png\".*"));
    }
}
