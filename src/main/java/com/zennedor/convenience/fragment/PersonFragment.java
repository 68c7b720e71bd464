/*
 * Shows a profile screen with avatar, nickname, sex icon, a VIP badge beside the name and the
 * status view ll_msg_read_status, plus a set of entries that each open another screen. initView
 * sets up the presenter and the EventBus subscription, and initData fills the header from
 * UserUtil. onResume, onHiddenChanged, the action-133 event and the profile-screen callback
 * refresh it later. Requests go through the presenter with code 1 for GET_RELASE_STATUS and code 2
 * for GET_VIP_INFO, and onViewResponse switches on the same codes to update the status view and
 * the badge. lastToken lets the fragment skip reloading the header when it is shown again under
 * the same token.
 */
package com.zennedor.convenience.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.indent.LocationManagerActivity;
import com.zennedor.convenience.activity.person.FamilyMemberActivity;
import com.zennedor.convenience.activity.person.GoodsIndentListActivity;
import com.zennedor.convenience.activity.person.MyCollectionActivity;
import com.zennedor.convenience.activity.person.MyExchangeCodeActivity;
import com.zennedor.convenience.activity.person.MyMoneyActivity;
import com.zennedor.convenience.activity.person.MyReleaseActivity;
import com.zennedor.convenience.activity.person.PaymentCodeActivity;
import com.zennedor.convenience.activity.person.PersonInfoActivity;
import com.zennedor.convenience.activity.person.ServiceIndentListActivity;
import com.zennedor.convenience.activity.person.SetingsActivity;
import com.zennedor.convenience.activity.person.SubmitComplaintActivity;
import com.zennedor.convenience.activity.person.WebViewActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.entity.ReleaseStatusEntity;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.ColorUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As an IMvpView the fragment receives every presenter result in onViewResponse, told apart by the
 * requestCode it passed to request: 1 for GET_RELASE_STATUS and 2 for GET_VIP_INFO.
 */
@CreatePresenter(value = IMvpPresenter.class)
public class PersonFragment extends CBaseFragment implements IMvpView {
    /**
     * These fields are filled by PersonFragment_ViewBinding and set to null again by its unbind,
     * so they may only be used while the binding is live.
     */
    @BindView(R.id.re_title)
    RelativeLayout re_title;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.user_head)
    QyImageView user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.user_sex)
    ImageView user_sex;
    @BindView(R.id.ll_msg_read_status)
    View ll_msg_read_status;
    /**
     * Assigned in initView; onResume, onHiddenChanged and OnEvent all call it, so they rely on
     * initView having run first.
     */
    private IMvpPresenter presenter;
    /**
     * Token seen at the last setUserInfo call, null until then; onHiddenChanged compares it with
     * the current token to decide whether the header is stale.
     */
    private String lastToken;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(re_title, true);
        ll_msg_read_status.setVisibility(View.GONE);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        setUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads the header when no token was recorded or the token changed: lastToken "a"
            // with current "b" reloads, "a" with "a" does not, and an empty lastToken always
            // reloads, even when the current token is empty too.
            if (TextUtils.isEmpty(lastToken) || !lastToken.equals(UserUtil.getToken())) {
                setUserInfo();
            }
            // Release status is requested on every show, whether or not the header was reloaded.
            presenter.request(RequestType.GET, false, 1, Api.GET_RELASE_STATUS, null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.request(RequestType.GET, false, 1, Api.GET_RELASE_STATUS, null, null);
        if (!TextUtils.isEmpty(UserUtil.getToken())) {
            presenter.request(RequestType.GET, false, 2, Api.GET_VIP_INFO, null, null);
        }
    }

    /**
     * Copies nickname, head image and sex from UserUtil into the header, clears the VIP badge and,
     * with a token, asks for VIP info again; lastToken is recorded last so later comparisons see
     * the token this header was built from.
     */
    private void setUserInfo() {
        String userName = UserUtil.getNickname();
        String userHead = UserUtil.getHeadImg();
        int userSex = UserUtil.getUserSex();
        // The stored head path is appended to Api.SERVICE_IP to form the image address, and
        // default_head is given for both drawable arguments.
        ImageLoadUtil.showImage(getActivity(), Api.SERVICE_IP + userHead, R.drawable.default_head,
                R.drawable.default_head, user_head);
        tv_user_name.setText(TextUtils.isEmpty(userName) ? "" : userName);
        // The VIP badge is cleared here. Only a code-2 response whose vip is 1 shows it, so VIP
        // info is requested again whenever a token exists.
        tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (!TextUtils.isEmpty(UserUtil.getToken())) {
            presenter.request(RequestType.GET, false, 2, Api.GET_VIP_INFO, null, null);
        }
        // Sex 0 selects person_user_sex_2; every other value, including unexpected ones, selects
        // person_user_sex_1.
        if (userSex == 0) {
            user_sex.setImageResource(R.drawable.person_user_sex_2);
        } else {
            user_sex.setImageResource(R.drawable.person_user_sex_1);
        }
        lastToken = UserUtil.getToken();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i runs from 0 when fully expanded to minus the total scroll range
                // when collapsed, so alpha runs from 0 to 1; with a range of 300 and i of -150,
                // alpha is 0.5 and the title is black at half opacity.
                float alpha = Math.abs(i) * 1.0f / appBarLayout.getTotalScrollRange();
                tv_title.setTextColor(ColorUtil.getColorWithAlpha(alpha, Color.parseColor("#000000")));
            }
        });
    }

    /**
     * Delivered on the main thread because it updates views; only action 133 is handled and every
     * other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(EventBusMsg evb) {
        if (evb.getAction() == 133) {
            setUserInfo();
            // Release status is requested here only with a token, unlike onResume which always
            // sends it; setUserInfo has already sent the VIP request.
            if (!TextUtils.isEmpty(UserUtil.getToken())) {
                presenter.request(RequestType.GET, false, 1, Api.GET_RELASE_STATUS, null, null);
            }
        }
    }

    /**
     * Each bound view opens one screen; the cases must match the ids in the annotation, and an id
     * without a case does nothing.
     */
    @OnClick({R.id.rl_setings, R.id.ll_user_info, R.id.re_jiashu, R.id.re_collection,
            R.id.re_duihuan, R.id.re_money, R.id.re_payment, R.id.ll_goods_indent, R.id.ll_service_indent,
            R.id.re_location, R.id.re_fankui, R.id.re_release, R.id.re_shangwu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_setings:
                mystartActivity(SetingsActivity.class);
                break;
            case R.id.ll_user_info:
                // Uses request code 122 with a callback that reloads the header, so edits made on
                // the profile screen show on return; the callback ignores the result code and the
                // returned intent.
                mystartActivityForResult(PersonInfoActivity.class, 122, new ActivityCallBackLisener() {
                    @Override
                    public void CallBack(int i, int i1, Intent intent) {
                        setUserInfo();
                    }
                });
                break;
            case R.id.re_jiashu:
                mystartActivity(FamilyMemberActivity.class);
                break;
            case R.id.re_collection:
                mystartActivity(MyCollectionActivity.class);
                break;
            case R.id.re_duihuan:
                mystartActivity(MyExchangeCodeActivity.class);
                break;
            case R.id.re_money:
                mystartActivity(MyMoneyActivity.class);
                break;
            case R.id.re_payment:
                mystartActivity(PaymentCodeActivity.class);
                break;
            case R.id.ll_goods_indent:
                mystartActivity(GoodsIndentListActivity.class);
                break;
            case R.id.ll_service_indent:
                mystartActivity(ServiceIndentListActivity.class);
                break;
            case R.id.re_location:
                // LocationManagerActivity is given a "from" extra.
                Bundle bundle = new Bundle();
                bundle.putString("from", "地址管理");
                mystartActivity(LocationManagerActivity.class, bundle);
                break;
            case R.id.re_fankui:
                mystartActivity(SubmitComplaintActivity.class);
                break;
            case R.id.re_release:
                mystartActivity(MyReleaseActivity.class);
                break;
            case R.id.re_shangwu:
                //商务合作
                Bundle bundle1 = new Bundle();
                // WebViewActivity receives only a "title" extra from this entry.
                bundle1.putString("title", "商务合作");
                mystartActivity(WebViewActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public void onViewResponse(int requestCode, String json, HashMap<String, Object> requestMap, File file) {
        switch (requestCode) {
            case 1: {
                ReleaseStatusEntity bean = GsonUtil.BeanFormToJson(json, ReleaseStatusEntity.class);
                if (bean.getResultState().equals("1")) {
                    // Null data hides the status view; any non-null data shows it, whatever its
                    // contents.
                    if (bean.getData() == null) {
                        ll_msg_read_status.setVisibility(View.GONE);
                    } else {
                        ll_msg_read_status.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            case 2: {
                ReleaseStatusEntity bean = GsonUtil.BeanFormToJson(json, ReleaseStatusEntity.class);
                if (bean.getResultState().equals("1")) {
                    // vip 1 puts icon_vip at the end of the name and any other value clears it;
                    // null data leaves the badge as setUserInfo last set it, which is cleared.
                    if (bean.getData() != null) {
                        if (bean.getData().getVip() == 1) {
                            tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.icon_vip), null);
                        } else {
                            tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException error) {

    }

    @Override
    public void onViewNetWorkError(int requestCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
