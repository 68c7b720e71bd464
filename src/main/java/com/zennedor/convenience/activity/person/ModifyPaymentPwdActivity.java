/*
 * Changes the user's payment password using a verification code. Requesting a code takes two
 * chained steps: a server-time request with the phone, then a code request signed with that time.
 * Only a successful second reply starts the countdown on tv_msg_code. Submitting checks all inputs
 * locally before posting the code and new password. Replies arrive in onViewResponse keyed by the
 * request-code constants, and failures show a toast and restore the content view.
 */
package com.zennedor.convenience.activity.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.CurSysTimesTampEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.UserUtil;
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
public class ModifyPaymentPwdActivity extends CBaseActivity implements IMvpView {

  /**
   * Taken in initView from the presenter created for the class annotation. Every request goes
   * through it, and its replies arrive in the IMvpView callbacks below.
   */
  private IMvpPresenter presenter;

  AppTitleBar titleBar;
  TextView et_phone, tv_msg_code;
  EditText et_new_pwd, et_confirm_pwd, et_code;
  ContentLayout content_layout;

  private MsgCodeUtil msgCodeUtil;

  private String userPhone;

  /**
   * Each request carries one of these codes, which selects the branch in onViewResponse, so the
   * three must stay distinct.
   */
  private final int GET_TIME_TEMP = 1;
  private final int GET_MSG_CODE = 2;
  private final int UPDATE_PWD = 3;


  @Override
  protected void initView() {
    super.initView();
    setStatusBarStyle(titleBar.getAppbarRoot(), true);

    // Created in initView, so addLisener and onDestroy depend on initView having run first.
    msgCodeUtil = new MsgCodeUtil(tv_msg_code);

    presenter = (IMvpPresenter) getMvpPresenter();
    presenter.setModel(this);

    et_phone.setText(UserUtil.getAccount());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_modify_payment_pwd;
  }

  public void OnClick(View view) {
    int i = view.getId();
    if (i == R.id.ll_left_btn) {
      onBackPressed();
    } else if (i == R.id.tv_msg_code) {
      getMsgCode();
    } else if (i == R.id.tv_submit) {
      getInputValue();
    }
  }

  @Override
  protected void addLisener() {
    super.addLisener();
    msgCodeUtil.setOnCodeStatusLisener(new MsgCodeUtil.OnCodeStatusLisener() {
      @Override
      public void startCode() {

      }

      @Override
      public void endCode() {

      }
    });
  }

  /**
   * 获取输入值
   */
  private void getInputValue() {
    String phone = et_phone.getText().toString().trim();
    String newPwd = et_new_pwd.getText().toString().trim();
    String confirmPwd = et_confirm_pwd.getText().toString().trim();
    String code = et_code.getText().toString().trim();

    // Checks run in this order and stop at the first failure, so only one toast shows. For
    // example, an empty confirmation is reported before a bad phone format.
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showToast("手机号不能为空", 1);
    } else if (TextUtils.isEmpty(newPwd)) {
      ToastUtils.showToast("密码不能为空", 1);
    } else if (TextUtils.isEmpty(confirmPwd)) {
      ToastUtils.showToast("密码不能为空", 1);
    } else if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
      ToastUtils.showToast("手机号格式错误", 1);
    } else if (newPwd.length() < 6) {
      ToastUtils.showToast("密码必须由6位数字组成", 1);
    } else if (confirmPwd.length() < 6) {
      ToastUtils.showToast("密码必须由6位数字组成", 1);
    } else if (!newPwd.equals(confirmPwd)) {
      ToastUtils.showToast("两次密码不相同", 1);
    } else if (TextUtils.isEmpty(code)) {
      ToastUtils.showToast("验证码不能为空", 1);
    } else {
      this.userPhone = phone;
      // Only the code and the confirmed password are sent. The phone is saved in userPhone but is
      // not part of this request.
      HashMap<String, String> map = new HashMap<>();
      map.put("msgCode", code);
      map.put("payPas", confirmPwd);

      presenter.request(RequestType.POST, true, UPDATE_PWD, Api.CHANGE_PAY_PWD, map, null);
    }
  }

  /**
   * 获取验证码
   */
  private void getMsgCode() {
    String phone = et_phone.getText().toString().trim();

    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showToast("手机号不能为空", 1);
    } else if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
      ToastUtils.showToast("手机号格式错误", 1);
    } else {
      this.userPhone = phone;
      // The loading view stays up across both chained requests. It is cleared only when the chain
      // ends in a reply, a failure or a network error.
      content_layout.showLoading();

      HashMap<String, String> map = new HashMap<>();
      map.put("phone", phone);
      presenter.request(RequestType.GET, false, GET_TIME_TEMP,
        Api.CUR_SYS_TIME_TAMP, map, null);
    }
  }

  @Override
  public void startRequest(int requestCode) {

  }

  @Override
  public void onViewResponse(int requestCode, String response,
      HashMap<String, Object> postMap, File file) {
    switch (requestCode) {
      case GET_MSG_CODE:  // 获取验证码
        content_layout.showContent();

        CurSysTimesTampEntity curSysTimesTampEntity1 = GsonUtil.BeanFormToJson(response, CurSysTimesTampEntity.class);
        // A result state of 1 means success, and only then does the resend countdown start.
        // Otherwise the server's message is shown.
        if (curSysTimesTampEntity1.getResultState() == 1) {
          msgCodeUtil.startTime();
        } else {
          ToastUtils.showToast(curSysTimesTampEntity1.getMsg(), 1);
        }
        break;

      case GET_TIME_TEMP: // 当前系统时间
        CurSysTimesTampEntity curSysTimesTampEntity = GsonUtil.BeanFormToJson(response, CurSysTimesTampEntity.class);
        if (curSysTimesTampEntity.getResultState() == 1) {
          HashMap<String, String> map = new HashMap<>();
          map.put("account", userPhone);
          // The signature is the MD5 of the phone, the returned server time and a fixed suffix,
          // joined in that order, so it changes with every time value.
          String sign = MD5Utils.MD5(userPhone + curSysTimesTampEntity.getData() + "YOUR_SIGN_SALT");
          map.put("secret", sign);
          presenter.request(RequestType.GET, false, GET_MSG_CODE,
            Api.MSG_CODE, map, null);
        } else {
          ToastUtils.showToast(curSysTimesTampEntity.getMsg(), 1);
          content_layout.showContent();
        }
        break;

      case UPDATE_PWD: // 修改支付密码
        SaveFamilyEntity updateBindEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
        // On success the screen closes. Any other state shows the message and keeps the inputs for
        // another try.
        if (updateBindEntity.getResultState() == 1) {
          ToastUtils.showToast("修改成功", 1);
          onBackPressed();
        } else {
          ToastUtils.showToast(updateBindEntity.getMsg(), 1);
        }
        break;
    }
  }

  @Override
  public void onViewFailure(int requestCode, int errorCode, IOException e) {
    // Every request failure, including the password update, lands here and clears the loading
    // view.
    ToastUtils.showToast("服务器繁忙", 1);
    content_layout.showContent();
  }

  @Override
  public void onViewNetWorkError(int requestCode) {
    ToastUtils.showToast("网络异常", 1);
    content_layout.showContent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the countdown that starts after a successful code request.
    msgCodeUtil.cancelTime();
  }
}
