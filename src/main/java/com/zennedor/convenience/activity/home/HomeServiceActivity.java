/*
 * Community service screen that only styles the status bar under its title bar and closes when the
 * title bar's back button is tapped.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.view.AppTitleBar;

/**
 * 社区服务
 */
public class HomeServiceActivity extends CBaseActivity {

    AppTitleBar titleBar;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
    }

    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_service;
    }
}
