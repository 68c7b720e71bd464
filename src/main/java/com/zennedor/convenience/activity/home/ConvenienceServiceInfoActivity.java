/*
 * Shows one convenience-service merchant: banner images, name, type, distance from the user,
 * counters, address and an HTML description in a WebView, with share, call and navigation actions.
 * initView wires the presenter and reads the id extra, and initData sends a GET for the shop info
 * under request code GET_INFO. onViewResponse then fills the views, keeps the data in info and
 * prepares the share fields. Call and navigation read info, so they only toast until that response
 * has arrived; confirming a call posts a count request under code 100. A scroll listener fades the
 * title bar in over the first 200 pixels of scroll.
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

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.InfoBannerAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.ShopSettleInfoEntity;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.util.startLocationUtil;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.ColorUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.LogUtil;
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
public class ConvenienceServiceInfoActivity extends CBaseActivity implements IMvpView, WebViewUtil.WebViewCallBackLisener {
    RelativeLayout re_head;
    ViewPager vp_head;
    TextView tv_name, tv_juli, tv_brow_num, tv_count, tv_navigation,tv_type;
    NestedScrollView nested;
    RelativeLayout re_title;
    TextView tv_title;
    WebView web_view;
    ContentLayout content_layout;
    private InfoBannerAdapter adapter;
    private String id;
    private IMvpPresenter presenter;
    /**
     * Request code for the shop-info GET; the call-count POST uses the literal 100, and
     * onViewResponse routes replies by these codes.
     */
    private final int GET_INFO = 1;
    /**
     * Stays null until a successful GET_INFO response; OnClick checks it before calling or
     * navigating.
     */
    private ShopSettleInfoEntity.DataBean info;
    /**
     * The share fields stay null until the info response has been handled, so sharing earlier
     * passes nulls to SharedDialg.
     */
    private String shared_title;
    private String shared_url;
    private String shared_content;
    private String shared_image;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenience_service_info;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter = (IMvpPresenter) getMvpPresenter();
        // Registers this activity as the view, so results come back through startRequest,
        // onViewResponse and the failure callbacks below.
        presenter.setModel(this);
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(re_title, true);
        // Passing this as the callback routes taps on images in the description to callBack.
        WebViewUtil.initView(web_view, this);
        adapter = new InfoBannerAdapter(this, vp_head);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without an id extra no request is sent and the screen keeps its empty layout.
        if (id == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        presenter.request(RequestType.GET, true, GET_INFO, Api.GET_SHOP_INFO, map, null);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.re_back:
                onBackPressed();
                break;
            case R.id.ll_share:
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
            case R.id.tv_call_phone://电话
                if (info == null) {
                    ToastUtils.showToast("数据异常", 1);
                    return;
                } else if (TextUtils.isEmpty(info.getLinkPhone())) {
                    ToastUtils.showToast("未获取到联系方式",1);
                    return;
                }
                Log.v("map","拨打电话---");
                CallPhoneDialog.showIos(this, "系统提示", "是否拨打", info.getLinkPhone(), new CallPhoneDialog.OnEventLisener() {
                    @Override
                    public void OnEvent(int i) {
                        Log.v("map","拨打电话接口---"+i);
                        // Only the confirm key sends the count request; any other key is just
                        // logged.
                        if (i == CallPhoneDialog.CONFIRM_KEY) {
                            Log.v("map","拨打电话请求接口---");
                            HashMap map = new HashMap();
                            map.put("id", info.getId());//便能服务的id
                            // Request code 100 makes onViewResponse only log the reply instead of
                            // parsing it as shop info.
                            presenter.request(RequestType.POST, false, 100, Api.ADD_BROW_COUNT, map, null);
                            Log.v("map","拨打电话请求接口2222---");
                        }
                    }
                });
                break;
            case R.id.tv_navigation:
                if (info == null) {
                    ToastUtils.showToast("数据异常", 1);
                    return;
                }
                // Concatenating with "" turns the numeric latitude and longitude into the strings
                // navigation takes.
                startLocationUtil.navigation(this, "" + info.getLat(), "" + info.getLon(), info.getAddress());
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Sizes the header once before its first draw, then removes itself so it does not run on
        // every frame. Returning false cancels that drawing pass, so the next frame is drawn at
        // the new height.
        re_head.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewHeightUtil.setViewHeight(ConvenienceServiceInfoActivity.this, re_head, 0, 1, 375, 272);
                re_head.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        nested.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // From 200 pixels on, the title bar and title are fully opaque.
                if (scrollY >= 200) {
                    re_title.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                    tv_title.setTextColor(Color.parseColor("#000000"));
                } else {
                    // progress grows linearly from 0 at the top to just under 1 at 199; for
                    // example, scrollY 50 gives 0.25. It is passed with each colour to
                    // ColorUtil.getColorWithAlpha.
                    float progress = Math.abs(scrollY) * 1f / 200;
                    tv_title.setTextColor(ColorUtil.getColorWithAlpha(progress, Color.parseColor("#000000")));
                    re_title.setBackgroundColor(ColorUtil.getColorWithAlpha(progress, Color.parseColor("#FFF2F2F2")));
                }
            }
        });
    }

    @Override
    public void startRequest(int w) {
    }

    @Override
    public void onViewResponse(int request, String response, HashMap<String, Object> para, File file) {
        if (request == GET_INFO) {
            ShopSettleInfoEntity entity = (ShopSettleInfoEntity) GsonUtil.BeanFormToJson(response, ShopSettleInfoEntity.class);
            if (entity.getResultState().equals("1")) {
                info = entity.getData();
                // The image field is one string that StringToArrayUtil splits; a null result
                // leaves the banner unchanged, and each path is prefixed with the server base
                // address.
                String[] images = StringToArrayUtil.string2array(info.getImgs());
                if (images != null) {
                    List<String> imageUrls = new ArrayList();
                    for (String s : images) {
                        imageUrls.add(Api.SERVICE_IP + s);
                    }
                    adapter.setData(imageUrls);
                }
                tv_name.setText(TextUtils.isEmpty(info.getShopName()) ? "" : info.getShopName());
                tv_type.setText(TextUtils.isEmpty(info.getShopTypeName()) ? "" : info.getShopTypeName());
                // Zero or negative coordinates count as unknown; the default text is shown when
                // the shop's latitude or longitude, or the user's latitude, is not positive.
                if (info.getLat() <= 0 || info.getLon() <= 0 || UserUtil.getLocation()[0] <= 0) {
                    tv_juli.setText(R.string.default_location);
                } else {
                    LogUtil.V("map","我的位置="+"lat="+UserUtil.getLocation()[0]+"lon="+UserUtil.getLocation()[1]);
                    LogUtil.V("map","目标位置="+"lat="+info.getLat()+"lon="+info.getLon());
                    try {
                        // calculateLineDistance gives metres, shown as kilometres with two
                        // decimals; for example, 1534.6 m gives 1.5346 and is shown as "1.53".
                        double distance = AMapUtils.calculateLineDistance(new LatLng(UserUtil.getLocation()[0], UserUtil.getLocation()[1]), new LatLng(info.getLat(), info.getLon()));
                        tv_juli.setText(String.format("%.2f", distance * 1d / 1000d) + "公里");
                    } catch (Exception e) {
                        // Any failure while computing or formatting the distance falls back to the
                        // default text.
                        tv_juli.setText(R.string.default_location);
                    }

                }
                tv_brow_num.setText(info.getBrowseNum() + "");
                tv_count.setText(info.getConsultNum() + "");
                tv_navigation.setText(TextUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
                if (TextUtils.isEmpty(info.getContent())) {
                    // INVISIBLE hides the empty description but keeps its space in the layout.
                    web_view.setVisibility(View.INVISIBLE);
                } else {
                    web_view.setVisibility(View.VISIBLE);
                    WebViewUtil.InitData(web_view, TextUtils.isEmpty(info.getContent()) ? "" : info.getContent());
                }
                shared_title = info.getShopName();
                // The share link is the public service page with this merchant's id as the query
                // parameter.
                shared_url = Api.SHARE_BIANMING_SERVICE + "?id=" + info.getId();
                // HTML tags are stripped so the share text is plain.
                shared_content = UserVerify.delHTMLTag(info.getContent());
                shared_image = Api.SERVICE_IP + info.getImg();
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        } else if (request == 100) {
            Log.v("map","拨打电话的接口返回="+response);
        }
    }

    @Override
    public void onViewFailure(int request, int errorType, IOException error) {
    }

    @Override
    public void onViewNetWorkError(int w) {
    }

    /**
     * Finds the tapped image among all image URLs in the description HTML and opens the viewer at
     * that index, falling back to 0 when no URL matches. The full list goes along so the viewer
     * can page through every image.
     */
    @Override
    public void callBack(String url) {
        List<String> resList = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(info.getContent()));
        int position = 0;
        for (int i = 0; i < resList.size(); i++) {
            if (resList.get(i).equals(url)) {
                position = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("resList", (Serializable) resList);
        bundle.putInt("position", position);
        bundle.putBoolean("isBlack", true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);//画转场
    }

    /**
     * The WebView is forwarded the activity's resume, pause and destroy, so its page pauses with
     * the screen and is released when the activity ends.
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
