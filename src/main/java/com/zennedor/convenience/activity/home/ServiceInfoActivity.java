/*
 * Shows the details of one service item picked by the "id" extra. A GET request fills an image
 * pager, the name, price, sales count, collection state and an HTML description in a WebView, and
 * keeps price, stock, products and specifications for a later purchase. Every network call goes
 * through the presenter with a request code, and onViewResponse, onViewFailure and
 * onViewNetWorkError branch on that code. Buying runs from OnClick through a quantity dialog to
 * goSettlement, whose POST response opens the order confirmation screen with the same product
 * JSON. Scrolling fades in the title bar, and tapping a description image opens a full-screen
 * viewer.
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
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;
import com.zennedor.convenience.adapter.ShopInfoPageAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.NoShopInfoDialog;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.dialog.ShopInfoDialog;
import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.zennedor.convenience.entity.GoodsInfoEntity;
import com.zennedor.convenience.entity.GoodsInfoPayEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.util.SpecificationUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.SpecificationView;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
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

import org.greenrobot.eventbus.EventBus;

/**
 * initView casts getMvpPresenter() to IMvpPresenter, the same type named in this annotation.
 */
@CreatePresenter(IMvpPresenter.class)
public class ServiceInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView, ShopInfoDialog.ShopInfoUploadLisener {

    @BindView(R.id.re_title)
    RelativeLayout re_title;
    @BindView(R.id.vp_head)
    ViewPager vp_head;
    @BindView(R.id.ct_like)
    CheckedTextView ct_like;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.tv_image_count)
    TextView tv_image_count;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.re_head)
    RelativeLayout re_head;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pay_count)
    TextView tv_pay_count;
    private ShopInfoPageAdapter adapter;
    private OnPageChange pageChange;
    /**
     * Goods id from the "id" extra: it is sent as "id" when loading details and as "goodsId" when
     * toggling the collection, and it is appended to the share link.
     */
    private String id;
    /**
     * Raw HTML description from the last load, kept so callBack can pull image URLs from it.
     */
    private String content;
    private String shared_url;
    private String shared_content;
    private String shared_title;
    private String shared_image;
    private IMvpPresenter presenter;
    /**
     * Request codes passed to the presenter and matched in the response and failure callbacks, so
     * a new request needs a value not used here.
     */
    private final int GET_GOODS_INFO = 1;
    private final int COLLECTION_GOODS = 2;
    private final int AUTH_GOODS  = 4;
    //弹窗
    private ShopInfoDialog infoDialog;
    /**
     * Products of the item. Without specifications only the first is bought, and an empty list
     * means the item cannot be bought.
     */
    private List<GoodsClassfiyEntity.ProductDataBean> productList;
    /**
     * Image, price and count from the last load, handed to both purchase dialogs.
     */
    private String goodsImage;
    private float goodsPrice;
    private int number;
    /**
     * JSON of the product list last posted for authorization, reused by the AUTH_GOODS response so
     * the confirmation screen gets the same list.
     */
    private String productListParment;
    /**
     * A value of 1 selects the specification dialog in OnClick; any other value uses the simple
     * quantity dialog.
     */
    private int isNorms;
    private List<SpecificationView.SpecificationBean> specificationList;
    /**
     * Value of the "from" extra. When it equals 生活无忧, both the authorization request and the
     * confirmation screen use type kang instead of service.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_info;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        setStatusBarStyle(re_title,true);
        // The same adapter supplies the page count to OnPageChange and setViewData.
        adapter = new ShopInfoPageAdapter(this);
        vp_head.setAdapter(adapter);
        // Registers this activity for the image-tap callBack from the WebView.
        WebViewUtil.initView(web_view, this);
        presenter = (IMvpPresenter) getMvpPresenter();
        // Gives the presenter the content layout and this activity, which implements IMvpView for
        // the result callbacks.
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
        // Created once with this activity as listener, so its purchase choice arrives in
        // callBack(String, ProductDataBean, int).
        infoDialog = new ShopInfoDialog(this,"service",this);
        // The lists start empty, so OnClick can check sizes before any data arrives.
        productList = new ArrayList<>();
        specificationList = new ArrayList<>();
    }
    @Override
    protected void initData() {
        super.initData();
        // Without an id no request is sent and the page stays as it was set up.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast("服务信息错误",1);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        presenter.request(RequestType.GET, true, GET_GOODS_INFO, Api.GOODS_INFO, map, null);
    }
    @Override
    protected void addLisener() {
        super.addLisener();
        re_head.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Resizes the header once its layout is known. The listener removes itself so this
                // runs only once, and returning false cancels the current draw pass so the next
                // pass uses the new size.
                ViewHeightUtil.setViewHeight(ServiceInfoActivity.this, re_head, 0, 1, 1, 1);
                re_head.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        //监听滑动
        nested.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 200 px the bar is fully opaque. Below that, alpha grows linearly: scrollY
                // 50 gives 50/200 = 0.25 for both the text and the background.
                if (scrollY >= 200) {
                    re_title.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                    tv_title.setTextColor(Color.parseColor("#000000"));
                } else {
                    float v1 = Math.abs(scrollY) * 1f / 200;
                    tv_title.setTextColor(ColorUtil.getColorWithAlpha(v1, Color.parseColor("#000000")));
                    re_title.setBackgroundColor(ColorUtil.getColorWithAlpha(v1, Color.parseColor("#FFF2F2F2")));
                }
            }
        });
        pageChange = new OnPageChange();
        vp_head.addOnPageChangeListener(pageChange);
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int netError) {
                super.OnErrorClick(netError);
                // Tapping the error view resends the same detail request as initData.
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                presenter.request(RequestType.GET, true, GET_GOODS_INFO, Api.GOODS_INFO, map, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView and detaches the page listener added in addLisener.
        web_view.destroy();
        if (pageChange != null)
            vp_head.removeOnPageChangeListener(pageChange);
    }

    @Override
    public void callBack(String url) {
        // Reads image URLs from the stored description HTML and uses the tapped URL's position as
        // the first image shown. If the URL is not found, index stays 0; for URLs [a, b, c], a tap
        // on b gives position 1.
        String[] imageUrlsFromHtml = WebViewUtil.getImageUrlsFromHtml(content);
        List<String> urls = Arrays.asList(imageUrlsFromHtml);
        int index = 0;
        for (int i = 0; i < urls.size(); i++) {
            if (urls.get(i).equals(url)) {
                index = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        // The cast works because the list returned by Arrays.asList is serializable.
        bundle.putSerializable("resList", (Serializable) urls);
        bundle.putInt("position", index);
        bundle.putBoolean("isBlack",true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);
    }

    /**
     * Keeps the image counter in step with the pager; only onPageSelected does any work.
     */
    private class OnPageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions are 0-based, so page 0 of 4 shows 1/4.
            tv_image_count.setText((position + 1) + "/" + adapter.getCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Handles the four views wired in the binding class. The re_like and tv_bay cases return early
     * when UserUtil.hashLogin returns false.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.re_back:
                onBackPressed();
                break;
            case R.id.re_like:
                if (!UserUtil.hashLogin(this,"back")) return;
                // Loading is shown here and cleared by the COLLECTION_GOODS handling in the
                // response and failure callbacks.
                content_layout.showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("goodsId", id);
                presenter.request(RequestType.GET, false, COLLECTION_GOODS, Api.COLLECTION_GOODS, map, null);
                break;
            case R.id.tv_bay:
                if (!UserUtil.hashLogin(this,"back")) return;
                // Items with specifications let the user pick a product in ShopInfoDialog, whose
                // result arrives in callBack with type 购买.
                if (isNorms == 1){
                    //出弹窗
                    infoDialog.Show("购买",goodsImage,goodsPrice,number,specificationList,productList);
                }else {
                    if (productList.size() > 0){
                        //出弹窗
                        NoShopInfoDialog.Show(this,  "service", "购买", goodsImage, goodsPrice, number, true, new NoShopInfoDialog.ShopInfoUploadLisener() {
                            @Override
                            public void callBack(String type, int currentNum) {
                                goSettlement(productList.get(0),currentNum);
                            }
                        });
                    }else {
                        ToastUtils.showToast("服务已下架",1);
                    }
                }

                break;
            case R.id.ll_share:
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
        }
    }

    /**
     * Wraps one product id and quantity into a JSON list and posts it for authorization. For
     * example, quantity 2 becomes a single GoodsInfoPayEntity holding the product id and "2". The
     * JSON is kept in productListParment for the AUTH_GOODS response.
     */
    private void goSettlement(GoodsClassfiyEntity.ProductDataBean data, int currentNum) {
        List<GoodsInfoPayEntity> list = new ArrayList<>();
        list.add(new GoodsInfoPayEntity(data.getId(),""+currentNum));
        productListParment = GsonUtil.JsonFormToBean(list);
        //去确认订单授权
        content_layout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("productList", productListParment);
        //类型 service:服务，kang:生活无忧
        if (!TextUtils.isEmpty(from) && from.equals("生活无忧")){
            map.put("type", "kang");
        }else {
            map.put("type", "service");
        }
        presenter.request(RequestType.POST, true, AUTH_GOODS, Api.GOODS_INFO_PAY, map, null);
    }

    @Override
    public void callBack(String shopType, GoodsClassfiyEntity.ProductDataBean data, int currentNum) {
        switch (shopType){
            case "购买":
                //去结算操作
                goSettlement(data,currentNum);
                // The dialog closes only after the authorization request has been sent.
                if (infoDialog != null && infoDialog.isShowing()){
                    infoDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    public void onViewResponse(int requestType, String json, HashMap<String, Object> map, File file) {
        switch (requestType) {
            case GET_GOODS_INFO:
                GoodsInfoEntity goodsInfoEntity = GsonUtil.BeanFormToJson(json, GoodsInfoEntity.class);
                // This entity's state is compared as a string, while SaveFamilyEntity below
                // reports an int.
                if (goodsInfoEntity.getResultState().equals("1")) {
                    setViewData(goodsInfoEntity.getData());
                } else {
                    ToastUtils.showToast(goodsInfoEntity.getMsg(),1);
                }
                break;
            case COLLECTION_GOODS:
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // On success the like view flips from its current checked state, not from server
                // data. An EventBus event then tells subscribers the service collection changed.
                if (saveFamilyEntity.getResultState() == 1) {
                    if (ct_like.isChecked()){
                        ct_like.setChecked(false);
                        ct_like.setText("收藏");
                    }else {
                        ct_like.setChecked(true);
                        ct_like.setText("已收藏");
                    }
                    EventBus.getDefault().post(new SeacheMessageEntity(1,"服务收藏"));
                } else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
            case AUTH_GOODS:
                content_layout.showContent();
                SaveFamilyEntity auth = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // On success the confirmation screen gets the posted product JSON, the type and
                // the product_type label.
                if (auth.getResultState() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_type", "商品或者服务");
                    if (!TextUtils.isEmpty(from) && from.equals("生活无忧")){
                        bundle.putString("type", "kang");
                    }else {
                        bundle.putString("type", "service");
                    }
                    bundle.putString("productList",productListParment);
                    mystartActivity(ConfirmIndentActivity.class, bundle);
                } else {
                    ToastUtils.showToast(auth.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int statues, IOException e) {
        ToastUtils.showToast("服务器繁忙",1);
        // Only the like and buy requests showed loading from this activity, so only they restore
        // the content view here.
        if (requestType == COLLECTION_GOODS || requestType == AUTH_GOODS){
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        ToastUtils.showToast("网络异常",1);
        if (requestType == COLLECTION_GOODS || requestType == AUTH_GOODS){
            content_layout.showContent();
        }
    }

    /**
     * Copies a loaded item into the views and into the fields used by sharing, purchase and image
     * tapping. A null data leaves everything unchanged.
     */
    private void setViewData(GoodsInfoEntity.DataBean data) {
        if (data == null) return;
        // The share link adds the id as a query, so id 15 gives SHARE_SERVICE + "?id=15". The
        // shared text is the description with HTML tags removed.
        shared_url = Api.SHARE_SERVICE + "?id=" + id;
        shared_content = UserVerify.delHTMLTag(data.getContent());
        shared_title = data.getGoodsName();
        shared_image = Api.SERVICE_IP + data.getFirstImg();
        // The lists are cleared before refilling, so a reload after an error replaces their
        // contents instead of appending.
        productList.clear();
        productList.addAll(data.getProduct());
        specificationList.clear();
        specificationList.addAll(SpecificationUtil.createSpecification(data.getNormsList()));
        goodsImage = data.getFirstImg();
        goodsPrice = data.getPrice();
        number = data.getNum();
        isNorms = data.getIsNorms();
        tv_service_name.setText(TextUtils.isEmpty(data.getGoodsName()) ? "" : data.getGoodsName());
        // Relative image paths are prefixed with SERVICE_IP before reaching the pager. With no
        // images, the counter shows 0 over the adapter's current count.
        String[] strings = StringToArrayUtil.string2array(data.getImages());
        if (strings != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                list.add(Api.SERVICE_IP + strings[i]);
            }
            adapter.setData(list);
            tv_image_count.setText("1/" + adapter.getCount());
        } else {
            tv_image_count.setText("0/" + adapter.getCount());
        }
        // Only 1 means collected; any other value shows the uncollected state.
        if (data.getIsCollection() == 1){
            ct_like.setChecked(true);
            ct_like.setText("已收藏");
        }else {
            ct_like.setChecked(false);
            ct_like.setText("收藏");
        }
        content = data.getContent();
        WebViewUtil.InitData(web_view, TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());
        // The price is shown with two decimals, so 12.5 becomes ￥12.50.
        tv_price.setText("￥"+String.format("%.2f",data.getPrice()));
        tv_pay_count.setText("销量"+data.getSales());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is paused and resumed together with the activity.
        web_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }

}
