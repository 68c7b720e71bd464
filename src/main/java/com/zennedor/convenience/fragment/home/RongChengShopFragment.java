/*
 * Shows the member-goods catalogue for the station stored by UserUtil, with a cart bar that holds
 * the total price, the item count and a pay button. initView wires up the classification list, the
 * presenter and both dialogs, and initData loads the categories. A successful category load builds
 * the list and then fetches the cart. Every add, update or remove is sent as ADD_SHOP_CAR, and its
 * success reloads the cart, which recomputes the totals and pushes them to the cart dialog.
 * Settlement posts the joined cart ids, and on success it opens the order confirmation screen for
 * a result.
 */
package com.zennedor.convenience.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.GoodsInfoActivity;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.dialog.NoSpecificationsDialog;
import com.zennedor.convenience.dialog.SelectShopDialog;
import com.zennedor.convenience.dialog.SpecificationsDialog;
import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.ShopCarListEntity;
import com.zennedor.convenience.util.SpecificationUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.ClassificationView;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter responses through IMvpView, cart-dialog changes and settle requests through
 * SelectShopDialog, and product picks from the specifications dialog.
 */
@CreatePresenter(IMvpPresenter.class)
public class RongChengShopFragment extends CBaseFragment implements IMvpView , SelectShopDialog.OnItemEventLisener, SpecificationsDialog.OnItemClickLisener {

    public static final int UPDATA_ACTION = 1;
    /**
     * Each row bean is either a subcategory header, which has a classification name, or a goods
     * row, which has no name and carries the goods in T.
     */
    @BindView(R.id.classify_view)
    ClassificationView<GoodsClassfiyEntity.GoodsListBean> classify_view;
    /**
     * Obtained in initView, so it must exist before initData calls refreshData.
     */
    private IMvpPresenter presenter;
    private SelectShopDialog shopCarDialog;
    private SpecificationsDialog addGoodsdialog;


    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_shop_count)
    TextView tv_shop_count;
    @BindView(R.id.ct_pay)
    TextView ct_pay;
    @BindView(R.id.contentLayout)
    ContentLayout contentLayout;

    /**
     * Comes from the server's cart total, not from the rows.
     */
    private int shopTotalCount;
    /**
     * Recomputed from the rows on every cart fetch as the sum of num times price.
     */
    private float shopTotalPrice;
    /**
     * Holds the last comma-joined cart ids sent for settlement, reused in the bundle when the
     * settlement response arrives.
     */
    private String shopCarIds;

    /**
     * Mirrors the server cart: it is cleared and refilled on each cart fetch, and this same list
     * instance is handed to the cart dialog.
     */
    private List<ShopCarListEntity.DataBeanX.DataBean> selectList = new ArrayList<>();
    private String stationId;
    /**
     * Request codes that route each response in onViewResponse and the failure callbacks.
     */
    private final int GET_GOODS_LIST = 1;
    private final int ADD_SHOP_CAR = 2;
    private final int GET_SHOP_CAR_LIST = 3;
    private final int ANTH_SETTLENMENT = 4;
    private ShopLisener shopLisener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rongcheng_shop_layout;
    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    protected void initView() {
        super.initView();
        // The station id is read before any request, because every catalogue and cart request
        // sends it.
        stationId = UserUtil.loadStationId();
        shopLisener = new ShopLisener();
        classify_view.initClassifyView(shopLisener,shopLisener);
        classify_view.setShowTopView(true);
        presenter=getMvpPresenter();
        // Lets the presenter drive the page's loading and error states through this layout.
        presenter.setContentLayout(contentLayout);
        presenter.setModel(getActivity());
        // Both dialogs report back to this fragment through the listener interfaces it implements.
        shopCarDialog = new SelectShopDialog(getActivity(),this);
        addGoodsdialog = new SpecificationsDialog(getActivity(),this);
    }
    @Override
    protected void initData() {
        super.initData();
        // Only the catalogue is requested here; the cart is fetched once the catalogue succeeds.
        refreshData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Keeps the sticky top header showing the group (subcategory) name of the first visible
        // content row.
        classify_view.setContentFirstVisibleILisener(new ClassificationView.ContentFirstVisibleILisener<GoodsClassfiyEntity.GoodsListBean>() {
            @Override
            public void fistVisiblePosition(int position, ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> classificationBean) {
                classify_view.setTopViewContent(classificationBean.getGroupName());
            }
        });
        // Tapping the error view retries the catalogue load, which in turn reloads the cart.
        contentLayout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int errorType) {
                super.OnErrorClick(errorType);
                refreshData();
            }
        });
    }
    private void refreshData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("stationId",stationId);
        // Only goods of type member are listed.
        map.put("goodsType","member");
        presenter.request(RequestType.GET,true,GET_GOODS_LIST, Api.GET_GOODS_CLASSFIY,map,null);
    }
    @OnClick({R.id.ll_shop_car,R.id.ct_pay})
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.ll_shop_car://购物车
                // Returns early when UserUtil.hashLogin reports no login.
                if (!UserUtil.hashLogin(getActivity(),"back")) {
                    return;
                }
                // The cart dialog opens only when the server total is positive.
                if (shopTotalCount <= 0) {
                    ToastUtils.showToast("你还没有添加商品", 1);
                    return;
                }
                shopCarDialog.Show(shopTotalPrice,shopTotalCount,selectList);

                break;
            case R.id.ct_pay://结算
                goSettlement();
                break;
        }
    }

    /**
     * Joins the ids of selectList with commas and no trailing comma, for example ids 12, 15 and 20
     * give "12,15,20". An empty cart shows a toast and sends nothing.
     */
    private void goSettlement() {
        if (!UserUtil.hashLogin(getActivity(),"back")) {
            return;
        }
        if (selectList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < selectList.size(); i++) {
                if (i < selectList.size() - 1) {
                    stringBuffer.append(selectList.get(i).getId() + ",");
                } else {
                    stringBuffer.append(selectList.get(i).getId());
                }
            }
            shopCarIds = stringBuffer.toString();
            // The loading state is cleared by the settlement response or by either failure
            // callback.
            contentLayout.showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("carIds",shopCarIds);
            map.put("type", "goods");
            presenter.request(RequestType.POST,false,ANTH_SETTLENMENT, Api.PAY_INFO_SHOP_CAR,map,null);

        } else {
            ToastUtils.showToast("购物车空空如也", 1);
        }
    }

    /**
     * Builds one top-level bean per category, with the first one checked. Its child list is flat:
     * each subcategory adds a header bean with a name and a group name, followed by one bean per
     * goods item that has only a group name and T. For example, category A with subcategory S
     * holding g1 and g2 gets children [S header, g1, g2]. The empty name on goods beans is what
     * ShopLisener uses to pick the row layout.
     */
    private void createGoods(GoodsClassfiyEntity data) {
        List<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>> goodsBeans = new ArrayList<>();
        for (int i = 0; i < data.getData().size(); i++) {
            ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> firstGoodsBean = new ClassificationView.ClassificationBean<>();
            firstGoodsBean.setClassificationName(data.getData().get(i).getName());
            if (i == 0){
                firstGoodsBean.setCheck(true);
            }else {
                firstGoodsBean.setCheck(false);
            }
            List<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>> sonListBeans = new ArrayList<>();
            for (int j = 0; j < data.getData().get(i).getSonList().size(); j++) {
                ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> sonListBean = new ClassificationView.ClassificationBean<>();
                sonListBean.setClassificationName(data.getData().get(i).getSonList().get(j).getName());
                sonListBean.setGroupName(data.getData().get(i).getSonList().get(j).getName());
                sonListBeans.add(sonListBean);
                for (int k = 0; k < data.getData().get(i).getSonList().get(j).getGoodsList().size(); k++) {
                    ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> footBean = new ClassificationView.ClassificationBean<>();
                    footBean.setGroupName(data.getData().get(i).getSonList().get(j).getName());
                    footBean.setT(data.getData().get(i).getSonList().get(j).getGoodsList().get(k));
                    sonListBeans.add(footBean);

                }
            }
            firstGoodsBean.setChildList(sonListBeans);
            goodsBeans.add(firstGoodsBean);
        }
        classify_view.setData(goodsBeans);
    }





    /**
     * When nothing is removed, posts the new quantity against the existing cart row id. When
     * something is removed, deletes that row by id. Both requests use ADD_SHOP_CAR, so either
     * success reloads the cart.
     */
    @Override
    public void shopCarChange(ShopCarListEntity.DataBeanX.DataBean bean, int count, boolean isRemove) {//购物车有变化
        if (!isRemove) {
            HashMap map = new HashMap();
            map.put("goodsId", bean.getGoodsId());
            map.put("num", count + "");
            map.put("productId", bean.getProductId());
            map.put("id", bean.getId());
            map.put("stationId",stationId);
            presenter.request(RequestType.POST,false,ADD_SHOP_CAR, Api.ADD_SHOP_CAR,map,null);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("ids",bean.getId());
            presenter.request(RequestType.POST,false,ADD_SHOP_CAR,Api.DELTE_SHOP_CAR_GOODS,map,null);
        }
    }

    /**
     * Settles the list handed over by the cart dialog instead of selectList, and joins the ids the
     * same way goSettlement does.
     */
    @Override
    public void setTlementShop(List<ShopCarListEntity.DataBeanX.DataBean> list) {//去结算
        if (!UserUtil.hashLogin(getActivity(),"back")) {
            return ;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                stringBuffer.append(list.get(i).getId() + ",");
            } else {
                stringBuffer.append(list.get(i).getId());
            }
        }
        shopCarIds = stringBuffer.toString();
        contentLayout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("carIds",shopCarIds);
        map.put("type", "goods");
        presenter.request(RequestType.POST,false,ANTH_SETTLENMENT, Api.PAY_INFO_SHOP_CAR,map,null);
    }

    @Override
    public void ItemOnClick(GoodsClassfiyEntity.ProductDataBean productBean, int count) {
        addShopCar(productBean, count,false);
    }

    /**
     * isRefresh shows the page loading state and is used by the no-specification dialog path.
     * Unlike the update in shopCarChange, no cart row id is sent here.
     */
    private void addShopCar(GoodsClassfiyEntity.ProductDataBean productBean, int count,boolean isRefresh) {
        if (isRefresh){contentLayout.showLoading();}

        HashMap map = new HashMap();
        map.put("goodsId", productBean.getGoodsId());
        map.put("num", count + "");
        map.put("productId", productBean.getId());
        map.put("stationId",stationId);
        presenter.request(RequestType.POST,false,ADD_SHOP_CAR, Api.ADD_SHOP_CAR,map,null);
    }


    /**
     * 获取购物车列表
     */
    private void refreshShopCar(){
        // With no token the cart is not fetched, so the cart bar keeps its layout defaults.
        if (TextUtils.isEmpty(UserUtil.getToken())){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("stationId",stationId);
        // Page 1 with a size of 1000 fetches up to 1000 cart rows in one request.
        map.put("pageNum","1");
        map.put("type","goods");
        map.put("pageSize","1000");
        presenter.request(RequestType.GET,false,GET_SHOP_CAR_LIST, Api.SHOP_CAR_LIST,map,null);
    }

    @Override
    public void onViewResponse(int requestType, String jsonString, HashMap<String, Object> cache, File file) {
        switch (requestType){
            case GET_GOODS_LIST://获取商品分类数据

                GoodsClassfiyEntity goodsClassfiyEntity = GsonUtil.BeanFormToJson(jsonString, GoodsClassfiyEntity.class);
                // resultState is compared as the string "1" here, but as the int 1 for
                // SaveFamilyEntity responses.
                if (goodsClassfiyEntity.getResultState().equals("1")) {
                    // The cart fetch is sent before the list is built, so both happen on one
                    // successful load.
                    refreshShopCar();
                    createGoods(goodsClassfiyEntity);
                }else {
                    ToastUtils.showToast(goodsClassfiyEntity.getMsg(), 1);
                }
                break;

            case ADD_SHOP_CAR://加入或移除购物车商品
                SaveFamilyEntity addShopEntity = GsonUtil.BeanFormToJson(jsonString, SaveFamilyEntity.class);
                if (addShopEntity.getResultState() == 1) {
                    // Posts event code 100 so other EventBus subscribers refresh their carts. The
                    // local reload then clears any loading state in the GET_SHOP_CAR_LIST branch.
                    EventBus.getDefault().post(new SeacheMessageEntity(100,"刷新购物车"));
                    refreshShopCar();
                } else {
                    // On a rejected add or remove, clears the loading states of the page and of
                    // both dialogs so the user can retry.
                    contentLayout.showContent();
                    if (shopCarDialog != null){
                        shopCarDialog.showContent();
                    }
                    if (addGoodsdialog != null){
                        addGoodsdialog.showContent();
                    }
                    ToastUtils.showToast(addShopEntity.getMsg(), 1);
                }
                break;
            case GET_SHOP_CAR_LIST://获取购物车数据
                // Runs before the result check, so the loading state from addShopCar(isRefresh) is
                // cleared even when the server rejects the request.
                contentLayout.showContent();
                ShopCarListEntity shopCarListEntity = GsonUtil.BeanFormToJson(jsonString, ShopCarListEntity.class);
                if (shopCarListEntity.getResultState().equals("1")) {
                    // A successful reload means the last specification pick was added, so the
                    // dialog closes.
                    if (addGoodsdialog  != null && addGoodsdialog.isShowing()){
                        addGoodsdialog.dismiss();
                    }
                    selectList.clear();
                    selectList.addAll(shopCarListEntity.getData().getData());
                    shopTotalCount = shopCarListEntity.getData().getOtherData().getTotal();
                    shopTotalPrice = 0;
                    for (int i = 0; i < selectList.size(); i++) {
                        // Example: rows with num 2 at price 3.5 and num 1 at price 10 give a total
                        // of 17.0, shown as "￥17.00".
                        shopTotalPrice = shopTotalPrice + selectList.get(i).getNum() * selectList.get(i).getPrice();
                    }
                    tv_price.setText("￥" + String.format("%.2f", shopTotalPrice));
                    tv_shop_count.setText("选中" + shopTotalCount + "个商品");
                    // Pay is enabled only when the server total is above zero.
                    if (shopTotalCount > 0) {
                        ct_pay.setEnabled(true);
                    } else {
                        ct_pay.setEnabled(false);
                    }

                    // Keeps an open cart dialog in step with the fresh totals and rows.
                    shopCarDialog.updateShopCarInfo(shopTotalPrice, shopTotalCount, selectList);
                } else {
                    ToastUtils.showToast(shopCarListEntity.getMsg(), 1);
                }
                break;
            case ANTH_SETTLENMENT://结算
                contentLayout.showContent();
                SaveFamilyEntity familyEntity = GsonUtil.BeanFormToJson(jsonString, SaveFamilyEntity.class);
                if (familyEntity.getResultState() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", shopCarIds);
                    bundle.putString("type", "goods");
                    bundle.putString("product_type", "购物车");
                    // 133 is both the request code here and the result code checked in
                    // onActivityResult.
                    mystartActivityForResult(ConfirmIndentActivity.class,bundle,133);
                }else {
                    ToastUtils.showToast(familyEntity.getMsg(), 1);
                }

                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int statusCode, IOException e) {
        ToastUtils.showToast("服务器繁忙", 1);
        // The page loading state is cleared only for add and settlement requests, while both
        // dialogs are reset on every failure.
        if (requestType == ADD_SHOP_CAR || requestType == ANTH_SETTLENMENT){
            contentLayout.showContent();
        }
        if (addGoodsdialog != null){
            addGoodsdialog.showContent();
        }
        if (shopCarDialog != null){
            shopCarDialog.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        ToastUtils.showToast("网络异常", 1);
        // Same recovery as onViewFailure, only with a network-error toast.
        if (requestType == ADD_SHOP_CAR || requestType == ANTH_SETTLENMENT){
            contentLayout.showContent();
        }
        if (addGoodsdialog != null){
            addGoodsdialog.showContent();
        }
        if (shopCarDialog != null){
            shopCarDialog.showContent();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from order confirmation with 133 reloads the cart and tells other subscribers
        // to refresh theirs.
        if (requestCode == 133 && resultCode == 133){
            refreshShopCar();
            EventBus.getDefault().post(new SeacheMessageEntity(100,"刷新购物车"));
        }
    }
    /**
     * Used as both the view-type chooser and the binder for the classification rows.
     */
    private class ShopLisener implements BaseRecyclerViewAdapter.OnItemViewTypeLayout<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>>, BaseRecyclerViewAdapter.OnMultiItemBindView<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>> {

        @Override
        public int[] setItemViewType(ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> goodsBean, int position) {
            // res[0] is the view type and res[1] is the layout id. A bean with no classification
            // name is a goods row (type 1); any other bean is a header row (type 2).
            int[] res = new int[2];
            if (TextUtils.isEmpty(goodsBean.getClassificationName())){
                res[0]=1;
                res[1]=R.layout.classify_two_content_item_layout;
            }else {
                res[0]=2;
                res[1]=R.layout.classify_two_name_item_layout;
            }
            return res;
        }

        @Override
        public void setMultiItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> goodsBean, int viewType, int position) {
            switch (viewType){
                case 2:
                    holder.setText(R.id.tv_item_name, goodsBean.getClassificationName());
                    break;
                case 1 :
                    ImageView ivNoGoods = holder.getView(R.id.ivNoGoods);
                    // The no-stock marker shows when totalNum is zero or less.
                    ivNoGoods.setVisibility(goodsBean.getT().getTotalNum()>0?View.INVISIBLE:View.VISIBLE);
                    // The image path is relative and gets Api.SERVICE_IP prepended.
                    holder.setImageView(R.id.item_image, Api.SERVICE_IP+goodsBean.getT().getFirstImg());
                    holder.setText(R.id.tv_shop_name, goodsBean.getT().getGoodsName());
                    holder.setText(R.id.tv_pay_count, "销量：" + goodsBean.getT().getSales());
                    holder.setText(R.id.tv_price, "￥" + String.format("%.2f", goodsBean.getT().getPrice()));
                    holder.setItemOnCliclLisener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            bundle.putString("id",goodsBean.getT().getId());
                            mystartActivity(GoodsInfoActivity.class,bundle);
                        }
                    });
                    holder.setOnClickLisener(R.id.re_add, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserUtil.hashLogin(getActivity(),"back")) {
                                return;
                            }
                            // isNorms 1 opens the specifications dialog with the built
                            // specification and all products, and its pick reaches ItemOnClick.
                            // Otherwise the first product is added through the no-specification
                            // dialog, with the loading state shown. An empty product list gets the
                            // off-shelf toast instead.
                            if (goodsBean.getT().getIsNorms() == 1) {
                                addGoodsdialog.Show(goodsBean.getT().getGoodsName(), goodsBean.getT().getFirstImg(), goodsBean.getT().getPrice(), SpecificationUtil.createSpecification(goodsBean.getT().getNormsList()), goodsBean.getT().getProduct());
                            } else {
                                if (goodsBean.getT().getProduct().size() > 0) {
                                    NoSpecificationsDialog.Show(getActivity(),goodsBean.getT().getGoodsName(), goodsBean.getT().getFirstImg(), goodsBean.getT().getPrice(), goodsBean.getT().getTotalNum(), new NoSpecificationsDialog.OnItemClickLisener() {
                                        @Override
                                        public void ItemOnClick(int count) {
                                            addShopCar(goodsBean.getT().getProduct().get(0),count,true);
                                        }
                                    });
                                } else {
                                    ToastUtils.showToast("商品已经下架", 1);
                                }

                            }
                        }
                    });
                    break;
            }

        }
    }

}
