/*
 * Shows a web page or HTML text inside a title bar, with the source chosen from the launching
 * intent's extras. initView reads the extras and wires the presenter and title bar. initData then
 * does one of three things: fetch HTML text keyed by the title, load a URL in an AgentWeb view
 * added to web_parent, or fetch a service entry whose hyperlink is then loaded. Presenter results
 * come back through onViewResponse, keyed by the GET_INFO or GET_SERVICE_URL request codes.
 * Lifecycle and back handling are forwarded to whichever web view is in use, and tapping an image
 * in rendered HTML opens a gallery.
 */
package com.zennedor.convenience.activity.person;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.HomeServiceListEntity;
import com.zennedor.convenience.entity.SystemCodeListEntity;
import com.just.agentweb.AgentWeb;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.LogUtil;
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
public class WebViewActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener,IMvpView {

    /**
     * Created only when a URL is loaded; while it is null, lifecycle and back handling fall
     * through to the plain web_view and the activity.
     */
    private AgentWeb mAgentWeb;
    ContentLayout content_layout;
    AppTitleBar titleBar;
    WebView web_view;
    LinearLayout web_parent;
    private String title;
    private IMvpPresenter presenter;
    private String type;
    /**
     * Holds the HTML or URL passed in, or the HTML later fetched for GET_INFO; callBack extracts
     * image URLs from it.
     */
    private String content;
    /**
     * Request codes passed to presenter.request and matched again in onViewResponse.
     */
    private final int GET_INFO= 1, GET_SERVICE_URL= 2;
    private String serviceId="";
    private String id="",img="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        WebViewUtil.initView(web_view,this);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");
        serviceId = getIntent().getStringExtra("id");
        presenter= (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        if (!TextUtils.isEmpty(title)){
            titleBar.setTitleText(title);
        }
        // Only this action value turns on the share button and keeps the id and image used to
        // build the share link in OnClick.
        if("居民专享".equals(getIntent().getExtras().getString("action",""))){
            titleBar.setRightImage(R.drawable.icon_share);
            titleBar.setRightImageVisible(View.VISIBLE);
            id = getIntent().getExtras().getString("id","");
            img = getIntent().getExtras().getString("img","");
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // This local int shadows the String field, which is reached as this.type below.
        int type=-1;
        LogUtil.V("map","content="+content);
        if(TextUtils.isEmpty(this.type)){
            if(TextUtils.isEmpty(content)){
                HashMap<String,String> map=new HashMap<>();
                map.put("curTime",""+System.currentTimeMillis());
                // Maps the title to an index; a title outside these six leaves the index at -1, so
                // no codeKey is added and the request carries only curTime.
                switch (title){
                    case "商务合作":
                        type=0;
                        break;
                    case "技术支持":
                        type=1;
                        break;
                    case "用户协议":
                        type=2;
                        break;
                    case "软件介绍":
                        type=3;
                        break;
                    case "福币共享协议":
                        type=4;
                        break;
                    case "隐私政策":
                        type=5;
                        break;
                }
                switch (type){
                    case 0:
                        //商务合作
                        map.put("codeKey","BusinessCooperation");
                        map.put("type","商务合作");
                        break;
                    case 1:
                        //技术支持
                        map.put("codeKey","TechnicalSupport");
                        map.put("type","技术支持");
                        break;
                    case 2:
                        //用户协议
                        map.put("codeKey","UserProtocol");
                        map.put("type","用户协议");
                        break;
                    case 3:
                        //软件介绍
                        map.put("codeKey","introductionToSoftware");
                        map.put("type","软件介绍");
                        break;
                    case 4:
                        //福币共享协议
                        map.put("codeKey","balanceShareRemark");
                        map.put("type","福币共享协议");
                        break;
                    case 5:
                        //隐私政策
                        map.put("codeKey","privacyPolicy");
                        map.put("type","隐私政策");
                        break;
                }
                // The presenter is bound to content_layout in initView; the reply arrives in
                // onViewResponse under GET_INFO.
                presenter.request(RequestType.GET,true,GET_INFO, Api.SYSTEM_CODE,map,null);
            }else {
                // indexOf(...)==0 means content starts with the scheme; anything else is treated
                // as HTML and rendered in the plain web_view.
                if (content.indexOf("http://")==0||content.indexOf("https://")==0){
                    web_view.setVisibility(View.GONE);
                    // Hides the plain web_view and adds an AgentWeb view to web_parent; -1 is
                    // MATCH_PARENT for both width and height.
                    mAgentWeb = AgentWeb.with(this)
                            .setAgentWebParent(web_parent,new LinearLayout.LayoutParams(-1, -1))
                            .useDefaultIndicator()
                            .createAgentWeb()
                            .ready()
                            .go(content);
                }else {
                    web_view.setVisibility(View.VISIBLE);
                    WebViewUtil.InitData(web_view,content);
                }
            }
        }else {
            // Any type other than "service" loads nothing.
            if(this.type.equals("service")){
                HashMap<String,String> map=new HashMap<>();
                map.put("typeId",serviceId);
                // The loading state is cleared in onViewResponse or the failure handlers, or by
                // the progress listener set in addLisener once the page finishes.
                content_layout.showLoading();
                presenter.request(RequestType.GET,false,GET_SERVICE_URL,Api.HOME_SERVOCE_LIST,map,null);

            }
        }

    }

    @Override
    protected void addLisener() {
        super.addLisener();
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                // Tapping the error view reruns the whole load choice, which also retries a failed
                // request.
                initData();
            }
        });
        if(!TextUtils.isEmpty(this.type)&&this.type.equals("service")){
            web_view.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress==100){
                        content_layout.showContent();
                    }
                }
            });
        }
    }

    @Override
    public void callBack(String url) {
        // If the tapped URL is not among the extracted images, the gallery opens at index 0; with
        // images [a, b, c] and url b, it opens at 1.
        int indx = 0;
        List<String> lists = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        for (int i=0;i<lists.size();i++){
            String s = lists.get(i);
            if (s.equals(url)){
                indx = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        // Arrays.asList returns a java.util.Arrays ArrayList, which is Serializable, so the cast
        // holds.
        bundle.putSerializable("resList", (Serializable) lists);
        bundle.putInt("position",indx);
        bundle.putBoolean("isBlack",true);
        mystartActivity(ShowImageActivity.class,ActivityOptions.makeSceneTransitionAnimation(this), bundle);
    }


    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                //调分享
                SharedDialg.ShowShared(this,"居民专享",Api.API_IP+"share/onlyResident.html?id="+id,"海量货源超低价格",Api.SERVICE_IP+img);
                break;
        }
    }

    @Override
    public void onViewResponse(int requestCode, String result, HashMap<String, Object> call, File file) {
        switch (requestCode){
            case GET_INFO:
                SystemCodeListEntity dataEntity= GsonUtil.BeanFormToJson(result,SystemCodeListEntity.class);
                // A resultState of "1" marks success; any other value shows the server's message.
                if (dataEntity.getResultState().equals("1")){
                    if (dataEntity.getData().size()>0){
                        web_view.setVisibility(View.VISIBLE);
                        WebViewUtil.InitData(web_view,dataEntity.getData().get(0).getCodeValue());
                        // Kept in content so callBack can find the images of the fetched HTML.
                        this.content=dataEntity.getData().get(0).getCodeValue();
                    }
                }else{
                    ToastUtils.showToast(dataEntity.getMsg(),1);
                }
                break;
            case GET_SERVICE_URL:
                content_layout.showContent();
                HomeServiceListEntity dataEntity2= GsonUtil.BeanFormToJson(result,HomeServiceListEntity.class);
                if (dataEntity2.getResultState().equals("1")){
                    if (dataEntity2.getData().getData().size()>0){
                        String hyperlink = dataEntity2.getData().getData().get(0).getHyperlink();
                        if (!TextUtils.isEmpty(hyperlink)&&!hyperlink.contains("http://")&&!hyperlink.contains("https://")){
                            hyperlink = "http://"+hyperlink;
                        }
                        web_view.setVisibility(View.GONE);
                        mAgentWeb = AgentWeb.with(this)
                                .setAgentWebParent(web_parent,new LinearLayout.LayoutParams(-1, -1))
                                .useDefaultIndicator()
                                .createAgentWeb()
                                .ready()
                                .go(hyperlink);
                    }
                }else{
                    content_layout.showContent();
                    ToastUtils.showToast(dataEntity2.getMsg(),1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int code, IOException e) {
        // Both failure paths call showContent to clear any loading state set in initData.
        ToastUtils.showToast("服务器繁忙",1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常",1);
        content_layout.showContent();
    }

    @Override
    public void startRequest(int requestCode) {

    }
    @Override
    protected void onResume() {
        // AgentWeb is resumed before the activity, while web_view is resumed after it, even when
        // web_view is hidden.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        web_view.onResume();
    }

    @Override
    protected void onDestroy() {
        if(mAgentWeb!=null){
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        web_view.destroy();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        web_view.onPause();
    }

    @Override
    public void onBackPressed() {
        if (mAgentWeb!=null){
            // back() moves back in the page history and returns false when there is none, in which
            // case the activity closes.
            if (!mAgentWeb.back()) {
                finish();
            }
        }else {
            super.onBackPressed();
        }
    }
}
