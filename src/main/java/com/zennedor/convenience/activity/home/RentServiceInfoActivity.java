/*
 * Shows the details of one rental service passed in as the "info" intent extra: an image pager
 * with a position counter, the service name, remaining and rented counts, and HTML content in a
 * WebView. initView reads the extra and sets up the adapter, WebView and presenter, and initData
 * then fills the views, so initData depends on that setup having run first. Tapping an image in
 * the WebView opens a full-screen viewer at that image. The make button posts the service id
 * through the presenter, and the response callbacks clear the loading state and report the result.
 * Scrolling fades in the title bar.
 */
package com.zennedor.convenience.activity.home;

import android.app.ActivityOptions;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.ShopInfoPageAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.RentListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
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

/**
 * Names IMvpPresenter as the presenter type, which initView casts getMvpPresenter() to.
 */
@CreatePresenter(IMvpPresenter.class)
public class RentServiceInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {
    RelativeLayout re_title;
    ViewPager vp_head;
    WebView web_view;
    TextView tv_image_count;
    RelativeLayout re_head;
    NestedScrollView nested;
    TextView tv_title;
    ContentLayout content_layout;
    private ShopInfoPageAdapter adapter;
    /**
     * Service record from the intent; if the extra is absent it stays null and initData returns
     * before touching any view.
     */
    private RentListEntity.DataBeanX.DataBean info;
    TextView tv_service_name;
    TextView tv_shengyu;
    TextView tv_count;
    /**
     * The four share values are set in initData and read only by the share dialog in OnClick; they
     * stay null when info is null.
     */
    private String shared_url;
    private String shared_content;
    private String shared_image;
    private String shared_title;
    /**
     * Request code that tags the submit request, so onViewResponse and the failure callbacks can
     * recognise its replies.
     */
    private final int SUBMIT_INFO = 1;
    private IMvpPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_service_info;
    }

    @Override
    protected void initView() {
        super.initView();
        info = (RentListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        setStatusBarStyle(re_title, true);
        adapter = new ShopInfoPageAdapter(this);
        vp_head.setAdapter(adapter);
        WebViewUtil.initView(web_view, this);
        presenter = (IMvpPresenter) getMvpPresenter();
        // Hands the activity, which implements IMvpView, to the presenter; the request sent from
        // OnClick is made through this presenter.
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        if (info == null) return;
        // Each image path gets Api.SERVICE_IP put in front; with three paths the counter starts at
        // "1/3". If string2array returns null, the counter shows "0/0" and the pager gets no data.
        String[] imgs = StringToArrayUtil.string2array(info.getImgs());
        if (imgs != null) {
            List<String> list = new ArrayList<>();
            for (String img : imgs) {
                list.add(Api.SERVICE_IP + img);
            }
            adapter.setData(list);
            // The counter starts at 1 because the pager opens on page 0; OnPageChange updates it
            // after that.
            tv_image_count.setText(1 + "/" + adapter.getCount());
        } else {
            tv_image_count.setText("0/0");
        }
        tv_service_name.setText(info.getServiceName());
        tv_shengyu.setText("剩余 " + info.getSurplus());
        tv_count.setText(info.getRentNum() + "人已租用");
        WebViewUtil.InitData(web_view, info.getContent());
        // The share link is the share base URL with the id as a query; an id of "7" gives
        // SHARE_ZHUYONG + "?id=7".
        shared_url = Api.SHARE_ZHUYONG + "?id=" + info.getId();
        // The share text is the HTML content with its tags removed.
        shared_content = UserVerify.delHTMLTag(info.getContent());
        shared_image = Api.SERVICE_IP + info.getImg();
        shared_title = info.getServiceName();
    }


    /**
     * Called with the URL of a tapped WebView image. The method finds that URL's index among the
     * image URLs pulled from the same HTML content, falling back to 0 when nothing matches. It
     * then passes the list, the index and the isBlack flag to ShowImageActivity with a scene
     * transition.
     */
    @Override
    public void callBack(String url) {
        List<String> imageUrls = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(info.getContent()));
        int position = 0;
        for (int i = 0; i < imageUrls.size(); i++) {
            String str = imageUrls.get(i);
            if (str.equals(url)) {
                position = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("resList", (Serializable) imageUrls);
        bundle.putInt("position", position);
        bundle.putBoolean("isBlack", true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);
    }

    /**
     * Handles the three views wired by the view binding. For tv_make, nothing is sent unless
     * hashLogin passes. Otherwise loading is shown and the id is posted, and loading is cleared
     * again in onViewResponse, onViewFailure or onViewNetWorkError.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.re_back:
                onBackPressed();
                break;
            case R.id.tv_make:
                if (!UserUtil.hashLogin(this)) return;
                content_layout.showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("id", info.getId());
                presenter.request(RequestType.POST, false, SUBMIT_INFO, Api.RENT_SUBMIT, map, null);
                break;
            case R.id.ll_share:
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Runs once before the first draw: it sizes re_head through ViewHeightUtil, then removes
        // itself. Returning false cancels that frame, so the view is drawn with the new height.
        re_head.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewHeightUtil.setViewHeight(RentServiceInfoActivity.this, re_head, 0, 1, 1, 1);
                re_head.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        nested.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade the title bar in over the first 200px of scrolling
                if (scrollY >= 200) {
                    re_title.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                    tv_title.setTextColor(Color.parseColor("#000000"));
                } else {
                    // Opacity grows linearly up to 200px of scroll. For example, scrollY 100 gives
                    // alpha 0.5, so the title text and bar are half opaque. From 200 on, the
                    // branch above sets both colours fully opaque.
                    float alpha = Math.abs(scrollY) * 1.0f / 200;
                    tv_title.setTextColor(ColorUtil.getColorWithAlpha(alpha, Color.parseColor("#000000")));
                    re_title.setBackgroundColor(ColorUtil.getColorWithAlpha(alpha, Color.parseColor("#FFF2F2F2")));
                }

            }
        });
        // Kept in a field so the same listener instance remains reachable after registration.
        pageChange = new OnPageChange();
        vp_head.addOnPageChangeListener(pageChange);
    }

    private OnPageChange pageChange;

    private class OnPageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position is 0-based, so 1 is added; the third of three images shows "3/3".
            tv_image_count.setText((position + 1) + "/" + adapter.getCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Nothing happens at request start, because loading is already shown in OnClick.
     */
    @Override
    public void startRequest(int requestCode) {
    }

    @Override
    public void onViewResponse(int requestCode, String json, HashMap<String, Object> responseHeads, File file) {
        if (requestCode == SUBMIT_INFO) {
            content_layout.showContent();
            // A resultState of 1 counts as success: a toast is shown and the screen closes. Any
            // other value shows the server's msg and leaves the screen open.
            SaveFamilyEntity entity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
            if (entity.getResultState() == 1) {
                ToastUtils.showToast("预约成功", 1);
                onBackPressed();
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestCode, int code, IOException e) {
        // The toast appears for every request code, but only the submit request clears the loading
        // state.
        ToastUtils.showToast("服务器繁忙", 1);
        if (requestCode == SUBMIT_INFO) {
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常", 1);
        if (requestCode == SUBMIT_INFO) {
            content_layout.showContent();
        }
    }

    @Override
    protected void onResume() {
        // Resumes the WebView together with the activity; onPause pauses it the same way.
        super.onResume();
        web_view.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView when the activity is destroyed.
        super.onDestroy();
        web_view.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }
}
