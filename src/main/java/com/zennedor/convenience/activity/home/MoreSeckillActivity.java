/*
 * Lists goods of type skill for one activity id, taken from the activityId intent extra, with a
 * countdown to each item's end time. initView reads the id and the station, creates the adapter
 * and starts with one column. initData builds the request map and a ListDateUtil, which calls back
 * into refresh for the first page and into loadmore for later pages. refresh replaces the
 * adapter's data and reports whether more pages exist. loadmore appends data and reports whether
 * to keep loading. Tapping an item opens GoodsInfoActivity with the goods id.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.GoodsListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.SurplusTimeView;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.TimeFormatUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.HashMap;

public class MoreSeckillActivity extends BaseActivity implements ListDateUtil.DataLisener{

    AppTitleBar titleBar;
    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> adapter;
    /**
     * Set from the intent in initView. When it is empty or absent, no request is made and the list
     * stays empty.
     */
    private String activityId;
    /**
     * Remains null if activityId was empty.
     */
    private ListDateUtil dateUtil;
    private String stationId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_seckill;
    }

    @Override
    protected void initView() {
        super.initView();
        activityId=getIntent().getStringExtra("activityId");
        // Read once here and sent in the request map.
        stationId= UserUtil.loadStationId();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);

        adapter=new BaseRecyclerViewAdapter<>(this,R.layout.moreseckill_item_layout);
        recycler.setAdapter(adapter);
        // The cast requires the recycler's layout manager to be a GridLayoutManager. refresh later
        // switches it to two columns once items arrive.
        GridLayoutManager manager= (GridLayoutManager) recycler.getLayoutManager();
        manager.setSpanCount(1);
    }

    @Override
    protected void initData() {
        super.initData();
        if(!TextUtils.isEmpty(activityId)){
            HashMap<String,String> map=new HashMap<>();
            map.put("activityId",activityId);
            map.put("goodsType","skill");
            map.put("stationId",stationId);
            dateUtil=new ListDateUtil(this,content_layout,refresh,Api.GOODS_LIST,map,this);
        }
        // no list loader exists without an activity id
        if(dateUtil!=null){
            dateUtil.initData();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Uses adapter, so initView must already have created it.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder, final GoodsListEntity.DataBeanX.DataBean bean, int i) {
                ImageView ivNoGoods=(ImageView) baseViewHolder.getView(R.id.ivNoGoods);
                // The no-goods marker shows when totalNum is zero or below: 0 shows it and 3 hides
                // it. INVISIBLE keeps the marker's space in the row.
                ivNoGoods.setVisibility(bean.getTotalNum()>0?View.INVISIBLE:View.VISIBLE);

                SurplusTimeView view= (SurplusTimeView) baseViewHolder.getView(R.id.surplus_time);

                baseViewHolder.setViewHeight(R.id.layoutImg, DisplayUtil.dip2px(36),2,1,1);
                baseViewHolder.setImageView(R.id.rf_shop_iamge,Api.SERVICE_IP+bean.getFirstImg());
                baseViewHolder.setText(R.id.tv_goods_name,bean.getGoodsName());
                baseViewHolder.setText(R.id.tv_pay_count,"已售"+bean.getSales());
                // Prices are parsed to float and shown with two decimals, so 12.5 becomes ￥12.50.
                baseViewHolder.setText(R.id.tv_price,"￥"+String.format("%.2f", Float.valueOf(bean.getPrice())));
                baseViewHolder.setText(R.id.tv_old_price,"￥"+String.format("%.2f", Float.valueOf(bean.getOriginalPrice())));

                // The countdown starts only when endTime parses in the yyyy-MM-dd HH:mm:ss
                // pattern. Otherwise startCountDown is not called for this row.
                Date date= TimeFormatUtil.string2date(bean.getEndTime(),"yyyy-MM-dd HH:mm:ss");
                if(date!=null){
                    view.startCountDown(date.getTime());
                }

                baseViewHolder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",bean.getId());
                        mystartActivity(GoodsInfoActivity.class,bundle);
                    }
                });
            }
        });
    }

    @Override
    public boolean refresh(String result) {
        boolean hasMore=false;
        GoodsListEntity bean= GsonUtil.BeanFormToJson(result,GoodsListEntity.class);
        // Any result state other than "1" leaves the list untouched and reports no more pages.
        if(bean.getResultState().equals("1")){

            adapter.setData(bean.getData().getData());

            // Two columns when there are items, one column otherwise.
            if(adapter.getData().size()>0){
                GridLayoutManager manager= (GridLayoutManager) recycler.getLayoutManager();
                manager.setSpanCount(2);

                // More pages exist only when the server reports more than one page: pages 3 gives
                // true, and pages 1 gives false.
                if(bean.getData().getOtherData().getPages() > 1){
                    //需要上拉加载功能
                    hasMore=true;
                }
            }else{
                GridLayoutManager manager= (GridLayoutManager) recycler.getLayoutManager();
                manager.setSpanCount(1);
            }

        }
        return hasMore;
    }

    @Override
    public boolean loadmore(int i, String result) {
        GoodsListEntity bean= GsonUtil.BeanFormToJson(result,GoodsListEntity.class);
        if(bean.getResultState().equals("1")){
            adapter.addData(bean.getData().getData());

            // Keeps loading while the reported page count is at least the page number i. With
            // pages 3, i of 3 returns true and i of 4 returns false.
            if(bean.getData().getOtherData().getPages()>=i){
                return true;
            }
        }
        return false;
    }

    /**
     * Only the left title-bar button is handled, and it goes back.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

}
