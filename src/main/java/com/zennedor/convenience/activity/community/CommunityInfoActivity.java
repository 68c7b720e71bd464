/*
 * Loads one community entry by the intent's id through the MVP presenter. It shows the entry's
 * name and HTML content in a WebView, and opens a full-screen image viewer when the page reports a
 * tapped image. initView wires the WebView callback and gives the presenter the content layout and
 * this activity. initData and the error retry then send the same GET request, and onViewResponse
 * stores the HTML in content, which callBack later scans for image URLs. The WebView is paused,
 * resumed and destroyed along with the activity.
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
import com.zennedor.convenience.entity.AreacInfoEntity;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.util.WebViewUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(IMvpPresenter.class)
public class CommunityInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {

    WebView web_view;
    AppTitleBar titleBar;
    ContentLayout content_layout;
    TextView tv_name;

    private IMvpPresenter presenter;

    /**
     * Request code that links a response in onViewResponse back to the info request.
     */
    private final int GET_INFO = 1;

    /**
     * content holds the raw HTML from the last successful response and stays null until one
     * arrives.
     */
    private String content, id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_info;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // Registers this activity as the WebView's callback listener, which is how callBack gets
        // data from the page.
        WebViewUtil.initView(web_view, this);
        // The presenter must be obtained here, before initData and the retry handler use it.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        presenter.request(RequestType.GET, true, GET_INFO, Api.COMMINIT_INFO, map, null);
    }

    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int position) {
                super.OnErrorClick(position);
                // The retry rebuilds exactly the request that initData sends.
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                presenter.request(RequestType.GET, true, GET_INFO, Api.COMMINIT_INFO, map, null);
            }
        });
    }

    @Override
    public void callBack(String data) {
        // The image list is taken from the stored HTML, not from the page, so it matches only
        // after a successful load has set content.
        List<String> list = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        int position = 0;
        // Finds the tapped URL's index. If no entry matches, position stays 0 and the viewer opens
        // at the first image. With images a, b, c and a tap on b, position is 1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(data)) {
                position = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        // The list from Arrays.asList is serializable, so the cast holds and the whole list fits
        // in the bundle.
        bundle.putSerializable("resList", (Serializable) list);
        bundle.putInt("position", position);
        bundle.putBoolean("isBlack", true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public void onViewResponse(int requestCode, String data, HashMap<String, Object> map, File file) {
        // Responses with any other request code are ignored.
        if (requestCode == GET_INFO) {
            AreacInfoEntity entity = GsonUtil.BeanFormToJson(data, AreacInfoEntity.class);
            if (entity.getResultState().equals("1")) {
                content = entity.getData().getContent();
                // A null or empty name shows as empty text.
                tv_name.setText(TextUtils.isEmpty(entity.getData().getName()) ? "" : entity.getData().getName());
                // Null or empty content loads an empty page, while the content field keeps
                // whatever the response held.
                WebViewUtil.InitData(web_view, !TextUtils.isEmpty(entity.getData().getContent()) ? entity.getData().getContent() : "");
            } else {
                // Any state other than "1" only shows the message as a toast, so the name and page
                // stay as they were.
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView's resume and pause in step with the activity's.
        web_view.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released here and must not be used after this call.
        web_view.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException e) {

    }

    @Override
    public void onViewNetWorkError(int requestCode) {

    }
}
