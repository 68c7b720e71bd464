/*
 * Shows one job-seeker posting fetched by id, and lets the user share it, navigate to its address
 * or phone the contact. initView takes the "id" extra and gives the presenter this view and its
 * content layout. initData then sends one GET to JOB_INFO, whose reply returns to onViewResponse
 * under request code GET_INFO. A successful reply fills the views and stores the posting in info,
 * together with the share title, text, image and link. Every click action except back reads that
 * state, so until a reply has succeeded it only shows an error toast.
 */
package com.zennedor.convenience.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.JobInfoEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.startLocationUtil;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 求职详情：按"id"取JOB_INFO，显示求职者和期望职位，可分享、导航、拨打电话
 */
@CreatePresenter(IMvpPresenter.class)
public class FindJobInfoActivity extends CBaseActivity implements IMvpView {

    /**
     * Filled from the layout by FindJobInfoActivity_ViewBinding and set back to null when it
     * unbinds. Nothing in this class assigns them.
     */
    AppTitleBar titleBar;
    ContentLayout content_layout;
    ImageView user_head;
    TextView tv_user_name;
    TextView tv_age;
    TextView tv_position;
    TextView tv_yuexing;
    TextView tv_bor_num;
    TextView tv_time;
    TextView tv_location;
    TextView tv_address;
    TextView tv_content;

    /**
     * Stays null until a reply with resultState "1" arrives. OnClick tests it before every action
     * that reads the posting.
     */
    private JobInfoEntity.DataBean info;
    private String id;
    private IMvpPresenter presenter;
    /**
     * The share fields are set only in the same success branch as info, so a non-null info means
     * these are filled too.
     */
    private String shared_url;
    private String shared_content;
    private String shared_title;
    private String shared_image;

    /**
     * Request code sent with the JOB_INFO call and matched in onViewResponse. Replies with any
     * other code fall through the switch and are ignored.
     */
    private final int GET_INFO = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_job_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // Without the extra, id stays null and initData sends no request. The page then keeps its
        // empty views, and every click except back shows the error toast.
        id = getIntent().getStringExtra("id");
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
    }

    @Override
    protected void initData() {
        super.initData();
        if (id == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The posting id goes out as the single parameter "id". The reply comes back through
        // onViewResponse with code GET_INFO.
        presenter.request(RequestType.GET, true, GET_INFO, Api.JOB_INFO, map, null);
    }

    @Override
    public void startRequest(int requestCode) {

    }

    /**
     * Reached through the binding's debounced listeners for back, share, call and navigation. Back
     * is the only branch that works without info.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.re_navgation:
                if (info == null) {
                    ToastUtils.showToast("信息获取异常", 1);
                    return;
                }
                // The destination label joins area and address with no separator, so area "A" and
                // address "B 5" give "AB 5".
                startLocationUtil.navigation(this, info.getLat(), info.getLon(), info.getArea() + info.getAddress());
                break;
            case R.id.ll_right_btn:
                if (info == null) {
                    ToastUtils.showToast("信息获取异常", 1);
                    return;
                }
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
            case R.id.tv_call_phone:
                // Calling also needs a non-empty contact phone, because a loaded posting may still
                // have none.
                if (info == null || TextUtils.isEmpty(info.getLinkPhone())) {
                    ToastUtils.showToast("信息获取异常", 1);
                    return;
                }
                CallPhoneDialog.showIos(this, "系统提示", "是否拨打", info.getLinkPhone());
                break;
        }
    }

    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> params, File file) {
        switch (requestCode) {
            case GET_INFO:
                // resultState "1" marks success. Any other value shows the server's msg and leaves
                // info and the share fields unchanged.
                JobInfoEntity jobInfoEntity = GsonUtil.BeanFormToJson(response, JobInfoEntity.class);
                if (jobInfoEntity.getResultState().equals("1")) {
                    info = jobInfoEntity.getData();
                    // The server sends a relative image path, so it is appended to the file base.
                    // The same full URL becomes the share image.
                    ImageLoadUtil.showImage(this, Api.SERVICE_IP + info.getHeadImg(), user_head);
                    tv_user_name.setText(TextUtils.isEmpty(info.getLinkMan()) ? "" : info.getLinkMan());
                    // 性别1为sex1图标，其余为sex2图标，和求职列表一致
                    if (info.getSex() == 1) {
                        tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                    } else {
                        tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                    }
                    tv_age.setText(TextUtils.isEmpty(info.getAge()) ? "" : info.getAge());
                    tv_position.setText(TextUtils.isEmpty(info.getPosition()) ? "" : info.getPosition());
                    tv_yuexing.setText(TextUtils.isEmpty(info.getMonthMoney()) ? "" : info.getMonthMoney());
                    // Appending "" makes the browse count a String before setText, so the String
                    // overload is used whatever type the getter returns.
                    tv_bor_num.setText(info.getBrowseNum() + "");
                    tv_time.setText(GoodsTimeFormatUtil.fromatTime(info.getCreateTime()));
                    tv_location.setText(TextUtils.isEmpty(info.getArea()) ? "" : info.getArea());
                    tv_address.setText(TextUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
                    tv_content.setText(TextUtils.isEmpty(info.getContent()) ? "" : info.getContent());
                    // For posting id 42 the share link is the job share page plus "?id=42".
                    shared_url = Api.SHARE_ZHIWEI + "?id=" + info.getId();
                    // The share text is the content passed through UserVerify.delHTMLTag, while
                    // the page itself shows the content unchanged.
                    shared_content = UserVerify.delHTMLTag(info.getContent());
                    shared_title = info.getPosition();
                    shared_image = Api.SERVICE_IP + info.getHeadImg();
                } else {
                    ToastUtils.showToast(jobInfoEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int code, int errorCode, IOException e) {
        // Both failure callbacks call showContent, so a failed load still ends on the content
        // view, with its fields left empty.
        ToastUtils.showToast("服务器繁忙", 1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int code) {
        ToastUtils.showToast("网络异常", 1);
        content_layout.showContent();
    }
}
