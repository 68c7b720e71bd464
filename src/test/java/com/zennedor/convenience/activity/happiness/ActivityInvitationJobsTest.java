/*
 * Drives the community activity-invitation screens end to end: the list is started for community
 * a7, a row's title opens its detail, and the detail's fields, sign-up button, call dialog,
 * applicants and video are checked. Both tests use the open helper, which taps a title, checks
 * that the detail was given that row's id and waits for the title to load. In the first test the
 * second opening of 亲子手工课 relies on the sign-up made earlier in the same test, so those steps must
 * stay in order.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.CommunityTestCase;
import com.zennedor.convenience.activity.home.ApplyMemberListActivity;
import com.zennedor.convenience.activity.home.VideoPlayActivity;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J47 community activity invitations: list, detail, sign-up until the activity time, applicants, call, video. */
public class ActivityInvitationJobsTest extends CommunityTestCase {

    /** The list as the happiness hub's 活动邀约 tile opens it, and one row of it. */
    private static ActiveInvitatioInfoActivity open(ActivityInvitationActivity list, String title, String id) {
        untilShown(list, title);
        clickText(list.getWindow().getDecorView(), title);
        ActiveInvitatioInfoActivity info = next(list, ActiveInvitatioInfoActivity.class);
        assertEquals(id, info.getIntent().getStringExtra("id"));
        // The detail fills in after it opens, so tv_name is waited on rather than read at once.
        until(title, () -> title.equals(text(info, R.id.tv_name)));
        return info;
    }

    @Test
    public void anInvitationIsReadSignedUpForAndItsOrganiserCalled() throws IOException {
        login("13800000000");
        // The list gets community id a7 through its extras, the same id the other happiness tests
        // pass.
        ActivityInvitationActivity list = start(ActivityInvitationActivity.class, extras("id", "a7"));
        untilShown(list, "周日晨练太极拳");
        ActiveInvitatioInfoActivity craft = open(list, "亲子手工课", "rp4");
        assertEquals("社区活动室，限20组家庭。", text(craft, R.id.tv_content));
        assertEquals("活动地址：宝石社区活动室", text(craft, R.id.tv_active_address));
        assertEquals("官方发布", text(craft, R.id.tv_user_name));
        until("the two pictures", () -> ((ViewGroup) craft.findViewById(R.id.recycler)).getChildCount() == 2);

        CheckedTextView apply = craft.findViewById(R.id.ct_apply_btn);
        assertTrue(text(craft, R.id.ct_apply_end_tip).startsWith("距报名结束还剩"));
        click(craft, R.id.ct_apply_btn);
        until("the sign-up", () -> "已报名".equals(apply.getText().toString()));
        // After sign-up the button reads 已报名 yet is left unchecked, and that state is asserted.
        assertFalse(apply.isChecked());

        click(craft, R.id.ct_btn);
        clickText(dialog(), "拨打");
        // Confirming 拨打 starts an activity whose data is the organiser's tel: URI, read back from
        // the shadow.
        assertEquals("tel:0571-87000000", shadowOf(craft).getNextStartedActivity().getDataString());

        // Opened again: signed up, and the applicant shows.
        ActiveInvitatioInfoActivity again = open(list, "亲子手工课", "rp4");
        assertEquals("已报名", text(again, R.id.ct_apply_btn));
        untilShown(again, "已报名：1人");
        ViewGroup pile = again.findViewById(R.id.pile_layout);
        // The last child of the avatar pile is the one clicked to reach the applicant list.
        pile.getChildAt(pile.getChildCount() - 1).performClick();
        ApplyMemberListActivity applicants = next(again, ApplyMemberListActivity.class);
        untilShown(applicants, "张阿姨");
    }

    @Test
    public void aPastInvitationIsClosedAndItsVideoPlays() {
        ActivityInvitationActivity list = start(ActivityInvitationActivity.class, extras("id", "a7"));
        ActiveInvitatioInfoActivity ended = open(list, "广场舞展演（已结束）", "rp15");
        assertEquals("报名已截止", text(ended, R.id.ct_apply_end_tip));
        // This past invitation has no phone, so the call button is refused with a message instead
        // of opening a dialog.
        refused(ended, R.id.ct_btn, "未获取到手机号");
        click(ended, R.id.re_video);
        Intent play = started(ended, VideoPlayActivity.class);
        assertEquals("uploadFile/dance.mp4", play.getStringExtra("video"));
        assertEquals("img/dance.png", play.getStringExtra("firstFrame"));
    }
}
