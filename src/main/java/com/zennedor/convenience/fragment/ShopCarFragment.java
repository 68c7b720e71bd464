/*
 * Shows the user's shopping cart for the current station as a selectable list and lets them change
 * quantities, delete items and start checkout. ListDateUtil loads and pages the list and hands
 * each response to refresh or loadmore. If loading fails, the last successful list response kept
 * under "cache_shop_car" is shown instead. Selection lives in selectShop, keyed by adapter
 * position, and modifyPayCount derives the button count and the total from it. Quantity, delete
 * and checkout calls go through the presenter with a request code that onViewResponse switches on,
 * while currentPosition and currentGoodsCount carry the target row from the click to the response.
 */
package com.zennedor.convenience.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.GoodsInfoActivity;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;
import com.zennedor.convenience.db.AppCacheUtil;
import com.zennedor.convenience.dialog.ShopCarDialog;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.ShopCarListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.ShopCarView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseFragment;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is created from this annotation and fetched in initView; every request below is
 * sent through it and answered through the IMvpView callbacks.
 */
@CreatePresenter(IMvpPresenter.class)
public class ShopCarFragment extends BaseFragment implements IMvpView, ListDateUtil.DataLisener, ShopCarDialog.OnNumberLisener {


    AppTitleBar titleBar;
    SmartRefreshLayout refresh;
    QyRecyclerView car_recycler;
    /**
     * Kept in step with the rows by the item binder, selectAll and the delete handler; selectAll
     * reads its current state to decide whether to select or clear everything.
     */
    CheckedTextView ct_select_all;
    LinearLayout ll_price;
    TextView tv_price;
    ContentLayout content_layout;
    /**
     * Doubles as the checkout button ("结算(n)") and the delete button ("删除"), and closeShop decides
     * which action to run from its text.
     */
    CheckedTextView tv_button;
    RelativeLayout re_bottom_parent;

    /**
     * While true, modifyPayCount leaves the button and the price untouched, so the button keeps
     * its delete label.
     */
    private boolean isEditStatus;//是否是编辑状态
    private BaseRecyclerViewAdapter<ShopCarListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    private AppCacheUtil appCacheUtil;
    /**
     * Snapshot of the station id and login token from the last full load, compared in
     * onHiddenChanged to decide whether the list must be reloaded.
     */
    private String lastToken, lastStationId;
    private IMvpPresenter presenter;


    /**
     * Request codes passed to presenter.request; onViewResponse uses them to tell the replies
     * apart.
     */
    private final int ADD_SHOP_CAR = 1;//添加到购物车
    private final int DELETE_SHOP_CAR = 2;
    private final int DELETE_ALL_SHOP_CAR = 3;
    private final int ANTH_SETTLENMENT = 4;
    private final int UPDATA_CACHE = 5;
    private ShopCarDialog shopCarDialog;
    /**
     * Row index and new quantity of the pending quantity update; set before the request and read
     * by the ADD_SHOP_CAR response, and currentPosition is also the row that DELETE_SHOP_CAR
     * removes.
     */
    private int currentPosition, currentGoodsCount;


    /**
     * Keys are adapter positions, so they must be shifted whenever a row is removed, and the map
     * must be cleared whenever the list data is replaced.
     */
    private HashMap<Integer, ShopCarListEntity.DataBeanX.DataBean> selectShop = new HashMap<>();//记录选中的商品
    /**
     * Comma-joined cart ids built in closeShop and reused when the settlement response opens the
     * order screen.
     */
    private String shopCarIds;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    /**
     * The list source always asks for goods-type cart entries from Api.SHOP_CAR_LIST; the station
     * id is added at each initData call.
     */
    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.shopcar_item_layout);
        car_recycler.setAdapter(adapter);
        presenter = getMvpPresenter();
        presenter.setModel(getActivity());
        presenter.setContentLayout(content_layout);
        shopCarDialog = new ShopCarDialog(getActivity(), this);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "goods");
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.SHOP_CAR_LIST, map, this);
        // Registered here and unregistered in onDestroy, so the fragment receives
        // SeacheMessageEntity events only between these two points.
        EventBus.getDefault().register(this);
        appCacheUtil = AppCacheUtil.getInstance(getActivity());

    }

    /**
     * Loads the first page and records the station and token it was loaded with.
     */
    @Override
    protected void initData() {
        super.initData();
        //购物车列表支持家庭切换
        dateUtil.initData("stationId", UserUtil.loadStationId());
        lastStationId = UserUtil.loadStationId();
        lastToken = UserUtil.getToken();
    }

    /**
     * On becoming visible again, the list is reloaded when the recorded station id or token is
     * empty or differs from the current one. If both changed, the second check finds the values
     * just refreshed and skips a second reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //购物车列表支持家庭切换
            if (TextUtils.isEmpty(lastStationId) || !lastStationId.equals(UserUtil.loadStationId())) {
                dateUtil.initData("stationId", UserUtil.loadStationId());
                lastStationId = UserUtil.loadStationId();
                lastToken = UserUtil.getToken();
            }
            if (TextUtils.isEmpty(lastToken) || !lastToken.equals(UserUtil.getToken())) {
                dateUtil.initData("stationId", UserUtil.loadStationId());
                lastStationId = UserUtil.loadStationId();
                lastToken = UserUtil.getToken();
            }
        }
    }

    /**
     * Action 100 reloads the list for the current station; only the station id is recorded here,
     * so a changed token still causes a reload the next time the fragment is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(SeacheMessageEntity entity) {
        if (entity.getAction() == 100) {//刷新数据
            dateUtil.initData("stationId", UserUtil.loadStationId(),false);
            //保存当前切换的站点id
            lastStationId = UserUtil.loadStationId();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Binds one cart row. The click handlers read the row index from
        // holder.getLayoutPosition() at click time, not from the bound position, so they still hit
        // the right row after earlier rows are removed.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ShopCarListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ShopCarListEntity.DataBeanX.DataBean entity, int position) {
                SwipeMenuLayout swipe_menu = (SwipeMenuLayout) holder.getView(R.id.swipe_menu);
                ShopCarView view1 = (ShopCarView) holder.getView(R.id.sc_count_view);
                // Goods of type "limit" keep their space but hide the quantity counter, so the
                // quantity of such rows can't be changed here.
                if (!TextUtils.isEmpty(entity.getGoodsType()) && entity.getGoodsType().equals("limit")) {
                    view1.setVisibility(View.INVISIBLE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                }
                // Delisted goods (isDel == 1) show the delisted label and get a disabled counter;
                // every other row re-enables the counter, which matters because views are recycled
                // from rows that may have been disabled.
                if (entity.getIsDel() == 1) {//该商品已下架
                    holder.setVisibility(R.id.tv_isdel, View.VISIBLE);
                    view1.setEnable(false, "该商品已下架");
                }else{
                    holder.setVisibility(R.id.tv_isdel,View.GONE);
                    view1.setEnable(true);
                    view1.setMaxCount(-1);
                }
                // Spec text is shown with commas turned into spaces, for example "red,XL" becomes
                // "red XL"; an empty spec clears the text so a recycled view shows nothing stale.
                String norms = entity.getNorms();
                if (!TextUtils.isEmpty(norms)) {
                    if (norms.contains(",")) {
                        norms = norms.replaceAll(",", " ");
                    }
                    holder.setText(R.id.tv_guige, norms);
                } else {
                    holder.setText(R.id.tv_guige, "");
                }
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + entity.getImg());
                holder.setText(R.id.tv_shop_name, entity.getGoodsName());
                holder.setText(R.id.tv_price, "￥" + String.format("%.2f", entity.getPrice()));
                LinearLayout view2 = (LinearLayout) holder.getView(R.id.item_root);
                view1.setNumber(entity.getNum());
                //判断选中状态
                CheckedTextView view3 = (CheckedTextView) holder.getView(R.id.ct_check_status);
                // Checked rows get a grey background. When every row is in selectShop the
                // select-all box is ticked, and binding any unchecked row unticks it.
                if (entity.isCheck()) {
                    view3.setChecked(true);
                    view2.setBackgroundColor(Color.parseColor("#FAFAFA"));
                    if (selectShop.size() == adapter.getData().size()) {
                        ct_select_all.setChecked(true);
                    }
                } else {
                    if (ct_select_all.isChecked()) {
                        ct_select_all.setChecked(false);
                    }
                    view3.setChecked(false);
                    view2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                // Toggles the row's check flag and adds it to or removes it from selectShop under
                // its current index, then redraws the row and recomputes the total.
                holder.setOnClickLisener(R.id.re_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entity.isCheck()) {
                            adapter.getData().get(holder.getLayoutPosition()).setCheck(false);
                            selectShop.remove(holder.getLayoutPosition());
                        } else {
                            adapter.getData().get(holder.getLayoutPosition()).setCheck(true);
                            selectShop.put(holder.getLayoutPosition(), adapter.getData().get(holder.getLayoutPosition()));
                        }
                        adapter.notifyItemChanged(holder.getLayoutPosition());
                        modifyPayCount();
                    }
                });
                // Opens the goods detail page for the row's goods id, unless the goods have been
                // delisted.
                holder.setOnClickLisener(R.id.item_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(entity.getIsDel()==1){
                            ToastUtils.showToast("该商品已下架",1);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getGoodsId());
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
                // Tapping the number opens the quantity dialog for this row; the dialog reports
                // back through OnNumber with the same index.
                view1.setOnEditNumberLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(entity.getIsDel()==1){
                            if(entity.getIsDel()==1){
                                ToastUtils.showToast("该商品已下架",1);
                            }
                        }else {
                            shopCarDialog.Show(entity, holder.getLayoutPosition());
                        }
                    }
                });
                // Plus and minus on the counter send the new count straight away, saving the row
                // and count for the ADD_SHOP_CAR response to apply.
                view1.setOnUpdateCountLisener(new ShopCarView.OnUpdateCountLisener() {
                    @Override
                    public void updateCount(int goodsCount) {
                        currentPosition = holder.getLayoutPosition();
                        currentGoodsCount = goodsCount;
                        // The loading view is shown here because updateGoodsCount is called with
                        // showLoading false.
                        content_layout.showLoading();
                        updateGoodsCount(entity, goodsCount, false);
                    }
                });
                // Single-row delete. The row index is saved before the dialog opens, because the
                // DELETE_SHOP_CAR response removes the row at that index.
                holder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = holder.getLayoutPosition();
                        ConfirmDialog.showIos(getActivity(), "系统提示", "是否删除该商品?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int result) {
                                // The swipe menu closes whether the user confirms or cancels.
                                swipe_menu.smoothClose();
                                if (result == ConfirmDialog.CONFIRM_KEY) {
                                    content_layout.showLoading();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("ids", entity.getId());
                                    presenter.request(RequestType.POST, false, DELETE_SHOP_CAR, Api.DELTE_SHOP_CAR_GOODS, map, null);
                                }
                            }
                        });
                    }
                });

            }
        });

        // Retrying from the error view starts a full reload of the list.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int retryType) {
                super.OnErrorClick(retryType);
                dateUtil.initData("stationId", UserUtil.loadStationId());
            }
        });

        // When the list request fails, the cached response is parsed and shown as the list, with
        // the selection and select-all reset. An empty cache or a cached response whose
        // resultState isn't "1" shows the error view instead.
        dateUtil.setOnErrorLisener(new ListDateUtil.OnErrorLisener() {
            @Override
            public void OnError() {
                String cache = appCacheUtil.getCacheContent("cache_shop_car");
                if (!TextUtils.isEmpty(cache)) {
                    content_layout.showContent();
                    ShopCarListEntity entity = GsonUtil.BeanFormToJson(cache, ShopCarListEntity.class);
                    if (entity.getResultState().equals("1")) {
                        appCacheUtil.updataAppCache("cache_shop_car", cache);
                        adapter.setData(entity.getData().getData());
                        selectShop.clear();
                        ct_select_all.setChecked(false);
                        modifyPayCount();
                    } else {
                        content_layout.showError(true, 1);
                    }
                } else {
                    content_layout.showError(true, 1);
                }
            }
        });


    }

    /**
     * Click handler for the title bar's right button, the select-all area and the bottom button.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_btn:
                // Edit mode can't be toggled until the content layout reports that loading has
                // ended.
                if (!content_layout.getLoadingEnd()) {
                    return;
                }
                editShop();
                break;
            case R.id.re_select_all:
                //全选
                selectAll();
                break;
            case R.id.tv_button:
                closeShop();
                break;
        }
    }

    /**
     * Toggles edit mode by the title bar's right text. Entering it ("编辑") needs at least one row;
     * it relabels the button to delete and hides the price. Leaving it calls modifyPayCount, which
     * puts back the checkout label and the total.
     */
    private void editShop() {
        String rightText = titleBar.getRightText().getText().toString();
        if ("编辑".equals(rightText)) {
            //编辑状态
            int size = adapter.getData().size();
            if (size > 0) {
                isEditStatus = true;
                titleBar.setRightText("完成");
                tv_button.setText("删除");
                tv_button.setChecked(false);
                ll_price.setVisibility(View.GONE);
            } else {
                ToastUtils.showToast("没有可编辑的商品", 1);
            }

        } else {
            isEditStatus = false;
            titleBar.setRightText("编辑");
            modifyPayCount();
            ll_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With nothing selected it only shows a toast. Otherwise a button text containing "结算" means
     * checkout and any other text means delete.
     */
    private void closeShop() {
        if (selectShop.size() <= 0) {
            ToastUtils.showToast("你还没有选择商品", 1);
            return;
        }
        if (tv_button.getText().toString().contains("结算")) {
            StringBuffer buffer = new StringBuffer();
            for (Integer key : selectShop.keySet()) {
                buffer.append(selectShop.get(key).getId() + ",");
            }
            // Trims the trailing comma: ids "a" and "b" give "a,b," and then "a,b". The order
            // follows HashMap key iteration, not list order.
            shopCarIds = buffer.substring(0, buffer.lastIndexOf(","));
            //跳转到支付界面
            content_layout.showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("carIds", shopCarIds);
            map.put("type", "goods");
            // The server is asked to validate the chosen cart ids first; the ANTH_SETTLENMENT
            // response opens the order screen only on success.
            presenter.request(RequestType.POST, false, ANTH_SETTLENMENT, Api.PAY_INFO_SHOP_CAR, map, null);
        } else {
            //删除购物车中商品
            ConfirmDialog.showIos(getActivity(), "系统提示", "是否确认删选中的商品？", new ConfirmDialog.OnEvenetLisener() {
                @Override
                public void OnEvent(int result) {
                    if (result == ConfirmDialog.CONFIRM_KEY) {
                        //删除商品
                        content_layout.showLoading();
                        // Joins the ids of every selected row the same way as checkout and deletes
                        // them all in one request; the DELETE_ALL_SHOP_CAR response reloads the
                        // whole list.
                        Set<Integer> integers = selectShop.keySet();
                        StringBuffer buffer = new StringBuffer();
                        for (Integer integer : integers) {
                            buffer.append(selectShop.get(integer).getId() + ",");
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("ids", buffer.substring(0, buffer.lastIndexOf(",")));
                        presenter.request(RequestType.POST, false, DELETE_ALL_SHOP_CAR, Api.DELTE_SHOP_CAR_GOODS, map, null);
                    }
                }
            });
        }
    }

    /**
     * Outside edit mode, sets the button to "结算(n)", where n is the number of selected rows, and
     * shows the sum of price times quantity over the selection. For example, 2.50 × 3 plus 1.00 ×
     * 2 gives "￥9.50". An empty selection shows "￥0.00".
     */
    private void modifyPayCount() {
        if (!isEditStatus) {
            tv_button.setChecked(true);
            tv_button.setText("结算(" + getPayShopCount() + ")");
            float allPrice = 0;
            if (selectShop.size() > 0) {
                for (Integer key : selectShop.keySet()) {
                    ShopCarListEntity.DataBeanX.DataBean dataBean = selectShop.get(key);
                    // The sum is a float, so rounding to two places happens only when it is
                    // formatted.
                    allPrice = allPrice + dataBean.getPrice() * dataBean.getNum();
                }
                tv_price.setText("￥" + String.format("%.2f", allPrice));
            } else {
                tv_price.setText("￥0.00");
            }
        }
    }

    private int getPayShopCount() {
        return selectShop.size();
    }

    /**
     * If select-all is ticked, every row is unchecked and selectShop is cleared. Otherwise every
     * row is checked and put into selectShop under its index. An empty list only shows a toast.
     */
    private void selectAll() {
        int size = adapter.getData().size();
        if (size > 0) {
            boolean checked = ct_select_all.isChecked();
            if (checked) {
                ct_select_all.setChecked(false);
                selectShop.clear();
                for (int index = 0; index < size; index++) {
                    adapter.getData().get(index).setCheck(false);
                }

            } else {
                ct_select_all.setChecked(true);
                for (int index = 0; index < size; index++) {
                    adapter.getData().get(index).setCheck(true);
                    selectShop.put(index, adapter.getData().get(index));
                }
            }
            adapter.notifyDataSetChanged();
            modifyPayCount();
        } else {
            ToastUtils.showToast("没有可选择的商品", 1);
        }
    }

    /**
     * Handles the successful replies of the presenter's requests, switching on the request code
     * given when each request was sent.
     */
    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> map, File file) {
        switch (requestCode) {
            // Quantity update. The dialog is closed even if the server refuses the change; the new
            // count is written to the saved row only when resultState is 1.
            case ADD_SHOP_CAR://更新购物车
                ShopCarDialog shopCarDialog = this.shopCarDialog;
                if (shopCarDialog != null) {
                    shopCarDialog.close();
                }
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity.getResultState() == 1) {
                    adapter.getData().get(currentPosition).setNum(currentGoodsCount);
                    adapter.notifyItemChanged(currentPosition);
                    // A checked row is put back into selectShop with its updated entry so the
                    // total uses the new quantity.
                    if (adapter.getData().get(currentPosition).isCheck()) {
                        selectShop.put(currentPosition, adapter.getData().get(currentPosition));
                        modifyPayCount();
                    }
                    // Fetches the first 100 cart entries again purely to refresh the cache; the
                    // UPDATA_CACHE reply doesn't touch the list.
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("type", "goods");
                    map1.put("pageNum", "1");
                    map1.put("pageSize", "100");
                    map1.put("stationId", UserUtil.loadStationId());
                    presenter.request(RequestType.GET, false, UPDATA_CACHE, Api.SHOP_CAR_LIST, map1, null);
                } else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
            // Single-row delete. The deleted index is dropped from the selection, then every key
            // above it moves down by one so keys match the positions of the shortened list. For
            // example, a selection of {0, 2, 5} with row 2 deleted becomes {0, 4}.
            case DELETE_SHOP_CAR://删除购物车商品
                content_layout.showContent();
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (entity.getResultState() == 1) {
                    // The total is recomputed only when the deleted row was selected, since
                    // otherwise the selection's sum doesn't change.
                    if (selectShop.containsKey(currentPosition)) {
                        selectShop.remove(currentPosition);
                        modifyPayCount();
                    }
                    HashMap<Integer, ShopCarListEntity.DataBeanX.DataBean> shifted = new HashMap<>();
                    for (Integer key : selectShop.keySet()) {
                        shifted.put(key > currentPosition ? key - 1 : key, selectShop.get(key));
                    }
                    selectShop.clear();
                    selectShop.putAll(shifted);
                    adapter.getData().remove(currentPosition);
                    adapter.notifyDataSetChanged();
                    if (ct_select_all.isChecked()) {
                        // Select-all stays ticked only if the remaining selection is non-empty and
                        // covers every remaining row.
                        if (!(selectShop.size() > 0 && selectShop.size() == adapter.getData().size())) {
                            ct_select_all.setChecked(false);
                        }
                    }
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("type", "goods");
                    map1.put("pageNum", "1");
                    map1.put("pageSize", "100");
                    map1.put("stationId", UserUtil.loadStationId());
                    presenter.request(RequestType.GET, false, UPDATA_CACHE, Api.SHOP_CAR_LIST, map1, null);

                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            // Multi-row delete. On success the whole list is reloaded, and the loading view
            // started in closeShop is left for the reload to clear; on failure it is cleared here.
            case DELETE_ALL_SHOP_CAR:
                SaveFamilyEntity saveFamilyEntity1 = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity1.getResultState() == 1) {
                    ct_select_all.setChecked(false);
                    dateUtil.initData("stationId", UserUtil.loadStationId(),false);
                    //保存当前切换的站点id
                    lastStationId = UserUtil.loadStationId();
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity1.getMsg(), 1);
                }
                break;
            // Checkout approved: opens the order screen with the saved cart ids under request code
            // 133. The callback reloads the list whatever result code the screen returns.
            case ANTH_SETTLENMENT:
                content_layout.showContent();
                SaveFamilyEntity entity1 = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (entity1.getResultState() == 1) {//成功
                    //跳转到支付界面
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", shopCarIds);
                    bundle.putString("type", "goods");
                    bundle.putString("product_type", "购物车");
                    mystartActivityForResult(ConfirmIndentActivity.class, bundle, 133, new ActivityCallBackLisener() {
                        @Override
                        public void CallBack(int requestCode, int resultCode, Intent data) {
                            dateUtil.initData("stationId", UserUtil.loadStationId(),false);
                            //保存当前切换的站点id
                            lastStationId = UserUtil.loadStationId();
                        }
                    });
                } else {
                    ToastUtils.showToast(entity1.getMsg(), 1);
                }
                break;
            // Only successful list replies overwrite the cache, so the error fallback never reads
            // a failed reply that came from here.
            case UPDATA_CACHE:
                ShopCarListEntity shopCarListEntity = GsonUtil.BeanFormToJson(response, ShopCarListEntity.class);
                if (shopCarListEntity.getResultState().equals("1")) {
                    appCacheUtil.updataAppCache("cache_shop_car", response);
                }
                break;
        }

    }

    /**
     * For every request code, a server failure hides the loading view, closes the quantity dialog
     * and shows a toast.
     */
    @Override
    public void onViewFailure(int requestCode, int responseCode, IOException e) {
        content_layout.showContent();
        ShopCarDialog shopCarDialog = this.shopCarDialog;
        if (shopCarDialog != null) {
            shopCarDialog.close();
        }
        ToastUtils.showToast("服务器繁忙", 1);
    }

    /**
     * Same handling as onViewFailure, but for network errors, with its own toast.
     */
    @Override
    public void onViewNetWorkError(int requestCode) {
        content_layout.showContent();
        ShopCarDialog shopCarDialog = this.shopCarDialog;
        if (shopCarDialog != null) {
            shopCarDialog.close();
        }
        ToastUtils.showToast("网络错误", 1);
    }

    @Override
    public void startRequest(int requestCode) {


    }

    /**
     * First-page result from ListDateUtil. It caches the reply, replaces the rows and resets the
     * selection, because old position keys would no longer match. It returns true only when the
     * server reports more than one page.
     */
    @Override
    public boolean refresh(String response) {
        content_layout.showContent();
        ShopCarListEntity shopCarListEntity = GsonUtil.BeanFormToJson(response, ShopCarListEntity.class);
        if (shopCarListEntity.getResultState().equals("1")) {
            appCacheUtil.updataAppCache("cache_shop_car", response);
            adapter.setData(shopCarListEntity.getData().getData());
            selectShop.clear();
            ct_select_all.setChecked(false);
            modifyPayCount();
            if (shopCarListEntity.getData().getOtherData().getPages() > 1) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Appends a later page of rows without touching selectShop, so existing keys stay valid
     * because new rows go after them.
     */
    @Override
    public boolean loadmore(int currentPage, String response) {
        ShopCarListEntity shopCarListEntity = GsonUtil.BeanFormToJson(response, ShopCarListEntity.class);
        if (shopCarListEntity.getResultState().equals("1")) {
            if (shopCarListEntity.getData().getData().size() > 0) {
                adapter.addData(shopCarListEntity.getData().getData());
            }

            // Returns true while the server's page count reaches the requested page.
            if (shopCarListEntity.getData().getOtherData().getPages() >= currentPage) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Callback from the quantity dialog. An unchanged number just closes the dialog; a new one is
     * saved for the response and sent to the server, which closes the dialog when it answers.
     */
    @Override
    public void OnNumber(ShopCarListEntity.DataBeanX.DataBean entity, int number, int position) {
        if (entity.getNum() != number) {
            currentPosition = position;
            currentGoodsCount = number;
            updateGoodsCount(entity, number, false);
        } else {
            shopCarDialog.close();
        }

    }

    /**
     * Sends the row's cart id, goods id, product id, new quantity and the current station id. The
     * reply comes back as ADD_SHOP_CAR, which applies currentGoodsCount at currentPosition, so
     * both must be set before calling.
     */
    private void updateGoodsCount(ShopCarListEntity.DataBeanX.DataBean dataBean, int number, boolean showLoading) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", dataBean.getId());
        map.put("goodsId", dataBean.getGoodsId());
        map.put("num", number + "");
        map.put("productId", dataBean.getProductId());
        map.put("stationId", UserUtil.loadStationId());
        presenter.request(RequestType.POST, showLoading, ADD_SHOP_CAR, Api.ADD_SHOP_CAR, map, null);
    }


    /**
     * Unregisters from EventBus to match the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
