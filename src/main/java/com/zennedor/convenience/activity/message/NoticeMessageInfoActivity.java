/*
 * Loads one notice by id and shows its title and HTML content in a WebView, opening a full-screen
 * image viewer when an image in that page is tapped. initView links the presenter and reads the
 * "id" extra, initData issues the GET request tagged GET_INFO, and onViewResponse parses the reply
 * and calls setViewData. setViewData fills the views and keeps the HTML in content. callBack later
 * reads that stored HTML to build the image list, so it relies on a successful load having
 * happened first. The WebView is resumed, paused and destroyed along with the activity.
 */
package com.zennedor.convenience.activity.message;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.NoticeInfoEntity;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseActivity;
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
public class NoticeMessageInfoActivity extends BaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {
    /**
     * Request tag passed to presenter.request and checked in onViewResponse to pick out this
     * request's reply.
     */
    private final int GET_INFO = 1;

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private IMvpPresenter presenter;
    private String id;
    /**
     * HTML of the loaded notice, kept for callBack to pull image URLs from.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        WebViewUtil.initView(web_view, this);
        // The presenter comes from the base class as declared by @CreatePresenter; this activity
        // is passed to it as the IMvpView, and content_layout is handed over for loading and error
        // states.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        presenter.request(RequestType.GET, true, GET_INFO, Api.NOTICE_INFO, map, null);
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
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                // Retry repeats the initData request with the same id.
                presenter.request(RequestType.GET, true, GET_INFO, Api.NOTICE_INFO, map, null);
            }
        });
    }

    @Override
    public void callBack(String url) {
        // Arrays.asList gives a fixed-size list backed by the URL array; that list is
        // Serializable, so it can go into the Bundle below.
        List<String> resList = (List<String>) Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        int current = 0;
        // Finds where the tapped URL sits in the list. If it is not found, current stays 0 and the
        // viewer opens on the first image; a URL equal to the third entry gives position 2.
        for (int a = 0; a < resList.size(); a++) {
            if (resList.get(a).equals(url)) {
                current = a;
                break;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("resList", (Serializable) resList);
        bundle.putInt("position", current);
        bundle.putBoolean("isBlack", true);

        // The scene-transition options animate the switch to the image viewer.
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);
    }

    @Override
    public void startRequest(int what) {

    }

    @Override
    public void onViewResponse(int what, String response, HashMap<String, Object> map, File file) {
        if (what == GET_INFO) {
            NoticeInfoEntity infoEntity = GsonUtil.BeanFormToJson(response, NoticeInfoEntity.class);
            // On failure the server's message is shown as a toast and the views stay empty.
            if (infoEntity.getResultState().equals("1")) {
                setViewData(infoEntity.getData());
            } else {
                ToastUtils.showToast(infoEntity.getMsg(), 1);
            }
        }
    }

    private void setViewData(NoticeInfoEntity.DataBean dataBean) {
        // A response with no data leaves the views and content unchanged.
        if (dataBean == null) return;
        content = dataBean.getContent();
        tv_name.setText(dataBean.getTitle());
        WebViewUtil.InitData(web_view, dataBean.getContent());

    }

    @Override
    public void onViewNetWorkError(int what) {

    }

    @Override
    public void onViewFailure(int what, int statusCode, IOException e) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        web_view.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView once the activity is being destroyed.
        web_view.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }
}
