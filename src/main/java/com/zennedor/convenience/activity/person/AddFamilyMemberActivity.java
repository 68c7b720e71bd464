/*
 * Collects a family member's name, relation, phone and SMS code, and posts them to
 * Api.SAVE_FAMILY_USER through an MVP presenter whose replies come back to onViewResponse tagged
 * with a request id. Asking for an SMS code is a two-step chain: getMsgCode first fetches the
 * server timestamp (GET_TIME_TEMP), then the response handler signs the phone with that timestamp
 * and requests the code (GET_MSG_CODE), starting the resend countdown only when the server
 * confirms. userPhone carries the number between those two steps. Leaving the screen by any path
 * goes through onBackPressed, which reports whether a save succeeded so the calling list can
 * decide to reload.
 */
package com.zennedor.convenience.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.CurSysTimesTampEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.MD5Utils;
import com.lorleria.qybaseutil.verify.MsgCodeUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

@CreatePresenter(IMvpPresenter.class)
public class AddFamilyMemberActivity extends CBaseActivity implements IMvpView {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_msg_code)
    TextView tv_msg_code;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_guanxi)
    EditText et_guanxi;
    @BindView(R.id.ct_status)
    CheckedTextView ct_status;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    /**
     * Mirrors the agreement checkbox; getInputValue refuses to submit while this is false.
     */
    private boolean isEnable;
    private IMvpPresenter presenter;

    /**
     * Request tags handed to presenter.request and echoed back to the callbacks, so the three
     * calls can be told apart; they must stay distinct.
     */
    private final int GET_TIME_TEMP = 1;
    private final int GET_MSG_CODE = 2;
    private final int SUBMIT_DATA = 3;
    private MsgCodeUtil msgCodeUtil;
    /**
     * Phone number captured when the timestamp request is sent; the GET_MSG_CODE step signs this
     * value rather than the field's current text, so editing the field mid-chain does not change
     * which number gets the code.
     */
    private String userPhone;
    /**
     * Set true only after a save answered with resultState 1; onBackPressed sends it as the
     * isRefresh extra.
     */
    private boolean isSubmitSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family_member;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // Drives the resend countdown shown on tv_msg_code; it must exist before getMsgCode's
        // chain finishes or onDestroy runs.
        msgCodeUtil = new MsgCodeUtil(tv_msg_code);
        presenter = (IMvpPresenter) getMvpPresenter();
        // The presenter needs the content layout and this view before any request, since loading
        // states and responses are routed through them.
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
    }

    /**
     * Single handler for every bound click, dispatched on the view id; the binding class forwards
     * all five listed views here.
     */
    @OnClick({R.id.ll_left_btn, R.id.ll_right_btn, R.id.tv_msg_code, R.id.ct_status, R.id.tv_xieyi})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                getInputValue();
                break;
            case R.id.tv_msg_code:
                getMsgCode();
                break;
            case R.id.ct_status:
                // The checked state is flipped by hand and isEnable is updated in the same branch,
                // keeping the two in step for changes made through this click.
                if (ct_status.isChecked()) {
                    ct_status.setChecked(false);
                    isEnable = false;
                } else {
                    ct_status.setChecked(true);
                    isEnable = true;
                }
                break;
            case R.id.tv_xieyi:
                Bundle bundle = new Bundle();
                bundle.putString("title", "福币共享协议");
                mystartActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so the user
     * sees one message at a time; the agreement check comes last, after the phone format.
     */
    private void getInputValue() {
        String userName = et_user_name.getText().toString().trim();
        String guanxi = et_guanxi.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String msg_code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast("姓名不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(guanxi)) {
            ToastUtils.showToast("关系不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(msg_code)) {
            ToastUtils.showToast("验证码不能为空", 1);
            return;
        }
        // Accepts either an 11-digit mobile number starting with 1 and then 3 to 9 (e.g.
        // 13812345678), or a landline of 0, two or three digits, a hyphen and seven or eight
        // digits (e.g. 010-12345678); a number such as 12345678901 fails because its second digit
        // is 2.
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }
        if (!isEnable) {
            ToastUtils.showToast("请勾选阅读并同意福币共享协议", 1);
            return;
        }
        //进行提交操作
        HashMap<String, String> map = new HashMap<>();
        map.put("msgCode", msg_code);
        map.put("name", userName);
        map.put("phone", phone);
        map.put("relation", guanxi);
        // The map keys are the fields the save endpoint reads; the reply arrives in onViewResponse
        // under SUBMIT_DATA.
        presenter.request(RequestType.POST, true, SUBMIT_DATA, Api.SAVE_FAMILY_USER, map, null);
    }

    private void getMsgCode() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空", 1);
            return;
        }
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }
        // This loading state is cleared later, either when the chain ends in onViewResponse or in
        // one of the failure callbacks.
        content_layout.showLoading();
        userPhone = phone;
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", userPhone);
        //获取服务器时间戳
        presenter.request(RequestType.GET, false, GET_TIME_TEMP, Api.CUR_SYS_TIME_TAMP, map, null);
    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    public void onViewResponse(int requestType, String response, HashMap<String, Object> params, File file) {
        switch (requestType) {
            case GET_TIME_TEMP:
                CurSysTimesTampEntity curSysTimesTampEntity = GsonUtil.BeanFormToJson(response, CurSysTimesTampEntity.class);
                if (curSysTimesTampEntity.getResultState() == 1) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("account", userPhone);
                    // The secret is the MD5 of the phone, the server timestamp and a fixed suffix
                    // joined in that order; the loading view stays up because the chain continues
                    // with another request.
                    map.put("secret", MD5Utils.MD5(userPhone + curSysTimesTampEntity.getData() + "YOUR_SMS_SIGN_SALT"));
                    presenter.request(RequestType.GET, false, GET_MSG_CODE, Api.MSG_CODE, map, null);
                } else {
                    ToastUtils.showToast(curSysTimesTampEntity.getMsg(),1);
                    content_layout.showContent();
                }
                break;
            case GET_MSG_CODE:
                content_layout.showContent();
                // The SMS reply is read with the same entity type as the timestamp reply, using
                // only its resultState and message.
                CurSysTimesTampEntity sysTimesTampEntity = GsonUtil.BeanFormToJson(response, CurSysTimesTampEntity.class);
                if (sysTimesTampEntity.getResultState() == 1) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable at once.
                    msgCodeUtil.startTime();
                } else {
                    ToastUtils.showToast(sysTimesTampEntity.getMsg(),1);
                }
                break;
            case SUBMIT_DATA:
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity.getResultState() == 1) {
                    isSubmitSuccess = true;
                    ToastUtils.showToast("保存成功", 1);
                    // Leaving right away makes onBackPressed return isRefresh as true.
                    onBackPressed();
                } else {
                    isSubmitSuccess = false;
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int errorCode, IOException e) {
        content_layout.showContent();
        ToastUtils.showToast("服务器繁忙", 1);
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        content_layout.showContent();
        ToastUtils.showToast("网络异常", 1);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity;
        // FamilyMemberActivity's callback reads the isRefresh extra, which stays false when the
        // user backs out without saving.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRefresh", isSubmitSuccess);
        intent.putExtras(bundle);
        setResult(123, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running from msgCodeUtil.startTime.
        msgCodeUtil.cancelTime();
    }
}
