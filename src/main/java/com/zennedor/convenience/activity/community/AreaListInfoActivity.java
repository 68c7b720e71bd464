/*
 * Shows one area entry handed over in the intent extra "info". Its HTML content goes into a
 * WebView, its name into the title, and a JSON list of contacts becomes a phone picker. initData
 * derives the phone choices and the share fields once from the entry. OnClick then uses them for
 * the back, call and share buttons. callBack opens the gallery on the matching image from the
 * entry's content, and the lifecycle overrides keep the WebView paused, resumed and destroyed with
 * the activity.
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
import com.zennedor.convenience.dialog.ListDialog;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.SmaillPhoneListEntity;
import com.zennedor.convenience.entity.SmallAreaListEntity;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.WebViewUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AreaListInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener {
    WebView web_view;
    AppTitleBar titleBar;
    ContentLayout content_layout;
    TextView title_name;

    /**
     * The entry passed by the caller. initData and callBack both read it, so the "info" extra must
     * be present.
     */
    private SmallAreaListEntity.DataBeanX.DataBean info;
    /**
     * Built in initData. It stays empty when the property JSON parses to null, and the call dialog
     * then lists nothing.
     */
    private List<ListDialog.ListDialogBean<String>> phoneList;
    /**
     * The four share fields are set once in initData and only read when the share button is
     * pressed.
     */
    private String shared_url;
    private String shared_content;
    private String shared_image;
    private String shared_title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_list_info;
    }


    @Override
    protected void initView() {
        super.initView();
        // Set here, before initData and callBack read it.
        info = (SmallAreaListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        WebViewUtil.initView(web_view, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Empty or null content loads an empty page instead of passing null.
        WebViewUtil.InitData(web_view, TextUtils.isEmpty(info.getContent()) ? "" : info.getContent());
        // The property info is parsed as a JSON array of name and phone objects. A null result
        // skips the loop below.
        SmaillPhoneListEntity[] entitys = GsonUtil.BeanFormToJson(info.getPropertyInfo(), SmaillPhoneListEntity[].class);
        phoneList = new ArrayList<>();
        if (entitys != null) {
            for (int i = 0; i < entitys.length; i++) {
                // Each choice shows the name and phone joined by a full-width colon and carries
                // the bare phone as its value. For example, name "Office" and phone "123" give the
                // label "Office：123" with the value "123".
                phoneList.add(new ListDialog.ListDialogBean<>(entitys[i].getName() + "：" + entitys[i].getPhone(), entitys[i].getPhone()));
            }
        }
        title_name.setText(TextUtils.isEmpty(info.getName()) ? "" : info.getName());
        // The share link is the share base plus the entry id, so id 7 gives "?id=7" appended.
        shared_url = Api.SHARE_XIAOQU + "?id=" + info.getId();
        // The share text is the content with its HTML tags stripped.
        shared_content = UserVerify.delHTMLTag(info.getContent());
        shared_image = Api.SERVICE_IP + info.getImage();
        shared_title = info.getName();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_call_phone:
                // Picking a row passes only that row's phone value on to the confirm-and-call
                // dialog.
                ListDialog.Show(this, phoneList, new ListDialog.OnEventLisener() {
                    @Override
                    public void OnEvent(int position, ListDialog.ListDialogBean bean) {
                        CallPhoneDialog.showIos(AreaListInfoActivity.this, "系统提示", "是否拨打", (String) bean.getT());
                    }
                });
                break;
            case R.id.ll_right_btn:
                SharedDialg.ShowShared(this,shared_title,shared_url,shared_content,shared_image);
                break;
        }
    }

    @Override
    public void callBack(String url) {
        // The image list is parsed from the entry's content on every call. The URL must match
        // exactly; with no match the gallery opens at index 0. For example, images [a, b, c] and
        // URL b give position 1.
        List<String> imageList = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(info.getContent()));
        int oposition = 0;
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals(url)) {
                oposition = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        // The cast holds because the list returned by Arrays.asList is serializable.
        bundle.putSerializable("resList", (Serializable) imageList);
        bundle.putInt("position", oposition);
        bundle.putBoolean("isBlack", true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the WebView pauses and resumes together with the activity.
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
