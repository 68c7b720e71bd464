/*
 * Checks the volunteer list opened from the hub of community a7 through volunteers(). One test
 * opens a volunteer and dials the number. A new user then applies with an avatar, and a second tap
 * on tv_apply is refused while the application is under review. An approved user sees their
 * application filled in and not editable. Tapping tv_apply starts the form only after the server
 * has answered, so both application tests reach it through nextAfterReply.
 */
package com.zennedor.convenience.activity.community;

import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.activity.MediaChoiceActivity;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46 volunteers: list, detail, and applying (the state of the user's own application decides what opens). */
public class VolunteerJobsTest extends CommunityTestCase {

    private static VolunteerListActivity volunteers() {
        CommunityListActivity hub = start(CommunityListActivity.class, extras("id", "a7"));
        untilShown(hub, "志愿者风采");
        clickText(hub.getWindow().getDecorView(), "志愿者风采");
        VolunteerListActivity list = next(hub, VolunteerListActivity.class);
        // Waiting for a known name makes sure the list has loaded before the caller taps anything.
        untilShown(list, "李建国");
        return list;
    }

    @Test
    public void volunteersAreListedAndCalled() {
        VolunteerListActivity list = volunteers();
        clickText(list.getWindow().getDecorView(), "周小燕");
        VolunteerInfoActivity volunteer = next(list, VolunteerInfoActivity.class);
        assertEquals("汉族 | 共青团员", text(volunteer, R.id.tv_type));
        assertEquals("周末可参加志愿服务。", text(volunteer, R.id.tv_xuanyan));
        click(volunteer, R.id.tv_call_phone);
        clickText(dialog(), "拨打");
        assertEquals("tel:13700000001", shadowOf(volunteer).getNextStartedActivity().getDataString());
    }

    @Test
    public void aNewVolunteerAppliesWithAnAvatarAndThenWaitsForReview() throws IOException {
        // Camera and file permissions are both granted, so the avatar dialog can open the album
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.camera_permissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.file_permissions);
        login("13800000000");
        VolunteerListActivity list = volunteers();
        click(list, R.id.tv_apply);
        ApplyVolunteerActivity apply = nextAfterReply(list, ApplyVolunteerActivity.class);
        // The form receives the hub's community as comId.
        assertEquals("a7", apply.getIntent().getStringExtra("comId"));

        type(apply, R.id.et_user_name, "张丽华");
        // With only the name filled, the first refusal is for the missing avatar.
        refused(apply, R.id.ll_right_btn, "头像不能为空");
        click(apply, R.id.re_user_head);
        clickText(dialog(), "从相册选择");
        started(apply, MediaChoiceActivity.class);
        picked(MediaType.IMAGE, null, picture("me.png"));

        click(apply, R.id.re_user_sex);
        // Option 1 of the sex chooser shows 女. It is stored as sex 0, as the server check below
        // expects.
        choose(apply, 1);
        assertEquals("女", text(apply, R.id.tv_user_sex));
        type(apply, R.id.et_age, "58");
        type(apply, R.id.et_mingzhu, "汉族");
        type(apply, R.id.et_zhengzhi, "群众");
        // "138000000" has nine digits and is refused with 手机号格式错误.
        type(apply, R.id.et_phone, "138000000");
        type(apply, R.id.et_xuanyan, "愿为邻里出一份力。");
        refused(apply, R.id.ll_right_btn, "手机号格式错误");
        type(apply, R.id.et_phone, "13800000000");
        clickUntilToast(apply, R.id.ll_right_btn, "提交成功");
        // A successful send sets result code 121 on the form.
        assertEquals(121, shadowOf(apply).getResultCode());
        String kept = server("community/apply/self?type=volunteer&comId=a7");
        assertTrue(kept, kept.contains("\"name\":\"张丽华\"") && kept.contains("\"sex\":0") && kept.contains("\"age\":58")
                && kept.matches(".*\"headImg\":\"uploadFile/\\w+\\.png\".*"));

        // Applying again while the application is under review.
        clickUntilToast(list, R.id.tv_apply, "审核中，请耐心等待");
        // Under review, the tap only shows the toast and starts no screen.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void anApprovedVolunteerSeesTheApplicationLocked() throws IOException {
        // This number belongs to an approved volunteer, whose saved details fill the form.
        login("13900000000");
        VolunteerListActivity list = volunteers();
        click(list, R.id.tv_apply);
        ApplyVolunteerActivity apply = nextAfterReply(list, ApplyVolunteerActivity.class);
        assertEquals("李建国", text(apply, R.id.et_user_name));
        assertEquals("男", text(apply, R.id.tv_user_sex));
        assertFalse(apply.findViewById(R.id.et_user_name).isEnabled());
        // The name field is disabled and tv_right_tip is not shown, so the locked form cannot be
        // sent again.
        assertFalse("no submit", apply.findViewById(R.id.tv_right_tip).isShown());
    }
}
