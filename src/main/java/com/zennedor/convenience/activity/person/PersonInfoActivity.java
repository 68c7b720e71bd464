/*
 * Edits the signed-in user's profile (head image, nickname, sex, birthday) and saves it in two
 * chained requests. Stored values from UserUtil fill the views first, and each row opens its own
 * editor: InputInfoActivity for the nickname, pickers for sex and birthday, and a dialog for the
 * head image. Saving checks the fields, puts them into parment, uploads the head file under
 * UPDATE_FILE, and only then posts the profile under UPDATE_INFO. A successful UPDATE_INFO writes
 * the same parment values back into UserUtil.
 */
package com.zennedor.convenience.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.UpdateUserInfoEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.dialog.UploadUserHeadDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.OptionsPickerSelectUtil;
import com.lorleria.qybaseutil.util.TimeFormatUtil;
import com.lorleria.qybaseutil.util.TimeSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑个人资料
 */
@CreatePresenter(IMvpPresenter.class)
public class PersonInfoActivity extends CBaseActivity implements IMvpView{

    /**
     * These view fields are filled by PersonInfoActivity_ViewBinding from the layout ids of the
     * same names.
     */
    AppTitleBar titleBar;
    ContentLayout content_layout;
    QyImageView im_head;
    TextView tv_user_name,tv_user_sex,tv_shengri;
    /**
     * Holds the form values across the upload and the profile post: getInputValue fills it,
     * onViewResponse adds headImg, and the UPDATE_INFO branch reads it back into UserUtil.
     */
    private HashMap<String, String> parment;

    private IMvpPresenter presenter ;
    private List<String> sexList = new ArrayList<>();

    /**
     * Tags the two chained requests so onViewResponse knows whether the head upload or the profile
     * post has answered.
     */
    private final int UPDATE_FILE = 1 ;
    private final int UPDATE_INFO = 2 ;
    /**
     * Either the full server URL of the stored head image or a local path picked in the dialog;
     * saving is refused while it is empty.
     */
    private String headPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        presenter = (IMvpPresenter) getMvpPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The order matters: index 0 is "男" and index 1 is "女", which the preselect index in
        // OnClick relies on.
        sexList.add("男");
        sexList.add("女");

        setUserInfo();
    }

    private void setUserInfo() {

        String nickname = UserUtil.getNickname();
        String headImg = UserUtil.getHeadImg();
        String birthday = UserUtil.getBirthday();
        int userSex = UserUtil.getUserSex();

        ImageLoadUtil.showImage(this,Api.SERVICE_IP + headImg,R.drawable.default_head,R.drawable.default_head,im_head);
        tv_user_name.setText(TextUtils.isEmpty(nickname) ? "":nickname);
        // A stored sex of 0 shows "女" and any other value shows "男", matching getInputValue, which
        // saves "女" as "0" and everything else as "1".
        if(userSex == 0){
            tv_user_sex.setText("女");
        }else {
            tv_user_sex.setText("男");
        }
        tv_shengri.setText(TextUtils.isEmpty(birthday) ? "" : birthday);

        // headPath is set only when the server already has a head image, so a user without one
        // must pick an image before saving.
        if(!TextUtils.isEmpty(headImg)) {
            headPath = Api.SERVICE_IP + headImg;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // presenter is assigned in initView, so this needs initView to have run first.
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
    }

    @Override
    public void startRequest(int requestType) {

    }

    public void OnClick (View v){
        switch (v.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_user_name:
                // The current nickname goes out under "content", and the edited one returns under
                // the same key in onActivityResult with code 133.
                String content = tv_user_name.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("content",content);
                mystartActivityForResult(InputInfoActivity.class,bundle, 133);

                break;
            case R.id.ll_user_sex:
                String sex = tv_user_sex.getText().toString().trim();
                int indexSex;
                // An empty or "男" label preselects index 0 and anything else preselects index 1,
                // following the order of sexList.
                if(TextUtils.isEmpty(sex) || sex.equals("男")){
                    indexSex = 0;
                }else {
                    indexSex = 1;
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "选择性别", indexSex,
                        sexList, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                tv_user_sex.setText(sexList.get(options1));
                            }
                        });
                break;
            case R.id.ll_shengri:
                String showTime = tv_shengri.getText().toString().trim();
                // time stays 0 when no birthday is shown or when the text does not parse as
                // yyyy-MM-dd.
                long time = 0;
                if(!TextUtils.isEmpty(showTime)){
                    Date date = TimeFormatUtil.string2date(showTime, "yyyy-MM-dd");
                    if(date != null){
                        time = date.getTime();
                    }
                }
                TimeSelectUtil.showTime2(this, content_layout, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is written back in the same yyyy-MM-dd form that is
                        // parsed above, so reopening the picker preselects it.
                        tv_shengri.setText(TimeFormatUtil.date2string(date.getTime(), "yyyy-MM-dd"));
                    }
                }, 2, "选择生日", time);
                break;
            case R.id.re_head:
                UploadUserHeadDialog.show(this, new UploadUserHeadDialog.OnEventLisener() {
                    @Override
                    public void OnEvent(int type, String path) {
                        // Only a positive type replaces headPath and the preview; any other value
                        // keeps the previous head image.
                        if(type > 0){
                            headPath = path;
                            ImageLoadUtil.showImage(PersonInfoActivity.this,path,R.drawable.default_head,R.drawable.default_ic_error,im_head);
                        }
                    }
                });
                break;

            case R.id.ll_right_btn: //保存
                // A save starts only when content_layout.getLoadingEnd() is true.
                if(content_layout.getLoadingEnd()){
                    getInputValue();
                }
                break;
        }
    }

    private void getInputValue() {
        // Fields are checked in this order: head, nickname, sex, birthday. The first empty one
        // shows a toast and stops the save.
        String nickName = tv_user_name.getText().toString().trim();
        String sex = tv_user_sex.getText().toString().trim();
        String shengri = tv_shengri.getText().toString().trim();
        if (TextUtils.isEmpty(headPath)) {
            ToastUtils.showToast("头像不能为空", 1);
            return;
        }

        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast("昵称不能为空", 1);
            return;
        }

        if (TextUtils.isEmpty(sex)) {
            ToastUtils.showToast("性别不能为空", 1);
            return;
        }

        if (TextUtils.isEmpty(shengri)) {
            ToastUtils.showToast("生日不能为空", 1);
            return;
        }

        // The map is reused between saves and cleared, so headImg from an earlier save does not
        // stay in it.
        if(parment == null){
            parment = new HashMap<>();
        }else {
            parment.clear();
        }

        parment.put("birthday",shengri);
        parment.put("nickname",nickName);
        if(sex.equals("女")){
            parment.put("sex","0");
        }else{
            parment.put("sex","1");
        }

        // Loading is shown before the upload; later showContent calls in onViewResponse,
        // onViewFailure and onViewNetWorkError restore the content.
        content_layout.showLoading();
        HashMap<String,String> fileList = new HashMap<>();
        fileList.put("file",headPath);
        // The head is uploaded on every save under the key "file", even when headPath still holds
        // the server URL from setUserInfo.
        presenter.uploadFile(UPDATE_FILE,false,Api.UPDATE_FILE,null,null,fileList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result counts only when resultCode also equals 133, so InputInfoActivity has to
        // finish with result code 133.
        if(requestCode == 133 && resultCode == requestCode && data != null){
            String nickname = data.getStringExtra("content");
            tv_user_name.setText(nickname);
        }
    }

    @Override
    public void onViewResponse(int requestType, String info, HashMap<String, Object> parment, File file) {
        switch (requestType){
            case UPDATE_FILE:
                // An empty info means the answer came back in the parameter map. If its "file"
                // value contains "uploadFile", headImg is cut from that marker on, so
                // "host/uploadFile/a.jpg" becomes "uploadFile/a.jpg". Without the marker the
                // profile is posted with no headImg.
                if(TextUtils.isEmpty(info)){
                    if(parment != null && parment.size()>0){
                        String filePath = (String) parment.get("file");
                        if(filePath.contains("uploadFile")){
                            this.parment.put("headImg",filePath.substring(filePath.indexOf("uploadFile")));
                            presenter.request(RequestType.POST,false,UPDATE_INFO,Api.UPDATE_USER_INFO,this.parment,null);
                        }else {
                            presenter.request(RequestType.POST,false,UPDATE_INFO,Api.UPDATE_USER_INFO,this.parment,null);
                        }
                    }

                }else {
                    // Otherwise info is JSON. A resultState of 1 takes data as the new relative
                    // head path, stores its full URL in headPath and posts the profile; any other
                    // state ends loading and shows the server message.
                    UploadFileEntity uploadFileEntity = GsonUtil.BeanFormToJson(info, UploadFileEntity.class);
                    if(uploadFileEntity.getResultState() == 1){
                        headPath = Api.SERVICE_IP + uploadFileEntity.getData();
                        this.parment.put("headImg",uploadFileEntity.getData());
                        presenter.request(RequestType.POST,false,UPDATE_INFO,Api.UPDATE_USER_INFO,this.parment,null);
                    }else {
                        content_layout.showContent();
                        ToastUtils.showToast(uploadFileEntity.getMsg(),1);
                    }
                }

                break;
            case UPDATE_INFO:
                content_layout.showContent();
                UpdateUserInfoEntity updateUserInfoEntity = GsonUtil.BeanFormToJson(info, UpdateUserInfoEntity.class);
                if(updateUserInfoEntity.getResultState() == 1){
                    ToastUtils.showToast("保存成功",1);

                    // The local cache is updated only after the server accepts the post. The sex
                    // string is "0" or "1", as set in getInputValue, so the parse is given a
                    // digit.
                    UserUtil.updateBirthday(this.parment.get("birthday"));
                    UserUtil.updateHeadImag(this.parment.get("headImg"));
                    UserUtil.updateNickname(this.parment.get("nickname"));
                    UserUtil.updateSex(Integer.parseInt(this.parment.get("sex")));

                }else {
                    ToastUtils.showToast(updateUserInfoEntity.getMsg(),1);
                }
                break;
        }

    }

    @Override
    public void onViewFailure(int requestType, int errorCode, IOException e) {
        // Any failure of either request ends loading and shows the same generic message.
        content_layout.showContent();
        ToastUtils.showToast("服务器繁忙",1);
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        content_layout.showContent();
        ToastUtils.showToast("网络异常",1);
    }

    @Override
    public void onBackPressed() {
        // Result code 122 is set on every back press, whether or not a save succeeded.
        setResult(122);
        super.onBackPressed();
    }
}
