/*
 * Shows a paged list of limited-quantity goods for the user's station and lets the user add one
 * unit to the cart or buy one unit at once. ListDateUtil fetches Api.GOODS_LIST with goodsType
 * "limit" and hands each page back to refresh or loadmore, which parse the JSON and fill the
 * adapter. The bind callback set up in addLisener draws each row and wires its buttons. Cart and
 * purchase actions go through the MVP presenter under request code ADD_SHOP_CAR or AUTH_GOODS, and
 * onViewResponse branches on that code. The adapter, dateUtil and presenter are created in
 * initView, so every later step relies on it having run first.
 */
package com.zennedor.convenience.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;
import com.zennedor.convenience.dialog.QiangGouDialog;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.dialog.ShopInfoDialog;
import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.zennedor.convenience.entity.GoodsInfoPayEntity;
import com.zennedor.convenience.entity.GoodsListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.SpecificationUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.SpecificationView;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 限量抢购
 */
@CreatePresenter(IMvpPresenter.class)
public class RushActivity extends BaseActivity implements ListDateUtil.DataLisener, IMvpView {
    /**
     * Package-private view fields with no initializer here; RushActivity_ViewBinding assigns them
     * from the layout and sets them back to null on unbind.
     */
    AppTitleBar titleBar;
    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    /**
     * Row data for the list: refresh replaces it, loadmore appends to it, and the share button
     * reads its first entry.
     */
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    /**
     * Read once in initView and used for both the list query and the share link; addShopCar reads
     * the station id again from UserUtil instead of using this field.
     */
    private String stationId;
    private IMvpPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rush;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be set before the query map below, which copies its current value.
        stationId = UserUtil.loadStationId();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.home_item_xianliang_list_layout);
        recycler.setAdapter(adapter);
        // Fixed query for every page request; ListDateUtil receives this activity as its
        // DataLisener, so each response comes back through refresh or loadmore.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("stationId", stationId);
        hashMap.put("goodsType", "limit");
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.GOODS_LIST, hashMap, this);
        ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
        // The presenter comes from the base class via the @CreatePresenter annotation; setModel
        // passes this activity, whose IMvpView callbacks below receive the results of addShopCar
        // and goSettlement.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first page load; the list stays empty until refresh is called with the
        // response.
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final GoodsListEntity.DataBeanX.DataBean bean, int position) {
                // The sold-out image shows only when totalNum is 0 or less; for example totalNum 5
                // hides it and totalNum 0 shows it.
                ImageView ivNoGoods = (ImageView) holder.getView(R.id.ivNoGoods);
                ivNoGoods.setVisibility(bean.getTotalNum() > 0 ? View.INVISIBLE : View.VISIBLE);
                holder.setViewSize(R.id.layoutImg, DisplayUtil.dip2px(36), 2, 1, 1);
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getFirstImg());
                holder.setText(R.id.tv_shop_name, bean.getGoodsName());
                // The price string is parsed to a float and shown with two decimals, e.g. "12.5"
                // becomes "12.50".
                holder.setText(R.id.tvPirce, String.format("%.2f", Float.valueOf(bean.getPrice())));

                TextView tv = (TextView) holder.getView(R.id.tvStatus);
                // Picks one of three button styles: sold out (grey, btn_3) when totalNum is at
                // most 0, otherwise btn_2 when limitByNum is above 0 and btn_1 when it is not;
                // both in-stock styles show the same label.
                if (bean.getTotalNum() <= 0) {
                    tv.setText("已抢光");
                    tv.setTextColor(Color.parseColor("#999999"));
                    tv.setBackgroundResource(R.drawable.xiaoliang_btn_3);
                } else {
                    if (bean.getLimitByNum() > 0) {
                        tv.setText("去抢购");
                        tv.setTextColor(Color.parseColor("#ffffff"));
                        tv.setBackgroundResource(R.drawable.xiaoliang_btn_2);
                    } else {
                        tv.setText("去抢购");
                        tv.setTextColor(Color.parseColor("#ffffff"));
                        tv.setBackgroundResource(R.drawable.xiaoliang_btn_1);
                    }
                }

                // The click runs only for rows drawn with btn_1: it returns early for sold-out
                // rows and rows with limitByNum above 0, then stops again if UserUtil.hashLogin
                // reports no login.
                holder.setOnClickLisener(R.id.tvStatus, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getTotalNum() <= 0) {
                            return;
                        }
                        if (bean.getLimitByNum() > 0) {
                            return;
                        }
                        if (!UserUtil.hashLogin(RushActivity.this, "back")) {
                            return;
                        }
                        // QiangGouDialog reports the chosen action as a label string, and the
                        // switch compares it against the two literal labels.
                        QiangGouDialog.Show(RushActivity.this, bean, new QiangGouDialog.OnEventListener() {
                            @Override
                            public void OnEvent(String action, String extra) {
                                switch (action) {
                                    case "添加购物车":
                                        // With isNorms 1 the user must pick a specification first;
                                        // the ShopInfoDialog callback dismisses the dialog and
                                        // passes the chosen product to addShopCar, ignoring its
                                        // num because addShopCar always sends one unit.
                                        if (bean.getIsNorms() == 1) {//需要选择规格
                                            List<GoodsClassfiyEntity.ProductDataBean> productDataBeans = new ArrayList<>();
                                            List<SpecificationView.SpecificationBean> specificationBeans = new ArrayList<>();
                                            productDataBeans.addAll(bean.getProduct());
                                            specificationBeans.addAll(SpecificationUtil.createSpecification(bean.getNormsList()));
                                            //打开规格选择
                                            //创建dialog
                                            infoDialog = new ShopInfoDialog(RushActivity.this, "goods", new ShopInfoDialog.ShopInfoUploadLisener() {
                                                @Override
                                                public void callBack(String content, GoodsClassfiyEntity.ProductDataBean productDataBean, int num) {
                                                    infoDialog.dismiss();
                                                    addShopCar(productDataBean);
                                                }
                                            });
                                            infoDialog.setShowUpdateCount(false);
                                            //显示dialog
                                            infoDialog.Show("购物车", bean.getFirstImg(), bean.getPrice(), bean.getNum(), specificationBeans, productDataBeans);
                                        } else {//不需要选择规格
                                            // Without specifications the first product entry is
                                            // used; an empty product list shows an error toast
                                            // instead of indexing into it.
                                            if (bean.getProduct().size() > 0) {//添加购物车
                                                addShopCar((GoodsClassfiyEntity.ProductDataBean) bean.getProduct().get(0));
                                            } else {
                                                ToastUtils.showToast("该商品信息错误", 1);
                                            }
                                        }
                                        break;
                                    case "立即购买":
                                        // Same branching as the cart case, but the chosen or first
                                        // product goes to goSettlement.
                                        if (bean.getIsNorms() == 1) {//需要选择规格
                                            List<GoodsClassfiyEntity.ProductDataBean> productDataBeans = new ArrayList<>();
                                            List<SpecificationView.SpecificationBean> specificationBeans = new ArrayList<>();
                                            productDataBeans.addAll(bean.getProduct());
                                            specificationBeans.addAll(SpecificationUtil.createSpecification(bean.getNormsList()));
                                            //打开规格选择
                                            //创建dialog
                                            infoDialog = new ShopInfoDialog(RushActivity.this, "goods", new ShopInfoDialog.ShopInfoUploadLisener() {
                                                @Override
                                                public void callBack(String content, GoodsClassfiyEntity.ProductDataBean productDataBean, int num) {
                                                    infoDialog.dismiss();
                                                    goSettlement(productDataBean);
                                                }
                                            });
                                            infoDialog.setShowUpdateCount(false);
                                            //显示dialog
                                            infoDialog.Show("购买", bean.getFirstImg(), bean.getPrice(), bean.getNum(), specificationBeans, productDataBeans);
                                        } else {//不需要选择规格
                                            if (bean.getProduct().size() > 0) {//直接结算
                                                goSettlement((GoodsClassfiyEntity.ProductDataBean) bean.getProduct().get(0));
                                            } else {
                                                ToastUtils.showToast("该商品信息错误", 1);
                                            }
                                        }
                                        break;
                                    default:
                                        // Any label other than the two above throws
                                        // IllegalStateException, so QiangGouDialog may report only
                                        // those two.
                                        throw new IllegalStateException("Unexpected value: " + action);
                                }
                            }
                        });
                    }
                });
                // Tapping anywhere else on the row opens GoodsInfoActivity with the goods id under
                // "id"; this path has no stock or login check.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        });
    }

    /**
     * 返回和分享
     */
    public void OnClick(View view) {
        // Both title-bar buttons are routed here by RushActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // The share image is the first loaded item's image; when the list is empty the
                // path is "", so the image URL is Api.SERVICE_IP alone.
                String firstImg = adapter.getData().size() > 0 ? adapter.getData().get(0).getFirstImg() : "";
                SharedDialg.ShowShared(this
                        , "限量抢购"
                        , Api.API_IP + "share/vipGoodsList.html?stationId=" + stationId + "&goodsType=limit"
                        , "限量抢购，先到先得"
                        , Api.SERVICE_IP + firstImg);
                break;
        }
    }

    /**
     * Kept as a field so the anonymous callback can dismiss the dialog that created it; every cart
     * or buy action with specifications replaces it.
     */
    private ShopInfoDialog infoDialog;

    @Override
    public boolean refresh(String response) {
        // Returns whether another page exists. A non-empty first page with 3 pages returns true
        // and uses two grid columns. A non-empty page with 1 page returns false. An empty list
        // returns false with one column. A resultState other than "1" leaves the adapter unchanged
        // and returns false.
        boolean isNext = false;
        GoodsListEntity entiy = GsonUtil.BeanFormToJson(response, GoodsListEntity.class);
        if (entiy.getResultState().equals("1")) {
            adapter.setData(entiy.getData().getData());
            isNext = adapter.getData().size() > 0;
            if (isNext) {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(2);
                isNext = entiy.getData().getOtherData().getPages() > 1;
            } else {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
            }
        }
        return isNext;
    }

    @Override
    public boolean loadmore(int page, String response) {
        boolean isNext = false;
        GoodsListEntity entiy = GsonUtil.BeanFormToJson(response, GoodsListEntity.class);
        if (entiy.getResultState().equals("1")) {
            adapter.addData(entiy.getData().getData());
            // More pages are reported while getPages() is at least the requested page; for
            // example, with 3 pages, page 3 gives true and page 4 gives false.
            isNext = entiy.getData().getOtherData().getPages() >= page;
        }
        return isNext;
    }

    /**
     * Request code that onViewResponse uses to tell the cart response apart from AUTH_GOODS.
     */
    private final int ADD_SHOP_CAR = 130;

    /**
     * 添加购物车
     */
    private void addShopCar(GoodsClassfiyEntity.ProductDataBean product) {
        // The loading overlay stays up until onViewResponse, onViewFailure or onViewNetWorkError
        // calls showContent.
        content_layout.showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goodsId", product.getGoodsId());
        // Every cart add sends a quantity of one, whatever count a dialog offers.
        hashMap.put("num", "1");
        hashMap.put("productId", product.getId());
        hashMap.put("stationId", UserUtil.loadStationId());
        presenter.request(RequestType.POST, false, ADD_SHOP_CAR, Api.ADD_SHOP_CAR, hashMap, null);
    }

    private final int AUTH_GOODS = 140;
    /**
     * JSON product list saved by goSettlement so the AUTH_GOODS response can forward the same
     * value to ConfirmIndentActivity; a second purchase made before the first response arrives
     * overwrites it.
     */
    private String productListParment;//购买

    /**
     * 去结算
     */
    private void goSettlement(final GoodsClassfiyEntity.ProductDataBean productDataBean) {
        // Builds a single-entry list of the product id with quantity "1" and serializes it to JSON
        // with GsonUtil.
        List<GoodsInfoPayEntity> listPrameter = new ArrayList<>();
        listPrameter.add(new GoodsInfoPayEntity(productDataBean.getId(), "1"));
        productListParment = GsonUtil.JsonFormToBean(listPrameter);

        //检测实名认证
        content_layout.showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productList", productListParment);
        hashMap.put("type", "goods");
        presenter.request(RequestType.POST, true, AUTH_GOODS, Api.GOODS_INFO_PAY, hashMap, null);

    }

    /**
     * 提交事件返回
     */
    @Override
    public void onViewResponse(final int requestCode, String response, HashMap<String, Object> map, File file) {
        // Branches on the request code passed to presenter.request; any other code is ignored and
        // leaves the overlay as it is.
        switch (requestCode) {
            case AUTH_GOODS:
                content_layout.showContent();
                SaveFamilyEntity authenticationEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                // A resultState of 1 opens the order confirmation screen for a result under
                // request code 133 and passes the saved product list; any other state shows the
                // server's message.
                if (authenticationEntity.getResultState() == 1) {//可以购买
                    Bundle bundle = new Bundle();
                    bundle.putString("product_type", "商品或者服务");
                    bundle.putString("type", "goods");
                    bundle.putString("productList", productListParment);
                    mystartActivityForResult(ConfirmIndentActivity.class, bundle, 133);
                } else {
                    ToastUtils.showToast(authenticationEntity.getMsg(), 1);
                }
                break;
            case ADD_SHOP_CAR://加入购物车
                content_layout.showContent();
                SaveFamilyEntity shop = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (shop.getResultState() == 1) {
                    // Posts two events, with codes 100 and 1, both carrying the cart-refresh text,
                    // for subscribers listening on those codes.
                    EventBus.getDefault().post(new SeacheMessageEntity(100, "刷新购物车"));
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "刷新购物车"));
                    ToastUtils.showToast("已添加到购物车", 1);
                } else {
                    ToastUtils.showToast(shop.getMsg(), 1);
                }
                break;
        }
    }

    /**
     * 提交事件错误
     */
    @Override
    public void onViewFailure(int requestCode, int code, IOException e) {
        // Both failure callbacks clear the overlay and show the same toast whatever the request
        // code was.
        content_layout.showContent();
        ToastUtils.showToast("网络异常", 1);
    }

    /**
     * 网络错误
     */
    @Override
    public void onViewNetWorkError(int requestCode) {
        content_layout.showContent();
        ToastUtils.showToast("网络异常", 1);
    }

    /**
     * Left empty; addShopCar and goSettlement show the loading overlay themselves before each
     * request.
     */
    @Override
    public void startRequest(int requestCode) {

    }
}
