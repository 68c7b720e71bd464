/*
 * Shows the user's balance and links to the payment-password and money-detail screens. initView
 * wires the presenter to content_layout and to this activity as its view. initData then issues a
 * GET to Api.GET_USER_INFO tagged GET_DATA, and the presenter reports back through onViewResponse,
 * onViewFailure or onViewNetWorkError. The tag is how the response switch finds the request it
 * answers.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.UserBaseInfoEntity;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

@CreatePresenter(IMvpPresenter.class)
public class MyMoneyActivity extends CBaseActivity implements IMvpView {
    private              IMvpPresenter presenter;
    @BindView(R.id.titleBar)
    AppTitleBar                                                titleBar;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_balance)
    TextView                                                   tv_balance;
    /**
     * Request tag matched in onViewResponse; a new request needs its own distinct value.
     */
    private final int GET_DATA         = 1;


    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // Must run before initData, which uses presenter.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.request(RequestType.GET, true, GET_DATA, Api.GET_USER_INFO, null, null);
    }

    /**
     * @param v 监听控件点击
     */
    @OnClick({ R.id.ll_left_btn, R.id.tv_modify_pwd,R.id.tv_mingxi })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_modify_pwd:
                // The payment-password and detail screens open via mystartActivity with no extras.
                mystartActivity(ModifyPaymentPwdActivity.class);
                break;
            case R.id.tv_mingxi:
                mystartActivity(MoneyDetailedActivity.class);
                break;
        }
    }


    @Override
    public void startRequest(int tag) {

    }

    @Override
    public void onViewResponse(int tag, String json, HashMap<String, Object> params, File file) {
        switch (tag) {
            case GET_DATA:
                UserBaseInfoEntity userBaseInfoEntity = GsonUtil.BeanFormToJson(json, UserBaseInfoEntity.class);
                // resultState 1 means success; any other value shows the server message instead.
                if (userBaseInfoEntity.getResultState() == 1) {
                    // The balance is converted to a Float and shown with two decimals in the
                    // default locale, e.g. 12.5 becomes "12.50".
                    tv_balance.setText(String.format("%.2f", Float.valueOf(userBaseInfoEntity.getData().getBalance())));
                } else {
                    ToastUtils.showToast(userBaseInfoEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int tag, int httpStatus, IOException e) {
        // Shows the same message for every tag and HTTP status.
        ToastUtils.showToast("服务器繁忙", 1);
    }

    @Override
    public void onViewNetWorkError(int tag) {
        // Network errors also ignore the tag.
        ToastUtils.showToast("网络异常", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money;
    }
}
