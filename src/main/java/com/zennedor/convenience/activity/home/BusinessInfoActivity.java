/*
 * Shows one shop's detail page, for the id taken from the intent extra "id". initData issues a GET
 * with request code GET_INFO through the presenter. onViewResponse then fills the image banner,
 * the name, type and counters, the distance to the user and the HTML body in the WebView. It also
 * stores the coordinates, phone, address and share fields that OnClick later uses for navigation,
 * calling and sharing. Scrolling fades the title bar in. Tapping an image in the HTML opens a
 * full-screen gallery at that image. The WebView's resume, pause and destroy follow the activity's
 * lifecycle.
 */
package com.zennedor.convenience.activity.home;

import android.app.ActivityOptions;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.InfoBannerAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.ShopInfoEntity;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.util.startLocationUtil;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.ColorUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.util.ViewHeightUtil;
import com.lorleria.qybaseutil.util.WebViewUtil;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(IMvpPresenter.class)
public class BusinessInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {

    RelativeLayout re_title;
    WebView web_view;
    RelativeLayout re_head;
    NestedScrollView nested;
    TextView tv_title;
    ViewPager vp_head;
    ContentLayout content_layout;
    TextView tv_title_name;
    TextView tv_type;
    TextView tv_juli;
    TextView tv_view_count;
    TextView tv_phone_count;
    TextView tv_navigation;

    private InfoBannerAdapter adapter;

    private String id;
    private String content;
    private IMvpPresenter presenter;
    /**
     * Separates the shop-info reply from the call-count POST, which uses code 100. onViewResponse
     * acts only on this code, so the POST's reply is ignored.
     */
    private final int GET_INFO = 1;
    /**
     * These fields are set only by a successful GET_INFO reply. Until then they are null, so
     * OnClick actions run before that point receive nulls.
     */
    private String lat;
    private String lon;
    private String userPhone;
    private String address;
    private String shared_content;
    private String shared_title;
    private String shared_image;
    private String shared_url;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_business;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(re_title, true);
        // Registers this activity as the WebViewUtil listener. Its callBack receives a URL that is
        // matched against the image URLs in the HTML content.
        WebViewUtil.initView(web_view, this);
        adapter =new InfoBannerAdapter(this,vp_head);
        // The cast relies on @CreatePresenter naming IMvpPresenter as this activity's presenter
        // class.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The error-click handler in addLisener sends this same request again as a retry.
        presenter.request(RequestType.GET, true,GET_INFO, Api.GET_SHOP_INFO, map, null);
    }

    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.im_shared:
                SharedDialg.ShowShared(this,shared_title,shared_url,shared_content,shared_image);
                break;
            case R.id.re_back:
                onBackPressed();
                break;
            case R.id.tv_call_phone:
                // An empty phone means the shop reply has not arrived or had no phone, so a toast
                // replaces the dialog.
                if(TextUtils.isEmpty(userPhone)){
                    ToastUtils.showToast("未获取到联系方式",1);
                    return;
                }
                CallPhoneDialog.showIos(this, "系统提示", "是否拨打", userPhone, new CallPhoneDialog.OnEventLisener() {
                    @Override
                    public void OnEvent(int type) {
                        // Only the confirm button records the consultation with a POST, and its
                        // reply goes unhandled. Cancelling does nothing.
                        if (type == CallPhoneDialog.CONFIRM_KEY) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", id);
                            presenter.request(RequestType.POST, false, 100, Api.ADD_BROW_COUNT, map, null);
                        }
                    }
                });
                break;
            case R.id.tv_navigation:
                startLocationUtil.navigation(this,lat,lon,address);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Runs once before the first draw. It sizes the header with ViewHeightUtil from the 375
        // and 272 figures, then removes itself. Returning false cancels that frame so it is
        // redrawn at the new height.
        re_head.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewHeightUtil.setViewHeight(BusinessInfoActivity.this,re_head,0,1,375,272);
                re_head.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        nested.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // From 200px of scroll onward, the bar and title are fully opaque. Below that, the
                // alpha is scrollY/200; for example, scrollY=50 gives 0.25.
                if (scrollY >= 200) {
                    re_title.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                    tv_title.setTextColor(Color.parseColor("#000000"));
                } else {
                    float f = Math.abs(scrollY) * 1.0f / 200;
                    tv_title.setTextColor(ColorUtil.getColorWithAlpha(f, Color.parseColor("#000000")));
                    re_title.setBackgroundColor(ColorUtil.getColorWithAlpha(f, Color.parseColor("#FFF2F2F2")));
                }
            }
        });
        // Tapping the content layout's error view retries the shop-info GET with the same id.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errType) {
                super.OnErrorClick(errType);
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                presenter.request(RequestType.GET, true,GET_INFO,Api.GET_SHOP_INFO, map,null);
            }
        });
    }

    @Override
    public void callBack(String url) {
        // Finds the tapped URL among the images parsed from the stored HTML. If it is not found,
        // index stays 0 and the gallery opens at the first image. The whole list goes to
        // ShowImageActivity with that position and a scene transition.
        List list = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        int index = 0;
        for (int i=0;i<list.size();i++){
            if(list.get(i).equals(url)){
                index =i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("resList", (Serializable) list);
        bundle.putInt("position", index);
        bundle.putBoolean("isBlack", true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);

    }

    @Override
    public void onViewResponse(int requestCode, String responseInfo, HashMap<String, Object> requestParams, File file) {
        // Any other request code, such as the 100 used for the call-count POST, is ignored.
        if(requestCode==GET_INFO){
            ShopInfoEntity entity = GsonUtil.BeanFormToJson(responseInfo,ShopInfoEntity.class);
            if(entity.getResultState().equals("1")){
                // When no image array is parsed, the banner and shared_image are left untouched.
                // Otherwise each path gets the server prefix, and the first one becomes the share
                // image.
                String[] imgs = StringToArrayUtil.string2array(entity.getData().getImgs());
                if(imgs!=null){
                    List list  = new ArrayList();
                    for (int i=0;i<imgs.length;i++){
                        list.add(Api.SERVICE_IP+imgs[i]);
                    }
                    adapter.setData(list);
                    shared_image= (String) list.get(0);
                }
                tv_title_name.setText(TextUtils.isEmpty(entity.getData().getShopName())?"":entity.getData().getShopName());
                tv_type.setText(entity.getData().getShopTypeName());

                lat = entity.getData().getLat();
                lon = entity.getData().getLon();
                content = entity.getData().getContent();
                userPhone = entity.getData().getLinkPhone();
                address = entity.getData().getAddress();
                shared_content=content;
                // The share link is the shop share URL plus the id as a query parameter; for
                // example, id "42" gives Api.SHOP_SHAR_URL + "?id=42".
                shared_url=Api.SHOP_SHAR_URL+"?id="+id;
                shared_title=entity.getData().getShopName();

                // The distance is computed only when both coordinates are present. Otherwise
                // tv_juli keeps whatever text the layout gave it.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)){
                    Double doubleLat = Double.parseDouble(lat);
                    Double doubleLon = Double.parseDouble(lon);

                    // A positive first element of the user's stored location counts as a known
                    // position. Otherwise the default location string is shown.
                    if((UserUtil.getLocation()[0])>0) {
                        LatLng latLng = new LatLng(UserUtil.getLocation()[0],UserUtil.getLocation()[1]);
                        double juli = AMapUtils.calculateLineDistance(latLng, new LatLng(doubleLat, doubleLon));
                        // Converts metres to kilometres with two decimals; for example, 1534.6 m
                        // becomes "1.53公里".
                        tv_juli.setText(String.format("%.2f", juli*1.0 / 1000)+"公里");
                    }else {
                        tv_juli.setText(R.string.default_location);
                    }
                }

                // Concatenating with "" turns the numeric counts into text for setText.
                tv_view_count.setText(""+entity.getData().getBrowseNum());
                tv_phone_count.setText(""+entity.getData().getConsultNum());

                tv_navigation.setText(entity.getData().getAddress());
                WebViewUtil.InitData(web_view,TextUtils.isEmpty(entity.getData().getContent())?"":entity.getData().getContent());
            }else{
                ToastUtils.showToast(entity.getMsg(),1);
            }
        }
    }




    @Override
    public void onViewNetWorkError(int requestCode) {

    }

    @Override
    public void onViewFailure(int requestCode, int statusCode, IOException e) {

    }

    @Override
    public void startRequest(int requestCode) {

    }

    /**
     * The WebView is resumed, paused and destroyed together with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
