/*
 * Tests the 我的发布 screens. Each test first publishes items over HTTP as the logged-in user and sets
 * their review state with server().audit, where 0 with a reason rejects an item and 1 approves it.
 * It then opens the app's lists and works through the 审核中, 审核失败 and 审核通过 tabs. The static helpers
 * send OkHttp requests carrying the user's token, so logIn() must run first. publish returns an
 * item's id by reading the user's own list back. After each edit or delete, the result is checked
 * on the server with list.
 */
package com.zennedor.convenience.activity.person;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.community.ApplyVolunteerActivity;
import com.zennedor.convenience.activity.community.ComplainAdviceInfoActivity;
import com.zennedor.convenience.activity.happiness.ActiveInvitatioInfoActivity;
import com.zennedor.convenience.activity.home.BusinessInfoActivity;
import com.zennedor.convenience.activity.happiness.ApplyActiveInvitationActivity;
import com.zennedor.convenience.activity.happiness.ApplyHelpActivity;
import com.zennedor.convenience.activity.happiness.MakeFriendInfoActivity;
import com.zennedor.convenience.activity.happiness.MarriageSeekingInfoActivity;
import com.zennedor.convenience.activity.happiness.NeighborHelpInfoActivity;
import com.zennedor.convenience.activity.happiness.ResourceHelpInfoActivity;
import com.zennedor.convenience.activity.happiness.SubmitMakeFriendActivity;
import com.zennedor.convenience.activity.happiness.SubmitMarriageActivity;
import com.zennedor.convenience.activity.happiness.SubmitResourceActivity;
import com.zennedor.convenience.activity.home.ApplyConvenienceActivity;
import com.zennedor.convenience.activity.home.ConvenienceServiceInfoActivity;
import com.zennedor.convenience.activity.home.FindJobInfoActivity;
import com.zennedor.convenience.activity.home.HouseLeaseInfoActivity;
import com.zennedor.convenience.activity.home.OldMarketInfoActivity;
import com.zennedor.convenience.activity.home.RecruitInfoActivity;
import com.zennedor.convenience.activity.home.SubmitFindJobActivity;
import com.zennedor.convenience.activity.home.SubmitHouseLeaseActivity;
import com.zennedor.convenience.activity.home.SubmitOldMarketActivity;
import com.zennedor.convenience.activity.home.SubmitRecruitActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J55 my published items by review state: the categories, the three tabs, edit a rejected one, open an approved one, delete. */
@Config(qualifiers = "h2000dp")
public class MyReleaseJobsTest extends ServerTestCase {

    @Before
    public void logIn() throws IOException {
        // Must run before any helper call, because call reads the token this login stores.
        login("13800000000"); // 张阿姨
    }

    /** 活动邀约: under review only toasts; a rejected one is edited in its form and goes back under review; an approved one opens and is deleted. */
    @Test
    public void activitiesByReviewState() throws IOException {
        // Left unaudited, this item stays under review.
        publish(Api.SAVE_RELEASE, Api.MY_SEND_LIST, "type=activity", "title", "广场舞联谊");
        String rejected = publish(Api.SAVE_RELEASE, Api.MY_SEND_LIST, "type=activity", "title", "周末包饺子");
        String approved = publish(Api.SAVE_RELEASE, Api.MY_SEND_LIST, "type=activity", "title", "社区象棋赛");
        server().audit(rejected, 0, "请写明活动地点");
        server().audit(approved, 1, "");

        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_person);
        // The red dot on 我的发布 must show on the person tab before the list is even opened.
        until("the red dot of 我的发布", () -> main.findViewById(R.id.ll_msg_read_status).getVisibility() == View.VISIBLE);
        click(main, R.id.re_release);
        MyReleaseActivity release = next(main, MyReleaseActivity.class);
        untilShown(release, "活动邀约");
        // Only the category holding audited items shows a dot; 征婚 has nothing published here.
        assertEquals(View.VISIBLE, row(release, "活动邀约").findViewById(R.id.msg_read).getVisibility());
        assertEquals(View.GONE, row(release, "征婚").findViewById(R.id.msg_read).getVisibility());

        row(release, "活动邀约").performClick();
        ReleaseHuoDongActivity mine = next(release, ReleaseHuoDongActivity.class);
        untilOnPage(mine, "广场舞联谊");
        // Both result tabs carry a dot while the screen opens on the under-review tab.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.msg_read_2).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.msg_read_3).getVisibility());
        clickText(page(mine), "广场舞联谊");
        // An item under review cannot be edited or opened; tapping it only toasts.
        untilToast("审核中请耐心等待");

        tab(mine, "审核失败");
        untilOnPage(mine, "周末包饺子");
        // The failed tab's dot clears once that tab has been viewed.
        assertEquals(View.GONE, mine.findViewById(R.id.msg_read_2).getVisibility());
        clickText(page(mine), "周末包饺子");
        ApplyActiveInvitationActivity form = next(mine, ApplyActiveInvitationActivity.class);
        // The form opens filled in for editing, with the rejection reason shown above the fields.
        assertEquals("请写明活动地点", text(form, R.id.tv_status));
        assertEquals("周末包饺子", text(form, R.id.et_title));
        type(form, R.id.et_address, "宝石一区活动室");
        click(form, R.id.ll_right_btn);
        until("the edit is saved", form::isFinishing);
        returnTo(form, mine);
        // Sending the edit takes the item out of the failed tab.
        assertTrue(find(page(mine), "周末包饺子").isEmpty());

        tab(mine, "审核中");
        // The edited item is back under review.
        untilOnPage(mine, "周末包饺子");

        tab(mine, "审核通过");
        untilOnPage(mine, "社区象棋赛");
        clickText(page(mine), "社区象棋赛");
        // The approved item opens its detail page, which receives the id that publish returned.
        assertEquals(approved, next(mine, ActiveInvitatioInfoActivity.class).getIntent().getStringExtra("id"));
        row(page(mine), "社区象棋赛").findViewById(R.id.tv_del).performClick();
        idle();
        clickDialog("是否删除该内容?", R.id.tv_confirm);
        until("deleted", () -> find(page(mine), "社区象棋赛").isEmpty());
        // On the server, the deleted item is gone and the edited one now holds the new address.
        assertTrue(!list(Api.MY_SEND_LIST, "type=activity").contains("社区象棋赛"));
        assertTrue(list(Api.MY_SEND_LIST, "type=activity").contains("宝石一区活动室"));
    }

    /**
     * Each category of 我的发布 lists the user's own items of that kind under the right tab: a rejected one opens its
     * form filled in for editing, an approved one its detail page, and delete removes it on the server (each kind
     * with its own list, form, detail and delete call).
     */
    @Test
    @SuppressWarnings("unchecked")
    public void everyCategoryListsEditsOpensAndDeletes() throws IOException {
        // Each row holds the label in 我的发布, the list activity, the save URL, the list URL, extra
        // form fields, the key that holds the title, the edit form and the detail page. The three
        // shop rows share one list activity and differ in search and type fields.
        Object[][] kinds = {
                {"资源互助", ReleaseZhiYuanActivity.class, Api.SAVE_RELEASE, Api.MY_SEND_LIST, "type=share", "title", SubmitResourceActivity.class, ResourceHelpInfoActivity.class},
                {"邻里互助", ReleaseLinLiHuZhuActivity.class, Api.SAVE_RELEASE, Api.MY_SEND_LIST, "type=help&typeId=求助", "title", ApplyHelpActivity.class, NeighborHelpInfoActivity.class},
                {"交友", ReleaseJiaoYouActivity.class, Api.SAVE_RELEASE, Api.MY_SEND_LIST, "type=friend", "remarks", SubmitMakeFriendActivity.class, MakeFriendInfoActivity.class},
                {"征婚", ReleaseZhenHunActivity.class, Api.SAVE_ZHENG_HUN, Api.GET_USER_SEND_ZHENGHUN, "", "declaration", SubmitMarriageActivity.class, MarriageSeekingInfoActivity.class},
                {"便民服务", ReleaseShopActivity.class, Api.SAVE_SHOP, Api.GET_SUBMIT_SHOP_LIST, "search=便民服务&settledType=b8&shopType=b9", "shopName", ApplyConvenienceActivity.class, ConvenienceServiceInfoActivity.class},
                {"附近商家", ReleaseShopActivity.class, Api.SAVE_SHOP, Api.GET_SUBMIT_SHOP_LIST, "search=附近商家&settledType=b14&shopType=b15", "shopName", ApplyConvenienceActivity.class, ConvenienceServiceInfoActivity.class},
                {"教育培训", ReleaseShopActivity.class, Api.SAVE_SHOP, Api.GET_SUBMIT_SHOP_LIST, "search=教育培训&settledType=b11&shopType=b12", "shopName", ApplyConvenienceActivity.class, ConvenienceServiceInfoActivity.class},
                {"求职", ReleaseQiuZhiActivity.class, Api.SEND_JOB, Api.GET_USER_JOB_LIST, "type=job", "position", SubmitFindJobActivity.class, FindJobInfoActivity.class},
                {"招聘", ReleaseZhaoPingActivity.class, Api.SEND_JOB, Api.GET_USER_JOB_LIST, "type=recruit", "position", SubmitRecruitActivity.class, RecruitInfoActivity.class},
                {"房屋租赁", ReleaseChuZhuActivity.class, Api.SAVE_RELEASE, Api.MY_SEND_LIST, "type=lease&typeId=b6&areaNum=68&areaId=a9", "title", SubmitHouseLeaseActivity.class, HouseLeaseInfoActivity.class},
                {"闲置", ReleaseXianZhiActivity.class, Api.SAVE_RELEASE, Api.MY_SEND_LIST, "type=secondGoods", "title", SubmitOldMarketActivity.class, OldMarketInfoActivity.class},
        };
        for (Object[] k : kinds) {
            String label = (String) k[0], query = (String) k[4], key = (String) k[5];
            // Each kind gets one item rejected at once and a second item approved. Titles are the
            // label plus a suffix, such as 求职待修改 and 求职已通过, so a prefix match tells them apart.
            server().audit(publish((String) k[2], (String) k[3], query, key, label + "待修改"), 0, "信息不全");
            String approved = publish((String) k[2], (String) k[3], query, key, label + "已通过");
            server().audit(approved, 1, "");
        }
        MyReleaseActivity release = start(MyReleaseActivity.class, null);
        for (Object[] k : kinds) {
            // Only the first query pair filters the server list, for example type=lease for the
            // lease row; for 征婚 it is empty.
            String label = (String) k[0], listQuery = ((String) k[4]).split("&")[0];
            untilShown(release, label);
            row(release, label).performClick();
            // The table stores Class objects as Object, hence the unchecked casts that the method
            // suppresses.
            AppCompatActivity mine = (AppCompatActivity) next(release, (Class<? extends AppCompatActivity>) k[1]);
            tab(mine, "审核失败");
            untilOnPage(mine, label + "待修改");
            tap(find(page(mine), label + "待修改").get(0));
            android.app.Activity form = next(mine, (Class<? extends android.app.Activity>) k[6]);
            untilShown(form, label + "待修改");
            // The marriage form shows the content field, which publish always sends as the title
            // plus 「，详情面议」.
            if (form instanceof SubmitMarriageActivity) // the ad's intro, sent as content
                assertEquals(label + "待修改，详情面议", text(form, R.id.et_intro));

            tab(mine, "审核通过");
            untilOnPage(mine, label + "已通过");
            tap(find(page(mine), label + "已通过").get(0));
            // The detail page must show the approved title.
            untilShown(next(mine, (Class<? extends android.app.Activity>) k[7]), label + "已通过");
            row(page(mine), label + "已通过").findViewById(R.id.tv_del).performClick();
            idle();
            clickDialog("是否删除该内容?", R.id.tv_confirm);
            until("deleted", () -> find(page(mine), label + "已通过").isEmpty());
            // After the delete, the server list for the kind must have lost the approved item but
            // still hold the rejected one.
            assertTrue(label, !list((String) k[3], listQuery).contains(label + "已通过"));
            assertTrue(label, list((String) k[3], listQuery).contains(label + "待修改"));
        }
    }

    /**
     * The lists without tabs: a rejected volunteer application is edited and shows under review again; the
     * 书记到家 requests are listed; a complaint opens; and 我的教育 (opened directly) shows its placeholder rows.
     */
    @Test
    public void volunteerSecretaryComplaintAndEducationLists() throws IOException {
        // The returned server path goes into the volunteer form as headImg.
        String head = upload();
        // The volunteer application is then rejected with a reason that the edit form must show.
        String volunteer = publish(Api.SUBMIT_SHUJI_DAOJIA, Api.SELF_APLAY, "type=volunteer&sex=0&nation=汉族&politicsFace=群众&phone=13800000000&headImg=" + head, "name", "张阿姨");
        server().audit(volunteer, 0, "宣言请写具体些");
        // Two requests of another type; only the second carries an address, which the list must
        // show.
        publish(Api.SUBMIT_SHUJI_DAOJIA, Api.SELF_APLAY, "type=difficulty&phone=13800000000", "name", "张阿姨家");
        publish(Api.SUBMIT_SHUJI_DAOJIA, Api.SELF_APLAY, "type=difficulty&phone=13800000000&address=宝石二区", "name", "张阿姨邻居");

        MyReleaseActivity release = start(MyReleaseActivity.class, null);
        untilShown(release, "志愿者申请");
        row(release, "志愿者申请").performClick();
        ReleaseZhiYuanZheActivity volunteers = next(release, ReleaseZhiYuanZheActivity.class);
        untilShown(volunteers, "未通过");
        // This list has no tabs, so the name is clicked anywhere in the window.
        clickText(volunteers.getWindow().getDecorView(), "张阿姨");
        ApplyVolunteerActivity form = next(volunteers, ApplyVolunteerActivity.class);
        untilShown(form, "宣言请写具体些");
        type(form, R.id.et_xuanyan, "每周六上午在服务站值班");
        click(form, R.id.ll_right_btn);
        until("the application is sent again", form::isFinishing);
        returnTo(form, volunteers);
        // Resending moves the application from 未通过 to 审核中.
        untilShown(volunteers, "审核中");
        clickText(volunteers.getWindow().getDecorView(), "张阿姨");
        untilToast("审核中请耐心等待");

        row(release, "书记到家").performClick();
        ReleaseShuJiActivity secretary = next(release, ReleaseShuJiActivity.class);
        untilShown(secretary, "张阿姨邻居");
        untilShown(secretary, "宝石二区");
        // The first request, sent without an address, is listed too.
        assertTrue(!find(secretary.getWindow().getDecorView(), "张阿姨家").isEmpty());

        row(release, "投诉建议").performClick();
        ReleaseComplaintActivity complaints = next(release, ReleaseComplaintActivity.class);
        // This test never publishes this complaint, so it must already be on the server for this
        // user.
        untilShown(complaints, "3幢楼道灯不亮");
        clickText(complaints.getWindow().getDecorView(), "3幢楼道灯不亮");
        untilShown(next(complaints, ComplainAdviceInfoActivity.class), "3幢楼道灯不亮");

        // Started directly rather than from a 我的发布 row, and its rows are not published by this
        // test.
        ReleaseJiaoYuActivity education = start(ReleaseJiaoYuActivity.class, null);
        RecyclerView rows = page(education).findViewById(R.id.recycler);
        // Expects nine rows before any action, then opens and deletes the first one.
        until("the rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 9);
        rows.getChildAt(0).performClick();
        untilToast("审核中请耐心等待");
        rows.getChildAt(0).findViewById(R.id.tv_del).performClick();
        idle();
        clickDialog("是否删除该内容?", R.id.tv_confirm);
        // The delete is checked on the adapter count alone: nine rows before and eight after, with
        // no server read.
        assertEquals(8, rows.getAdapter().getItemCount());
        // A row on the failed tab opens the shop form for editing, and a row on the approved tab
        // opens the business page.
        tab(education, "审核失败");
        ((RecyclerView) page(education).findViewById(R.id.recycler)).getChildAt(0).performClick();
        next(education, ApplyConvenienceActivity.class);
        tab(education, "审核通过");
        ((RecyclerView) page(education).findViewById(R.id.recycler)).getChildAt(0).performClick();
        next(education, BusinessInfoActivity.class);
    }

    // ---------------- helpers ----------------

    /** A picture uploaded as the forms upload one; returns its path on the server. */
    static String upload() throws IOException {
        // A few bytes are sent as image/png in the file field under the name head.png.
        okhttp3.RequestBody png = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The reply's data field holds the stored path that the forms use.
        String reply = call(new Request.Builder().url(Api.UPDATE_FILE).post(new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM).addFormDataPart("file", "head.png", png).build()));
        return new JsonParser().parse(reply).getAsJsonObject().get("data").getAsString();
    }

    /** Publishes as the logged-in user (as its form would) and returns the new item's id, read back from the user's own list. */
    static String publish(String saveUrl, String listUrl, String query, String titleKey, String title) throws IOException {
        // Every kind gets the same common fields, so one helper serves every save URL.
        FormBody.Builder form = new FormBody.Builder().add("comId", "a7").add("title", title).add("remarks", title + "，欢迎参加")
                .add("linkMan", "张阿姨").add("linkPhone", "13800000000").add("lat", "30.2650").add("lon", "120.1495")
                .add("address", "宝石公园").add("aTime", "2030-06-01 09:00").add("price", "1200").add("age", "58")
                .add("monthMoney", "5000").add("content", title + "，详情面议");
        // Each a=b pair becomes a form field; for example, type=help&typeId=求助 adds type and
        // typeId. An empty query yields one empty piece, which is skipped.
        for (String kv : query.split("&")) if (!kv.isEmpty()) form.add(kv.split("=")[0], kv.split("=")[1]);
        // title and remarks are already in the form, so only other keys such as shopName,
        // position, declaration or name take the title again.
        if (!titleKey.equals("title") && !titleKey.equals("remarks")) form.add(titleKey, title);
        String reply = call(new Request.Builder().url(saveUrl).post(form.build()));
        // The save must report resultState 1; on failure the message shows the whole reply.
        assertTrue(reply, reply.contains("\"resultState\":1"));
        // Walks data.data of the user's list filtered by the first query pair, and returns the id
        // of the first item whose title field starts with the title.
        for (JsonElement e : new JsonParser().parse(list(listUrl, query.split("&")[0])).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(titleKey) && o.get(titleKey).getAsString().startsWith(title)) return o.get("id").getAsString();
        }
        // No listed item carried the title, so the save did not show up in the user's own list.
        throw new AssertionError("not published: " + title);
    }

    /**
     * A GET with the query appended; call adds the token.
     */
    static String list(String url, String query) throws IOException {
        return call(new Request.Builder().url(url + "?" + query));
    }

    /**
     * Builds a new client for each request, runs it synchronously and returns the body text; the
     * token header comes from UserUtil.
     */
    private static String call(Request.Builder request) throws IOException {
        return new OkHttpClient().newCall(request.header("token", com.zennedor.convenience.util.UserUtil.getToken()).build())
                .execute().body().string();
    }
}
