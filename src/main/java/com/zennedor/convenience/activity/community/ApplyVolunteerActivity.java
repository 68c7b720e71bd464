/*
 * Shows a volunteer application form for one community and submits it in two steps: the chosen
 * head image is uploaded first, then the form fields and the returned image path are posted. When
 * an earlier application arrives as the "info" extra, setViewData fills the form with it and locks
 * or unlocks editing by its audit state. OnClick starts submission through getInputValue, which
 * validates the input, fills the shared parment map and starts the upload. onViewResponse tells
 * the two replies apart by the UPDATE_FILE and SAVE_INFO request codes and sends the save request
 * only after the upload reply. A successful save returns result code 121 with a "success" extra
 * and closes the screen.
 */
package com.zennedor.convenience.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.AoolyVolunteerListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
import com.lorleria.qybaseutil.dialog.UploadUserHeadDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.OptionsPickerSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(value = IMvpPresenter.class)
public class ApplyVolunteerActivity extends CBaseActivity implements IMvpView{


    /**
     * ApplyVolunteerActivity_ViewBinding assigns these view fields directly, so they cannot be
     * private and stay null until binding has run.
     */
    AppTitleBar titleBar;
    QyImageView user_head;
    TextView tv_user_sex;
    ContentLayout content_layout;
    EditText et_user_name;
    EditText et_age;
    EditText et_mingzhu;
    EditText et_zhengzhi;
    EditText et_phone;
    EditText et_xuanyan;
    TextView tv_state;
    RelativeLayout re_user_head;
    RelativeLayout re_user_sex;

    private IMvpPresenter presenter;
    /**
     * Community id from the "comId" extra, posted unchanged as the comId field.
     */
    private String comId;
    /**
     * Earlier application being viewed or edited; null when applying for the first time.
     */
    private AoolyVolunteerListEntity.DataBeanX.DataBean info;
    private List<String> userSexList = new ArrayList<>();//性别列表
    /**
     * Either the local path picked in the dialog or the server URL of the existing head image;
     * submission stops while it is empty.
     */
    private String userHeadPath;
    /**
     * Form fields for the save request: getInputValue fills it and onViewResponse adds headImg, so
     * both must work on this same map between the upload and the save.
     */
    private HashMap<String,String> parment;
    /**
     * Request codes the presenter passes back to onViewResponse, so the upload reply can be told
     * from the save reply.
     */
    private final int UPDATE_FILE=2;
    private final int SAVE_INFO=3;
    /**
     * Id of an existing application; it is sent with the save only when set, so a new application
     * posts without it.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_volunteer;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2",true);
        comId = getIntent().getStringExtra("comId");
        info = (AoolyVolunteerListEntity.DataBeanX.DataBean)getIntent().getSerializableExtra("info");
        // The presenter drives the content layout's loading state and reports results back through
        // this activity's IMvpView callbacks.
        presenter = (IMvpPresenter)getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
        parment = new HashMap<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters: index 0 is 男 and index 1 is 女, and the sex picker relies on this to
        // choose its preselected position.
        userSexList.add("男");
        userSexList.add("女");
        setViewData();
    }

    private void setViewData(){
        // No earlier application: the form starts empty and the submit button is shown.
        if (info==null){
            tv_state.setVisibility(View.GONE);
            titleBar.setRightTextVisible(View.VISIBLE);
        }else{
            id = info.getId();
            // Audit state 1 makes the form read-only and hides the submit button; state 0 shows
            // the audit remark and keeps every field editable. Any other state leaves visibility
            // and enabled flags as the layout sets them, but the fields below are still filled.
            if (info.getAuditState()==1){
                tv_state.setVisibility(View.GONE);
                titleBar.setRightTextVisible(View.GONE);
                re_user_head.setEnabled(false);
                et_user_name.setEnabled(false);
                re_user_sex.setEnabled(false);
                et_age.setEnabled(false);
                et_mingzhu.setEnabled(false);
                et_zhengzhi.setEnabled(false);
                et_phone.setEnabled(false);
                et_xuanyan.setEnabled(false);
            }else if (info.getAuditState()==0){
                titleBar.setRightTextVisible(View.VISIBLE);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText(TextUtils.isEmpty(info.getAuditRemark())?"":info.getAuditRemark());
                re_user_head.setEnabled(true);
                et_user_name.setEnabled(true);
                re_user_sex.setEnabled(true);
                et_age.setEnabled(true);
                et_mingzhu.setEnabled(true);
                et_zhengzhi.setEnabled(true);
                et_phone.setEnabled(true);
                et_xuanyan.setEnabled(true);
            }

            ImageLoadUtil.showImage(this, Api.SERVICE_IP+info.getHeadImg(),user_head);
            // Keeping the server URL as userHeadPath lets a resubmission pass the head-image check
            // without picking a new picture.
            userHeadPath = Api.SERVICE_IP+info.getHeadImg();
            et_user_name.setText(TextUtils.isEmpty(info.getName())?"":info.getName());
            // Stored sex 0 shows 女 and any other value shows 男, which matches getInputValue
            // posting 男 as 1 and anything else as 0.
            if (info.getSex()==0){
                tv_user_sex.setText("女");
            }else{
                tv_user_sex.setText("男");
            }
            et_age.setText(info.getAge()+"");
            et_mingzhu.setText(TextUtils.isEmpty(info.getNation())?"":info.getNation());
            et_zhengzhi.setText(TextUtils.isEmpty(info.getPoliticsFace())?"":info.getPoliticsFace());
            et_phone.setText(TextUtils.isEmpty(info.getPhone())?"":info.getPhone());
            et_xuanyan.setText(TextUtils.isEmpty(info.getRemarks())?"":info.getRemarks());

        }
    }


    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // Taps are ignored until the content layout reports that loading has ended, so a
                // submission already shown as loading is not started a second time.
                if (!content_layout.getLoadingEnd()){
                    return;
                }
                //提交
                 getInputValue();
                break;
            case R.id.re_user_head:
                UploadUserHeadDialog.show(this, new UploadUserHeadDialog.OnEventLisener() {
                    @Override
                    public void OnEvent(int i, String s) {
                        // The dialog reports a positive code together with the chosen image path;
                        // any other code leaves the current head image unchanged.
                        if (i>0){
                            userHeadPath = s;
                            ImageLoadUtil.showImage(ApplyVolunteerActivity.this,s,R.drawable.default_user_head,R.drawable.default_user_head,user_head);
                        }
                    }
                });
                break;
            case R.id.re_user_sex://选择性别
                String oldValu = tv_user_sex.getText().toString();
                // Preselects the picker: an empty label or 男 gives position 0 and anything else
                // gives position 1, matching the order of userSexList.
                int pt = 0;
                if (!TextUtils.isEmpty(oldValu)) {
                    if (oldValu.equals("男")) {
                        pt = 0;
                    } else {
                        pt = 1;
                    }
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "选择性别",
                        pt, userSexList, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // options1 indexes userSexList, so the label is always one of its
                                // two entries.
                                tv_user_sex.setText(userSexList.get(options1));
                            }
                        });
                break;
        }
    }

    /**
     * Reads and trims every field and stops at the first empty one with a toast, in the order head
     * image, name, sex, age, nation, politics, phone and declaration, then checks the phone
     * format. Only after every check passes does it show loading, fill parment and start the
     * head-image upload; the save request waits for the upload reply.
     */
    private void getInputValue(){
        // Clearing drops fields such as headImg that are left over from an earlier attempt.
        parment.clear();
        String user_name = et_user_name.getText().toString().trim();
        String user_sex = tv_user_sex.getText().toString().trim();
        String age = et_age.getText().toString().trim();
        String mingzhu = et_mingzhu.getText().toString().trim();
        String zhengzhi = et_zhengzhi.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String xuanyan = et_xuanyan.getText().toString().trim();
        if (TextUtils.isEmpty(userHeadPath)){
            ToastUtils.showToast("头像不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(user_name)){
            ToastUtils.showToast("名称不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(user_sex)){
            ToastUtils.showToast("性别不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(age)){
            ToastUtils.showToast("年龄不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(mingzhu)){
            ToastUtils.showToast("民族不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(zhengzhi)){
            ToastUtils.showToast("政治面貌不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showToast("联系电话不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(xuanyan)){
            ToastUtils.showToast("宣言不能为空",1);
            return;
        }
        // Accepts an 11-digit mobile number that starts with 1 and has a second digit from 3 to 9,
        // e.g. 13900000000, or a landline of 0 plus two or three digits, a dash and seven or eight
        // digits, e.g. 010-1234567; the same number written with spaces fails.
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$",phone)){
            ToastUtils.showToast("手机号格式错误",1);
            return;
        }
        // Loading is shown before the upload; onViewResponse calls showContent only on a failed
        // reply, while a successful save closes the screen.
        content_layout.showLoading();
        if (!TextUtils.isEmpty(id)){
            parment.put("id",id);
        }
        parment.put("type","volunteer");
        parment.put("comId",comId);
        parment.put("name",user_name);
        // Sex is posted as 1 for 男 and 0 for anything else; the picker only offers the two list
        // entries, and the earlier check keeps the label non-empty.
        if (user_sex.equals("男")){
            parment.put("sex","1");
        }else{
            parment.put("sex","0");
        }
        parment.put("age",age);
        parment.put("nation",mingzhu);
        parment.put("politicsFace",zhengzhi);
        parment.put("phone",phone);
        parment.put("remarks",xuanyan);

        HashMap<String,String> fileParment = new HashMap<>();
        // userHeadPath goes under the "file" key, the same key onViewResponse reads back from
        // parmentList.
        fileParment.put("file",userHeadPath);
        presenter.uploadFile(UPDATE_FILE,false, Api.UPDATE_FILE,null,null,fileParment);
    }

    @Override
    public void startRequest(int i) {

    }

    @Override
    public void onViewFailure(int i, int i1, IOException e) {

    }

    /**
     * Routes replies by request code. For UPDATE_FILE, an empty JSON body with a non-empty
     * parameter map means the "file" entry is used directly: its text from "uploadFile" onward
     * becomes headImg, so a URL ending in uploadFile/a.jpg yields uploadFile/a.jpg. Otherwise the
     * JSON is parsed, and its data becomes headImg when resultState is 1. In both cases the save
     * POST then follows with the same parment map.
     */
    @Override
    public void onViewResponse(int reqCode, String json, HashMap<String,Object> parmentList, File file) {
        switch (reqCode){
            case UPDATE_FILE:
                if (TextUtils.isEmpty(json)&&parmentList!=null&&parmentList.size()>0){
                    String file1 = (String)parmentList.get("file");
                    if (!TextUtils.isEmpty(file1)&&file1.indexOf("uploadFile")>=0){
                        parment.put("headImg",file1.substring(file1.indexOf("uploadFile")));
                        presenter.request(RequestType.POST,false,SAVE_INFO,Api.SUBMIT_SHUJI_DAOJIA,parment,null);
                    }
                }else{
                    UploadFileEntity entity = GsonUtil.BeanFormToJson(json,UploadFileEntity.class);
                    if (entity.getResultState()==1){
                        parment.put("headImg",entity.getData());
                        presenter.request(RequestType.POST,false,SAVE_INFO,Api.SUBMIT_SHUJI_DAOJIA,parment,null);
                    }else{
                        content_layout.showContent();
                        ToastUtils.showToast(entity.getMsg(),1);
                    }
                }
                break;
            case SAVE_INFO:
                // A save with resultState 1 shows a success toast, returns result code 121 with a
                // "success" extra to the caller and closes; any other state restores the content
                // view and shows the server message.
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                if (entity.getResultState()==1){
                    ToastUtils.showToast("提交成功",1);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("success","success");
                    intent.putExtras(bundle);
                    setResult(121, intent);
                    onBackPressed();
                }else{
                    content_layout.showContent();
                    ToastUtils.showToast(entity.getMsg(),1);
                }
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int i) {

    }
}
