/*
 * Settings screen where the user picks one of three font scales, sees the app version, opens two
 * web info pages and logs out. A font choice is saved under "fontScale" in shared preferences. The
 * screen offers a restart, which restartApp performs by scheduling a relaunch alarm and then
 * killing the process. Logout first detaches the device from the push client chosen by the device
 * brand, then clears the session through LogoutUtil and opens LoginActivity. Clicks arrive through
 * OnClick, which the view binding wires up, and font changes arrive through the RadioGroup
 * listener.
 */
package com.zennedor.convenience.activity.person;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.login.LoginActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.util.CAppUtil;
import com.zennedor.convenience.util.LogoutUtil;
import com.zennedor.convenience.util.SystemUtils;
import com.zennedor.convenience.util.UserUtil;
import com.huawei.hms.push.HmsMessaging;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashSet;

public class SetingsActivity extends CBaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.rg_font)
    RadioGroup rg_font;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;

    @Override
    protected void initView() {
        super.initView();
        // The title bar's app bar root is passed as the status bar target, so titleBar must
        // already be bound when initView runs.
        setStatusBarStyle(titleBar.getAppbarRoot(),true);

        // Restores the radio selection from the stored scale so the screen shows the current
        // setting.
        initFontSize();
    }

    @Override
    protected void initData() {
        super.initData();
        String version = CAppUtil.versionName(this);
        // The version name gets a "V" prefix, so "1.2.0" is shown as "V1.2.0".
        tv_version_name.setText("V" + version);
    }

    /**
     * 初始化字体大小
     */
    private void initFontSize(){
        // Reads the saved scale, passing 1f as the default. It is compared exactly against the
        // same float literals that onCheckedChanged stores, so 0.8f and 1.2f match. Any other
        // stored value leaves no button checked.
        float fontScale = (float) SharedPreferencesUtils.getParam("fontScale", 1f);
        if (fontScale==1){
            rg_font.check(R.id.rb_center);
        } else if (fontScale==0.8f){
            rg_font.check(R.id.rb_small);
        } else if (fontScale==1.2f){
            rg_font.check(R.id.rb_big);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Font buttons report to onCheckedChanged in this class.
        rg_font.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch saves its scale at once, before the dialog appears: 1.2f for big, 1f for
        // center and 0.8f for small. Declining the restart still keeps the new value saved.
        switch (checkedId) {
            case R.id.rb_big:
                //放大
                Float FONTSIZE = 1.2f;
                SharedPreferencesUtils.setParam("fontScale", FONTSIZE);
                ConfirmDialog.showIos(this, "系统提示", "字体设置成功重启生效，是否重启?", new ConfirmDialog.OnEvenetLisener() {
                    @Override
                    public void OnEvent(int key) {
                        // Only key 1 restarts; any other answer just closes the dialog.
                        if (key == ConfirmDialog.CONFIRM_KEY) {
                            restartApp();
                        }
                    }
                });
                break;
            case R.id.rb_center:
                Float FONTSIZE2 = 1f;
                SharedPreferencesUtils.setParam("fontScale", FONTSIZE2);
                ConfirmDialog.showIos(this, "系统提示", "字体设置成功重启生效，是否重启?", new ConfirmDialog.OnEvenetLisener() {
                    @Override
                    public void OnEvent(int key) {
                        if (key == ConfirmDialog.CONFIRM_KEY) {
                            restartApp();
                        }
                    }
                });
                break;
            case R.id.rb_small:
                Float FONTSIZE3 = 0.8f;
                SharedPreferencesUtils.setParam("fontScale", FONTSIZE3);
                ConfirmDialog.showIos(this, "系统提示", "字体设置成功重启生效，是否重启?", new ConfirmDialog.OnEvenetLisener() {
                    @Override
                    public void OnEvent(int key) {
                        if (key == ConfirmDialog.CONFIRM_KEY) {
                            restartApp();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * One click handler for every view wired in the binding: back, logout, and two rows that open
     * WebViewActivity.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_logout:
                ConfirmDialog.showIos(this, "系统提示", "是否退出登录?", new ConfirmDialog.OnEvenetLisener() {
                    @Override
                    public void OnEvent(int key) {
                        if (key == ConfirmDialog.CONFIRM_KEY) {
                            //退出登录解除绑定
                            String deviceBrand = SystemUtils.getDeviceBrand();
                            if ("xiaomi".equalsIgnoreCase(deviceBrand)) {
                                //解绑小米账号
                                MiPushClient.unsetAlias(SetingsActivity.this, UserUtil.getUserId(), deviceBrand);
                                MiPushClient.unsubscribe(SetingsActivity.this, "member", null);//"member"为指定的标签
                            }else if ("oppo".equalsIgnoreCase(deviceBrand)){
                                // The JPush calls pass 0 as their sequence number, and deleteTags
                                // gets an empty set.
                                JPushInterface.deleteAlias(SetingsActivity.this,0);
                                JPushInterface.deleteTags(SetingsActivity.this,0,new HashSet<String>());

                            }else if ("vivo".equalsIgnoreCase(deviceBrand)){
                                PushClient.getInstance(SetingsActivity.this).unBindAlias(UserUtil.getUserId(), null);
                                PushClient.getInstance(SetingsActivity.this).delTopic("member", null);
                            }else if ("flyme".equalsIgnoreCase(deviceBrand)) {
                                JPushInterface.deleteAlias(SetingsActivity.this,0);
                                JPushInterface.deleteTags(SetingsActivity.this,0,new HashSet<String>());
                            } else if ("huawei".equalsIgnoreCase(deviceBrand)||"HONOR".equalsIgnoreCase(deviceBrand)) {
                                //华为 ，取消订阅推送消息
                                HmsMessaging.getInstance(SetingsActivity.this).unsubscribe("member");
                            }else{
                                JPushInterface.deleteTags(SetingsActivity.this,0,new HashSet<String>());
                                JPushInterface.deleteAlias(SetingsActivity.this,0);
                            }
                            // Session clearing runs only after the push unbinding, some of whose
                            // alias calls read UserUtil.getUserId() first.
                            LogoutUtil.Logout(SetingsActivity.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "main");
                            // LoginActivity receives the type "main", and onBackPressed then
                            // closes this settings screen.
                            mystartActivity(LoginActivity.class, bundle);
                            onBackPressed();
                        }
                    }
                });
                break;
            case R.id.re_ruanjian:
                Bundle bundle1 = new Bundle();
                // Both rows open the same WebViewActivity and differ only in the "title" extra.
                bundle1.putString("title", "软件介绍");
                mystartActivity(WebViewActivity.class, bundle1);
                break;
            case R.id.re_zhichi:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "技术支持");
                mystartActivity(WebViewActivity.class, bundle2);

                break;
        }
    }

    /**
     * 重启应用程序
     */
    private void restartApp() {
        // Gets the launch intent for this app's own package, so the relaunch starts the app from
        // its launcher entry.
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        // The REBOOT extra marks this launch as a restart for any code that reads it.
        intent.putExtra("REBOOT", "reboot");
        // FLAG_ONE_SHOT means the PendingIntent can fire only once.
        PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm fires 200 ms after now, so if the time is t it fires at t+200, after the
        // process below has been killed. RTC does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 200, restartIntent);
        // All activities are finished before the process is killed, so the relaunch begins in a
        // fresh process that reads the new fontScale again.
        appManager.finishAllActivity();
        Process.killProcess(Process.myPid());
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that the view binding looks up, or binding fails.
        return R.layout.activity_setings;
    }
}
