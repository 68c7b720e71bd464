/*
 * Opens the resource-sharing list for community a7 by starting it directly, then reads two posts
 * and checks calling from each. A post with a phone opens the call dialog and a tel: URI. A post
 * without a phone is refused. After logging in, the submit form is filled field by field, and the
 * user's share posts are read from the server.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.CommunityTestCase;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J54 resource sharing: the list (nothing in the app opens it, so the host opens it directly), a post and its call, and posting. */
public class ResourceShareJobsTest extends CommunityTestCase {

    @Test
    public void sharedResourcesAreListedReadCalledAndPosted() throws IOException {
        ResourceHelpActivity list = start(ResourceHelpActivity.class, extras("id", "a7"));
        View root = list.getWindow().getDecorView();
        untilShown(list, "闲置婴儿车免费送");
        untilShown(list, "社区图书角开放");
        clickText(root, "闲置婴儿车免费送");
        ResourceHelpInfoActivity pram = next(list, ResourceHelpInfoActivity.class);
        until("the post", () -> "闲置婴儿车免费送".equals(text(pram, R.id.tv_title_name)));
        assertEquals("八成新，自提。", text(pram, R.id.tv_content));
        assertEquals("老李", text(pram, R.id.tv_user_name));
        click(pram, R.id.tv_call_phone);
        clickText(dialog(), "拨打");
        assertEquals("tel:13900000000", shadowOf(pram).getNextStartedActivity().getDataString());

        untilShown(list, "旧衣物回收点");
        clickText(root, "旧衣物回收点");
        ResourceHelpInfoActivity noPhone = next(list, ResourceHelpInfoActivity.class);
        until("the post", () -> "旧衣物回收点".equals(text(noPhone, R.id.tv_title_name)));
        // Without a phone the call button shows 未获取到手机号 instead of a dialog.
        refused(noPhone, R.id.tv_call_phone, "未获取到手机号");

        login("13800000000");
        click(list, R.id.tv_apply);
        SubmitResourceActivity submit = next(list, SubmitResourceActivity.class);
        int send = R.id.ll_right_btn;
        refused(submit, send, "标题不能为空");
        type(submit, R.id.et_title, "多余的花盆送邻居");
        refused(submit, send, "联系方式不能为空");
        // 87001234 passes the empty check but is refused as 手机号格式错误 once the description is
        // filled; 0571-87001234 is then accepted.
        type(submit, R.id.et_user_phone, "87001234");
        refused(submit, send, "内容描述不能为空");
        type(submit, R.id.et_describe, "大小花盆十来个，上门自取。");
        refused(submit, send, "手机号格式错误");
        type(submit, R.id.et_user_phone, "0571-87001234");
        clickUntilToast(submit, send, "提交成功");
        // A successful submit sets result code 121, and the server keeps the post with comId a7.
        assertEquals(121, shadowOf(submit).getResultCode());
        String kept = server("release/mine?type=share");
        assertTrue(kept, kept.contains("\"comId\":\"a7\",\"title\":\"多余的花盆送邻居\",\"remarks\":\"大小花盆十来个，上门自取。\",\"linkPhone\":\"0571-87001234\""));
    }
}
