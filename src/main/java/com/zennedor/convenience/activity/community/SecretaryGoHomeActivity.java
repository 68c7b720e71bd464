/*
 * Collects a name, phone, address and a description of a difficulty, and posts them to
 * Api.SUBMIT_SHUJI_DAOJIA along with the community id from the starting intent. On start it
 * fetches a tip text from Api.SYSTEM_CODE under the key SecretaryHomeTips and shows it. Both
 * requests go through the shared IMvpPresenter. Each response comes back to onViewResponse tagged
 * with its request code, GET_TIP or SUBMIT_INFO. The content layout shows loading while a request
 * runs and shows content again once a response, failure or network error arrives. Submit taps are
 * ignored until loading has ended.
 */
package com.zennedor.convenience.activity.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SystemCodeListEntity;
import com.zennedor.convenience.util.EditTextUtil;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import butterknife.BindView;

@CreatePresenter(IMvpPresenter.class)
public class SecretaryGoHomeActivity extends CBaseActivity implements IMvpView {


    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.et_difficulty)
    EditText et_difficulty;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Presenter obtained from the base class. initData and getInputValue both depend on it being
     * configured in initView.
     */
    private IMvpPresenter presenter;
    private String id;
    @Override
    public void startRequest(int what) {

    }
    /**
     * Request codes passed to the presenter and matched again in onViewResponse, so they must stay
     * distinct.
     */
    private final int SUBMIT_INFO=1;
    private final int GET_TIP=2;


    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2",true);
        presenter = (IMvpPresenter) getMvpPresenter();
        // Registers this activity as the receiver of responses and gives the presenter the content
        // layout before any request is made.
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        id=getIntent().getStringExtra("id");
        // Set on the name field only. The other fields accept spaces, and all four are trimmed on
        // submit.
        EditTextUtil.setEditTextInhibitInputSpace(et_user_name);
    }

    @Override
    protected void initData() {
        super.initData();
        content_layout.showLoading();
       HashMap<String ,String >maps=new HashMap<>();
        maps.put("curTime",""+System.currentTimeMillis());
        maps.put("codeKey","SecretaryHomeTips");
        maps.put("type","书记到家提示");
        presenter.request(RequestType.GET,false,GET_TIP,Api.SYSTEM_CODE,maps,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secretary_go_home;
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;

            case R.id.tv_submit:
                // Ignores submit while a request is still loading, so a tip fetch or an earlier
                // submit in progress blocks a second submission.
                if (!content_layout.getLoadingEnd()){
                    return;
                }
                getInputValue();
                break;

            default:
                break;
        }
    }


    private void getInputValue(){
        String user_name=et_user_name.getText().toString().trim();
        String phone=et_phone.getText().toString().trim();
        String address=et_address.getText().toString().trim();
        String difficulty=et_difficulty.getText().toString().trim();
        // Checks run in the order name, phone, address, difficulty, then phone format. The first
        // failure shows its toast and stops, so each tap shows at most one message.
        if (TextUtils.isEmpty(user_name)){
            ToastUtils.showToast("姓名不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showToast("联系电话不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(address)){
            ToastUtils.showToast("详细地址不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(difficulty)){
            ToastUtils.showToast("遇到的困难不能为空",1);
            return;
        }
        // Accepts an 11-digit mobile number whose first digit is 1 and whose second is 3 to 9.
        // Also accepts a landline: 0, two or three digits, a hyphen, then seven or eight digits.
        // For example, 13812345678 and 010-12345678 pass, while 12812345678 and 0101234567 fail.
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            ToastUtils.showToast("手机号格式错误",1);
            return;

        }


        // Loading is shown before posting so that OnClick's loading check blocks repeat submits
        // until a reply arrives.
        content_layout.showLoading();
         //提交用户申请
        HashMap<String ,String >maps=new HashMap<>();
        maps.put("comId",id);
        maps.put("name",user_name);
        maps.put("phone",phone);
        maps.put("address",address);
        maps.put("remarks",difficulty);
        maps.put("type","difficulty");
        // Sent as POST with request code SUBMIT_INFO; the difficulty text goes in as remarks.
        presenter.request(RequestType.POST,false,SUBMIT_INFO,Api.SUBMIT_SHUJI_DAOJIA,maps,null);
    }

    @Override
    public void onViewResponse(int what, String json, HashMap<String, Object> map, File file) {

        switch (what){

            case SUBMIT_INFO:
                // Content is restored before parsing, so the form is usable again whether or not
                // the submit succeeded.
                content_layout.showContent();
                SaveFamilyEntity dto = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // resultState is compared as a number here, while the tip response compares it as
                // the string "1". On success the screen closes; otherwise the server's message is
                // shown and the input stays.
                if (dto.getResultState() == 1) {
                    ToastUtils.showToast("提交成功",1);
                    onBackPressed();
                }else{
                    ToastUtils.showToast(dto.getMsg(),1);
                }
                break;

            case GET_TIP:
                content_layout.showContent();
                SystemCodeListEntity codeEntity=GsonUtil.BeanFormToJson(json,SystemCodeListEntity.class);
                if (codeEntity.getResultState().equals("1")){
                    if (codeEntity.getData().size()>0){
                        // Only the first code entry is used. A null or empty codeValue becomes an
                        // empty tip, and an empty list leaves the tip text as it was.
                        tv_tip.setText(TextUtils.isEmpty(codeEntity.getData().get(0).getCodeValue())?"":codeEntity.getData().get(0).getCodeValue());
                    }

                }else{
                    ToastUtils.showToast(codeEntity.getMsg(),1);
                }

                break;

        }
    }

    @Override
    public void onViewFailure(int what, int index, IOException ex) {
        // Both failure paths show content again, ending the loading state that was set before the
        // request.
        ToastUtils.showToast("服务器繁忙",1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int what) {
        ToastUtils.showToast("网络异常",1);
        content_layout.showContent();
    }
}
