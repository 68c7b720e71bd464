/*
 * Shows the goods list for the user's station filtered by goodsType "fb", and lets each item be
 * added to the cart or bought right away. ListDateUtil fetches the pages and hands each JSON
 * result to refresh or loadmore, which parse it and fill the adapter. Add-to-cart and checkout go
 * through the presenter, and their replies come back to onViewResponse, where the tags
 * ADD_SHOP_CAR and AUTH_GOODS tell them apart. initView creates the adapter, dateUtil and
 * presenter that initData, addLisener and both request paths use, so it has to run before them.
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
import com.lorleria.qybaseutil.util.LogUtil;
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
 * 会员列表
 */
@CreatePresenter(IMvpPresenter.class)
public class VipMoreActivity extends BaseActivity implements ListDateUtil.DataLisener, IMvpView {
    /**
     * These four views are assigned by VipMoreActivity_ViewBinding and set back to null by its
     * unbind, so they can only be used between those two points.
     */
    AppTitleBar titleBar;
    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    /**
     * Starts empty and is filled in initView; it is used both in the list query and in the share
     * link.
     */
    private String stationId = "";
    /**
     * Holds the list shown on screen: refresh replaces its data and loadmore appends to it.
     */
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;

    @Override
    protected void initView() {
        super.initView();
        // Read once here, but addShopCar asks UserUtil again instead of using this field.
        stationId = UserUtil.loadStationId();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.home_item_xianliang_list_layout);
        recycler.setAdapter(adapter);

        // The list query sends the same stationId and goodsType "fb" that OnClick puts into the
        // share URL.
        HashMap<String, String> params = new HashMap<>();
        params.put("stationId", stationId);
        params.put("goodsType", "fb");
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.GOODS_LIST, params, this);
        ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
        // The presenter has to be set here before addShopCar or goSettlement can send a request.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_more;
    }


    @Override
    public void startRequest(int tag) {

    }

    @Override
    protected void initData() {
        super.initData();
        // Hands the first load to ListDateUtil, whose result reaches refresh.
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsListEntity.DataBeanX.DataBean bean, int pos) {
                ImageView ivNoGoods = holder.getView(R.id.ivNoGoods);
                // The sold-out image shows whenever totalNum is zero or negative.
                ivNoGoods.setVisibility(bean.getTotalNum() > 0 ? View.INVISIBLE : View.VISIBLE);
                holder.setViewSize(R.id.layoutImg, DisplayUtil.dip2px(36), 2, 1, 1);
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getFirstImg());
                holder.setText(R.id.tv_shop_name, bean.getGoodsName());

                // The price string is parsed with Float.valueOf, so a non-numeric price throws
                // NumberFormatException. It is shown with two decimals, for example "12.5" becomes
                // "12.50".
                holder.setText(R.id.tvPirce, String.format("%.2f", Float.valueOf(bean.getPrice())));
                TextView tvStatus = holder.getView(R.id.tvStatus);
                // Sold out is checked first, so an item with totalNum 0 and limitByNum 2 shows
                // "已抢光", not "已抢购". Only items with stock and limitByNum 0 get the active "去抢购"
                // button.
                if (bean.getTotalNum() <= 0) {
                    tvStatus.setText("已抢光");
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_3);
                } else if (bean.getLimitByNum() > 0) {
                    tvStatus.setText("已抢购");
                    tvStatus.setTextColor(Color.parseColor("#FFCFCC"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_2);
                } else {
                    tvStatus.setText("去抢购");
                    tvStatus.setTextColor(Color.parseColor("#ffffff"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_1);
                }
                holder.setOnClickLisener(R.id.tvStatus, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same two conditions as the label above, so taps on sold-out or
                        // already-bought items do nothing.
                        if (bean.getTotalNum() <= 0 || bean.getLimitByNum() > 0) {
                            return;
                        }
                        if (!UserUtil.hashLogin(VipMoreActivity.this, "back")) {
                            return;
                        }
                        // The dialog reports one of two event strings; any other value throws
                        // IllegalStateException.
                        QiangGouDialog.Show(VipMoreActivity.this, true, bean, new QiangGouDialog.OnEventListener() {
                            @Override
                            public void OnEvent(String event, String msg) {
                                switch (event) {
                                    case "添加购物车":
                                        // When isNorms is 1, the user picks a specification in
                                        // ShopInfoDialog and the chosen product is added.
                                        // Otherwise the first product is used directly, and an
                                        // empty product list only shows an error toast.
                                        if (bean.getIsNorms() == 1) {
                                            List<GoodsClassfiyEntity.ProductDataBean> dataBeans = new ArrayList<>();
                                            List<SpecificationView.SpecificationBean> specificationBeans = new ArrayList<>();
                                            // The products and specifications are copied into new
                                            // lists before they go to the dialog.
                                            dataBeans.addAll(bean.getProduct());
                                            specificationBeans.addAll(SpecificationUtil.createSpecification(bean.getNormsList()));
                                            // infoDialog is a field that each tap reassigns, and
                                            // the callback reads that field, so it dismisses
                                            // whichever dialog was created last.
                                            infoDialog = new ShopInfoDialog(VipMoreActivity.this, "goods", new ShopInfoDialog.ShopInfoUploadLisener() {
                                                @Override
                                                public void callBack(String num, GoodsClassfiyEntity.ProductDataBean productDataBean, int type) {
                                                    infoDialog.dismiss();
                                                    addShopCar(productDataBean);
                                                }
                                            });
                                            // Count editing is hidden because addShopCar always
                                            // sends a quantity of 1.
                                            infoDialog.setShowUpdateCount(false);
                                            infoDialog.Show("购物车", bean.getFirstImg(), bean.getPrice(), bean.getNum(), specificationBeans, dataBeans);
                                        } else {
                                            if (bean.getProduct().size() > 0) {
                                                addShopCar(bean.getProduct().get(0));
                                            } else {
                                                ToastUtils.showToast("该商品信息错误", 1);
                                            }

                                        }
                                        break;
                                    // Same choice as the cart branch, but the selected product
                                    // goes to goSettlement.
                                    case "立即购买":
                                        if (bean.getIsNorms() == 1) {
                                            List<GoodsClassfiyEntity.ProductDataBean> dataBeans = new ArrayList<>();
                                            List<SpecificationView.SpecificationBean> specificationBeans = new ArrayList<>();
                                            dataBeans.addAll(bean.getProduct());
                                            specificationBeans.addAll(SpecificationUtil.createSpecification(bean.getNormsList()));
                                            infoDialog = new ShopInfoDialog(VipMoreActivity.this, "goods", new ShopInfoDialog.ShopInfoUploadLisener() {
                                                @Override
                                                public void callBack(String num, GoodsClassfiyEntity.ProductDataBean productDataBean, int type) {
                                                    infoDialog.dismiss();
                                                    goSettlement(productDataBean);
                                                }
                                            });
                                            infoDialog.setShowUpdateCount(false);
                                            infoDialog.Show("购买", bean.getFirstImg(), bean.getPrice(), bean.getNum(), specificationBeans, dataBeans);
                                        } else {
                                            if (bean.getProduct().size() > 0) {
                                                goSettlement(bean.getProduct().get(0));
                                            } else {
                                                ToastUtils.showToast("该商品信息错误", 1);
                                            }

                                        }
                                        break;
                                    default:
                                        throw new IllegalStateException("Unexpected value: " + event);
                                }
                            }
                        });
                    }
                });

                // Tapping anywhere else on the row opens GoodsInfoActivity with the goods id and
                // type 1.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        LogUtil.E("tag", "====商品id===" + bean.getId());
                        bundle.putInt("type", 1);
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        });
    }

    /**
     * Called by the binding class for the title bar's left and right buttons.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                String img = "";
                // The share image is the first item's image. With an empty list, img stays "" and
                // only SERVICE_IP is passed as the image.
                if (adapter.getData().size() > 0) {
                    img = adapter.getData().get(0).getFirstImg();
                }
                SharedDialg.ShowShared(this,
                        "会员专享",
                        Api.API_IP + "share/vipGoodsList.html?stationId=" + stationId + "&goodsType=fb",
                        "会员特权，福币特惠",
                        Api.SERVICE_IP + img
                );
                break;
        }
    }

    /**
     * Parses the first page. resultState is compared here as the string "1", while
     * SaveFamilyEntity's resultState is compared as the int 1.
     */
    @Override
    public boolean refresh(String result) {
        GoodsListEntity bean = GsonUtil.BeanFormToJson(result, GoodsListEntity.class);
        if (bean.getResultState().equals("1")) {
            adapter.setData(bean.getData().getData());
            // An empty result goes back to one column and returns false. Otherwise the grid uses
            // two columns and returns true only when more than one page is reported, for example
            // pages 3 gives true.
            if (adapter.getData().size() <= 0) {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
                return false;
            } else {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(2);
                return bean.getData().getOtherData().getPages() > 1;
            }

        }

        return false;
    }

    @Override
    public boolean loadmore(int pages, String result) {
        // Appends the page, then returns true when the reported page count is at least the given
        // pages: 3 reported with pages 3 gives true, with pages 4 gives false.
        GoodsListEntity bean = GsonUtil.BeanFormToJson(result, GoodsListEntity.class);
        if (bean.getResultState().equals("1")) {
            adapter.addData(bean.getData().getData());
            return bean.getData().getOtherData().getPages() >= pages;
        }
        return false;
    }


    //    ============加入购物车=========
    private ShopInfoDialog infoDialog;
    private IMvpPresenter presenter;

    /**
     * Shows the loading state, then posts the goods and product ids with num "1" and the current
     * station. The reply arrives in onViewResponse under ADD_SHOP_CAR, which clears the loading
     * state.
     */
    private void addShopCar(GoodsClassfiyEntity.ProductDataBean productDataBean) {
        content_layout.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", productDataBean.getGoodsId());
        params.put("num", "1");
        params.put("productId", productDataBean.getId());
        params.put("stationId", UserUtil.loadStationId());
        presenter.request(RequestType.POST, false, ADD_SHOP_CAR, Api.ADD_SHOP_CAR, params, null);
    }

    /**
     * onViewResponse uses these tags to tell the two replies apart, so they must stay distinct.
     */
    private final int ADD_SHOP_CAR = 130;
    private final int AUTH_GOODS = 140;

    //    去结算
    private void goSettlement(GoodsClassfiyEntity.ProductDataBean classfiyEntity) {
        List<GoodsInfoPayEntity> list = new ArrayList<>();
        list.add(new GoodsInfoPayEntity(classfiyEntity.getId(), "1"));
        productListParment = GsonUtil.JsonFormToBean(list);

        content_layout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("productList", productListParment);
        map.put("type", "goods");
        presenter.request(RequestType.POST, true, AUTH_GOODS, Api.GOODS_INFO_PAY, map, null);
    }

    /**
     * Set before the checkout request and read when the reply arrives; a second goSettlement
     * before the first reply overwrites it.
     */
    private String productListParment;
    @Override
    public void onViewResponse(int tag, String response, HashMap<String, Object> info, File file) {
        switch (tag) {
            case ADD_SHOP_CAR:
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity.getResultState() == 1) {
                    // Posts the same refresh text twice on the default EventBus, with codes 100
                    // and 1, so listeners checking either code receive it.
                    EventBus.getDefault().post(new SeacheMessageEntity(100, "刷新购物车"));
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "刷新购物车"));
                    ToastUtils.showToast("已添加到购物车", 1);
                } else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
            case AUTH_GOODS:
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity2 = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity2.getResultState() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_type", "商品或者服务");
                    bundle.putString("type", "goods");
                    bundle.putString("productList", productListParment);
                    bundle.putInt("commodity_type", 1);
                    // Opens the order confirmation screen with request code 133, passing the
                    // product list string that was just checked.
                    mystartActivityForResult(ConfirmIndentActivity.class, bundle, 133);
                } else {

                    ToastUtils.showToast(saveFamilyEntity2.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int tag, int code, IOException e) {
        // Failures and network errors are handled the same way for every tag: the content view
        // comes back and a generic network toast is shown.
        content_layout.showContent();
        ToastUtils.showToast("网络异常", 1);
    }

    @Override
    public void onViewNetWorkError(int tag) {
        content_layout.showContent();
        ToastUtils.showToast("网络异常", 1);
    }
}
