/*
 * Shows a dialog-style screen saying the account was logged in elsewhere. On creation it detaches
 * this device from push delivery and logs out locally. The push service it detaches depends on the
 * device brand reported by SystemUtils, with JPush as the fallback. The user then chooses between
 * going to MainActivity and reopening LoginActivity, and either choice finishes this screen.
 */
package com.zennedor.convenience.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.util.LogoutUtil;
import com.zennedor.convenience.util.SystemUtils;
import com.zennedor.convenience.util.UserUtil;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.push.HmsMessaging;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.slideback.util.SlideBackUtil;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 账号在异地登录
 */
public class OfflineActivity extends BaseActivity {

    TextView tv_dialog_title;
    TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline;
    }

    @Override
    protected void initView() {
        super.initView();
        // 该页面被认为不需要进行滑动返回
        SlideBackUtil.isNeedSlideBack = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0, 0 removes the enter animation so the dialog appears in place; finish and
        // onDestroy do the same on exit.
        overridePendingTransition(0, 0);
            /*
             *设置点击周围空白区域时dialog不取消
             */
        this.setFinishOnTouchOutside(false);
        // These views must already be bound when super.onCreate returns, otherwise these calls
        // throw NullPointerException.
        tv_dialog_title.setText("系统提示");
        tv_content.setText("你的账号在异地登陆，是否重新登陆?");
        //设备品牌
        String brand = SystemUtils.getDeviceBrand();
        // Brand matching ignores case, and both "huawei" and "HONOR" take the HMS branch. A null
        // or unmatched brand falls to the last branch, because equalsIgnoreCase returns false for
        // null.
        if ("xiaomi".equalsIgnoreCase(brand)){
            MiPushClient.unsetAlias(this, UserUtil.getUserId(), brand);
            MiPushClient.unsubscribe(this, "member", null);
        }else if ("oppo".equalsIgnoreCase(brand)){
            HeytapPushManager.unRegister();
        }else if ("vivo".equalsIgnoreCase(brand)){
            PushClient.getInstance(this).unBindAlias(UserUtil.getUserId(), null);
            PushClient.getInstance(this).delTopic("member", null);
        }else if ("flyme".equalsIgnoreCase(brand)){
            JPushInterface.deleteAlias(this, 0);
        }else if ("huawei".equalsIgnoreCase(brand) || "HONOR".equalsIgnoreCase(brand)){
            HmsMessaging.getInstance(this).unsubscribe( "member");
        }else {
            JPushInterface.deleteAlias(this, 0);
        }
        // Local logout runs as soon as the screen opens, before the user picks either button.
        LogoutUtil.Logout(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not close this screen and the user must press
        // one of the two buttons.
        overridePendingTransition(0, 0);
    }


    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                {
                    // Cancel returns to the main screen without logging in again.
                    mystartActivity(MainActivity.class);
                    finish();
                }
                break;
            case R.id.tv_confirm:
                // Confirm opens LoginActivity with type "main" in its extras.
                Bundle bundle = new Bundle();
                bundle.putString("type","main");
                mystartActivity(LoginActivity.class,bundle);
                finish();
                break;

        }
    }

}
