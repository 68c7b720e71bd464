/*
 * Displays one committee member's details from the serialized bean passed as "info", with no
 * network request of its own. initView sets up the WebView with this activity as the image-click
 * callback and reads the bean; initData fills the header, loads the HTML content into the WebView
 * and prepares the share title, text, image and URL. OnClick handles back, share and call buttons,
 * and callBack opens a full-screen image viewer at the tapped picture. The lifecycle overrides
 * forward pause, resume and destroy to the WebView.
 */
package com.zennedor.convenience.activity.community;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.NhcMemberListEntity;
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

/**
 * className:NhcMembreInfoActivity$
 * desc: 居委成员详情
 */
public class NhcMembreInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener {
    /**
     * Package-private views assigned by the binding class; null before binding and after unbind.
     */
    AppTitleBar titleBar;
    ContentLayout content_layout;
    WebView web_view;
    QyImageView head_image;
    TextView tv_user_name;
    TextView tv_position;

    private NhcMemberListEntity.DataBeanX.DataBean info;
    /**
     * The four share fields are filled in initData and read by the share button, so share uses
     * what initData set.
     */
    private String shared_title;
    private String shared_content;
    private String shared_image;
    private String shared_url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nhc_membre_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        WebViewUtil.initView(web_view, this);
        // initData and the click handlers read info without a null check, so the extra must be
        // present.
        info = (NhcMemberListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initData() {
        super.initData();
        ImageLoadUtil.showImage(this, Api.SERVICE_IP + info.getHeadImg(), head_image);
        tv_user_name.setText(info.getName());
        if (info.getSex() == 1) {
            tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
        } else {
            tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
        }
        // A null or empty position shows an empty string.
        tv_position.setText(TextUtils.isEmpty(info.getPosition()) ? "" : info.getPosition());
        // Null or empty content loads an empty page instead.
        WebViewUtil.InitData(web_view, !TextUtils.isEmpty(info.getContent()) ? info.getContent() : "");
        shared_title = info.getName();
        // Share text is the content with HTML tags removed by delHTMLTag.
        shared_content = UserVerify.delHTMLTag(info.getContent());
        shared_image = Api.SERVICE_IP + info.getHeadImg();
        // The share link is the share base URL with the member id as an "id" query parameter.
        shared_url = Api.SHARE_JUWEIHUI + "?id=" + info.getId();
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
            case R.id.tv_call_phone:
                // An empty or null phone shows a toast instead of the call dialog.
                if (!TextUtils.isEmpty(info.getPhone())) {
                    CallPhoneDialog.showIos(this, "系统提示", "是否拨打", info.getPhone());
                } else {
                    ToastUtils.showToast("未设置联系方式", 1);
                }
                break;
        }
    }

    @Override
    public void callBack(String content) {
        // The list of image URLs is rebuilt from the member content on each tap and compared with
        // the tapped URL.
        List<String> items = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(info.getContent()));

        // Falls back to 0 when no URL matches; for example with images a, b, c and content b,
        // position becomes 1.
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(content)) {
                position = i;
                break;
            }
        }


        Bundle bundle = new Bundle();
        // The list from Arrays.asList implements Serializable, which makes this cast valid.
        bundle.putSerializable("resList", (Serializable) items);
        bundle.putInt("position", position);
        bundle.putBoolean("isBlack", true);
        // Opens the viewer with a scene transition animation from this activity.
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView along with the activity.
        web_view.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after the activity's own teardown.
        web_view.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity.
        web_view.onPause();
    }
}
