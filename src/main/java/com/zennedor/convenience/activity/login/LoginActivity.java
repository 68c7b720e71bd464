/*
 * Phone number and SMS code login screen. Requesting a code takes two steps: getMsgCode fetches
 * the server timestamp, then onViewResponse signs the phone number with it, asks Api.MSG_CODE to
 * send the code, and starts the countdown. login posts phone and code to Api.USER_LOGING. On
 * success, a background thread registers a push channel chosen by device brand and saves the user,
 * while the main thread navigates. The request ids let onViewResponse tell the three replies
 * apart.
 */
package com.zennedor.convenience.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.person.WebViewActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.CurSysTimesTampEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.entity.LoginEntity;
import com.zennedor.convenience.util.JPushUtil;
import com.zennedor.convenience.util.SystemUtils;
import com.zennedor.convenience.util.UserUtil;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.LogUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.MD5Utils;
import com.lorleria.qybaseutil.verify.MsgCodeUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

@CreatePresenter(IMvpPresenter.class)
public class LoginActivity extends CBaseActivity implements IMvpView {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_msg_code)
    TextView tv_msg_code;
    @BindView(R.id.ctStatus)
    CheckedTextView ctStatus;
    @BindView(R.id.ct_login)
    CheckedTextView ct_login;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;

    /**
     * The watchers are kept in fields so onDestroy can remove the same instances it added.
     */
    private MsgCodeInputLisener msgCodeInputLisener;
    private PhoneInputLisener phoneInputLisener;
    private IMvpPresenter presenter;
    private final int GET_TIME_ID = 1;
    private final int GET_MSG_CODE_ID = 2;
    private final int GET_LOGING_ID = 3;
    private MsgCodeUtil msgCodeUtil;
    /**
     * Phone number captured when a code or login request starts. The GET_TIME_ID reply reads it to
     * build the code request, so edits to et_phone after that point do not change which number
     * gets the code.
     */
    private String userPhone;
    /**
     * The type extra from the starting intent. Empty or absent means a plain launch; its value
     * steers both the post-login destination and onBackPressed.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#ffffff", true);
        // msgCodeUtil is built on tv_msg_code. startTime runs after a code is sent, and cancelTime
        // runs in onDestroy.
        msgCodeUtil = new MsgCodeUtil(tv_msg_code);
        presenter = (IMvpPresenter) getMvpPresenter();
        // Giving the presenter content_layout ties its loading and content states to the requests
        // made here.
        presenter.setContentLayout(content_layout);
        type = getIntent().getStringExtra("type");
    }

    @OnClick({R.id.im_close, R.id.tv_msg_code, R.id.ct_login, R.id.tv_xieyi, R.id.tv_yszz,R.id.ctStatus})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.im_close:
                onBackPressed();
                break;
            case R.id.tv_msg_code:
                getMsgCode();
                break;
            // Tapping the agreement view flips its checked state by hand. Both the code request
            // and the login request refuse to run while it is unchecked.
            case R.id.ctStatus:
                if (ctStatus.isChecked()){
                    ctStatus.setChecked(false);
                }else ctStatus.setChecked(true);

                break;
            case R.id.ct_login:
                login();
                break;
            // Both document links open WebViewActivity and differ only in the title string passed
            // in the bundle.
            case R.id.tv_xieyi:
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                mystartActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_yszz:
                bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                mystartActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Registers this activity as the presenter's view so request results come back to the
        // IMvpView callbacks below.
        presenter.setModel(this);
        msgCodeInputLisener = new MsgCodeInputLisener();
        phoneInputLisener = new PhoneInputLisener();
        et_phone.addTextChangedListener(phoneInputLisener);
        et_code.addTextChangedListener(msgCodeInputLisener);
    }

    private void login() {

        // The agreement is checked first, so an unchecked box shows only that toast, even when the
        // fields are also empty.
        if (!ctStatus.isChecked()){
            ToastUtils.showToast("请先同意示例商城用户协议协议", Toast.LENGTH_LONG);
            return;
        }

        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // modifyLoginBtnStatus(true) validates the inputs and toasts the first failure. The
        // request goes out only when the phone is non-empty, the code is non-empty and the phone
        // matches the pattern.
        if (modifyLoginBtnStatus(true)) {
            userPhone = phone;
            content_layout.showLoading();
            HashMap<String, String> mapStr = new HashMap<>();
            mapStr.put("account", phone);
            mapStr.put("msgCode", code);
            presenter.request(RequestType.POST, true, GET_LOGING_ID, Api.USER_LOGING, mapStr, null);
        }
    }

    private void getMsgCode() {

        if (!ctStatus.isChecked()){
            ToastUtils.showToast("请先同意示例商城用户协议协议", Toast.LENGTH_LONG);
            return;
        }

        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空", Toast.LENGTH_LONG);
            return;
        }

        // The pattern accepts either 11 digits where a 1 is followed by 3 to 9, such as
        // 13912345678, or a 0, two or three digits, a hyphen and seven or eight digits, such as
        // 010-12345678. 12912345678 fails because its second digit is 2.
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            ToastUtils.showToast("手机号格式错误", Toast.LENGTH_LONG);
            return;
        }
        userPhone = phone;
        content_layout.showLoading();
        HashMap<String, String> mapStr = new HashMap<>();
        mapStr.put("phone", phone);
        // This step only fetches the server timestamp; the code itself is requested from the
        // GET_TIME_ID branch of onViewResponse.
        presenter.request(RequestType.GET, false, GET_TIME_ID, Api.CUR_SYS_TIME_TAMP, mapStr, null);
    }

    /**
     * Returns true only when every login input check passes, and sets ct_login's checked state to
     * that result. isShowToast is false when called from the text watchers, so typing never pops
     * up messages.
     */
    private boolean modifyLoginBtnStatus(boolean isShowToast) {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            if (isShowToast) {
                ToastUtils.showToast("手机号不能为空", Toast.LENGTH_LONG);
            }
            ct_login.setChecked(false);
            return false;
        }

        // Checks run in the order empty phone, empty code, phone format, so only the first failure
        // is reported.
        if (TextUtils.isEmpty(code)) {
            if (isShowToast) {
                ToastUtils.showToast("验证码不能为空", Toast.LENGTH_LONG);
            }
            ct_login.setChecked(false);
            return false;
        }

        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            if (isShowToast) {
                ToastUtils.showToast("手机号格式错误", Toast.LENGTH_LONG);
            }
            ct_login.setChecked(false);
            return false;
        }
        ct_login.setChecked(true);
        return true;
    }

    /**
     * Both watchers rerun the silent validation after each edit, keeping ct_login in step with the
     * two fields.
     */
    private class MsgCodeInputLisener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            modifyLoginBtnStatus(false);
        }
    }

    private class PhoneInputLisener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            modifyLoginBtnStatus(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same watcher instances added in addLisener and cancels the countdown started
        // by a successful code request.
        et_code.removeTextChangedListener(msgCodeInputLisener);
        et_phone.removeTextChangedListener(phoneInputLisener);
        msgCodeUtil.cancelTime();
    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    public void onViewFailure(int requestType, int type, IOException response) {
        // Failures and network errors both drop the loading state, so the form can be used again.
        content_layout.showContent();
        ToastUtils.showToast("服务器繁忙", Toast.LENGTH_LONG);
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        content_layout.showContent();
        ToastUtils.showToast("网络异常", Toast.LENGTH_LONG);
    }

    @Override
    public void onViewResponse(int requestType, String type, HashMap<String, Object> response, File file) {
        // requestType is the id passed to presenter.request, so each case handles one of the three
        // requests.
        switch (requestType) {
            case GET_TIME_ID:
                CurSysTimesTampEntity des = GsonUtil.BeanFormToJson(type, CurSysTimesTampEntity.class);
                // resultState 1 means success. The secret is the MD5 of the phone number, the
                // returned timestamp and a fixed suffix, joined in that order. The loading view
                // stays up until the second reply.
                if (des.getResultState() == 1) {
                    HashMap<String, String> mapStr = new HashMap<>();
                    mapStr.put("account", userPhone);
                    mapStr.put("secret", MD5Utils.MD5(userPhone + des.getData() + "SIGN_SALT_PLACEHOLDER"));
                    presenter.request(RequestType.GET, false, GET_MSG_CODE_ID, Api.MSG_CODE, mapStr, null);
                } else {
                    ToastUtils.showToast(des.getMsg(), Toast.LENGTH_LONG);
                    content_layout.showContent();
                }
                break;
            case GET_MSG_CODE_ID:
                // The chain ends here, so loading is cleared before the result is checked; the
                // countdown starts only on success.
                content_layout.showContent();
                CurSysTimesTampEntity des2 = GsonUtil.BeanFormToJson(type, CurSysTimesTampEntity.class);
                if (des2.getResultState() == 1) {
                    msgCodeUtil.startTime();
                } else {
                    ToastUtils.showToast(des2.getMsg(), Toast.LENGTH_LONG);
                }
                break;
            case GET_LOGING_ID:
                LoginEntity loginEntity = GsonUtil.BeanFormToJson(type, LoginEntity.class);
                // On success the loading view is not cleared, because this branch moves to another
                // screen or finishes.
                if (loginEntity.getResultState() == 1) {
                    // register the vendor push channel for this device brand, then save the user
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.V("TAG--",loginEntity.getData().getUserId());
                            // equalsIgnoreCase makes the brand match case-insensitive. Two brand
                            // branches bind the user id as an alias and subscribe to the member
                            // topic. One branch subscribes to that topic only. The flyme/meizu
                            // branch and any unmatched brand both register through JPushUtil.
                            String brand=SystemUtils.getDeviceBrand();
                            if("xiaomi".equalsIgnoreCase(brand)){
                                MiPushClient.setAlias(LoginActivity.this, loginEntity.getData().getUserId(), brand);
                                MiPushClient.subscribe(LoginActivity.this, "member", null);
                            }else if("vivo".equalsIgnoreCase(brand)){
                                PushClient.getInstance(LoginActivity.this).bindAlias(loginEntity.getData().getUserId(),null);
                                PushClient.getInstance(LoginActivity.this).setTopic("member",null);
                            }else if("flyme".equalsIgnoreCase(brand)||"meizu".equalsIgnoreCase(brand)){
                                JPushUtil.registe(LoginActivity.this,loginEntity.getData().getUserId());
                            }else if("huawei".equalsIgnoreCase(brand)||"HONOR".equalsIgnoreCase(brand)){
                                HmsMessaging.getInstance(LoginActivity.this).subscribe("member").addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        LogUtil.V("TAG--","华为注册="+task.isSuccessful());
                                    }
                                });
                            }else {
                                JPushUtil.registe(LoginActivity.this,loginEntity.getData().getUserId());
                            }
                            UserUtil.saveUserInfo(loginEntity);
                            // Events 133 and 100 are posted on this same thread after
                            // saveUserInfo, so the user info is stored before either event goes
                            // out. This happens only when a type extra is present.
                            if(!TextUtils.isEmpty(LoginActivity.this.type)){
                                EventBus.getDefault().post(new EventBusMsg(133));
                                EventBus.getDefault().post(new EventBusMsg(100));
                            }
                        }
                    }).start();

                    // Navigation runs on the main thread without waiting for the background
                    // thread. No type opens MainActivity. Either of two specific type values opens
                    // MainActivity with gotoPage set to that value. Any other type just finishes
                    // this screen.
                    if(!TextUtils.isEmpty(LoginActivity.this.type)){
                        if(LoginActivity.this.type.equals("购物车") || LoginActivity.this.type.equals("我的")){
                            Bundle bundle = new Bundle();
                            bundle.putString("gotoPage",LoginActivity.this.type);
                            mystartActivity(MainActivity.class,bundle);
                        }else finish();
                    }else mystartActivity(MainActivity.class);
                } else {
                    // A failed login keeps the user on the form and shows the server's message.
                    ToastUtils.showToast(loginEntity.getMsg(), Toast.LENGTH_LONG);
                    content_layout.showContent();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the type extra. None means normal back; "main" opens MainActivity and then
        // goes back; "back" just goes back; any other value opens MainActivity and finishes.
        if(TextUtils.isEmpty(type)){
            super.onBackPressed();
        }else {
            switch (type){
                case "main":
                    mystartActivity(MainActivity.class);
                    super.onBackPressed();
                    break;
                case "back":
                    super.onBackPressed();
                    break;
                default:
                    mystartActivity(MainActivity.class);
                    finish();
                    break;

            }
        }
    }
}
