/*
 * Covers two forms reached from the hub of community a7, both behind the login prompt, and reading
 * filed complaints back. The secretary visit test walks the validation messages one field at a
 * time, then checks the stored request through server(). The complaint test files twice, first
 * with pictures after dropping a video, then with a video alone. Both are then opened from the
 * user's complaint list, next to an older complaint that already has its reply. The last test
 * opens the community's complaint list directly and reads that reply there too.
 */
package com.zennedor.convenience.activity.community;

import android.content.Intent;
import android.view.View;

import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.VideoPlayActivity;
import com.zennedor.convenience.activity.person.ReleaseComplaintActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J48 asking the Party secretary to visit; J49 filing a complaint or suggestion and reading it with its reply. */
public class SecretaryAndComplaintJobsTest extends CommunityTestCase {

    @Test
    public void theSecretaryIsAskedToVisitOnceEveryFieldIsFilled() throws IOException {
        CommunityListActivity hub = hub();
        clickText(hub.getWindow().getDecorView(), "书记到家");
        // The visit form is behind the login prompt, which is cancelled before logging in.
        assertTrue(find(dialog(), "你当前还未登录，是否前往登录？").size() > 0);
        dialog().findViewById(R.id.tv_cancel).performClick();

        login("13800000000");
        clickText(hub.getWindow().getDecorView(), "书记到家");
        SecretaryGoHomeActivity visit = next(hub, SecretaryGoHomeActivity.class);
        until("the tip", () -> text(visit, R.id.tv_tip).startsWith("书记到家：请如实填写遇到的困难"));

        // Each empty field in turn, then a malformed phone number.
        int[] fields = {R.id.et_user_name, R.id.et_phone, R.id.et_address, R.id.et_difficulty};
        String[] values = {"张阿姨", "1380000", "宝石一区4幢301", "独居，家里水管老化漏水。"};
        String[] messages = {"姓名不能为空", "联系电话不能为空", "详细地址不能为空", "遇到的困难不能为空", "手机号格式错误"};
        // messages has five entries and fields four. At i = 0 the empty name is refused and the
        // name is typed. i = 1 to 3 do the same for phone, address and difficulty, with the phone
        // typed as "1380000". At i = 4 nothing is typed, since 4 is not below 4, and the refusal
        // is 手机号格式错误.
        for (int i = 0; i < messages.length; i++) {
            refused(visit, R.id.tv_submit, messages[i]);
            if (i < fields.length) type(visit, fields[i], values[i]);
        }
        type(visit, R.id.et_phone, "13800000000");
        clickUntilToast(visit, R.id.tv_submit, "提交成功");
        assertTrue(visit.isFinishing());
        // The stored request must hold the hub's community, the address, the difficulty under
        // remarks, and the corrected phone.
        String kept = server("community/apply/self?type=difficulty");
        assertTrue(kept, kept.contains("\"comId\":\"a7\"") && kept.contains("\"address\":\"宝石一区4幢301\"")
                && kept.contains("\"remarks\":\"独居，家里水管老化漏水。\"") && kept.contains("\"phone\":\"13800000000\""));
    }

    @Test
    public void complaintsAreFiledWithImagesOrAVideoAndReadBackWithTheReply() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.file_permissions);
        login("13800000000");
        CommunityListActivity hub = hub();
        clickText(hub.getWindow().getDecorView(), "投诉建议");
        ApplyComplainActivity complain = next(hub, ApplyComplainActivity.class);
        // Question and description are checked in that order, each refused while empty.
        refused(complain, R.id.ll_right_btn, "问题不能为空");
        type(complain, R.id.et_question, "垃圾桶满溢");
        refused(complain, R.id.ll_right_btn, "描述不能为空");
        type(complain, R.id.et_describe, "2幢楼下垃圾桶两天没清运。");
        // A video picked, played, then dropped for two pictures.
        click(complain, R.id.im_add_video);
        String cover = picture("bin.png"), recording = video("bin.mp4");
        picked(MediaType.VIDEO, cover, recording);
        // Tapping the cover plays the picked recording, so the video extra is the local path.
        click(complain, R.id.im_cover);
        assertEquals(recording, shadowOf(complain).getNextStartedActivity().getStringExtra("video"));
        // The video is deleted before pictures are added, so this first complaint is filed with
        // the two pictures.
        click(complain, R.id.re_video_delete);
        click(complain, R.id.im_add_iamge);
        picked(MediaType.IMAGE, null, picture("bin1.png"), picture("bin2.png"));
        clickUntilToast(complain, R.id.ll_right_btn, "提交成功");

        // A new form opened from the hub files the second complaint with a video alone.
        clickText(hub.getWindow().getDecorView(), "投诉建议");
        ApplyComplainActivity second = next(hub, ApplyComplainActivity.class);
        type(second, R.id.et_question, "路灯闪烁");
        type(second, R.id.et_describe, "小区东门路灯一直闪。");
        click(second, R.id.im_add_video);
        picked(MediaType.VIDEO, picture("lamp.png"), video("lamp.mp4"));
        clickUntilToast(second, R.id.ll_right_btn, "提交成功");

        // My complaints (as 我的发布 opens them): the new ones without a reply yet, an older one with the reply.
        ReleaseComplaintActivity mine = start(ReleaseComplaintActivity.class, null);
        untilShown(mine, "垃圾桶满溢");
        clickText(mine.getWindow().getDecorView(), "垃圾桶满溢");
        ComplainAdviceInfoActivity filed = next(mine, ComplainAdviceInfoActivity.class);
        assertEquals("2幢楼下垃圾桶两天没清运。", text(filed, R.id.tv_content));
        assertEquals("未回复", text(filed, R.id.ct_btn));
        // The pictures load after the screen opens, so the test waits for two rows in the
        // recycler.
        until("the two pictures", () -> ((android.view.ViewGroup) filed.findViewById(R.id.recycler)).getChildCount() == 2);

        clickText(mine.getWindow().getDecorView(), "路灯闪烁");
        ComplainAdviceInfoActivity withVideo = next(mine, ComplainAdviceInfoActivity.class);
        assertEquals(View.VISIBLE, withVideo.findViewById(R.id.re_video).getVisibility());
        click(withVideo, R.id.re_video);
        Intent play = started(withVideo, VideoPlayActivity.class);
        // Once filed, the video plays from its uploaded path, uploadFile/….mp4, not from the local
        // file.
        assertTrue(play.getStringExtra("video").matches("uploadFile/\\w+\\.mp4"));

        // 3幢楼道灯不亮 is not filed in this test, so it comes from data the server already holds,
        // together with its reply.
        clickText(mine.getWindow().getDecorView(), "3幢楼道灯不亮");
        ComplainAdviceInfoActivity answered = next(mine, ComplainAdviceInfoActivity.class);
        assertEquals("已回复", text(answered, R.id.ct_btn));
        assertEquals("已转物业处理，预计两天内修好。", text(answered, R.id.tv_call_back));
    }

    @Test
    public void theCommunityComplaintListShowsAnsweredComplaints() {
        // Nothing in the app opens this list: the host opens it directly.
        ComplainAdviceActivity list = start(ComplainAdviceActivity.class, null);
        untilShown(list, "3幢楼道灯不亮");
        clickText(list.getWindow().getDecorView(), "3幢楼道灯不亮");
        ComplainAdviceInfoActivity info = next(list, ComplainAdviceInfoActivity.class);
        // The same answered complaint shows its description and reply when opened from the
        // community list.
        assertEquals("晚上上下楼不安全。", text(info, R.id.tv_content));
        assertEquals("已转物业处理，预计两天内修好。", text(info, R.id.tv_call_back));
    }
}
