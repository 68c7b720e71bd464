/*
 * Shows one goods item's detail screen: it reads an id from the launching intent, fetches the item
 * through the MVP presenter, and lays out a header image pager, an HTML description in a WebView,
 * and a price area whose visible parts depend on the item's goods type. Replies from the presenter
 * come back through onViewResponse, keyed by one of four request codes. setViewData stores the
 * product list, specifications, price, stock and share texts that later button clicks read. Buy
 * and add-to-cart clicks open either ShopInfoDialog (when isNorms is 1) or NoShopInfoDialog on the
 * first product, and both lead to addShopCar or goSettlement. A successful settlement check opens
 * ConfirmIndentActivity with request code 133, and a matching result reloads the item.
 */
package com.zennedor.convenience.activity.home;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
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
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.DeleteLineTextView;
import com.zennedor.convenience.view.SeckillTime;
import com.zennedor.convenience.view.SpecificationView;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.ColorUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.TimeFormatUtil;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 商品信息
 * */
@CreatePresenter(IMvpPresenter.class)
public class GoodsInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView, ShopInfoDialog.ShopInfoUploadLisener {

    ViewPager vp_head;
    TextView tv_image_count;
    TextView tv_shop_name;
    CheckedTextView ct_like;
    WebView web_view;
    ContentLayout content_layout;
    RelativeLayout re_head;
    RelativeLayout re_title;
    TextView tv_title;
    NestedScrollView nested;
    RelativeLayout re_like;
    TextView tvStatus;
    LinearLayout ll_pay;
    TextView tv_price;
    TextView tv_pay_count;
    RelativeLayout re_member;
    TextView tv_skill_price;
    DeleteLineTextView tv_old_price;
    TextView tv_qianggou_count;
    SeckillTime sekill_time;
    RelativeLayout tvGotoShopCar;
    TextView tv_add_shop_car;

    /**
     * Request codes passed to presenter.request and echoed back to onViewResponse, onViewFailure
     * and onViewNetWorkError to tell the replies apart, so each must stay distinct.
     */
    private final int GET_GOODS_INFO = 1;
    private final int COLLECTION_GOODS = 2;
    private final int ADD_SHOP_CAR = 3;
    private final int AUTH_GOODS = 4;

    private IMvpPresenter presenter;
    private String id;
    private ShopInfoDialog infoDialog;
    private ShopInfoPageAdapter adapter;
    RelativeLayout re_info;
    LinearLayout ll_time;
    ProgressBar pb_progress;
    TextView tv_prgoress;
    RelativeLayout re_progress;
    LinearLayout layoutTime;
    RelativeLayout re_active;
    CountdownView countdown;
    private int number;//商品库存
    /**
     * Filled from the item's norms list by SpecificationUtil in setViewData and handed to
     * ShopInfoDialog; it is created empty in initView, so a click before the first reply sees an
     * empty list rather than null.
     */
    private List<SpecificationView.SpecificationBean> specificationList;
    /**
     * Raw HTML description, kept so callBack can re-extract its image URLs and match the tapped
     * one.
     */
    private String content;
    /**
     * Only the value 1 routes clicks to ShopInfoDialog; any other value uses NoShopInfoDialog with
     * the first product.
     */
    private int isNorms;//是否有多个总规格
    /**
     * Purchasable products of the item. Without multiple specs only index 0 is used, and an empty
     * list makes the buy and cart buttons show the off-shelf toast.
     */
    private List<GoodsClassfiyEntity.ProductDataBean> productList;
    private String goodsImage;
    private float goodsPrice;
    /**
     * JSON product list built by goSettlement, kept so the AUTH_GOODS reply can forward the same
     * payload to ConfirmIndentActivity.
     */
    private String productListParment;
    private OnPageChange pageChange;
    /**
     * Share texts and URL stay null until setViewData runs, and shared_url stays unset for goods
     * types with no matching case, so a share tap then passes nulls to SharedDialg.
     */
    private String shared_title;
    private String shared_content;
    private String shared_image;
    private String shared_url;
    /**
     * Latest item from the server; the cart and buy clicks return early while it is null.
     */
    private GoodsInfoEntity.DataBean goodsInfo;
    TextView tv_pre_pay;
    /**
     * Launch extra: 1 hides both cart buttons and adds commodity_type to the confirm screen's
     * bundle; any failure to read it leaves 0.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Every request built in this class sends this id, and initData stops with a toast when it
        // is empty.
        id = getIntent().getStringExtra("id");
        // getExtras() returns null when the intent carries no extras; the catch then leaves type
        // at 0 and the cart buttons visible.
        try {
            type = getIntent().getExtras().getInt("type");
            if (type == 1) {
                tvGotoShopCar.setVisibility(View.GONE);
                tv_add_shop_car.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        setStatusBarStyle(re_title, true);
        // The adapter starts empty; setViewData later fills it with full image URLs.
        adapter = new ShopInfoPageAdapter(this);
        vp_head.setAdapter(adapter);

        WebViewUtil.initView(web_view, this);
        // The presenter must be bound to this view and the content layout before initData issues
        // the first request, since replies and the loading and error states flow through them.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);

        // One dialog is reused for every multi-spec cart or buy action; it answers through
        // callBack(action, product, number).
        infoDialog = new ShopInfoDialog(this, "goods", this);

        productList = new ArrayList<>();
        specificationList = new ArrayList<>();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Runs once before the header's first draw, after layout, and then removes itself;
        // returning false cancels that one draw pass so the resized header is drawn on the next
        // pass.
        re_head.getViewTreeObserver().
                addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                ViewHeightUtil.setViewHeight(GoodsInfoActivity.this,re_head, 0 , 1, 1, 1);
                                re_head.getViewTreeObserver().removeOnPreDrawListener(this);
                                return false;
                            }
                        });


        nested.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar fades in over the first 200 px of scroll. At scrollY 100 the alpha
                // is 100 / 200 = 0.5, and at 200 or more both colors are fully opaque.
                if (scrollY >= 200) {
                    re_title.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                    tv_title.setTextColor(Color.parseColor("#000000"));
                } else {
                    float alpha = (float) Math.abs(scrollY) * 1.0f / (float) 200;
                    tv_title.setTextColor(ColorUtil.getColorWithAlpha(alpha, Color.parseColor("#000000")));
                    re_title.setBackgroundColor(ColorUtil.getColorWithAlpha(alpha, Color.parseColor("#FFF2F2F2")));
                }
            }
        });
        // Kept in a field so onDestroy can unregister the same listener instance.
        pageChange = new OnPageChange();
        vp_head.addOnPageChangeListener(pageChange);

        // Tapping the error state retries the same item fetch that initData sends.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int requestCode) {
                super.OnErrorClick(requestCode);
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                presenter.request(RequestType.GET, true, GET_GOODS_INFO, Api.GOODS_INFO, map, null);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty id ends here after the toast, so no fetch is sent and setViewData never runs.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast("商品信息错误", 1);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The reply arrives in onViewResponse under GET_GOODS_INFO. initData also runs after a
        // cart add and after the confirm screen returns, to reload stock and sales.
        presenter.request(RequestType.GET, true, GET_GOODS_INFO, Api.GOODS_INFO, map, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        web_view.destroy();
        // The listener is removed only if addLisener created it.
        if (pageChange != null) {
            vp_head.removeOnPageChangeListener(pageChange);
        }
    }

    @Override
    public void callBack(String imageUrl) {
        // Re-extracts image URLs from the stored HTML so the viewer gets the whole gallery. If the
        // tapped URL is not found, position stays 0 and the first image opens; tapping the second
        // of three images gives position 1.
        List<String> image = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        int position = 0;
        for (int i = 0; i < image.size(); i++) {
            if (image.get(i).equals(imageUrl)) {
                position = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        // Arrays.asList returns a list type that implements Serializable, so the cast holds.
        bundle.putSerializable("resList", (Serializable) image);
        bundle.putInt("position", position);
        bundle.putBoolean("isBlack", true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);
    }

    /**
     * Dispatches by view id. Every action except back and share first calls UserUtil.hashLogin and
     * stops when it returns false.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.re_back:
                onBackPressed();
                break;
            case R.id.ll_share:
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
            case R.id.re_like:
                if (!UserUtil.hashLogin(this, "back")) {
                    return;
                }
                // Shows loading on the whole page, which the COLLECTION_GOODS reply or the failure
                // callbacks restore. The same request is used both to add and to remove the
                // favorite.
                content_layout.showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("goodsId", id);
                presenter.request(RequestType.GET, false, COLLECTION_GOODS, Api.COLLECTION_GOODS, map, null);
                break;
            case R.id.tvGotoShopCar:
                if (!UserUtil.hashLogin(this, "back")) {
                    return;
                }
                // Opens MainActivity on the cart tab, and finish() then removes this screen from
                // the back stack.
                Bundle bundle = new Bundle();
                bundle.putString("gotoPage", "购物车");
                mystartActivity(MainActivity.class, bundle);
                finish();
                break;
            case R.id.tv_add_shop_car:
                if (!UserUtil.hashLogin(this, "back")) {
                    return;
                }
                // Before the first successful fetch there is nothing to add.
                if (goodsInfo == null) return;
                // For "limit" items, zero stock or any earlier purchase (getLimitByNum above 0)
                // blocks the action before a dialog opens.
                if ("limit".equals(goodsInfo.getGoodsType())) {
                    if (goodsInfo.getNum() <= 0) {
                        ToastUtils.showToast("已抢光了",1);
                        return;
                    }
                    if (goodsInfo.getLimitByNum() > 0) {
                        ToastUtils.showToast("你已经买过了不能再买", 1);
                        return;
                    }
                }
                // isNorms 1 means the buyer picks a spec in ShopInfoDialog, which answers through
                // callBack(action, product, number) with the "购物车" action.
                if (isNorms == 1) {
                    infoDialog.Show("购物车", goodsImage, goodsPrice, number, specificationList, productList);
                } else {
                    // Without specs only productList.get(0) is used. The boolean passed to the
                    // dialog is false for "limit" and "fb" items and true for all others, and the
                    // dialog's callback adds to the cart with the page loading view shown.
                    if (productList.size() > 0) {
                        if ("limit".equals(goodsInfo.getGoodsType())) {
//                            限时
                            NoShopInfoDialog.Show(this, "goods", "购物车", goodsImage, goodsPrice,number,false, new NoShopInfoDialog.ShopInfoUploadLisener() {
                                @Override
                                public void callBack(String action, int number) {
                                    addShopCar(productList.get(0),number,true);
                                }
                            });
                        } else if ("fb".equals(goodsInfo.getGoodsType())) {
//                            forbid  可购买数量不能修改
                            NoShopInfoDialog.Show(this, "goods", "购物车", goodsImage, goodsPrice,number,false, new NoShopInfoDialog.ShopInfoUploadLisener() {
                                @Override
                                public void callBack(String action, int number) {
                                    addShopCar(productList.get(0),number,true);
                                }
                            });
                        } else {
                            NoShopInfoDialog.Show(this, "goods", "购物车", goodsImage, goodsPrice,number,true, new NoShopInfoDialog.ShopInfoUploadLisener() {
                                @Override
                                public void callBack(String action, int number) {
                                    addShopCar(productList.get(0),number,true);
                                }
                            });
                        }
                    } else {
                        ToastUtils.showToast("商品已下架", 1);
                    }
                }
                break;
            case R.id.tv_bay:
                if (!UserUtil.hashLogin(this, "back")) {
                    return;
                }
                // Same guards as the cart button, but the dialogs' callbacks go to goSettlement
                // instead of addShopCar.
                if (goodsInfo == null) return;
                if ("limit".equals(goodsInfo.getGoodsType())) {
                    if (goodsInfo.getNum() <= 0) {
                        ToastUtils.showToast("已抢光了",1);
                        return;
                    }
                    if (goodsInfo.getLimitByNum() > 0) {
                        ToastUtils.showToast("你已经买过了不能再买", 1);
                        return;
                    }
                }
                if (isNorms == 1) {
                    infoDialog.Show("购买", goodsImage, goodsPrice, number, specificationList, productList);
                } else {
                    if (productList.size() > 0) {
                        if ("limit".equals(goodsInfo.getGoodsType())) {
//                            限时
                            NoShopInfoDialog.Show(this, "goods", "购买", goodsImage, goodsPrice,number,false, new NoShopInfoDialog.ShopInfoUploadLisener() {
                                @Override
                                public void callBack(String action, int number) {
                                    goSettlement(productList.get(0), number);
                                }
                            });
                        } else if ("fb".equals(goodsInfo.getGoodsType())) {
//                            forbid  可购买数量不能修改
                            NoShopInfoDialog.Show(this, "goods", "购买", goodsImage, goodsPrice,number,false, new NoShopInfoDialog.ShopInfoUploadLisener() {
                                @Override
                                public void callBack(String action, int number) {
                                    goSettlement(productList.get(0), number);
                                }
                            });
                        } else {
                            NoShopInfoDialog.Show(this, "goods", "购买", goodsImage, goodsPrice,number,true, new NoShopInfoDialog.ShopInfoUploadLisener() {
                                @Override
                                public void callBack(String action, int number) {
                                    goSettlement(productList.get(0), number);
                                }
                            });
                        }
                    } else {
                        ToastUtils.showToast("商品已下架", 1);
                    }
                }
                break;
            case R.id.tv_pre_pay:
                if (!UserUtil.hashLogin(this, "back")) {
                    return;
                }
                // The pre-sale button skips the goodsInfo null check and the "limit" checks, and
                // always passes true to NoShopInfoDialog.
                if (isNorms == 1) {
                    infoDialog.Show("购买", goodsImage, goodsPrice, number, specificationList, productList);
                } else {
                    if (productList.size() > 0) {
                        NoShopInfoDialog.Show(this, "goods", "购买", goodsImage, goodsPrice,number,true, new NoShopInfoDialog.ShopInfoUploadLisener() {
                            @Override
                            public void callBack(String action, int number) {
                                goSettlement(productList.get(0), number);
                            }
                        });
                    } else {
                        ToastUtils.showToast("商品已下架", 1);
                    }
                }
                break;
        }
    }

    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> map, File file) {
        // Each reply is parsed by GsonUtil into the entity for its request code. The goods fetch
        // compares resultState with the string "1"; the other three compare it with the int 1.
        switch (requestCode) {
            case GET_GOODS_INFO:
                GoodsInfoEntity infoEntity = GsonUtil.BeanFormToJson(response, GoodsInfoEntity.class);
                if (infoEntity.getResultState().equals("1")) {
                    setViewData(infoEntity.getData());
                } else {
                    ToastUtils.showToast(infoEntity.getMsg(), 1);
                }
                break;
            case COLLECTION_GOODS:
                // On success ct_like is toggled from its current checked state, its label is set
                // to match, and an event with code 1 is posted on EventBus.
                content_layout.showContent();
                SaveFamilyEntity tipEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (tipEntity.getResultState() == 1) {
                    if (ct_like.isChecked()) {
                        ct_like.setChecked(false);
                        ct_like.setText("收藏");
                    } else {
                        ct_like.setChecked(true);
                        ct_like.setText("已收藏");
                    }
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "商品收藏"));
                } else {
                    ToastUtils.showToast(tipEntity.getMsg(), 1);
                }
                break;
            case ADD_SHOP_CAR:
                // Success posts refresh events with codes 100 and 1, closes the spec dialog if it
                // is open, and calls initData to reload stock. Failure takes the spec dialog out
                // of its loading state and shows the server message.
                content_layout.showContent();
                SaveFamilyEntity shopCarEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (shopCarEntity.getResultState() == 1) {
//                    更新购物车
                    EventBus.getDefault().post(new SeacheMessageEntity(100, "刷新购物车"));
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "刷新购物车"));
                    if (infoDialog != null && infoDialog.isShowing()) {
                        infoDialog.dismiss();
                    }
                    ToastUtils.showToast("已添加到购物车", 1);
                    initData();
                } else {
                    if (infoDialog != null) infoDialog.showContent();
                    ToastUtils.showToast(shopCarEntity.getMsg(), 1);
                }
                break;
            case AUTH_GOODS:
                content_layout.showContent();
                SaveFamilyEntity authEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (authEntity.getResultState() == 1) {
                    // Success means the server accepted the product list from goSettlement. That
                    // same JSON string goes to ConfirmIndentActivity, and its result with code 133
                    // is handled in onActivityResult.
                    Bundle bundle = new Bundle();
                    bundle.putString("product_type", "商品或者服务");
                    bundle.putString("type", "goods");
                    bundle.putString("productList", productListParment);
                    if (type == 1) {
                        bundle.putInt("commodity_type", 1);
                    }
                    mystartActivityForResult(ConfirmIndentActivity.class, bundle, 133);
                } else {
                    ToastUtils.showToast(authEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int state, IOException e) {
        // Only the requests whose callers set a loading state restore the content here, and
        // ADD_SHOP_CAR also takes the spec dialog out of loading. GET_GOODS_INFO has no case, so
        // only the toast is shown for it.
        ToastUtils.showToast("服务器繁忙", 1);
        switch (requestCode) {
            case COLLECTION_GOODS:
            case AUTH_GOODS:
                content_layout.showContent();
                break;
            case ADD_SHOP_CAR:
                content_layout.showContent();
                if (infoDialog != null) infoDialog.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        // Mirrors onViewFailure, with a network-error toast.
        ToastUtils.showToast("网络异常", 1);
        switch (requestCode) {
            case COLLECTION_GOODS:
            case AUTH_GOODS:
                content_layout.showContent();
                break;
            case ADD_SHOP_CAR:
                content_layout.showContent();
                if (infoDialog != null) infoDialog.showContent();
                break;
        }
    }

    /**
     * Left empty: the callers set loading states themselves before each request.
     */
    @Override
    public void startRequest(int requestCode) {

    }

    /*
     * 处理页面数据显示
     * */
    private void setViewData(GoodsInfoEntity.DataBean data) {
        // Stores the item and everything the click handlers read later, then shows the views for
        // its goods type. A null item leaves the previous state untouched.
        if (data == null) return;
        goodsInfo = data;
        shared_title = data.getGoodsName();
        shared_content = UserVerify.delHTMLTag(data.getContent());
        shared_image = Api.SERVICE_IP + data.getFirstImg();
        // Both lists are cleared before refilling because the same instances are reloaded after
        // cart adds and after checkout.
        productList.clear();
        productList.addAll(data.getProduct());
        specificationList.clear();
        specificationList.addAll(SpecificationUtil.createSpecification(data.getNormsList()));
        goodsImage = data.getFirstImg();
        goodsPrice = data.getPrice();
        number = data.getNum();
        isNorms = data.getIsNorms();
        // Images is a comma-separated list of paths, and each path gets Api.SERVICE_IP prefixed.
        // For example "a.jpg,b.jpg" gives two URLs and the counter reads "1/2"; a value without a
        // comma becomes a single image.
        if (!TextUtils.isEmpty(data.getImages())) {
            String[] image = data.getImages().contains(",") ? data.getImages().split(",") : new String[]{data.getImages()};
            List<String> imageList = new ArrayList<>();
            for (String s : image) {
                imageList.add(Api.SERVICE_IP + s);
            }
            adapter.setData(imageList);
            tv_image_count.setText("1/" + adapter.getCount());
        } else {
            tv_image_count.setText("0/" + adapter.getCount());
        }
        if (data.getIsCollection() == 1) {
//            收藏
            ct_like.setChecked(true);
            ct_like.setText("已收藏");
        } else {
            ct_like.setChecked(false);
            ct_like.setText("收藏");
        }
        tv_shop_name.setText(TextUtils.isEmpty(data.getGoodsName()) ? "" : data.getGoodsName());
        // content is kept for callBack; an empty description loads an empty string into the
        // WebView.
        content = data.getContent();
        WebViewUtil.InitData(web_view, TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());
        // An empty goods type is treated as "member". Any unlisted type leaves the type-specific
        // views and shared_url as they were.
        switch (TextUtils.isEmpty(data.getGoodsType()) ? "member" : data.getGoodsType()) {
            case "promotion":
                re_like.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                shared_url = Api.SHARE_CHUXIAO_GOODS + "?id=" + id;
                re_active.setVisibility(View.VISIBLE);
                re_info.setVisibility(View.VISIBLE);
                ll_pay.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                re_progress.setVisibility(View.VISIBLE);
                layoutTime.setVisibility(View.GONE);
                tv_pre_pay.setVisibility(View.GONE);
                re_member.setVisibility(View.GONE);

                tv_skill_price.setText(String.format("%.2f", data.getPrice()));
                tv_old_price.setText("￥" + String.format("%.2f", data.getOriginalPrice()));
                tv_qianggou_count.setText("已抢" + data.getSales() + "件");
                // The bar's maximum is remaining stock plus sales. For example, 30 sold and 70
                // left gives a max of 100, progress 30 and the label 30.00%. A zero total skips
                // the division and clears the label.
                pb_progress.setMax(data.getNum() + data.getSales());
                pb_progress.setProgress(data.getSales());
                if (data.getNum() + data.getSales() > 0) {
                    float prgoress = ((float) data.getSales()) * (float) 1.0 / (data.getNum() + data.getSales()) * 100;
                    tv_prgoress.setText("已抢" + String.format("%.2f", prgoress) + "%");
                } else {
                    tv_prgoress.setText("");
                }
                break;
            case "advance":
                re_like.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                shared_url = Api.SHARE_YUSHOU_GOODS + "?id=" + id;
                re_active.setVisibility(View.VISIBLE);
                re_info.setVisibility(View.GONE);
                ll_pay.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                re_progress.setVisibility(View.GONE);
                layoutTime.setVisibility(View.VISIBLE);
                tv_pre_pay.setVisibility(View.VISIBLE);
                re_member.setVisibility(View.VISIBLE);

                tv_price.setText("￥" + String.format("%.2f", data.getPrice()));
                tv_pay_count.setText("已预售：" + data.getSales());

                // The end time string is parsed here only to check that it is valid. The countdown
                // then runs for the end time minus now in milliseconds, or for 0 when parsing
                // fails.
                Date date = TimeFormatUtil.string2date(data.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                if (date != null) {
                    countdown.start(TimeFormatUtil.getStringToDate(data.getEndTime(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis());
                } else {
                    countdown.start(0);
                }

                break;
            case "skill":
                re_like.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                shared_url = Api.SHARE_MIAOSHA_GOODS + "?id=" + id;
                re_active.setVisibility(View.VISIBLE);
                re_info.setVisibility(View.VISIBLE);
                ll_pay.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.VISIBLE);
                re_progress.setVisibility(View.GONE);
                layoutTime.setVisibility(View.GONE);
                tv_pre_pay.setVisibility(View.GONE);
                re_member.setVisibility(View.GONE);

                tv_skill_price.setText(String.format("%.2f", data.getPrice()));
                tv_old_price.setText("￥" + String.format("%.2f", data.getOriginalPrice()));
                tv_qianggou_count.setText("已抢" + data.getSales() + "件");

                // The value named startTime is parsed from getEndTime, and its epoch milliseconds
                // are handed to SeckillTime; no countdown starts when parsing fails.
                Date startTime = TimeFormatUtil.string2date(data.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                if (startTime != null) {
                    sekill_time.startCountDown(startTime.getTime());
                }
                break;
            case "fb":
            // fb and limit share one layout: the favorite is hidden, tvStatus is shown, and the
            // spec dialog's count editing is turned off through setShowUpdateCount(false).
            case "limit":
                shared_url = Api.SHARE_PUTON_GOODS + "?id=" + id;
                re_active.setVisibility(View.GONE);
                ll_pay.setVisibility(View.VISIBLE);
                tv_pre_pay.setVisibility(View.GONE);
                re_member.setVisibility(View.VISIBLE);

                tv_price.setText("￥" + String.format("%.2f", data.getPrice()));
                tv_pay_count.setText("销量" + data.getSales());
                re_like.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                infoDialog.setShowUpdateCount(false);
                // Zero stock shows a grey sold-out label. Otherwise the text is the same in both
                // branches, and only the background differs by whether getLimitByNum is above 0.
                if (data.getNum() <= 0) {
                    tvStatus.setText("已抢光");
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_3);
                } else {
                    if (data.getLimitByNum() > 0) {
                        tvStatus.setText("去抢购");
                        tvStatus.setTextColor(Color.parseColor("#ffffff"));
                        tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_2);
                    } else {
                        tvStatus.setText("去抢购");
                        tvStatus.setTextColor(Color.parseColor("#ffffff"));
                        tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_1);
                    }
                }
                break;
            case "member":
                // Plain items show the favorite and the sales count, with the activity area
                // hidden.
                shared_url = Api.SHARE_PUTON_GOODS + "?id=" + id;
                re_like.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                re_active.setVisibility(View.GONE);
                ll_pay.setVisibility(View.VISIBLE);
                tv_pre_pay.setVisibility(View.GONE);
                re_member.setVisibility(View.VISIBLE);

                tv_price.setText("￥" + String.format("%.2f", data.getPrice()));
                tv_pay_count.setText("销量" + data.getSales());
                break;
            default:
                break;
        }
    }

    @Override
    public void callBack(String action, GoodsClassfiyEntity.ProductDataBean product, int number) {
        switch (action) {
            case "购物车":
                addShopCar(product, number, false);
                break;
            case "购买":
                goSettlement(product, number);
                if (infoDialog != null && infoDialog.isShowing()) {
                    infoDialog.dismiss();
                }
                break;
        }
    }

    private void goSettlement(GoodsClassfiyEntity.ProductDataBean product, int number) {
        // Builds a one-entry list holding the product id and the count as a string, serializes it
        // into productListParment, and POSTs it with type "goods" under AUTH_GOODS; the count is
        // not checked here.
        List<GoodsInfoPayEntity> list = new ArrayList<>();
        list.add(new GoodsInfoPayEntity(product.getId(), number + ""));
        productListParment = GsonUtil.JsonFormToBean(list);
        content_layout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("productList", productListParment);
        map.put("type", "goods");
        presenter.request(RequestType.POST, true, AUTH_GOODS, Api.GOODS_INFO_PAY, map, null);
    }

    /*
     * 添加到购物车
     * */
    private void addShopCar(GoodsClassfiyEntity.ProductDataBean product, int number, boolean loading) {
        // loading is true on the NoShopInfoDialog paths and false on the ShopInfoDialog path,
        // whose dialog is taken out of loading in the reply and failure callbacks.
        if (loading) content_layout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", product.getGoodsId());
        map.put("num", number + "");
        map.put("productId", product.getId());
        map.put("stationId", UserUtil.loadStationId());
        presenter.request(RequestType.POST, false, ADD_SHOP_CAR, Api.ADD_SHOP_CAR, map, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 133. Refresh events are posted only
        // when an Intent came back, but the item is reloaded either way.
        if (requestCode == 133) {
            if (resultCode == 133) {
//                刷新购物车
                if (data != null) {
                    EventBus.getDefault().post(new SeacheMessageEntity(100, "刷新购物车"));
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "刷新购物车"));
                }
                initData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume and pause to the WebView so it pauses and resumes its
        // work with the screen.
        web_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }

    /**
     * Keeps the image counter in step with the pager: selecting index 2 of 5 images shows "3/5".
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
}
