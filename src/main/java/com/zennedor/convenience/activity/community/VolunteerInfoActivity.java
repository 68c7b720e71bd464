/*
 * Shows one volunteer's profile, which arrives in the intent under "info". initView reads the
 * serialized record and prepares the WebView. initData then fills the avatar, the name with a sex
 * icon, the nation and politics line, the remarks and the HTML content, and precomputes the share
 * title, text, image and link. OnClick goes back, opens the share dialog with those precomputed
 * values, or offers to dial the volunteer's phone. When the WebView reports a tapped image URL
 * through callBack, a full-screen gallery opens with every image in the content.
 */
package com.zennedor.convenience.activity.community;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.AoolyVolunteerListEntity;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.util.WebViewUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class VolunteerInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener {


    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.conntent_layout)
    ContentLayout conntent_layout;
    @BindView(R.id.head_image)
    QyImageView head_image;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_xuanyan)
    TextView tv_xuanyan;


    /**
     * The record taken from the intent; every later method dereferences it without a null check,
     * so the launching screen must put "info" in the extras, as VolunteerListActivity does when a
     * row is tapped.
     */
    private AoolyVolunteerListEntity.DataBeanX.DataBean info;
    /**
     * Filled in initData and read only when the share button is clicked, so sharing depends on
     * initData having already run.
     */
    private String shared_title,shared_content,shared_image,shared_url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volunteer_info;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        super.initView();
        // Must run before initData, which reads info on its first line.
        info= (AoolyVolunteerListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // Registers this activity as the WebView listener, so image taps in the content arrive in
        // callBack.
        WebViewUtil.initView(web_view,this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // The head image path is joined onto Api.SERVICE_IP to form a full URL; the same URL is
        // reused below as the share image.
        ImageLoadUtil.showImage(this, Api.SERVICE_IP+info.getHeadImg(),head_image);
        tv_user_name.setText(info.getName());
        // A sex value of 1 picks comment_user_sex1; every other value, including 0, gets
        // comment_user_sex2.
        if (info.getSex() == 1){
            tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex1,0);
        }else{
            tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex2,0);
        }
        // The whole line is blank when nation is empty, even if politics face is set; with nation
        // "X" and an empty politics face the text is "X | ".
        tv_type.setText(TextUtils.isEmpty(info.getNation())?"":(info.getNation()+" | "+(TextUtils.isEmpty(info.getPoliticsFace())?"":info.getPoliticsFace())));
        tv_xuanyan.setText(TextUtils.isEmpty(info.getRemarks())?"":info.getRemarks());
        WebViewUtil.InitData(web_view,!TextUtils.isEmpty(info.getContent())?info.getContent():"");

        shared_title = info.getName();
        // Share text prefers the remarks and falls back to the HTML content; either one is passed
        // through UserVerify.delHTMLTag.
        shared_content = !TextUtils.isEmpty(info.getRemarks())?UserVerify.delHTMLTag(info.getRemarks()):UserVerify.delHTMLTag(info.getContent());
        shared_image = Api.SERVICE_IP+info.getHeadImg();
        // The volunteer id goes in as a query parameter, so id 42 gives Api.SHARE_ZHIYUANZHE +
        // "?id=42".
        shared_url = Api.SHARE_ZHIYUANZHE+"?id="+info.getId();
    }
    /**
     * Receives clicks from the back, share and call views, which the binding class attaches.
     */
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ll_left_btn :
                onBackPressed();
                break;
                case R.id.ll_right_btn :
                 SharedDialg.ShowShared(VolunteerInfoActivity.this,shared_title,shared_url,shared_content,shared_image);
                break;
            case R.id.tv_call_phone :
                // With no phone number a toast is shown and the method returns before any dialog
                // opens.
                if (TextUtils.isEmpty(info.getPhone())){
                    ToastUtils.showToast("未设置联系方式",1);
                    return;
                }
                CallPhoneDialog.showIos(this, "系统提示", "是否拨打",info.getPhone());
                break;
        }
    }

    @Override
    public void callBack(String url) {
        // The image list is rebuilt from the content on each tap; pos stays 0 when the tapped URL
        // is not in the list, so the gallery then opens at the first image.
        List<String> resList= Arrays.asList(WebViewUtil.getImageUrlsFromHtml(info.getContent()));
        int pos=0;
        for (int i=0;i<resList.size();i++){
            if (resList.get(i).equals(url)){
                pos=i;
                break;
            }
        }
        Bundle bundle=new Bundle();
        // Arrays.asList returns a list that implements Serializable, which is why this cast
        // succeeds.
        bundle.putSerializable("resList", (Serializable) resList);
        bundle.putInt("position",pos);
        bundle.putBoolean("isBlack",true);
        // The gallery receives the list, the start position and the isBlack flag, and opens with a
        // scene transition from this activity.
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this),bundle);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed, paused and destroyed in step with the activity.
        web_view.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        web_view.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }
}
