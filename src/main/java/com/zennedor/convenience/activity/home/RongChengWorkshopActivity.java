/*
 * A mostly static screen: it styles the status bar against the title bar and closes when the left
 * title-bar button is tapped, and its other hooks only call the base class.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class RongChengWorkshopActivity extends CBaseActivity {
    AppTitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rong_cheng_workshop;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
    }

    /**
     * Only ll_left_btn is wired to this handler; any other id is ignored.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

}
