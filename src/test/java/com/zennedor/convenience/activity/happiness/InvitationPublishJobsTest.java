/*
 * Publishes an activity invitation from the list's tv_apply button, stepping through every
 * required field in the order the form checks them. The time comes from a picker set four years
 * ahead, the place from the map screen's result, and a video with its cover from the media picker.
 * After submitting, the test reads the user's activity posts from the server and checks the stored
 * title, contact, coordinates, joined address, time and uploaded video paths.
 */
package com.zennedor.convenience.activity.happiness;

import android.Manifest;
import android.content.Intent;

import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.CommunityTestCase;
import com.zennedor.convenience.activity.map.LoctionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J52 publishing an activity invitation: time, place on the map, a video, and each empty field's message. */
public class InvitationPublishJobsTest extends CommunityTestCase {

    @Test
    public void anInvitationIsPublishedWithItsTimePlaceAndVideo() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.file_permissions);
        // Location permissions are granted along with file ones, because the form both opens the
        // map picker and picks a video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        login("13800000000");
        ActivityInvitationActivity list = start(ActivityInvitationActivity.class, extras("id", "a7"));
        click(list, R.id.tv_apply);
        ApplyActiveInvitationActivity apply = next(list, ApplyActiveInvitationActivity.class);
        // The publish screen receives the community as comId, not id as the list did.
        assertEquals("a7", apply.getIntent().getStringExtra("comId"));

        int send = R.id.ll_right_btn;
        refused(apply, send, "标题不能为空");
        type(apply, R.id.et_title, "周六社区读书会");
        refused(apply, send, "描述不能为空");
        type(apply, R.id.et_describe, "带一本喜欢的书，一起分享。");
        refused(apply, send, "活动时间不能为空");
        // The time picker opens on today; the user turns the year four on.
        Calendar day = Calendar.getInstance();
        // Today's date plus four years: the picker is moved by choosing that year, and the same
        // Calendar builds the expected yyyy-MM-dd text.
        day.add(Calendar.YEAR, 4);
        click(apply, R.id.re_time);
        choose(apply, day.get(Calendar.YEAR));
        String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        assertEquals(time, text(apply, R.id.tv_time));
        refused(apply, send, "联系人不能为空");
        type(apply, R.id.et_user_name, "张阿姨");
        refused(apply, send, "联系电话不能为空");
        // The 12-digit number 138000000001 passes the empty check here but is refused later as
        // 手机号格式错误, once the address is filled.
        type(apply, R.id.et_phone, "138000000001");
        refused(apply, send, "地址不能为空");

        // The map picker is asked for request 180 and answers with the place.
        click(apply, R.id.re_location);
        ShadowActivity.IntentForResult asked = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(LoctionActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Request code 180 is the one the form must be answered with, so the result below uses the
        // same code.
        assertEquals(180, asked.requestCode);
        shadowOf(apply).receiveResult(asked.intent, 180, new Intent().putExtra("address", "浙江省杭州市西湖区北山街道宝石一区")
                .putExtra("lat", "30.266").putExtra("lng", "120.1485").putExtra("province", "浙江省").putExtra("city", "杭州市").putExtra("area", "西湖区"));
        // Lets the main looper run so the delivered result reaches tv_loaction before it is read.
        idle();
        assertEquals("浙江省杭州市西湖区北山街道宝石一区", text(apply, R.id.tv_loaction));
        refused(apply, send, "详细地址不能为空");
        type(apply, R.id.et_address, "3幢活动室");
        // The phone's format is checked only after every field is non-empty, so this refusal comes
        // last.
        refused(apply, send, "手机号格式错误");
        type(apply, R.id.et_phone, "13800000000");

        click(apply, R.id.im_add_video);
        // For a video the first argument is the cover picture, kept as videoImg next to the mp4.
        picked(MediaType.VIDEO, picture("books.png"), video("books.mp4"));
        clickUntilToast(apply, send, "提交成功");
        assertEquals(121, shadowOf(apply).getResultCode());
        String kept = server("release/mine?type=activity");
        // The stored address is the map address and the typed detail joined by a space, the lng
        // extra comes back as lon, and activityTime is the picked day with 00:00:00 appended.
        assertTrue(kept, kept.contains("\"comId\":\"a7\",\"title\":\"周六社区读书会\",\"remarks\":\"带一本喜欢的书，一起分享。\",\"linkMan\":\"张阿姨\",\"linkPhone\":\"13800000000\""
                + ",\"lat\":\"30.266\",\"lon\":\"120.1485\",\"address\":\"浙江省杭州市西湖区北山街道宝石一区 3幢活动室\"")
                && kept.contains("\"activityTime\":\"" + time + " 00:00:00\"")
                && kept.matches(".*\"video\":\"uploadFile/\\w+\\.mp4\",\"videoImg\":\"uploadFile/\\w+\\.png\".*"));
    }
}
