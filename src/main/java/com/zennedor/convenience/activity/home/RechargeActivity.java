/*
 * Collects a user number for the payment unit passed in the "type" intent extra, and on next
 * checks both before showing a success toast and going back. The unit is read once in initView; if
 * it is absent, the label keeps its layout text and next always stops at the first check.
 */
package com.zennedor.convenience.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class RechargeActivity extends CBaseActivity {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_nmber)
    EditText et_nmber;
    private String type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }


    @Override
    protected void initView() {
        super.initView();
        type=getIntent().getStringExtra("type");
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        if (!TextUtils.isEmpty(type))
         tv_type.setText(type);
    }

    @OnClick({R.id.ll_left_btn,R.id.tv_next})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_next:
                  getInputValue();
                break;
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    private void getInputValue() {
        String nunber=et_nmber.getText().toString().trim();
        // The unit is checked before the number, so with both missing only the unit message shows.
        if (TextUtils.isEmpty(type)){
            ToastUtils.showToast("缴费单位不能为空",1);
             return;
        }
        if (TextUtils.isEmpty(nunber)){
            ToastUtils.showToast("用户编号不能为空",1);
            return;
        }
        ToastUtils.showToast("缴费成功",1);
        onBackPressed();
    }
}
