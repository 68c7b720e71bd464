/*
 * Lists promotion goods for the stored station, paged by ListDateUtil with goodsType "promotion".
 * Each row shows the sale price and original price, plus a progress bar and percentage of units
 * sold out of stock plus sales. The grid has one column until a non-empty first page arrives and
 * two columns after that. The title bar's right button shares a page link for the station, using
 * the first listed item's image.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.GoodsListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class MorePromotionListActivity extends BaseActivity implements ListDateUtil.DataLisener {

    /**
     * These views are assigned by the view binding before initView runs.
     */
    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    AppTitleBar titleBar;
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    private String stationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_promotion_list;
    }

    protected void initView() {
        super.initView();
        stationId= UserUtil.loadStationId();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.more_promotion_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("stationId", stationId);
        map.put("goodsType", "promotion");
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.GOODS_LIST, map, this);
        // The cast requires the recycler's layout manager to be a GridLayoutManager. The list
        // starts with one column until refresh sees data.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recycler.getLayoutManager();
        gridLayoutManager.setSpanCount(1);
    }

    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder viewHolder, GoodsListEntity.DataBeanX.DataBean item, int i) {
                ImageView ivNoGoods=viewHolder.getView(R.id.ivNoGoods);
                // The no-goods mark is shown only when totalNum is 0 or less.
                ivNoGoods.setVisibility(item.getTotalNum()>0? View.INVISIBLE:View.VISIBLE);
                viewHolder.setViewHeight(R.id.layoutImg, DisplayUtil.dip2px(36), 2, 1, 1);
                viewHolder.setImageView(R.id.rf_shop_iamge, Api.SERVICE_IP + item.getFirstImg());
                viewHolder.setText(R.id.tv_goods_name, item.getGoodsName());
                viewHolder.setText(R.id.tv_pay_count, "已售" + item.getSales());
                viewHolder.setText(R.id.tv_price, "￥" + String.format("%.2f", item.getPrice()));
                viewHolder.setText(R.id.tv_old_price, "￥" + String.format("%.2f", item.getOriginalPrice()));
                ProgressBar showPhoto = viewHolder.getView(R.id.pb_progress);
                // The guard skips the ratio and progress bar when stock plus sales is 0, which
                // avoids dividing by zero.
                if ((item.getTotalNum() + item.getSales()) > 0) {
                    // Multiplying by 1f forces float division. For example, sales = 30 and
                    // totalNum = 70 give 30 / 100 * 100, shown as 已抢30.00%.
                    viewHolder.setText(R.id.tv_bili, "已抢" + String.format("%.2f", 1f * item.getSales() / (item.getTotalNum() + item.getSales()) * 100) + "%");
                    // The bar's maximum is stock plus sales and its progress is sales, so 30 and
                    // 70 fill it to 30 out of 100.
                    showPhoto.setMax(item.getTotalNum() + item.getSales());
                    showPhoto.setProgress(item.getSales());
                }
                viewHolder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        });
    }

    /**
     * Bound by the view binding to the left and right title buttons.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                String iamge;
                // The first item's image is used for the share when the list has data; otherwise
                // the image path is empty.
                if (adapter.getData().size() > 0) {
                    iamge=adapter.getData().get(0).getFirstImg();
                } else {
                    iamge = "";
                }
                // The shared link points at the share page on the API host, with the station id as
                // a query parameter.
                SharedDialg.ShowShared(this, "惠民优享", Api.API_IP+"share/vip.html?stationId="+stationId, "超值划算", Api.SERVICE_IP + iamge);
                break;
        }
    }

    /**
     * Replaces the list with the first page. An empty page switches to one column and returns
     * false. Otherwise it switches to two columns and returns true only when pages is greater than
     * 1.
     */
    @Override
    public boolean refresh(String data) {
        GoodsListEntity goodsListEntity = GsonUtil.BeanFormToJson(data, GoodsListEntity.class);
        if (goodsListEntity.getResultState().equals("1")) {
            adapter.setData(goodsListEntity.getData().getData());
            if (adapter.getData().size() <= 0) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recycler.getLayoutManager();
                gridLayoutManager.setSpanCount(1);
                return false;
            }
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recycler.getLayoutManager();
            gridLayoutManager.setSpanCount(2);
            if (goodsListEntity.getData().getOtherData().getPages() > 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Appends the page as delivered. It returns true while pages is at least page, so pages = 2
     * gives true for page 2 and false for page 3.
     */
    @Override
    public boolean loadmore(int page, String data) {
        GoodsListEntity goodsListEntity = GsonUtil.BeanFormToJson(data, GoodsListEntity.class);
        if (goodsListEntity.getResultState().equals("1")) {
            adapter.addData(goodsListEntity.getData().getData());
            if (goodsListEntity.getData().getOtherData().getPages() >= page) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
