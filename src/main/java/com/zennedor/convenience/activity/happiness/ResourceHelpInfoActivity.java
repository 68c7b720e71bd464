/*
 * Loads one resource help request by id and shows its author, time, title and text, with a button
 * that shows a call dialog for the contact phone. initView reads the id extra and gives the
 * presenter the content layout and this activity. initData then issues a GET to
 * Api.GET_TOUSHU_INFO under request code GET_INFO, and onViewResponse fills the views when that
 * code comes back. The phone number is only known after a successful response, so until then the
 * call button shows a toast instead. Tapping the error view repeats the same request.
 */
package com.zennedor.convenience.activity.happiness;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.NeighborHelpInfoEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/*
资源申请求助详情
 */
@CreatePresenter(value = IMvpPresenter.class)
public class ResourceHelpInfoActivity extends CBaseActivity implements IMvpView {
    /**
     * Request code that ties the detail request to its handling in onViewResponse; responses with
     * other codes are ignored there.
     */
    private final int GET_INFO = 1;
    ContentLayout content_layout;
    AppTitleBar titleBar;
    QyImageView user_head;
    TextView tv_user_name, tv_time, tv_title_name, tv_content;
    private String id;
    private IMvpPresenter presenter;
    /**
     * Stays null until a successful response sets it from linkPhone.
     */
    private String userPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_help_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        id = getIntent().getStringExtra("id");
        // Cast to IMvpPresenter, the type named in the class's CreatePresenter annotation.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);

    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Uses the same map shape as the error retry in addLisener, so both requests fetch the
        // same record.
        presenter.request(RequestType.GET, true, GET_INFO, Api.GET_TOUSHU_INFO, map, null);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_call_phone:
                // A null or empty number shows a toast instead of the dialog. This happens before
                // the detail loads, or when the response has no linkPhone.
                if (!TextUtils.isEmpty(userPhone))
                    CallPhoneDialog.showIos(this, "系统提示", "是否拨打", userPhone);
                else
                    ToastUtils.showToast("未获取到手机号", 1);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int error) {
                super.OnErrorClick(error);
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                presenter.request(RequestType.GET, true, GET_INFO, Api.GET_TOUSHU_INFO, map, null);
            }
        });
    }

    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> params, File file) {
        if (requestCode == GET_INFO) {
            NeighborHelpInfoEntity entity = GsonUtil.BeanFormToJson(response, NeighborHelpInfoEntity.class);
            // On a resultState other than "1", the server's msg is shown as a toast and the views
            // keep their current text.
            if (entity.getResultState().equals("1")) {
                userPhone = entity.getData().getLinkPhone();
                ImageLoadUtil.showImage(this, Api.SERVICE_IP + entity.getData().getHeadImg(), user_head);
                // A null or empty nickname is shown as an empty string; the title and content
                // below follow the same rule.
                tv_user_name.setText(TextUtils.isEmpty(entity.getData().getNickname()) ? "" : entity.getData().getNickname());
                // Sex 1 picks the first end drawable; every other value, including 0, gets the
                // second.
                if (entity.getData().getSex() == 1)
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                else
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                tv_time.setText(GoodsTimeFormatUtil.fromatTime(entity.getData().getCreateTime()));
                tv_title_name.setText(TextUtils.isEmpty(entity.getData().getTitle()) ? "" : entity.getData().getTitle());
                tv_content.setText(TextUtils.isEmpty(entity.getData().getRemarks()) ? "" : entity.getData().getRemarks());
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException e) {

    }

    @Override
    public void onViewNetWorkError(int requestCode) {

    }

    @Override
    public void startRequest(int requestCode) {

    }
}
