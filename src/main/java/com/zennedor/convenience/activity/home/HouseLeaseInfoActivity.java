/*
 * Shows one house-lease listing whose id arrives in the launching Intent under "id". initData
 * sends a GET through the MVP presenter with request code GET_INFO, and onViewResponse parses the
 * reply. It fills the text views, loads the HTML content into the WebView, gives the image URLs to
 * the header ViewPager, and keeps the phone, coordinates and share fields that OnClick later
 * reads. Until a successful response arrives those fields stay null, so navigation and sharing
 * receive null values and calling shows a toast instead. The WebView reports tapped images through
 * callBack, which opens a full-screen viewer. The activity forwards its resume, pause and destroy
 * to the WebView.
 */
package com.zennedor.convenience.activity.home;

import android.app.ActivityOptions;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.ShopInfoPageAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.NeighborHelpInfoEntity;
import com.zennedor.convenience.util.StringToArrayUtil;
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
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(IMvpPresenter.class)
public class HouseLeaseInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView{

    @BindView(R.id.re_title)
    RelativeLayout re_title;

    @BindView(R.id.vp_head)
    ViewPager vp_head;

    @BindView(R.id.web_view)
    WebView web_view;

    private ShopInfoPageAdapter adapter;
    private String id;
    /**
     * Share dialog arguments, set only by a successful GET_INFO response; shared_image falls back
     * to "---" when the listing has no images.
     */
    private String shared_title, shared_content, shared_image, shared_url;
    private OnPageChange pageChange;

    @BindView(R.id.tv_image_count)
    TextView tv_image_count;
    @BindView(R.id.re_head)
    RelativeLayout re_head;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_mianji)
    TextView tv_mianji;
    @BindView(R.id.tv_zhongjie)
    TextView tv_zhongjie;
    @BindView(R.id.tv_daohang)
    TextView tv_daohang;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;

    private String userPhone;

    private IMvpPresenter presenter;
    /**
     * Raw HTML of the listing, kept so callBack can pull the image URLs out of the same markup the
     * WebView shows.
     */
    private String content;
    /**
     * Coordinates and address for navigation, kept as the strings the server returned.
     */
    private String lat;
    private String lon;
    private String address;
    /**
     * Request code that routes the presenter's reply to the GET_INFO case in onViewResponse; both
     * initData and the error retry send it.
     */
    private final int GET_INFO =1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_lease_info;
    }

    /**
     * Attaches the header adapter, registers this activity as the WebView's image-tap callback,
     * and connects the presenter to this view and to content_layout, whose error click later
     * retries the request.
     */
    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(re_title, true);
        adapter = new ShopInfoPageAdapter(this);
        vp_head.setAdapter(adapter);
        WebViewUtil.initView(web_view,this);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        super.initData();
        // The listing id is the only query parameter; the error retry in addLisener builds the
        // same map again.
        HashMap<String,String> map = new HashMap<>();
        map.put("id",id);
        presenter.request(RequestType.GET,true,GET_INFO, Api.GET_TOUSHU_INFO,map,null);

    }

    /**
     * Called by WebViewUtil when an image in the page is tapped. It extracts every image URL from
     * content again, finds the index of the tapped one, and opens ShowImageActivity at that index
     * with a scene transition. If the URL is not found, the viewer starts at 0. For example, with
     * three images and a tap on the second, position is 1.
     */
    @Override
    public void callBack(String url) {
        List<String> res = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));

        int position = 0;
        for (int i=0;i<res.size();i++){
            Log.v("map","url="+res.get(i));
            if (res.get(i).equals(url)){
                position = i;
                break;
            }
        }

        Bundle bundle = new Bundle();
        // Arrays.asList returns a list backed by the array that is Serializable, so the cast
        // holds.
        bundle.putSerializable("resList", (Serializable) res);
        bundle.putInt("position",position);
        bundle.putBoolean("isBlack",true);
        mystartActivity(ShowImageActivity.class,ActivityOptions.makeSceneTransitionAnimation(this),bundle);
    }

    /**
     * Click target for the views registered by the binding class: navigation, back, call and
     * share. Navigation and share read fields filled by onViewResponse, so before a successful
     * load they pass null.
     */
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.tv_daohang:
                startLocationUtil.navigation(this,lat,lon,address);
                break;
            case R.id.re_back:
                onBackPressed();
                break;
            case R.id.tv_call_phone:
                // isEmpty also covers null, so a tap before the listing loads shows the toast
                // instead of the dialog.
                if (TextUtils.isEmpty(userPhone)){
                    ToastUtils.showToast("未获取到联系方式",1);
                    return;
                }
                CallPhoneDialog.showIos(this,"系统提示","是否拨打",userPhone);
                break;
            case R.id.im_shared:
                SharedDialg.ShowShared(this,shared_title,shared_url,shared_content,shared_image);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Sizes the header once, after layout but before its first draw, by passing the arguments
        // shown to ViewHeightUtil. Removing the listener inside the callback stops it from running
        // on every frame. Returning false cancels this draw pass, so the next pass uses the new
        // height.
        re_head.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewHeightUtil.setViewHeight(HouseLeaseInfoActivity.this,re_head,0,1,375,272);
                re_head.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        nested.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Over the first 200 px of scroll the title bar fades in linearly; for example,
                // scrollY 50 gives alpha 0.25 and 150 gives 0.75. From 200 on, both colours are
                // fully opaque.
                if (scrollY>=200){
                    re_title.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                    tv_title.setTextColor(Color.parseColor("#000000"));
                }else {
                    // abs keeps alpha non-negative if scrollY is ever below zero.
                    float alpha = Math.abs(scrollY*1.0f/200);
                    tv_title.setTextColor(ColorUtil.getColorWithAlpha(alpha, Color.parseColor("#000000")));
                    re_title.setBackgroundColor(ColorUtil.getColorWithAlpha(alpha, Color.parseColor("#FFF2F2F2")));
                }
            }
        });

        pageChange = new OnPageChange();
        vp_head.addOnPageChangeListener(pageChange);
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int res) {
                super.OnErrorClick(res);
                HashMap<String,String> map = new HashMap<>();
                map.put("id",id);
                presenter.request(RequestType.GET,true,GET_INFO,Api.GET_TOUSHU_INFO,map,null);
            }
        });
    }

    @Override
    public void onViewFailure(int i, int i1, IOException e) {

    }

    @Override
    public void onViewNetWorkError(int i) {

    }

    /**
     * Only GET_INFO is handled. A resultState of "1" means success: the data is copied into the
     * views and into the fields that OnClick and callBack read. Any other state shows the server's
     * msg as a toast.
     */
    @Override
    public void onViewResponse(int i, String s, HashMap<String, Object> hashMap, File file) {
        switch (i){
            case GET_INFO:
                NeighborHelpInfoEntity entity = GsonUtil.BeanFormToJson(s, NeighborHelpInfoEntity.class);
                if (entity.getResultState().equals("1")){
                    content = entity.getData().getContent();
                    this.lat = entity.getData().getLat();
                    this.lon = entity.getData().getLon();
                    this.address = entity.getData().getAddress();
                    this.userPhone = entity.getData().getLinkPhone();
                    // A null or empty body is passed as "" so the WebView always receives a
                    // string.
                    WebViewUtil.InitData(web_view,TextUtils.isEmpty(content)?"":content);
                    // Each image path is prefixed with Api.SERVICE_IP. The first full URL also
                    // serves as the share image, and the counter starts at 1 of the image count.
                    String[] head = StringToArrayUtil.string2array(entity.getData().getImgs());
                    if (head!=null){
                        List<String> res = new ArrayList<>();
                        for (String item:head){
                            res.add(Api.SERVICE_IP+item);
                        }
                        shared_image = res.get(0);
                        adapter.setData(res);
                        tv_image_count.setText("1/" +adapter.getCount());
                    }else {
                        shared_image = "---";
                    }

                    tv_name.setText(TextUtils.isEmpty(entity.getData().getTitle())?"":entity.getData().getTitle());
                    // Numbers are formatted with two decimals; for example, a price of 1500 shows
                    // as ￥1500.00 and an area of 88.5 as 88.50㎡.
                    tv_price.setText("￥"+String.format("%.2f",Float.valueOf(entity.getData().getPrice())));
                    tv_mianji.setText(String.format("%.2f",Float.valueOf(entity.getData().getAreaNum()))+"㎡");
                    tv_zhongjie.setText(String.format("%.2f",Float.valueOf(entity.getData().getAgencyFee()))+"元");
                    tv_daohang.setText(TextUtils.isEmpty(entity.getData().getAddress())?"":entity.getData().getAddress());
                    tv_miaoshu.setText(TextUtils.isEmpty(entity.getData().getRemarks())?"":entity.getData().getRemarks());


                    // The share link carries the listing id. The share text is the remarks with
                    // HTML tags removed, or the content with tags removed when remarks are empty.
                    shared_url = Api.SHARE_ZHULKING+"?id="+id;
                    if (!TextUtils.isEmpty(entity.getData().getRemarks())){
                        shared_content = UserVerify.delHTMLTag(entity.getData().getRemarks());
                    }else {
                        shared_content = UserVerify.delHTMLTag(entity.getData().getContent());
                    }
                    shared_title = entity.getData().getTitle();
                }else {
                    ToastUtils.showToast(entity.getMsg(),1);
                }
                break;
        }
    }

    @Override
    public void startRequest(int i) {

    }


    /**
     * Rewrites the counter as a one-based index over the adapter size; selecting index 2 of 5
     * pages shows 3/5.
     */
    private class OnPageChange implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tv_image_count.setText((position+1)+"/" +adapter.getCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * These lifecycle calls are forwarded so the WebView pauses and resumes with the activity and
     * is destroyed with it.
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
