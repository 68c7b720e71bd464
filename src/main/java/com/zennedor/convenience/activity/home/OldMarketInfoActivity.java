/*
 * Loads one item by the "id" intent extra and shows it: an image pager with a page counter, an
 * HTML description in a WebView, price, view count, author and time, plus share, call and back
 * actions. initData's GET request relies on the presenter, adapter and WebView callback that
 * initView sets up. The presenter hands the reply to onViewResponse, which fills the views and the
 * stored fields (content, userPhone, shared_*) that the click handlers and the image-tap callback
 * read later. Tapping an image inside the WebView comes back through callBack, which opens a
 * full-screen gallery.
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

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.ShopInfoPageAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.NeighborHelpInfoEntity;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.ColorUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.util.ViewHeightUtil;
import com.lorleria.qybaseutil.util.WebViewUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@CreatePresenter(IMvpPresenter.class)
public class OldMarketInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {
    /**
     * Request code sent with the GET and matched in onViewResponse, so only that reply is parsed
     * as the item.
     */
    private final int GET_INFO = 1;
    @BindView(R.id.re_title)
    RelativeLayout re_title;
    @BindView(R.id.vp_head)
    ViewPager vp_head;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.tv_image_count)
    TextView tv_image_count;
    @BindView(R.id.re_head)
    RelativeLayout re_head;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_brow_num)
    TextView tv_brow_num;
    @BindView(R.id.user_head)
    QyImageView user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private OnPageChange pageChange;
    private ShopInfoPageAdapter adapter;
    private IMvpPresenter presenter;
    /**
     * Item id from the launching intent; it is sent as the request parameter and appended to the
     * share link.
     */
    private String id;
    /**
     * Contact number from the reply; it is null until the reply arrives, so the call button shows
     * a toast instead of a dialog before then.
     */
    private String userPhone;
    /**
     * Raw HTML description; callBack reparses it for image URLs, so it must be the same HTML the
     * WebView shows.
     */
    private String content;
    /**
     * Share fields are filled only by a successful reply; the share button passes them as they
     * are, null if tapped before that.
     */
    private String shared_url;
    private String shared_title;
    private String shared_image;
    private String shared_content;

    /**
     * Keeps the "current/total" counter in step with the pager; selecting index 2 of 5 images
     * shows "3/5".
     */
    private class OnPageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            tv_image_count.setText((position + 1) + "/" + adapter.getCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_market_info;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(re_title, true);
        adapter = new ShopInfoPageAdapter(this);
        vp_head.setAdapter(adapter);
        // Registers this activity as the WebView callback, which is how image taps reach callBack.
        WebViewUtil.initView(web_view, this);
        presenter = (IMvpPresenter) getMvpPresenter();
        // Hands the presenter the layout whose error click retries the request in addLisener;
        // setModel(this) makes this activity the IMvpView that receives results.
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);

    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> par = new HashMap<>();
        par.put("id", id);
        // Same GET as the error-click retry in addLisener; the reply returns to onViewResponse
        // tagged with GET_INFO.
        presenter.request(RequestType.GET, true, GET_INFO, Api.GET_TOUSHU_INFO, par, null);
    }

    @Override
    public void callBack(String url) {
        // Rebuilds the URL list from the stored HTML on each tap, so the gallery shows the
        // description's images, not the pager's.
        List<String> imagesList = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        // Stays 0 when no entry equals the tapped URL, so the gallery then opens at the first
        // image.
        int position = 0;
        for (int i = 0; i < imagesList.size(); i++) {
            if (imagesList.get(i).equals(url)) {
                position = i;
                break;
            }

        }
        Bundle bundle = new Bundle();
        // The cast holds because the list from Arrays.asList is serializable; the bundle carries
        // it with the start index and the isBlack flag.
        bundle.putSerializable("resList", (Serializable) imagesList);
        bundle.putInt("position", position);
        bundle.putBoolean("isBlack", true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);
    }


    @OnClick({R.id.re_back, R.id.tv_call_phone, R.id.ll_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
            case R.id.re_back:
                onBackPressed();
                break;
            case R.id.tv_call_phone:
                // An empty or not yet loaded number shows a toast instead of opening the call
                // dialog.
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showToast("未获取到联系方式", 1);
                } else {
                    CallPhoneDialog.showIos(this, "系统提示", "是否拨打", userPhone);
                }
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int erroType) {
                super.OnErrorClick(erroType);
                // Rebuilds the same parameters from id and resends the GET, so a failed load can
                // be repeated from the error view.
                HashMap<String, String> par = new HashMap<>();
                par.put("id", id);
                presenter.request(RequestType.GET, true, GET_INFO, Api.GET_TOUSHU_INFO, par, null);
            }

        });
        // Runs once before the first draw: sizes re_head through ViewHeightUtil, then unregisters
        // itself so later frames do not resize it again.
        re_head.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewHeightUtil.setViewHeight(OldMarketInfoActivity.this, re_head, 0, 1, 1, 1);
                re_head.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this one frame, so the first frame shown already has the
                // new height.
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
                    // Alpha grows linearly with scroll: scrollY 50 gives 0.25, 100 gives 0.5, and
                    // from 200 the branch above sets the full colours.
                    float alpha = Math.abs(scrollY) * 1.0f / 200;
                    tv_title.setTextColor(ColorUtil.getColorWithAlpha(alpha, Color.parseColor("#000000")));
                    re_title.setBackgroundColor(ColorUtil.getColorWithAlpha(alpha, Color.parseColor("#FFF2F2F2")));
                }
            }
        });
        pageChange = new OnPageChange();
        vp_head.addOnPageChangeListener(pageChange);
    }

    @Override
    public void onViewResponse(int requestType, String result, HashMap<String, Object> hashMap, File file) {
        if (requestType == GET_INFO) {
            NeighborHelpInfoEntity entity = GsonUtil.BeanFormToJson(result, NeighborHelpInfoEntity.class);
            // Only resultState "1" counts as success; any other state shows the reply's msg in a
            // toast.
            if (entity.getResultState().equals("1")) {
                // Share link is SHARE_XIANZHI plus the item id; the description doubles as share
                // text once UserVerify.delHTMLTag strips its tags.
                shared_url = Api.SHARE_XIANZHI + "?id=" + id;
                shared_content = UserVerify.delHTMLTag(entity.getData().getRemarks());
                shared_title = entity.getData().getTitle();
                shared_image = Api.SERVICE_IP + entity.getData().getImg();
                content = entity.getData().getRemarks();
                userPhone = entity.getData().getLinkPhone();
                if (TextUtils.isEmpty(content)) {
                    // INVISIBLE rather than GONE keeps the WebView's space in the layout when
                    // there is no description.
                    web_view.setVisibility(View.INVISIBLE);
                } else {
                    web_view.setVisibility(View.VISIBLE);
                    WebViewUtil.InitData(web_view, TextUtils.isEmpty(content) ? "" : content);
                }
                // Relative image paths are prefixed with SERVICE_IP; a null array leaves the pager
                // and counter as they were.
                String[] images = StringToArrayUtil.string2array(entity.getData().getImgs());
                if (images != null) {
                    List<String> imaged = new ArrayList<>();
                    for (String url : images) {
                        imaged.add(Api.SERVICE_IP + url);
                    }
                    adapter.setData(imaged);
                    // The counter starts at "1/N" because the pager shows index 0 right after new
                    // data; onPageSelected updates it from then on.
                    tv_image_count.setText("1/" + adapter.getCount());
                }
                tv_title_name.setText(TextUtils.isEmpty(entity.getData().getTitle()) ? "" : entity.getData().getTitle());
                // Price is shown with two decimals after a ￥ sign, so 12.5 becomes "￥12.50".
                tv_price.setText("￥" + String.format("%.2f", Float.valueOf(entity.getData().getPrice())));
                tv_brow_num.setText(entity.getData().getBrowseNum() + "");
                ImageLoadUtil.showImage(OldMarketInfoActivity.this, Api.SERVICE_IP + entity.getData().getHeadImg(), user_head);
                tv_user_name.setText(!TextUtils.isEmpty(entity.getData().getNickname()) ? entity.getData().getNickname() : "");
                tv_time.setText(entity.getData().getCreateTime());
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestType, int errorCode, IOException e) {

    }

    @Override
    public void onViewNetWorkError(int requestType) {

    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView follows the activity lifecycle: resumed and paused with it, and destroyed in
        // onDestroy once the screen closes.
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
