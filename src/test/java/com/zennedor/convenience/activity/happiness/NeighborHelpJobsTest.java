/*
 * Exercises neighbour help for community a7: the list, a request's detail with like, comment,
 * share, forward count and call, a volunteer offer with a video, and posting both kinds. Logging
 * in happens partway through the first test, after the detail is open, and before the second
 * test's second tap on tv_apply. The server is read back to confirm the counters and the posts.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.CommunityTestCase;
import com.zennedor.convenience.activity.home.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J51 neighbour help: the community's list, a post with like, comment, share and call, and posting with images or a video. */
public class NeighborHelpJobsTest extends CommunityTestCase {

    /**
     * Waits for one known post so callers start from a loaded list.
     */
    private static NeighborHelpActivity list() {
        NeighborHelpActivity list = start(NeighborHelpActivity.class, extras("id", "a7"));
        untilShown(list, "求借一个折叠梯");
        return list;
    }

    @Test
    public void aPostIsReadLikedCommentedSharedAndCalled() throws IOException {
        NeighborHelpActivity list = list();
        View root = list.getWindow().getDecorView();
        untilShown(list, "可帮忙接送小学生");
        untilShown(list, "义务修理小家电");
        // The post still under review must not appear, so its title finds no view.
        assertTrue("a post under review is not listed", find(root, "找人帮忙修水龙头").isEmpty());

        clickText(root, "求借一个折叠梯");
        NeighborHelpInfoActivity help = next(list, NeighborHelpInfoActivity.class);
        until("the post", () -> "求借一个折叠梯".equals(text(help, R.id.tv_title_name)));
        assertEquals("换灯泡用，用完当天归还。", text(help, R.id.tv_content));
        assertEquals("求助", text(help, R.id.ct_status));
        assertEquals("老李", text(help, R.id.tv_user_name));
        assertEquals("21", text(help, R.id.tv_bor_num));
        until("its picture", () -> ((ViewGroup) help.findViewById(R.id.recycler)).getChildCount() == 1);

        login("13800000000");
        CheckedTextView praise = help.findViewById(R.id.ct_praise);
        click(help, R.id.re_praise);
        // The like shows as count 2 with the box checked, and the server check below expects
        // likeNum 2 as well.
        until("the like", () -> "2".equals(praise.getText().toString()) && praise.isChecked());
        type(help, R.id.et_comment_content, "");
        // The comment box is emptied first so that sending is refused with 内容不能为空.
        refused(help, R.id.re_send_btn, "内容不能为空");
        comment(help, "我家有，下午给您送过去。");
        // An emptied comment box marks the comment as sent; the comment then also appears in the
        // detail.
        until("the comment sent", () -> text(help, R.id.et_comment_content).isEmpty());
        untilShown(help, "我家有，下午给您送过去。");

        click(help, R.id.ll_right_btn);
        clickText(dialog(), "微信");
        until("the share's answer", () -> "未安装微信".equals(toast()));
        // The share's forward is counted by the server even though WeChat is not installed.
        // IOException is wrapped because the condition lambda cannot throw a checked exception.
        until("the forward counted", () -> {
            try {
                String kept = server("release/info?id=rp1");
                return kept.contains("\"forwardNum\":1") && kept.contains("\"likeNum\":2") && kept.contains("\"commentNum\":1");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });

        click(help, R.id.ct_btn);
        clickText(dialog(), "拨打");
        assertEquals("tel:13900000000", shadowOf(help).getNextStartedActivity().getDataString());

        // A volunteers' offer with a video and no phone number.
        clickText(root, "义务修理小家电");
        NeighborHelpInfoActivity offer = next(list, NeighborHelpInfoActivity.class);
        until("the offer", () -> "提供帮助".equals(text(offer, R.id.ct_status)));
        assertTrue(offer.findViewById(R.id.re_video).isShown());
        // The offer has no phone number, so calling is refused with 未设置联系方式.
        refused(offer, R.id.ct_btn, "未设置联系方式");
        click(offer, R.id.re_video);
        Intent play = started(offer, VideoPlayActivity.class);
        assertEquals("uploadFile/repair.mp4", play.getStringExtra("video"));
        assertEquals("img/repair.png", play.getStringExtra("firstFrame"));
    }

    @Test
    public void postingNeedsALoginAndEachFieldThenSendsImagesOrAVideo() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.file_permissions);
        NeighborHelpActivity list = list();
        click(list, R.id.tv_apply);
        // Before login, tv_apply shows a login prompt instead of opening the form; cancelling
        // leaves the list in place.
        assertTrue(find(dialog(), "你当前还未登录，是否前往登录？").size() > 0);
        dialog().findViewById(R.id.tv_cancel).performClick();

        login("13800000000");
        click(list, R.id.tv_apply);
        ApplyHelpActivity apply = next(list, ApplyHelpActivity.class);
        int send = R.id.ll_right_btn;
        refused(apply, send, "类型不能为空");
        click(apply, R.id.re_type);
        choose(apply, 1);
        assertEquals("提供帮助", text(apply, R.id.tv_type));
        refused(apply, send, "标题不能为空");
        type(apply, R.id.et_title, "可帮忙照看宠物");
        refused(apply, send, "联系人不能为空");
        type(apply, R.id.et_user_name, "张阿姨");
        refused(apply, send, "联系电话不能为空");
        // The short number 1380000 gets past the empty check and is refused only after the
        // description, as 手机号格式错误.
        type(apply, R.id.et_phone, "1380000");
        refused(apply, send, "描述不能为空");
        type(apply, R.id.et_describe, "周末在家，可帮邻居喂猫遛狗。");
        refused(apply, send, "手机号格式错误");
        type(apply, R.id.et_phone, "13800000000");
        click(apply, R.id.im_add_iamge);
        // Images are picked with a null first argument and are stored as two comma-separated png
        // paths in imgs.
        picked(MediaType.IMAGE, null, picture("cat.png"), picture("dog.png"));
        clickUntilToast(apply, send, "提交成功");
        assertEquals(121, shadowOf(apply).getResultCode());
        String kept = server("release/mine?type=help");
        assertTrue(kept, kept.contains("\"title\":\"可帮忙照看宠物\",\"remarks\":\"周末在家，可帮邻居喂猫遛狗。\",\"linkMan\":\"张阿姨\",\"linkPhone\":\"13800000000\",\"typeId\":\"提供帮助\"")
                && kept.contains("\"comId\":\"a7\"") && kept.matches(".*\"imgs\":\"uploadFile/\\w+\\.png,uploadFile/\\w+\\.png\".*"));

        // Again, asking for help with a video.
        click(list, R.id.tv_apply);
        ApplyHelpActivity again = next(list, ApplyHelpActivity.class);
        click(again, R.id.re_type);
        // Option 0 is 求助, and it is stored as the typeId text rather than an index.
        choose(again, 0);
        type(again, R.id.et_title, "楼道堆物求清理");
        type(again, R.id.et_user_name, "张阿姨");
        // A landline with an area code, 0571-87001234, is accepted here, unlike the short mobile
        // number above.
        type(again, R.id.et_phone, "0571-87001234");
        type(again, R.id.et_describe, "视频里是3幢楼道。");
        click(again, R.id.im_add_video);
        picked(MediaType.VIDEO, picture("stairs.png"), video("stairs.mp4"));
        // Once the video is picked, its preview re_video is shown before sending.
        assertTrue(again.findViewById(R.id.re_video).isShown());
        clickUntilToast(again, send, "提交成功");
        kept = server("release/mine?type=help");
        assertTrue(kept, kept.contains("\"title\":\"楼道堆物求清理\"") && kept.contains("\"typeId\":\"求助\"")
                && kept.matches(".*\"video\":\"uploadFile/\\w+\\.mp4\",\"videoImg\":\"uploadFile/\\w+\\.png\".*"));
    }
}
