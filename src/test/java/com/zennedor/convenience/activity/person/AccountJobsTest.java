/*
 * Drives four screens reached from the 我的 tab of MainActivity under Robolectric, and every test
 * starts from the state that mine() sets up: permissions granted, the account logged in,
 * MainActivity started and the person tab showing the nickname. A test clicks through a chain of
 * activities. next picks up each activity as it is started, and returnTo brings control back to
 * the one before it. Results are checked on screen and, where the server keeps them, read back
 * either by logging in again or by reading a server table. The tall h2000dp qualifier applies to
 * every test in the class.
 */
package com.zennedor.convenience.activity.person;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.entity.LoginEntity;
import com.zennedor.convenience.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import server.ConvenienceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J56 profile, J57 family members, J60 exchange codes and J61 feedback, each from the 我的 tab. */
@Config(qualifiers = "h2000dp")
public class AccountJobsTest extends ServerTestCase {

    /**
     * Shared by all four tests and set anew before each one by mine(), already on the person tab.
     */
    private MainActivity main;

    @Before
    public void mine() throws IOException {
        // Both permission sets are granted before any activity starts, because the avatar and
        // feedback tests later open the picture picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.camera_permissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.file_permissions);
        // Logging in comes before start, so MainActivity opens as this user; the sex and birthday
        // checked in the profile test are this account's starting values.
        login("13800000000"); // 张阿姨: 女, 1965-05-01
        main = start(MainActivity.class, null);
        click(main, R.id.rb_person);
        // Waiting for the nickname means the person tab has loaded the profile before any test
        // clicks a row in it.
        untilShown(main, "张阿姨");
    }

    /** J56: a new nickname (not an empty one), sex, birthday and a picked avatar are saved, shown in 我的 and kept by the server. */
    @Test
    public void profileIsEditedAndSaved() throws IOException {
        click(main, R.id.ll_user_info);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        // The info screen opens with the values the account holds on login.
        assertEquals("女", text(info, R.id.tv_user_sex));
        assertEquals("1965-05-01", text(info, R.id.tv_shengri));

        click(info, R.id.ll_user_name);
        InputInfoActivity input = next(info, InputInfoActivity.class);
        assertEquals("张阿姨", text(input, R.id.et_input));
        // Two spaces must be refused like an empty name, so the check must treat blank text as
        // empty.
        type(input, R.id.et_input, "  ");
        refused(input, R.id.ll_right_btn, "昵称不能为空");
        type(input, R.id.et_input, "张阿姨的号");
        click(input, R.id.ll_right_btn);
        // Saving the name closes the input screen and hands the new text back to the info screen
        // without a server call yet.
        returnTo(input, info);
        assertEquals("张阿姨的号", text(info, R.id.tv_user_name));

        click(info, R.id.ll_user_sex);
        // Option 0 of the sex choice is expected to be 男, and the second login below reads it back
        // from the server as sex 1.
        choose(info, 0);
        assertEquals("男", text(info, R.id.tv_user_sex));
        click(info, R.id.ll_shengri);
        // The first wheel opens on the stored birth year; choose then sets the year, month and day
        // wheels in that order.
        assertEquals(1965, wheels(info).get(0).getValue());
        choose(info, 1966, 3, 8);
        assertEquals("1966-03-08", text(info, R.id.tv_shengri));

        click(info, R.id.re_head);
        clickDialog("从相册选择", R.id.tv_open_photo);
        // One image is handed to the picker as if the user had picked it from the album.
        picked(MediaType.IMAGE, null, picture("me.png"));
        click(info, R.id.ll_right_btn);
        untilToast("保存成功");
        assertEquals("张阿姨的号", UserUtil.getNickname());
        String head = UserUtil.getHeadImg();
        // The stored avatar must begin with uploadFile/, which shows the picked picture was
        // uploaded and its server path saved.
        assertTrue(head, head.startsWith("uploadFile/"));
        // The avatar sheet opened again and cancelled keeps the avatar, which is saved again as it is.
        click(info, R.id.re_head);
        clickDialog("取消", R.id.tv_cancel);
        // Clears the toast from the first save, so the untilToast below can only match a toast
        // from this second save.
        ShadowToast.reset();
        click(info, R.id.ll_right_btn);
        untilToast("保存成功");
        assertEquals(head, UserUtil.getHeadImg());

        info.onBackPressed();
        returnTo(info, main);
        assertEquals("张阿姨的号", text(main, R.id.tv_user_name));
        // A fresh login returns the profile as the server now holds it, not as the app cached it.
        LoginEntity kept = login("13800000000");
        assertEquals("张阿姨的号", kept.getData().getNickname());
        assertEquals("1966-03-08", kept.getData().getBirthday());
        // Sex is kept as a number, and the 男 chosen above must be stored as 1.
        assertEquals(1, kept.getData().getSex());
        assertEquals(UserUtil.getHeadImg(), kept.getData().getHeadImg());
    }

    /** J57: the members are listed under the head of the family; a new one needs a valid phone, its SMS code and the agreement box. */
    @Test
    public void familyMemberIsAddedWithSmsCode() {
        click(main, R.id.re_jiashu);
        FamilyMemberActivity family = next(main, FamilyMemberActivity.class);
        untilShown(family, "张小明");
        // The head-of-family row shows the logged-in user, and the members are listed below it.
        assertEquals("户主：张阿姨", text(family, R.id.tv_userName));
        assertEquals("13800000000", text(family, R.id.tv_userPhone));

        click(family, R.id.ll_right_btn);
        AddFamilyMemberActivity add = next(family, AddFamilyMemberActivity.class);
        click(add, R.id.tv_xieyi);
        // The agreement link opens a web page titled with the agreement's name.
        assertEquals("福币共享协议", next(add, WebViewActivity.class).getIntent().getStringExtra("title"));
        // fields, values and messages line up by index. Pass 0 expects 姓名不能为空 and then fills the
        // name, and passes 1 to 3 work the same way for the relation, phone and code. Pass 4 has
        // no field left, so the only fault remaining is the seven-digit phone, which is refused as
        // malformed.
        int[] fields = {R.id.et_user_name, R.id.et_guanxi, R.id.et_phone, R.id.et_code};
        String[] values = {"李梅", "女儿", "1370000", "000000"};
        String[] messages = {"姓名不能为空", "关系不能为空", "手机号不能为空", "验证码不能为空", "手机号格式错误"};
        for (int i = 0; i < messages.length; i++) {
            refused(add, R.id.ll_right_btn, messages[i]);
            if (i < fields.length) type(add, fields[i], values[i]);
        }
        // The SMS button checks the phone format itself, so no code is requested for a malformed
        // number.
        refused(add, R.id.tv_msg_code, "手机号格式错误");
        type(add, R.id.et_phone, "13700000001");
        // Every field is now valid, and only the unticked agreement box still blocks saving.
        refused(add, R.id.ll_right_btn, "请勾选阅读并同意福币共享协议");
        click(add, R.id.ct_status);
        click(add, R.id.ll_right_btn);
        // The form is now sent, but the server never issued the code typed in the loop, so it
        // rejects the save and the screen stays open.
        untilToast("验证码错误或已过期");

        click(add, R.id.tv_msg_code);
        // Waits for both conditions: the server has recorded a code, and the button no longer
        // shows its idle label, which means the request finished.
        until("the SMS code", () -> ConvenienceServer.lastSmsCode() != null && !text(add, R.id.tv_msg_code).equals("获取验证码"));
        type(add, R.id.et_code, ConvenienceServer.lastSmsCode());
        click(add, R.id.ll_right_btn);
        untilToast("保存成功");
        assertTrue(add.isFinishing());
        returnTo(add, family);
        untilShown(family, "李梅");
        View row = row(family, "李梅");
        assertEquals("女儿", ((TextView) row.findViewById(R.id.tv_guanxi)).getText().toString());
        assertEquals("13700000001", ((TextView) row.findViewById(R.id.tv_user_phone)).getText().toString());
        // The member listed before the add is still there after the list reloads.
        assertTrue(!find(family.getWindow().getDecorView(), "张小明").isEmpty());
    }

    /** J60: used, unused and (past their end) expired codes. */
    @Test
    public void exchangeCodesShowTheirState() {
        click(main, R.id.re_duihuan);
        MyExchangeCodeActivity codes = next(main, MyExchangeCodeActivity.class);
        // Waits for one row so the list has loaded, then reads the state label of three codes, one
        // for each state.
        untilShown(codes, "8302719465");
        assertEquals("未使用", state(codes, "8302719465"));
        assertEquals("已过期", state(codes, "5519023381"));
        assertEquals("已使用", state(codes, "7741200953"));
        View moonCake = row(codes, "8302719465");
        assertEquals("中秋月饼兑换券", ((TextView) moonCake.findViewById(R.id.tv_title)).getText().toString());
        // Only the start of the validity text is compared: the label and the year it ends.
        assertTrue(((TextView) moonCake.findViewById(R.id.tv_time)).getText().toString().startsWith("有效期至：2030"));
    }

    /** J61: each empty field and a malformed phone are refused; then the feedback goes with two pictures. */
    @Test
    public void feedbackIsSentWithPictures() throws IOException {
        click(main, R.id.re_fankui);
        SubmitComplaintActivity form = next(main, SubmitComplaintActivity.class);
        int[] fields = {R.id.et_user_name, R.id.et_phone, R.id.et_intro};
        String[] values = {"张阿姨", "0571-870", "首页字太小，希望能调大。"};
        // This is the same index-matched loop as the family test, with three fields and four
        // messages. The last pass leaves only the short phone, which must be refused as malformed.
        String[] messages = {"名称不能为空", "手机号不能为空", "具体描述不能为空不能为空", "手机号格式错误"};
        for (int i = 0; i < messages.length; i++) {
            refused(form, R.id.ll_right_btn, messages[i]);
            if (i < fields.length) type(form, fields[i], values[i]);
        }
        // A full number with an area code replaces the short one and is later expected on the
        // server unchanged.
        type(form, R.id.et_phone, "0571-87000000");
        ViewGroup images = form.findViewById(R.id.recycler);
        // The picture grid starts with a single add cell, and it must be laid out before it can be
        // clicked.
        until("the add button", () -> images.getChildCount() == 1);
        images.getChildAt(0).findViewById(R.id.item_im_add).performClick();
        idle();
        // Two images are handed to the picker in one pick.
        picked(MediaType.IMAGE, null, picture("font1.png"), picture("font2.png"));
        click(form, R.id.ll_right_btn);
        untilToast("保存成功");
        assertTrue(form.isFinishing());
        // The stored rows come back as text. The regex requires imgs to hold exactly two upload
        // paths joined by one comma, such as uploadFile/a.png,uploadFile/b.png, with no further
        // comma before the closing quote.
        String kept = server().rows("feedback");
        assertTrue(kept, kept.contains("\"content\":\"首页字太小，希望能调大。\"") && kept.contains("\"linkMan\":\"张阿姨\"")
                && kept.contains("\"linkPhone\":\"0571-87000000\"") && kept.matches("(?s).*\"imgs\":\"uploadFile/[^,\"]+,uploadFile/[^,\"]+\".*"));
    }

    /**
     * Finds the row that shows the code and returns the text of its state label.
     */
    private static String state(Activity activity, String code) {
        return ((TextView) row(activity, code).findViewById(R.id.ct_stauts)).getText().toString();
    }
}
