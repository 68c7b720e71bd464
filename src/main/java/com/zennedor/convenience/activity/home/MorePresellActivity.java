/*
 * Lists pre-sale goods for the user's stored station, paged by ListDateUtil from the goods-list
 * endpoint with goodsType "advance". Each row shows whether the item is out of stock, a live
 * countdown to the sale end, the end time, the price and the number pre-sold. Tapping the buy
 * button or the row opens GoodsInfoActivity with the goods id. refresh and loadmore parse each
 * page and tell ListDateUtil whether more pages can be fetched.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.GoodsListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.TimeFormatUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class MorePresellActivity extends BaseActivity implements ListDateUtil.DataLisener {
    /**
     * These views are assigned by MorePresellActivity_ViewBinding before initView uses them.
     */
    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    AppTitleBar titleBar;
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    private String stationId;

    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.more_presell_item_layout);
        recycler.setAdapter(adapter);
        // The station id is read once and sent as a filter with every page request.
        stationId = UserUtil.loadStationId();
        HashMap<String, String> map = new HashMap<>();
        map.put("stationId", stationId);
        map.put("goodsType", "advance");
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.GOODS_LIST, map, this);
    }

    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder viewHolder,  GoodsListEntity.DataBeanX.DataBean item , int i) {
                ImageView ivNoGoods=viewHolder.getView(R.id.ivNoGoods);
                // The no-goods mark is shown when totalNum is 0 or less. INVISIBLE keeps its
                // space, so the row layout does not shift.
                ivNoGoods.setVisibility(item.getTotalNum()>0? View.INVISIBLE:View.VISIBLE);
                viewHolder.setImageView(R.id.goods_image, Api.SERVICE_IP + item.getFirstImg());
                viewHolder.setText(R.id.tv_shop_name, item.getGoodsName());
                viewHolder.setText(R.id.tv_pay_count, "已预售：" + item.getSales());
                CountdownView countdownView = viewHolder.getView(R.id.countdown);
                // Milliseconds left until the end time. For example, an end time 90 seconds ahead
                // gives 90000. If the end time has passed, the value is negative.
                long time = TimeFormatUtil.getStringToDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss")-System.currentTimeMillis();
                countdownView.start(time);

                // The same end-time string is parsed again, this time as a date, to produce the
                // formatted text.
                viewHolder.setText(R.id.tv_time, "结束时间：" + GoodsTimeFormatUtil.formerlytime(TimeFormatUtil.string2date(item.getEndTime(), "yyyy-MM-dd HH:mm:ss")));
                // Formatted to two decimals using the default locale, so a price of 12.5 shows as
                // 12.50.
                viewHolder.setText(R.id.tv_price, "￥" + String.format("%.2f", item.getPrice()));
                // Both the buy button and the whole row open the goods detail with the same id.
                viewHolder.setOnClickLisener(R.id.tv_bay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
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

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;

        }
    }

    /**
     * Returns false when the first page holds 10 or fewer items, whatever the page count. For
     * example, 8 items with pages = 2 gives false, and 12 items with pages = 2 gives true. A
     * resultState other than "1" leaves the list unchanged.
     */
    @Override
    public boolean refresh(String data) {
        GoodsListEntity goodsListEntity = GsonUtil.BeanFormToJson(data, GoodsListEntity.class);
        if (goodsListEntity.getResultState().equals("1")) {
            adapter.setData(goodsListEntity.getData().getData());
            if (adapter.getData().size() <= 10) {
                return false;
            }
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
     * Appends every page without checking whether it is empty. It returns true while pages is at
     * least page, so pages = 2 gives true for page 2 and false for page 3.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_presell;
    }
}
