/*
 * Walks the job screens: browsing seekers and offers, and publishing one of each. Unlike the other
 * local-life tests, it enters through launch(). That starts at the logo screen, waits for the
 * server's isOpen switch to be stored, and skips the guide. Browsing checks the detail fields,
 * dialing through a confirm dialog, navigation, sharing, and a seeker with no phone. Publishing
 * picks the form kind from a dialog, walks each form's validation order with refused submits, and
 * then finds both entries under my releases.
 */
package com.zennedor.convenience.activity.home;

import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.map.NavigationActivity;
import com.zennedor.convenience.activity.person.MyReleaseActivity;
import com.zennedor.convenience.activity.person.ReleaseQiuZhiActivity;
import com.zennedor.convenience.activity.person.ReleaseZhaoPingActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33 browse job seekers and job offers; J34 publish a job-seeker profile or a job offer. */
public class JobWantedJobsTest extends LocalLifeTestCase {

    @Test
    public void browseJobSeekersAndJobOffers() {
        MainActivity main = launch();
        tap(main, "招聘求职");
        JobWantedActivity jobs = next(main, JobWantedActivity.class);
        // The seeker list shows first; tapping rb_rect later switches the same screen to job
        // offers.
        seek(jobs, "吴先生");
        tap(jobs, "李师傅");
        FindJobInfoActivity seeker = next(jobs, FindJobInfoActivity.class);
        until("the seeker", () -> text(seeker, R.id.tv_user_name).equals("李师傅"));
        assertEquals("45", text(seeker, R.id.tv_age));
        assertEquals("水电维修", text(seeker, R.id.tv_position));
        assertEquals("6000", text(seeker, R.id.tv_yuexing));
        click(seeker, R.id.tv_call_phone);
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("tel:13900000000", shadowOf(seeker).getNextStartedActivity().getDataString());
        tap(jobs, "吴先生");
        FindJobInfoActivity noPhone = next(jobs, FindJobInfoActivity.class);
        until("the seeker", () -> text(noPhone, R.id.tv_user_name).equals("吴先生"));
        click(noPhone, R.id.tv_call_phone);
        // A seeker without a phone gets its own message here, not the 未获取到联系方式 used by the other
        // detail screens.
        untilToast("信息获取异常");

        click(jobs, R.id.rb_rect);
        seek(jobs, "服务员");
        tap(jobs, "理货员");
        RecruitInfoActivity offer = next(jobs, RecruitInfoActivity.class);
        until("the offer", () -> text(offer, R.id.tv_position).equals("理货员"));
        assertEquals("4500-5500", text(offer, R.id.tv_xingzji));
        assertEquals("杭州市西湖区", text(offer, R.id.tv_location));
        click(offer, R.id.tv_call_phone);
        dialog().findViewById(R.id.tv_confirm).performClick();
        // Offers can carry a landline, which is dialed as given, dash included.
        assertEquals("tel:0571-87000006", shadowOf(offer).getNextStartedActivity().getDataString());
        click(offer, R.id.re_navgation);
        NavigationActivity navigation = next(offer, NavigationActivity.class);
        // The navigation address starts with the same district text that the offer shows in
        // tv_location, followed by the street part.
        assertEquals("杭州市西湖区宝石一区3幢底楼", text(navigation, R.id.tv_address));
        click(offer, R.id.ll_right_btn);
        dialog().findViewById(R.id.ll_pengyou).performClick();
        // Sharing to the friends circle ends in the not-installed toast, so no share screen is
        // expected.
        untilToast("未安装微信");
    }

    @Test
    public void publishAJobSeekerProfileAndAJobOffer() throws Exception {
        login("13700003333");
        MainActivity main = launch();
        tap(main, "招聘求职");
        JobWantedActivity jobs = next(main, JobWantedActivity.class);
        click(jobs, R.id.tv_send);
        // The send button opens a dialog that chooses between a seeker profile and an offer, and
        // each choice starts a different form.
        tap(dialog(), "个人求职");
        SubmitFindJobActivity seeker = next(jobs, SubmitFindJobActivity.class);
        refused(seeker, R.id.ll_right_btn, "头像不能为空");
        click(seeker, R.id.re_head);
        // The avatar comes from the album option of a dialog, and picked then answers the media
        // chooser with one image.
        tap(dialog(), "相册");
        picked(MediaType.IMAGE, null, picture("me.png"));
        refused(seeker, R.id.ll_right_btn, "姓名不能为空");
        type(seeker, R.id.et_user_name, "赵阿姨");
        refused(seeker, R.id.ll_right_btn, "年龄不能为空");
        type(seeker, R.id.et_age, "52");
        refused(seeker, R.id.ll_right_btn, "期望职位不能为空");
        type(seeker, R.id.et_job, "育儿嫂");
        refused(seeker, R.id.ll_right_btn, "期望月薪不能为空");
        click(seeker, R.id.re_yuexing);
        // Index 1 selects 5000-8000, the salary later seen in the seeker's row under my releases.
        assertEquals(Arrays.asList("3000-5000", "5000-8000", "8000-10000", "10000以上"), pick(seeker.getWindow().getDecorView(), 1));
        refused(seeker, R.id.ll_right_btn, "手机号不能为空");
        // This ten-digit number counts as filled, so the emptiness checks go on. Its format is
        // judged only after every field is present, as the refusal after the description shows.
        type(seeker, R.id.et_phone, "1370000333");
        refused(seeker, R.id.ll_right_btn, "个人简介不能为空");
        type(seeker, R.id.et_describe, "带过三个孩子，会做辅食。");
        refused(seeker, R.id.ll_right_btn, "手机号格式错误");
        type(seeker, R.id.et_phone, "13700003333");
        click(seeker, R.id.ll_right_btn);
        untilToast("提交成功");
        assertEquals(121, shadowOf(seeker).getResultCode());
        assertTrue(seeker.isFinishing());

        click(jobs, R.id.tv_send);
        tap(dialog(), "商家招聘");
        SubmitRecruitActivity offer = next(jobs, SubmitRecruitActivity.class);
        refused(offer, R.id.ll_right_btn, "姓名不能为空");
        type(offer, R.id.et_user_name, "赵经理");
        refused(offer, R.id.ll_right_btn, "期望职位不能为空");
        type(offer, R.id.et_job, "收银员");
        refused(offer, R.id.ll_right_btn, "期望月薪不能为空");
        click(offer, R.id.re_yuexing);
        // The offer's salary wheel is confirmed at index 0 without its items being checked.
        pick(offer.getWindow().getDecorView(), 0);
        refused(offer, R.id.ll_right_btn, "手机号不能为空");
        // 0571-8700 passes the empty check but fails the format check reached at the end. Since
        // 0571-87000099 later passes, landline numbers are accepted.
        type(offer, R.id.et_phone, "0571-8700");
        refused(offer, R.id.ll_right_btn, "地址不能为空");
        click(offer, R.id.re_location);
        // pickPlace answers the map picker that the form started. The form then shows the region
        // space-joined and puts the rest of the line into et_address.
        pickPlace(offer, "浙江省杭州市西湖区北山街道宝石一区2幢", "浙江省", "杭州市", "西湖区");
        assertEquals("浙江省 杭州市 西湖区", text(offer, R.id.tv_location_content));
        assertEquals("北山街道宝石一区2幢", text(offer, R.id.et_address));
        // Clearing the street part once a region is set triggers a separate detail-address message
        // instead of the general address one.
        type(offer, R.id.et_address, "");
        refused(offer, R.id.ll_right_btn, "详细地址不能为空");
        type(offer, R.id.et_address, "宝石一区2幢底商");
        refused(offer, R.id.ll_right_btn, "职位简介不能为空");
        type(offer, R.id.et_describe, "超市收银，早晚班轮换。");
        refused(offer, R.id.ll_right_btn, "手机号格式错误");
        type(offer, R.id.et_phone, "0571-87000099");
        click(offer, R.id.ll_right_btn);
        untilToast("提交成功");
        assertEquals(121, shadowOf(offer).getResultCode());

        // Both are kept and shown back under my releases, waiting for review.
        MyReleaseActivity mine = start(MyReleaseActivity.class, null);
        // Each kind has its own tab under my releases, and each tab opens its own list screen.
        tap(mine, "求职");
        ReleaseQiuZhiActivity mySeeker = next(mine, ReleaseQiuZhiActivity.class);
        seek(mySeeker, "育儿嫂");
        seek(mySeeker, "5000-8000");
        tap(mine, "招聘");
        ReleaseZhaoPingActivity myOffer = next(mine, ReleaseZhaoPingActivity.class);
        seek(myOffer, "收银员");
        seek(myOffer, "宝石一区2幢底商");
    }
}
