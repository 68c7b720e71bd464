/*
 * Screen for creating or editing a "share" post made of a title, a contact phone and a
 * description, sent as a POST through the MVP presenter. initView obtains the presenter and reads
 * comId and an optional existing entry from the intent. initData then prefills the form and audit
 * remark when that entry exists. The right button runs getInputValue, which validates, shows
 * loading and sends the request tagged SAVE_INFO. onViewResponse handles the reply and, on
 * success, returns result code 121 and closes; the failure callbacks only toast and restore the
 * content.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Names the presenter class to create; initView casts getMvpPresenter() to this type.
 */
@CreatePresenter(IMvpPresenter.class)
public class SubmitResourceActivity extends CBaseActivity implements IMvpView {

    /**
     * These view fields are assigned by SubmitResourceActivity_ViewBinding and are null until it
     * has run.
     */
    ContentLayout content_layout;
    EditText et_title;
    EditText et_user_phone;
    EditText et_describe;
    TextView tv_status;

    /**
     * Read from the "comId" intent extra and sent with every save; it stays null if the extra is
     * absent.
     */
    private String comId;
    private String id;    //编辑的时候需要传递这个参数
    private IMvpPresenter presenter;
    /**
     * Request parameters, created once in initView; put overwrites keys, so a later submit
     * replaces the earlier values.
     */
    private HashMap<String, String> parment;
    private MySendListEntity.DataBeanX.DataBean info;    //编辑的时候需要传递信息

    /**
     * Tag passed to presenter.request and checked in onViewResponse to recognise the save reply.
     */
    private final int SAVE_INFO = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_resource;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);
        // Must be set up here before any tap, because getInputValue sends its request through
        // presenter.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
        parment = new HashMap<>();

        comId = getIntent().getStringExtra("comId");
        // A null info means a new post; a non-null one means editing and supplies id and the
        // prefill values.
        info = (MySendListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");

    }

    @Override
    protected void initData() {
        super.initData();
        if (info == null) {
            tv_status.setVisibility(View.GONE);
        } else {
            id = info.getId();

            // Audit state 0 shows the audit remark (or empty text), 1 and 2 hide the status, and
            // any other value leaves the visibility as the layout set it.
            switch (info.getAuditState()) {
                case 0:
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(TextUtils.isEmpty(info.getAuditRemark()) ? "" : info.getAuditRemark());
                    break;
                case 1:
                    tv_status.setVisibility(View.GONE);
                    break;
                case 2:
                    tv_status.setVisibility(View.GONE);
                    break;
            }
            // Null or empty values become "", so the field shows blank.
            et_title.setText(TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle());
            et_user_phone.setText(TextUtils.isEmpty(info.getLinkPhone()) ? "" : info.getLinkPhone());
            et_describe.setText(TextUtils.isEmpty(info.getRemarks()) ? "" : info.getRemarks());
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // The press does nothing while content_layout's getLoadingEnd() is false;
                // getInputValue calls showLoading before each request.
                if (!content_layout.getLoadingEnd()) return;
                getInputValue();
                break;
        }
    }

    //获取填写值
    private void getInputValue() {
        String title = et_title.getText().toString().trim();
        String phone = et_user_phone.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();

        // Checks run in order: title, phone, description, then phone format. The first failure
        // shows a toast and stops before anything is sent.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("标题不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("联系方式不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("内容描述不能为空", 1);
            return;
        }
        // Accepts an 11-digit mobile number starting with 1 and a second digit from 3 to 9, e.g.
        // 13812345678, or a 0 followed by 2–3 digits, a hyphen and 7–8 digits, e.g. 010-12345678.
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }

        // Every reply or failure callback below calls showContent, which ends this loading state.
        content_layout.showLoading();
        parment.put("comId", comId);
        // The id key is added only when editing; a new post is sent without it.
        if (!TextUtils.isEmpty(id)) {
            parment.put("id", id);
        }
        parment.put("type", "share");
        parment.put("title", title);
        parment.put("linkPhone", phone);
        parment.put("remarks", describe);
        presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
    }

    @Override
    public void startRequest(int i) {
    }

    @Override
    public void onViewResponse(int i, String jsonResponse, HashMap<String, Object> hashMap, File file) {
        // Only replies tagged SAVE_INFO are handled; any other tag is ignored.
        if (i == SAVE_INFO) {
            content_layout.showContent();
            SaveFamilyEntity entity = GsonUtil.BeanFormToJson(jsonResponse, SaveFamilyEntity.class);
            // A resultState of 1 counts as success; any other value shows the server's msg.
            if (entity.getResultState() == 1) {
                ToastUtils.showToast("提交成功", 1);
                Bundle bd = new Bundle();
                bd.putString("success", "success");
                Intent data = new Intent();
                data.putExtras(bd);
                // The caller gets result code 121 with a "success" extra before the screen closes.
                setResult(121, data);
                onBackPressed();
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestType, int i, IOException e) {
        // Restoring the content clears the loading state, so the right button works again for a
        // retry.
        ToastUtils.showToast("服务器繁忙", 1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        ToastUtils.showToast("网络异常", 1);
        content_layout.showContent();
    }
}
