/*
 * Shows a list of stations and hands the one the user taps back to the calling screen. If a saved
 * location exists it pages through nearby stations with that latitude and longitude, 50 per page;
 * if not, it asks for a single default station. ListDateUtil performs the requests and passes the
 * response text to refresh and loadmore, which parse it according to isDefault. Each row shows the
 * straight-line distance from the user's location to the station in kilometres. Tapping a row
 * returns the station id, community id and name with result code 102 and closes the screen.
 */
package com.zennedor.convenience.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.DefaultStationEntity;
import com.zennedor.convenience.entity.StationListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 附近站点
 */
public class NearbySiteActivity extends BaseActivity implements ListDateUtil.DataLisener {

    /**
     * The views are filled in by NearbySiteActivity_ViewBinding, so they stay null until the
     * binding has run.
     */
    QyRecyclerView recycler;
    ContentLayout content_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;


    private BaseRecyclerViewAdapter<DefaultStationEntity.DataBean> adapter;

    /**
     * Both coordinates stay as strings because they go straight into the request parameters, and
     * an empty value switches initData to the default-station request.
     */
    private String lat;  //纬度
    private String lon;  //经度
    /**
     * Set in initData and read in refresh to choose which entity shape to parse: a single station
     * when true, a paged list when false.
     */
    private boolean isDefault;
    private ListDateUtil dateUtil;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_site;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // The saved location defaults to an empty string when nothing is stored, and initData
        // depends on these reads having happened first.
        lat = (String) SharedPreferencesUtils.getParam("current_lat", "");
        lon = (String) SharedPreferencesUtils.getParam("current_long", "");
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.nearbysite_item_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both coordinates must be non-empty; if either is missing the request falls back to the
        // default station and sends no parameters.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)){
            isDefault = false;
            HashMap<String,String> param = new HashMap<>();
            param.put("lat",lat);
            param.put("lon",lon);
            dateUtil = new ListDateUtil(this,content_layout,refresh, Api.GET_STATION_LIST,param,this);
        }else {
            isDefault = true;
            dateUtil = new ListDateUtil(this,content_layout,refresh, Api.GET_DEFAULT_STATION,null,this);
        }
        // Page size 50 matches the threshold that refresh uses to decide whether another page may
        // exist.
        dateUtil.setPageSize(50);
        dateUtil.initData();
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<DefaultStationEntity.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder mholder, DefaultStationEntity.DataBean dataBean, int posion) {
                mholder.setImageView(R.id.item_cove,Api.SERVICE_IP+dataBean.getImg());
                mholder.setText(R.id.tv_item_name,dataBean.getName());
                mholder.setText(R.id.tv_address,dataBean.getAddress());
                // The distance comes back in metres and is divided by 1000, so 1234.5 m shows as
                // "1.23公里". Element 0 of the user location is used as latitude and element 1 as
                // longitude, and each station's lat and lon must parse as decimal numbers.
                mholder.setText(R.id.tv_distance,String.format("%.2f",(AMapUtils.calculateLineDistance(new LatLng(UserUtil.getLocation()[0], UserUtil.getLocation()[1]), new LatLng(Double.parseDouble(dataBean.getLat()), Double.parseDouble(dataBean.getLon()))))*1.0/1000 )+"公里");
                mholder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("stationId",dataBean.getId());
                        bundle.putString("communityId",dataBean.getCommunityId());
                        bundle.putString("name",dataBean.getName());
                        intent.putExtras(bundle);
                        // Result code 102 plus the three extras is what the calling screen
                        // receives in its activity result once finish() closes this one.
                        setResult(102,intent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public boolean refresh(String data) {
        // The default response carries a single station object, so it is wrapped in a one-element
        // list, and false is returned so no further pages are requested.
        if (isDefault){
            DefaultStationEntity entity = GsonUtil.BeanFormToJson(data,DefaultStationEntity.class);
            if (entity.getResultState().equals("1")){
                List<DefaultStationEntity.DataBean> lists = new ArrayList<>();
                lists.add(entity.getData());
                adapter.setData(lists);
            }else {
                ToastUtils.showToast(entity.getMsg(),1);
            }
            return false;
        }else {
            StationListEntity entity = GsonUtil.BeanFormToJson(data, StationListEntity.class);
            if (entity.getResultState().equals("1")) {
                adapter.setData(entity.getData().getData());
                // True only if the first page holds the full requested 50 stations. A failed
                // resultState returns false with no toast.
                if (entity.getData().getData().size()>=50){
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean loadmore(int pager, String data) {
        StationListEntity entity = GsonUtil.BeanFormToJson(data, StationListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.addData(entity.getData().getData());
            // More pages are allowed while the server's total page count is at least the requested
            // page; with 3 pages, pager 3 gives true and pager 4 gives false.
            if (entity.getData().getOtherData().getPages()>=pager){
                return true;
            }
        }
        return false;
    }
}
