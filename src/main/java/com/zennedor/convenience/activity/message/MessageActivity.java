/*
 * Message centre menu. OnClick maps the back button and six rows to actions: the notice row opens
 * NoticeMessageActivity directly, and the other five open TypeMessageActivity with a Chinese title
 * passed as "messageType". MessageActivity_ViewBinding fills titleBar and wires the clicks.
 */
package com.zennedor.convenience.activity.message;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.view.AppTitleBar;

//消息中心：通知消息和各类消息的入口
public class MessageActivity extends CBaseActivity {

    AppTitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        super.initView();
        // titleBar is not looked up here; it must already be set by MessageActivity_ViewBinding.
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
    }

    /**
     * Public and named OnClick because the binding class calls it for each bound view; an id not
     * listed falls through and does nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.re_notice_message:
                mystartActivity(NoticeMessageActivity.class);
                break;
            // messageType必须是TypeMessageActivity认识的标题
            case R.id.re_order_message:
                openTypeMessage("订单消息");
                break;
            case R.id.re_service_message:
                openTypeMessage("服务消息");
                break;
            case R.id.re_wallet_message:
                openTypeMessage("钱包消息");
                break;
            case R.id.re_apply_message:
                openTypeMessage("报名消息");
                break;
            case R.id.re_audit_message:
                openTypeMessage("审核消息");
                break;
        }
    }

    /**
     * Passes the title under the "messageType" key, the key the target screen reads.
     */
    private void openTypeMessage(String messageType) {
        Bundle bundle = new Bundle();
        bundle.putString("messageType", messageType);
        mystartActivity(TypeMessageActivity.class, bundle);
    }
}
