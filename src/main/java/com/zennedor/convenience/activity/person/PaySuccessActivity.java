/*
 * Shows the amount of a completed top-up, taken from the "money" extra and prefixed with a yuan
 * sign. The screen closes when the left title-bar button is tapped.
 */
package com.zennedor.convenience.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.view.AppTitleBar;

import butterknife.BindView;

/**
 * 功能：充值成功
 *
 */

public class PaySuccessActivity extends CBaseActivity {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_fubi_paysuccess;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),false);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Uses "0.00" when the extras have no "money" key. PaymentCodeActivity supplies this value
        // as the text of the payment message it receives.
        String money = bundle.getString("money","0.00");
        tvMoney.setText("￥"+money);
    }

    /**
     * Bound to ll_left_btn by the binding class. finish() closes only this screen, because the
     * payment code screen finished itself before opening this one.
     */
    public void myClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                finish();
                break;
        }
    }
}
