/*
 * Lets a user create or edit a friend-making post. initView reads comId and an optional existing
 * entry from the launching Intent, initData fills the form from that entry, and OnClick handles
 * the back, submit and sex-picker taps. On submit, getInputValue checks the fields, fills the
 * shared parment map and posts it through the presenter under the request code SAVE_INFO. The
 * presenter answers through the IMvpView callbacks. A successful save posts a status event,
 * returns result code 121 and closes the screen; any failure shows a toast and puts the form back
 * on screen.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.OptionsPickerSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 一起交友
 */
@CreatePresenter(value = IMvpPresenter.class)
public class SubmitMakeFriendActivity extends BaseActivity implements IMvpView {
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;//性别
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.et_wechat)
    EditText et_wechat;//微信
    @BindView(R.id.et_user_qq)
    EditText et_user_qq;//qq
    @BindView(R.id.et_describe)
    EditText et_describe;//宣言
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.et_user_age)
    EditText et_user_age;//年龄
    /**
     * Taken from getMvpPresenter() in initView and linked there to content_layout and to this
     * view, so no request can be made before initView runs.
     */
    private IMvpPresenter presenter;
    /**
     * Request parameters, cleared and rebuilt on each submit in getInputValue.
     */
    private HashMap<String, String> parment;
    /**
     * Filled in initData with "男" at index 0 and "女" at index 1; the picker preselection in
     * OnClick depends on this order.
     */
    private List<String> userSexList = new ArrayList<>();
    /**
     * Set only from an existing entry; when it is set, the save sends it as "id", and a new post
     * is sent without one.
     */
    private String id;
    private String comId;
    /**
     * Request code that the presenter passes back to onViewResponse to identify the save reply.
     */
    private final int SAVE_INFO = 1;
    /**
     * Existing entry passed in the Intent under "info"; null means a new post.
     */
    private MySendListEntity.DataBeanX.DataBean info;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_make_friend;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
        parment = new HashMap<>();
        comId = getIntent().getStringExtra("comId");
        info = (MySendListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initData() {
        super.initData();
        userSexList.add("男");
        userSexList.add("女");
        if (info != null) {
            id = info.getId();
            // Audit state 0 shows the audit remark in tv_status, or an empty text if there is
            // none; states 1 and 2 hide tv_status.
            if (info.getAuditState() == 0) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText(TextUtils.isEmpty(info.getAuditRemark()) ? "" : info.getAuditRemark());
            } else if (info.getAuditState() == 1) {
                tv_status.setVisibility(View.GONE);
            } else if (info.getAuditState() == 2) {
                tv_status.setVisibility(View.GONE);
            }
            //1男,0女
            if (info.getSex() == 1) {
                tv_user_sex.setText("男");
            } else {
                tv_user_sex.setText("女");
            }
            // Appending an empty string turns the stored age into text for the EditText.
            et_user_age.setText(info.getAge() + "");
            et_wechat.setText(TextUtils.isEmpty(info.getWechat()) ? "" : info.getWechat());
            et_user_qq.setText(TextUtils.isEmpty(info.getQq()) ? "" : info.getQq());
            et_describe.setText(TextUtils.isEmpty(info.getRemarks()) ? "" : info.getRemarks());
        } else {
            // A new post has no audit remark, so tv_status is hidden.
            tv_status.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ll_left_btn, R.id.ll_right_btn, R.id.re_user_sex})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // The tap is ignored unless content_layout reports that loading has ended;
                // getInputValue calls showLoading before each save, and every response and error
                // callback calls showContent.
                if (!content_layout.getLoadingEnd()) {
                    return;
                }
                getInputValue();
                break;
            case R.id.re_user_sex: {
                String oldValue = tv_user_sex.getText().toString();
                // Preselects the current value: empty text or "男" gives index 0, and any other
                // text gives 1, matching userSexList.
                int index = 0;
                if (!TextUtils.isEmpty(oldValue)) {
                    if (!oldValue.equals("男"))
                        index = 1;
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "选择性别", index, userSexList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        // options1 indexes userSexList, so the label is always one of the two
                        // strings that getInputValue turns into "1" or "0".
                        tv_user_sex.setText(userSexList.get(options1));
                    }
                });
                break;
            }

        }
    }

    private void getInputValue() {
        // Clearing first keeps keys from an earlier attempt out of this request.
        parment.clear();
        String userSex = tv_user_sex.getText().toString().trim();
        String userAge = et_user_age.getText().toString().trim();
        String wechat = et_wechat.getText().toString().trim();
        String qq = et_user_qq.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();
        // The checks run in order and stop at the first failure with a toast, and nothing is sent.
        // WeChat and QQ may each be empty, but not both.
        if (TextUtils.isEmpty(userSex)) {
            ToastUtils.showToast("性别不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(userAge)) {
            ToastUtils.showToast("年龄不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qq)) {
            ToastUtils.showToast("微信和QQ不能同时为空", 1);
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("交友宣言不能为空", 1);
            return;
        }
        // Loading starts only after every check passes, so a rejected form leaves content_layout
        // as it was.
        content_layout.showLoading();
        parment.put("comId", comId);
        if (!TextUtils.isEmpty(id)) {
            parment.put("id", id);
        }
        parment.put("type", "friend");
        // Any text other than "男" is sent as "0".
        parment.put("sex", userSex.equals("男") ? "1" : "0");// 1男,0女
        parment.put("age", userAge);
        parment.put("wechat", wechat);
        parment.put("qq", qq);
        parment.put("remarks", describe);
        // Posts parment to Api.SAVE_RELEASE; the reply comes back in onViewResponse with
        // SAVE_INFO.
        presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);

    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    public void onViewResponse(int requestType, String data, HashMap<String, Object> param, File file) {
        if (requestType == SAVE_INFO) {
            content_layout.showContent();
            SaveFamilyEntity bean = GsonUtil.BeanFormToJson(data, SaveFamilyEntity.class);
            // resultState 1 means the save succeeded. The code then posts a SeacheMessageEntity(1,
            // "审核中") on the default EventBus, sets result code 121 with a "success" extra and
            // closes through onBackPressed. Any other state shows the server's msg and keeps the
            // form open.
            if (bean.getResultState() == 1) {
                EventBus.getDefault().post(new SeacheMessageEntity(1, "审核中"));
                ToastUtils.showToast("提交成功", 1);
                Bundle bundle=new Bundle();
                bundle.putString("success","success");
                Intent intent=new Intent();
                intent.putExtras(bundle);
                setResult(121, intent);
                onBackPressed();
            } else {
                ToastUtils.showToast(bean.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestType, int status, IOException e) {
        // Only a toast is shown, and showContent brings the form back on screen.
        ToastUtils.showToast("服务器繁忙", 1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        // A network error is handled like a server failure: a toast, then the form is shown again.
        ToastUtils.showToast("网络异常", 1);
        content_layout.showContent();
    }
}
