/*
 * Runs three end-to-end scenarios against the community detail screens. Each one starts a screen
 * with an "id" extra and waits for the server's data to appear. It then taps views and checks
 * texts, checked states, toasts, dialogs and started screens. The first test depends on its order:
 * the like is tried before login() so that it meets the login prompt. Article ar1 is opened a
 * second time at the end, and that check only passes because the like and the reply sent earlier
 * are kept by the server.
 */
package com.zennedor.convenience.activity.community;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.HelpCaredAgedInfoActivity;
import com.zennedor.convenience.activity.home.ActiveInfoActivity;
import com.zennedor.convenience.activity.home.ApplyMemberListActivity;
import com.zennedor.convenience.activity.home.MoreCommentListActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J40: read a community article or activity; like, comment, reply, share and sign up. */
public class ArticleJobsTest extends CommunityTestCase {

    @Test
    public void headlineIsReadLikedCommentedRepliedAndShared() throws IOException {
        // A list row opens the article with its id.
        CommunityHeadLineInfoActivity article = start(CommunityHeadLineInfoActivity.class, extras("id", "ar1"));
        // The other header fields are asserted only after the title has arrived, so they are read
        // from the same load rather than from an empty screen.
        until("the article", () -> "宝石社区完成老旧小区加装电梯".equals(text(article, R.id.tv_name)));
        assertEquals("宝石社区", text(article, R.id.tv_area));
        assertEquals("231", text(article, R.id.tv_brow_num));
        // Robolectric's ShadowWebView records the last loadDataWithBaseURL call, so the article
        // body is checked as the HTML handed to the WebView, not as rendered text.
        assertTrue(((ShadowWebView) Shadow.extract(article.findViewById(R.id.web_view))).getLastLoadDataWithBaseURL().data.contains("5幢电梯正式投入使用"));
        untilShown(article, "终于不用爬楼了，感谢社区！");
        untilShown(article, "是啊，我家老人也方便多了。");

        // Liking needs a login.
        click(article, R.id.re_praise);
        // Without a login, the like tap shows the login prompt instead of sending anything.
        // Cancelling it keeps the same article screen in use for the steps after login.
        assertTrue(find(dialog(), "你当前还未登录，是否前往登录？").size() > 0);
        dialog().findViewById(R.id.tv_cancel).performClick();

        login("13800000000");
        // Both the count and the checked state must change, so the test only passes once the
        // server's answer has been applied to the button.
        CheckedTextView praise = article.findViewById(R.id.ct_praise);
        click(article, R.id.re_praise);
        until("the like", () -> "13".equals(praise.getText().toString()) && praise.isChecked());

        // An empty comment is refused with a toast before any request is made.
        comment(article, "");
        assertEquals("内容不能为空", toast());
        comment(article, "电梯很稳，点赞！");
        // The input is cleared when the send completes, so an empty field marks the point after
        // which the new comment may be looked for in the list.
        until("the comment sent", () -> text(article, R.id.et_comment_content).isEmpty());
        untilShown(article, "电梯很稳，点赞！");

        // Reply to the first (newest) comment through the input dialog.
        ViewGroup comments = article.findViewById(R.id.comment_recycler);
        comments.getChildAt(0).findViewById(R.id.re_call_back).performClick();
        // idle() is called so the input dialog opened by the tap exists before dialog() looks it
        // up.
        idle();
        // The reply dialog applies the same empty-content rule as the page's own comment box.
        dialog().findViewById(R.id.re_send_btn).performClick();
        assertEquals("内容不能为空", toast());
        ((EditText) dialog().findViewById(R.id.et_comment_content)).setText("谢谢支持");
        dialog().findViewById(R.id.re_send_btn).performClick();
        untilShown(article, "谢谢支持");

        // ll_presell_more opens the full comment list, where a reply goes through the same input
        // dialog as on the article.
        click(article, R.id.ll_presell_more);
        MoreCommentListActivity more = next(article, MoreCommentListActivity.class);
        untilShown(more, "电梯很稳，点赞！");
        untilShown(more, "终于不用爬楼了，感谢社区！");
        ((ViewGroup) more.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.re_call_back).performClick();
        idle();
        ((EditText) dialog().findViewById(R.id.et_comment_content)).setText("一起点赞");
        dialog().findViewById(R.id.re_send_btn).performClick();
        untilShown(more, "一起点赞");

        // The QQ share ends in a toast that arrives later, so the toast is waited for rather than
        // read at once.
        click(article, R.id.ll_right_btn);
        clickText(dialog(), "QQ");
        until("the share's answer", () -> "未安装QQ".equals(toast()));

        // Opened again, the server keeps the like and the comments.
        CommunityHeadLineInfoActivity again = start(CommunityHeadLineInfoActivity.class, extras("id", "ar1"));
        // A new screen instance with the same id shows that the count, the checked state and the
        // reply come back from the server, not from the first screen's views.
        until("the article again", () -> "13".equals(text(again, R.id.ct_praise)));
        assertTrue(((CheckedTextView) again.findViewById(R.id.ct_praise)).isChecked());
        untilShown(again, "谢谢支持");
    }

    @Test
    public void activityShowsApplicantsAndSignsUpUntilItsEndTime() throws IOException {
        login("13800000000");
        ActiveInfoActivity active = start(ActiveInfoActivity.class, extras("id", "ar6"));
        until("the activity", () -> "周末义诊进社区".equals(text(active, R.id.tv_name)));
        // The applicant count appears once the activity has loaded, before this user signs up.
        untilShown(active, "已报名：1人");
        CheckedTextView apply = active.findViewById(R.id.ct_apply_btn);
        // Before sign-up the apply button is checked. Once it reads 已报名 it is unchecked, so the
        // checked state here marks a button that still accepts a tap.
        assertTrue(apply.isChecked());
        assertTrue(text(active, R.id.ct_apply_end_tip).startsWith("距报名结束还剩"));
        click(active, R.id.ct_apply_btn);
        until("the sign-up", () -> "已报名".equals(apply.getText().toString()));
        assertFalse(apply.isChecked());

        // The last slot of the applicants' heads opens the whole list.
        ViewGroup pile = active.findViewById(R.id.pile_layout);
        // The click goes to the last child of pile_layout, so it works whatever the number of
        // applicant heads before it.
        pile.getChildAt(pile.getChildCount() - 1).performClick();
        ApplyMemberListActivity applicants = next(active, ApplyMemberListActivity.class);
        untilShown(applicants, "张阿姨");
        untilShown(applicants, "老李");

        // An activity whose end time is past: closed, and tapping sends nothing.
        ActiveInfoActivity ended = start(ActiveInfoActivity.class, extras("id", "ar7"));
        // For ar7 the tip says sign-up is closed. The tap then leaves the button text as 我要报名 and
        // starts no screen.
        until("the ended activity", () -> "报名已截止".equals(text(ended, R.id.ct_apply_end_tip)));
        click(ended, R.id.ct_apply_btn);
        assertEquals("我要报名", text(ended, R.id.ct_apply_btn));
        assertNull(shadowOf(ended).getNextStartedActivity());
    }

    /** The other article screens of the kit, each opened with an article of its kind, load it and take a comment. */
    @Test
    public void partyPovertyElderlyAndPublicArticlesLoadAndTakeComments() throws IOException {
        login("13800000000");
        // Each row holds a detail screen class, the article id passed as "id", and the title
        // expected in tv_name. ar6 is the same activity used in the test above.
        Object[][] screens = {{CreatePartInfoActivity.class, "ar4", "党员志愿服务日"},
                {PovertAlleviationInfoActivity.class, "ar12", "茶农合作社帮扶项目"},
                {HelpCaredAgedInfoActivity.class, "ar10", "助老食堂送餐上门"},
                {PublicActiveInfoActivity.class, "ar6", "周末义诊进社区"}};
        for (Object[] screen : screens) {
            // The cast to Class<Activity> is unchecked because the array holds Object, so the
            // warning is suppressed on the local declaration.
            @SuppressWarnings("unchecked")
            Activity article = start((Class<Activity>) screen[0], extras("id", (String) screen[1]));
            // screen[2] + "" turns the Object into the String that the until label takes.
            until(screen[2] + "", () -> screen[2].equals(text(article, R.id.tv_name)));
            // Each comment includes the article id, so a comment sent on one screen cannot satisfy
            // the check on another.
            comment(article, "支持 " + screen[1]);
            until("the comment sent", () -> text(article, R.id.et_comment_content).isEmpty());
            untilShown(article, "支持 " + screen[1]);
        }

        // A like leaves the comment being typed as it is.
        HelpCaredAgedInfoActivity elderly = start(HelpCaredAgedInfoActivity.class, extras("id", "ar10"));
        until("the elderly article", () -> "助老食堂送餐上门".equals(text(elderly, R.id.tv_name)));
        type(elderly, R.id.et_comment_content, "还没写完");
        CheckedTextView praise = elderly.findViewById(R.id.ct_praise);
        click(elderly, R.id.re_praise);
        until("the like", praise::isChecked);
        // The typed text must still be in the box after the like has been applied.
        assertEquals("还没写完", text(elderly, R.id.et_comment_content));
    }
}
