/*
 * Shows the life-payment menu and starts a recharge screen for the tapped entry. re_huafei opens
 * PhoneRechargeActivity, while re_dianfei and four other entries all open
 * MechanismRechargeActivity with no extra data passed.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class LifePayActivity extends CBaseActivity {
    AppTitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        // Styles the status bar against the title bar's app bar root.
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.re_dianfei:
                mystartActivity(MechanismRechargeActivity.class);
                break;
            case R.id.re_huafei:
                mystartActivity(PhoneRechargeActivity.class);
                break;
            // These four cases fall through to the same MechanismRechargeActivity start.
            case R.id.re_ranqifei:
            case R.id.re_youxiandianshi:
            case R.id.re_kuandai:
            case R.id.re_shufei:
                mystartActivity(MechanismRechargeActivity.class);
                break;
        }
    }
}
