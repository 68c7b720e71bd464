/*
 * Lists the life-service goods for the stored station in a classification view and keeps a
 * server-side shopping cart in step with it. initData fetches the goods tree, and the cart is
 * fetched only after that reply succeeds. Every cart change (add, quantity change or delete) posts
 * to the server and then refetches the whole cart on success. That refetch rebuilds selectList,
 * the total count and the total price that the page and the cart dialog show. Checkout posts the
 * joined cart ids, and only a successful reply opens ConfirmIndentActivity; coming back from it
 * with result 133 refetches the cart.
 */
package com.zennedor.convenience.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.NoSpecificationsDialog;
import com.zennedor.convenience.dialog.SelectShopDialog;
import com.zennedor.convenience.dialog.SpecificationsDialog;
import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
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
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(IMvpPresenter.class)
public class LifeNotWorriedActivity extends CBaseActivity implements IMvpView, SelectShopDialog.OnItemEventLisener, SpecificationsDialog.OnItemClickLisener {
    /**
     * Bound views, assigned by LifeNotWorriedActivity_ViewBinding and set back to null by its
     * unbind.
     */
    ClassificationView<GoodsClassfiyEntity.GoodsListBean> classify_view;
    AppTitleBar titleBar;
    ContentLayout content_layout;
    TextView tv_price, tv_shop_count, ct_pay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_not_worried;
    }

    private SelectShopDialog shopCarDialog;
    private SpecificationsDialog addGoodsdialog;

    private ShopLisener shopLisener;

    private IMvpPresenter presenter;
    /**
     * Local copy of the server cart, cleared and refilled on each successful cart fetch; this same
     * list instance is what gets passed to shopCarDialog.
     */
    private List<ShopCarListEntity.DataBeanX.DataBean> selectList = new ArrayList<>();
    /**
     * Item count taken from the server's otherData total rather than from selectList's size; it
     * decides whether the cart dialog opens and whether the pay button is enabled.
     */
    private int shopTotalCount;
    /**
     * Sum of num times price over selectList, recomputed on each cart fetch; for example, 2 items
     * at 3.50 plus 1 at 10.00 gives 17.00.
     */
    private float shopTotalPrice;

    /**
     * Comma-joined cart ids from the last checkout request, kept so the AUTH_GOODS reply can pass
     * the same ids to ConfirmIndentActivity.
     */
    private String shopCarIds;

    /**
     * Request codes passed to presenter.request and switched on in the three response callbacks;
     * cart deletes reuse ADD_SHOP_CAR so that they share its refresh-on-success handling.
     */
    private final int GET_GOODS_LIST = 1;
    private final int GET_SHOP_CAR_LIST = 2;
    private final int ADD_SHOP_CAR = 3;
    private final int AUTH_GOODS = 4;

    /**
     * Left empty because every request here is started directly through presenter.request.
     */
    @Override
    public void startRequest(int type) {
    }

    /**
     * The presenter gets its content layout and this view here because refreshData and the cart
     * calls rely on it, and the two dialogs are created once so that OnClick and onViewResponse
     * can reuse them.
     */
    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        shopLisener = new ShopLisener();
        // The same ShopLisener serves as both the view-type provider and the row binder.
        classify_view.initClassifyView(shopLisener, shopLisener);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
        shopCarDialog = new SelectShopDialog(this, this);
        addGoodsdialog = new SpecificationsDialog(this, this);
    }

    /**
     * GETs the goods tree for the current station, filtered to goodsType lifeService; the reply is
     * handled under GET_GOODS_LIST.
     */
    private void refreshData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("stationId", UserUtil.loadStationId());
        params.put("goodsType", "lifeService");
        presenter.request(RequestType.GET, true, GET_GOODS_LIST, Api.GET_GOODS_CLASSFIY, params, null);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Tapping the error view retries only the goods fetch, and the cart fetch follows from
        // that success.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                refreshData();
            }
        });
    }

    /**
     * Returns silently when there is no token, so a logged-out user never loads a cart and the
     * totals stay at zero. Page 1 with size 1000 brings the cart back in a single reply.
     */
    private void refreshShopCar() {
        if (TextUtils.isEmpty(UserUtil.getToken())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("stationId", UserUtil.loadStationId());
        params.put("pageNum", "1");
        params.put("type", "service");
        params.put("pageSize", "1000");
        presenter.request(RequestType.GET, false, GET_SHOP_CAR_LIST, Api.SHOP_CAR_LIST, params, null);
    }

    /**
     * Click handler that the binding class attaches to ct_pay, ll_left_btn and ll_shop_car.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ct_pay:
                goSettlement();
                break;
            case R.id.ll_shop_car:
                // The click stops here when hashLogin returns false.
                if (!UserUtil.hashLogin(this, "back")) {
                    return;
                }
                // The dialog opens only when the server-reported count is positive; otherwise a
                // toast is shown.
                if (shopTotalCount > 0) {
                    shopCarDialog.Show(shopTotalPrice, shopTotalCount, selectList);
                } else {
                    ToastUtils.showToast("你还没有添加商品", 1);
                }
                break;
        }
    }

    /**
     * Checkout from the pay button: requires login and a non-empty selectList. It joins the cart
     * ids and posts them with type kang; the loading overlay is cleared by the AUTH_GOODS reply or
     * by the failure callbacks.
     */
    private void goSettlement() {
        if (!UserUtil.hashLogin(this, "back")) {
            return;
        }
        if (selectList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < selectList.size(); i++) {
                // Only the last id gets no trailing comma, so ids 7, 9 and 12 become "7,9,12".
                if (i < selectList.size() - 1) {
                    sb.append(selectList.get(i).getId() + ",");
                } else {
                    sb.append(selectList.get(i).getId());
                }
            }
            content_layout.showLoading();
            shopCarIds = sb.toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("carIds", shopCarIds);
            params.put("type", "kang");
            presenter.request(RequestType.POST, true, AUTH_GOODS, Api.PAY_INFO_SHOP_CAR, params, null);
        } else {
            ToastUtils.showToast("购物车空空如也", 1);
        }
    }

    /**
     * Callback from SelectShopDialog. A quantity change posts the new num together with the
     * existing cart row id; a delete posts only that id under ids. Because both use ADD_SHOP_CAR,
     * success in either case refetches the cart.
     */
    @Override
    public void shopCarChange(ShopCarListEntity.DataBeanX.DataBean bean, int num, boolean isdDelete) {
        if (!isdDelete) {
            HashMap params = new HashMap<>();
            params.put("goodsId", bean.getGoodsId());
            params.put("num", num + "");
            params.put("productId", bean.getProductId());
            params.put("id", bean.getId());
            params.put("stationId", UserUtil.loadStationId());
            presenter.request(RequestType.POST, false, ADD_SHOP_CAR, Api.ADD_SHOP_CAR, params, null);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("ids", bean.getId());
            presenter.request(RequestType.POST, false, ADD_SHOP_CAR, Api.DELTE_SHOP_CAR_GOODS, params, null);
        }
    }

    /**
     * Checkout started from the cart dialog with its list. It builds the same comma-joined ids and
     * request as goSettlement but skips the login and empty-list checks, so an empty list sends an
     * empty carIds.
     */
    @Override
    public void setTlementShop(List<ShopCarListEntity.DataBeanX.DataBean> data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (i < data.size() - 1) {
                sb.append(data.get(i).getId() + ",");
            } else {
                sb.append(data.get(i).getId());
            }
        }
        content_layout.showLoading();
        shopCarIds = sb.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("carIds", shopCarIds);
        params.put("type", "kang");
        presenter.request(RequestType.POST, true, AUTH_GOODS, Api.PAY_INFO_SHOP_CAR, params, null);
    }

    /**
     * Callback from SpecificationsDialog with the chosen product and count; it adds without the
     * page overlay, and the dialog is dismissed once the refreshed cart arrives.
     */
    @Override
    public void ItemOnClick(GoodsClassfiyEntity.ProductDataBean bean, int num) {
        addShopCar(bean, num, false);
    }

    /**
     * Posts a new cart entry. Unlike shopCarChange it sends no cart row id, and the product id
     * comes from the product bean's own id. Only the no-specification path passes true to show the
     * page overlay.
     */
    private void addShopCar(final GoodsClassfiyEntity.ProductDataBean bean, int num, boolean isShowLoadDialog) {
        if (isShowLoadDialog) {
            content_layout.showLoading();
        }
        HashMap params = new HashMap<>();
        params.put("goodsId", bean.getGoodsId());
        params.put("num", num + "");
        params.put("productId", bean.getId());
        params.put("stationId", UserUtil.loadStationId());
        presenter.request(RequestType.POST, false, ADD_SHOP_CAR, Api.ADD_SHOP_CAR, params, null);
    }

    /**
     * Routes each reply by request code; the goods and cart entities compare resultState with the
     * string "1", while SaveFamilyEntity compares with the int 1.
     */
    @Override
    public void onViewResponse(int requestCode, String result, HashMap<String, Object> params, File file) {
        switch (requestCode) {
            case GET_GOODS_LIST:
                GoodsClassfiyEntity entity = GsonUtil.BeanFormToJson(result, GoodsClassfiyEntity.class);
                if (entity.getResultState().equals("1")) {
                    // The cart is fetched only after the goods tree succeeds.
                    refreshShopCar();
                    createGoods(entity);
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case GET_SHOP_CAR_LIST:
                // Cleared on every cart reply, which also removes any overlay shown by addShopCar.
                content_layout.showContent();
                ShopCarListEntity entity1 = GsonUtil.BeanFormToJson(result, ShopCarListEntity.class);
                if (entity1.getResultState().equals("1")) {
                    // An open specification dialog is closed only after a successful cart reload,
                    // which follows a successful add.
                    if (addGoodsdialog != null && addGoodsdialog.isShowing()) {
                        addGoodsdialog.dismiss();
                    }
                    selectList.clear();
                    selectList.addAll(entity1.getData().getData());
                    shopTotalCount = entity1.getData().getOtherData().getTotal();
                    // Reset before summing so that repeated fetches do not accumulate.
                    shopTotalPrice = 0.00f;
                    for (int i = 0; i < selectList.size(); i++) {
                        shopTotalPrice += selectList.get(i).getNum() * selectList.get(i).getPrice();
                    }
                    // Formats to two decimals, for example 17.0 becomes 17.00.
                    tv_price.setText("￥" + String.format("%.2f", shopTotalPrice));
                    tv_shop_count.setText("选中" + shopTotalCount + "个商品");
                    if (shopTotalCount > 0) {
                        ct_pay.setEnabled(true);
                    } else {
                        ct_pay.setEnabled(false);
                    }
                    // Keeps an open cart dialog showing the same totals and list as the page.
                    shopCarDialog.updateShopCarInfo(shopTotalPrice, shopTotalCount, selectList);
                } else {
                    ToastUtils.showToast(entity1.getMsg(), 1);
                }
                break;
            case ADD_SHOP_CAR:
                SaveFamilyEntity entity2 = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                // On failure no cart refresh will follow, so the page and both dialogs are
                // restored from their loading state here.
                if (entity2.getResultState() == 1) {
                    refreshShopCar();
                } else {
                    content_layout.showContent();
                    if (shopCarDialog != null) {
                        shopCarDialog.showContent();
                    }
                    if (addGoodsdialog != null) {
                        addGoodsdialog.showContent();
                    }
                    ToastUtils.showToast(entity2.getMsg(), 1);
                }
                break;
            case AUTH_GOODS:
                content_layout.showContent();
                SaveFamilyEntity entity4 = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                // On success the confirm screen opens with request code 133, which
                // onActivityResult checks for.
                if (entity4.getResultState() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", shopCarIds);
                    bundle.putString("type", "kang");
                    bundle.putString("product_type", "购物车");
                    mystartActivityForResult(ConfirmIndentActivity.class, bundle, 133);
                } else {
                    ToastUtils.showToast(entity4.getMsg(), 1);
                }
                break;
        }
    }

    /**
     * content_layout is restored for every code except GET_GOODS_LIST; both dialogs are always
     * restored because either may be waiting on a cart request.
     */
    @Override
    public void onViewFailure(int requestCode, int code, IOException erro) {
        ToastUtils.showToast("服务器繁忙", 1);
        if (requestCode == ADD_SHOP_CAR || requestCode == AUTH_GOODS || requestCode == GET_SHOP_CAR_LIST) {
            content_layout.showContent();
        }
        if (addGoodsdialog != null) {
            addGoodsdialog.showContent();
        }
        if (shopCarDialog != null) {
            shopCarDialog.showContent();
        }
    }

    /**
     * Same recovery as onViewFailure, with a different toast.
     */
    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常", 1);
        if (requestCode == ADD_SHOP_CAR || requestCode == AUTH_GOODS || requestCode == GET_SHOP_CAR_LIST) {
            content_layout.showContent();
        }
        if (addGoodsdialog != null) {
            addGoodsdialog.showContent();
        }
        if (shopCarDialog != null) {
            shopCarDialog.showContent();
        }
    }

    /**
     * Supplies the row layout and binds each goods row inside the classification view.
     */
    private class ShopLisener implements BaseRecyclerViewAdapter.OnItemViewTypeLayout<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>>,
            BaseRecyclerViewAdapter.OnMultiItemBindView<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>> {

        @Override
        public int[] setItemViewType(ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> bean, int position) {
            // Pairs view type 1 with the goods item layout for every bean.
            return new int[]{1, R.layout.life_not_worried_item_layout};
        }

        @Override
        public void setMultiItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder mHolder, final ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> bean, int type, int position) {
            switch (type) {
                case 1:
                    // The image URL is Api.SERVICE_IP followed by the goods' first image path.
                    mHolder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getT().getFirstImg());
                    mHolder.setText(R.id.tv_shop_name, bean.getT().getGoodsName());
                    mHolder.setText(R.id.tv_pay_count, "销量：" + bean.getT().getSales());
                    mHolder.setText(R.id.tv_price, "￥" + String.format("%.2f", bean.getT().getPrice()));
                    // Tapping the row opens ServiceInfoActivity with the goods id and a from
                    // label.
                    mHolder.setItemOnCliclLisener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getT().getId());
                            bundle.putString("from", "生活无忧");
                            mystartActivity(ServiceInfoActivity.class, bundle);
                        }
                    });
                    // Add button: requires login, then goods with isNorms equal to 1 open the
                    // specification dialog and all others use the simple count dialog.
                    mHolder.setOnClickLisener(R.id.re_add, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!UserUtil.hashLogin(LifeNotWorriedActivity.this, "back")) {
                                return;
                            }
                            if (bean.getT().getIsNorms() == 1) {
                                addGoodsdialog.Show(bean.getT().getGoodsName(), bean.getT().getFirstImg(), bean.getT().getPrice(),
                                        SpecificationUtil.createSpecification(bean.getT().getNormsList()), bean.getT().getProduct());
                            } else {
                                // With no products, nothing is added and only a toast is shown.
                                if (bean.getT().getProduct().size() > 0) {
                                    NoSpecificationsDialog.Show(LifeNotWorriedActivity.this, bean.getT().getGoodsName(), bean.getT().getFirstImg(),
                                            bean.getT().getPrice(), bean.getT().getTotalNum(),
                                            new NoSpecificationsDialog.OnItemClickLisener() {
                                                @Override
                                                public void ItemOnClick(int count) {
                                                    // The first product stands for the whole goods item,
                                                    // and the page overlay is shown for this add.
                                                    addShopCar(bean.getT().getProduct().get(0), count, true);
                                                }
                                            });
                                } else {
                                    ToastUtils.showToast("商品已下架", 1);
                                }
                            }
                        }
                    });
                    break;
                // Classification header rows show only the classification name.
                case 2:
                    mHolder.setText(R.id.tv_item_name, bean.getClassificationName());
                    break;
            }
        }
    }

    /**
     * Flattens the two-level tree: each second-level sonList entry becomes one classification
     * holding its goods as children, and top-level entries add no rows of their own. Only the
     * first son of the first group starts checked; groups A{a1,a2} and B{b1} give [a1 checked, a2,
     * b1]. If the first group has no sons, nothing is checked.
     */
    private void createGoods(GoodsClassfiyEntity entity) {
        List<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>> classList = new ArrayList<>();
        for (int i = 0; i < entity.getData().size(); i++) {
            for (int j = 0; j < entity.getData().get(i).getSonList().size(); j++) {
                ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> classifyBean = new ClassificationView.ClassificationBean<>();
                if (i == 0 && j == 0) {
                    classifyBean.setCheck(true);
                } else {
                    classifyBean.setCheck(false);
                }
                classifyBean.setClassificationName(entity.getData().get(i).getSonList().get(j).getName());
                List<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>> productList = new ArrayList<>();
                for (int k = 0; k < entity.getData().get(i).getSonList().get(j).getGoodsList().size(); k++) {
                    ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> classificationBean = new ClassificationView.ClassificationBean<>();
                    classificationBean.setT(entity.getData().get(i).getSonList().get(j).getGoodsList().get(k));
                    productList.add(classificationBean);
                }
                classifyBean.setChildList(productList);
                classList.add(classifyBean);
            }
        }
        classify_view.setData(classList);
    }

    /**
     * The cart is refetched only when both the request code and the result code are 133.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 133 && resultCode == 133) {
            refreshShopCar();
        }
    }
}
