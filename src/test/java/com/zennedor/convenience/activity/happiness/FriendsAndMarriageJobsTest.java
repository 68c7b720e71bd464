/*
 * Covers the make-friends screen's two tabs, 交友 and 征婚, each backed by its own fragment inside
 * MakeFriendsActivity. The first test opens a row from each tab's page and checks the detail's
 * fields, sharing and photo viewer. The second test logs in and fills each submit form one field
 * at a time, expecting a refusal naming the next missing field. It then reads the user's posts
 * back from the server to confirm what was kept. The page helper finds a tab's view among the
 * fragment manager's fragments, so a page can only be searched once its fragment has been added.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.CommunityTestCase;
import com.zennedor.convenience.fragment.happiness.MakeFriendFragment;
import com.zennedor.convenience.fragment.happiness.MarriageSeekingFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J53 making friends and seeking marriage: both lists and their details, and posting to each. */
public class FriendsAndMarriageJobsTest extends CommunityTestCase {

    /** The page of the given tab's fragment. */
    private static View page(MakeFriendsActivity friends, Class<? extends Fragment> tab) {
        // Returns the view of the first fragment that is an instance of the given class; if none
        // matches, the AssertionError names the missing tab.
        for (Fragment f : friends.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + tab.getSimpleName());
    }

    private static MakeFriendsActivity friends() {
        MakeFriendsActivity friends = start(MakeFriendsActivity.class, extras("id", "a7"));
        // Waiting for one known friend post means the first tab's list has loaded before any test
        // uses it.
        untilShown(friends, "退休教师，喜欢下象棋，找棋友。");
        return friends;
    }

    @Test
    public void bothListsOpenTheirDetails() {
        MakeFriendsActivity friends = friends();
        View friendPage = page(friends, MakeFriendFragment.class);
        untilShown(friends, "喜欢广场舞和旅游。");
        clickText(friendPage, "退休教师，喜欢下象棋，找棋友。");
        MakeFriendInfoActivity friend = next(friends, MakeFriendInfoActivity.class);
        assertEquals("rp5", friend.getIntent().getStringExtra("id"));
        until("the friend", () -> "老李".equals(text(friend, R.id.tv_user_name)));
        assertEquals("62岁", text(friend, R.id.tv_age));
        assertEquals("laoli1962", text(friend, R.id.tv_weixing));
        // This friend has no QQ, and the field is expected to be empty rather than hidden or
        // filled with a placeholder.
        assertEquals("", text(friend, R.id.tv_qq));
        assertEquals("退休教师，喜欢下象棋，找棋友。", text(friend, R.id.tv_xuanyan));
        click(friend, R.id.ll_right_btn);
        clickText(dialog(), "QQ");
        // Sharing to QQ ends in a toast because QQ is not installed in the test device.
        until("the share's answer", () -> "未安装QQ".equals(toast()));

        clickText(friends.getWindow().getDecorView(), "征婚");
        // The marriage fragment's page is looked up only after the 征婚 tab is tapped, when its rows
        // can be searched.
        View marriagePage = page(friends, MarriageSeekingFragment.class);
        untilShown(friends, "找一位知冷知热的老伴");
        untilShown(friends, "35岁");
        clickText(marriagePage, "真诚交友，以结婚为目的");
        MarriageSeekingInfoActivity seeker = next(friends, MarriageSeekingInfoActivity.class);
        assertEquals("陈女士", text(seeker, R.id.tv_user_name));
        assertEquals("162cm", text(seeker, R.id.tv_shengao));
        assertEquals("会计", text(seeker, R.id.tv_job));
        assertEquals("8000-12000/月", text(seeker, R.id.tv_yuexing));
        assertEquals("20002", text(seeker, R.id.tv_qq));
        assertEquals("性格开朗，喜欢烹饪。", text(seeker, R.id.tv_jianjie));
        ViewGroup photos = seeker.findViewById(R.id.recycler);
        until("the two photos", () -> photos.getChildCount() == 2);
        photos.getChildAt(1).performClick();
        Intent show = started(seeker, ShowImageActivity.class);
        // Clicking the second photo (child 1) opens the viewer at position 1, and item 1 of
        // resList is the matching m3.png path.
        assertEquals(1, show.getIntExtra("position", -1));
        assertTrue(show.getStringArrayListExtra("resList").get(1).endsWith("/img/m3.png"));
    }

    @Test
    public void postingAFriendAndAMarriageAdChecksEachFieldAndIsKept() throws IOException {
        // File permissions are granted first, because the marriage form later picks pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.file_permissions);
        login("13800000000");
        MakeFriendsActivity friends = friends();
        page(friends, MakeFriendFragment.class).findViewById(R.id.tv_send).performClick();
        SubmitMakeFriendActivity friend = next(friends, SubmitMakeFriendActivity.class);
        int send = R.id.ll_right_btn;
        // The form checks its fields in a fixed order, so an empty form reports sex first, then
        // age, then contact, then the declaration.
        refused(friend, send, "性别不能为空");
        click(friend, R.id.re_user_sex);
        // Option 1 of the sex picker shows 女; the server record below then holds "sex":0 for it.
        choose(friend, 1);
        assertEquals("女", text(friend, R.id.tv_user_sex));
        refused(friend, send, "年龄不能为空");
        type(friend, R.id.et_user_age, "58");
        refused(friend, send, "微信和QQ不能同时为空");
        type(friend, R.id.et_user_qq, "10001");
        refused(friend, send, "交友宣言不能为空");
        type(friend, R.id.et_describe, "想找几位一起晨练的伙伴。");
        clickUntilToast(friend, send, "提交成功");
        // A successful submit sets result code 121 on the submit screen.
        assertEquals(121, shadowOf(friend).getResultCode());
        String kept = server("release/mine?type=friend");
        assertTrue(kept, kept.contains("\"comId\":\"a7\",\"remarks\":\"想找几位一起晨练的伙伴。\",\"age\":\"58\",\"wechat\":\"\",\"qq\":\"10001\",\"sex\":0"));

        clickText(friends.getWindow().getDecorView(), "征婚");
        page(friends, MarriageSeekingFragment.class).findViewById(R.id.tv_send).performClick();
        SubmitMarriageActivity marriage = next(friends, SubmitMarriageActivity.class);
        refused(marriage, send, "性别不能为空");
        click(marriage, R.id.re_user_sex);
        // Option 0 here is kept on the server as "sex":1, which the check further down looks for.
        choose(marriage, 0);
        refused(marriage, send, "年龄不能为空");
        type(marriage, R.id.et_age, "60");
        refused(marriage, send, "身高不能为空");
        type(marriage, R.id.et_height, "168");
        refused(marriage, send, "职业不能为空");
        type(marriage, R.id.et_job, "退休工程师");
        refused(marriage, send, "收入不能为空");
        click(marriage, R.id.re_user_money);
        // Income option 2 shows 8000-10000, and that text is the income value sent to the server.
        choose(marriage, 2);
        assertEquals("8000-10000", text(marriage, R.id.tv_user_money));
        refused(marriage, send, "微信和QQ不能同时为空");
        type(marriage, R.id.et_wechat, "wang1964");
        refused(marriage, send, "交友宣言不能为空");
        type(marriage, R.id.et_describe, "找个伴一起旅行");
        refused(marriage, send, "个人简介不能为空");
        type(marriage, R.id.et_intro, "身体健康，爱好摄影。");
        refused(marriage, send, "至少选择一张图片");
        marriage.findViewById(R.id.item_im_add).performClick();
        // Two pictures are picked with a null first argument; the server keeps them as two
        // comma-separated uploadFile png paths.
        picked(MediaType.IMAGE, null, picture("me1.png"), picture("me2.png"));
        clickUntilToast(marriage, send, "提交成功");
        assertEquals(121, shadowOf(marriage).getResultCode());
        kept = server("marriage/mine");
        assertTrue(kept, kept.contains("\"comId\":\"a7\",\"age\":\"60\",\"height\":\"168\",\"position\":\"退休工程师\",\"income\":\"8000-10000\""
                + ",\"wechat\":\"wang1964\",\"qq\":\"\",\"declaration\":\"找个伴一起旅行\",\"content\":\"身体健康，爱好摄影。\"")
                && kept.contains("\"sex\":1") && kept.matches(".*\"imgs\":\"uploadFile/\\w+\\.png,uploadFile/\\w+\\.png\".*"));
    }
}
