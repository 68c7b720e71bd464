/*
 * Shows the details of one job posting, fetched by the id passed in the launching intent. initView
 * reads that id and wires the presenter to this view and its content layout. initData then issues
 * a single GET tagged GET_INFO, and onViewResponse parses the JSON, fills the text views and
 * prepares the share fields. The click handlers for navigation, sharing and calling all depend on
 * that response having arrived, and every response or failure callback returns the content layout
 * to its content state.
 */
package com.zennedor.convenience.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.JobInfoEntity;
import com.zennedor.convenience.entity.SystemCodeListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.startLocationUtil;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

@CreatePresenter(IMvpPresenter.class)
public class RecruitInfoActivity extends CBaseActivity  implements IMvpView {

    AppTitleBar titleBar;
    ContentLayout content_layout;
    TextView tv_position;
    TextView tv_xingzji;
    TextView tv_bor_num;
    TextView tv_time;
    TextView tv_location;
    TextView tv_address;
    TextView tv_content;

    /**
     * Stays null until a GET_INFO response with resultState "1" arrives, so OnClick checks it
     * before navigating, sharing or calling.
     */
    private JobInfoEntity.DataBean info;
    private String id;
    private IMvpPresenter presenter;
    /**
     * The four share fields are set only in the same branch that sets info, so the info null check
     * in OnClick also guards them.
     */
    private String shared_url;
    private String shared_content;
    private String shared_title;
    private String shared_image;

    /**
     * These codes are passed to presenter.request and come back as requestCode in onViewResponse,
     * where they select the parsing branch.
     */
    private final int GET_ICON = 1, GET_INFO = 2;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // A missing extra leaves id null, which makes initData skip the request entirely.
        id = getIntent().getStringExtra("id");
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        // The presenter gets the content layout, and every callback below calls showContent so the
        // screen leaves its loading state.
        presenter.setContentLayout(content_layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_info;
    }

    @Override
    protected void initData() {
        super.initData();
        // Without an id no request is sent, so info stays null and every click action other than
        // back only shows a toast.
        if (id == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The id is the only query parameter sent to Api.JOB_INFO, and the request is tagged
        // GET_INFO.
        presenter.request(RequestType.GET, true, GET_INFO, Api.JOB_INFO, map, null);
    }

    @Override
    public void startRequest(int requestCode) {

    }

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
                // The destination label is area and address joined with no separator, so area "A"
                // and address "B" give "AB".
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
                // Calling also needs a non-empty phone number, not just a loaded posting.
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
            case GET_ICON:
                // showContent runs before parsing, so the layout leaves its loading state whatever
                // resultState says.
                content_layout.showContent();
                SystemCodeListEntity entity = GsonUtil.BeanFormToJson(response, SystemCodeListEntity.class);
                if (entity.getResultState().equals("1")) {
                    int size = entity.getData().size();
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case GET_INFO:
                content_layout.showContent();
                JobInfoEntity jobInfoEntity = GsonUtil.BeanFormToJson(response, JobInfoEntity.class);
                // Only resultState "1" is treated as success; any other value shows the server's
                // msg as a toast.
                if (jobInfoEntity.getResultState().equals("1")) {
                    info = jobInfoEntity.getData();
                    tv_position.setText(TextUtils.isEmpty(info.getPosition()) ? "" : info.getPosition());
                    tv_xingzji.setText(TextUtils.isEmpty(info.getMonthMoney()) ? "" : info.getMonthMoney());
                    // Concatenating with "" turns the count into a String, so it is displayed as
                    // text.
                    tv_bor_num.setText(info.getBrowseNum() + "");
                    tv_time.setText(GoodsTimeFormatUtil.fromatTime(info.getCreateTime()));
                    tv_location.setText(TextUtils.isEmpty(info.getArea()) ? "" : info.getArea());
                    tv_address.setText(TextUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
                    tv_content.setText(TextUtils.isEmpty(info.getContent()) ? "" : info.getContent());
                    // For example, id 42 gives Api.SHARE_ZHIWEI followed by "?id=42".
                    shared_url = Api.SHARE_ZHIWEI+"?id=" + info.getId();
                    // HTML tags are stripped for the share text, while tv_content above shows the
                    // content unchanged.
                    shared_content = UserVerify.delHTMLTag(info.getContent());
                    shared_title = info.getPosition();
                    shared_image = "---";
                } else {
                    ToastUtils.showToast(jobInfoEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int code, int errorCode, IOException e) {
        // The toast alone reports the failure, and showContent keeps the loading view from staying
        // up.
        ToastUtils.showToast("服务器繁忙", 1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int code) {
        ToastUtils.showToast("网络异常", 1);
        content_layout.showContent();
    }
}
