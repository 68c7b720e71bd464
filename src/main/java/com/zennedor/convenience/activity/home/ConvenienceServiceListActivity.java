/*
 * Lists the shops of one service type and opens the detail screen when a row is tapped. The intent
 * extras select the title, shop type and community used in the request. initView builds the
 * adapter and a ListDateUtil that holds the request parameters. initData starts the first fetch.
 * ListDateUtil then hands each JSON response to refresh or loadmore, which fill the adapter and
 * return true only while the response reports more pages. addLisener must run after initView
 * because it uses the adapter and dateUtil that initView creates.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ShopSettledEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class ConvenienceServiceListActivity extends CBaseActivity implements ListDateUtil.DataLisener{


    /**
     * These four view fields are assigned by ConvenienceServiceListActivity_ViewBinding before
     * initView uses them.
     */
    QyRecyclerView recycler;

    SmartRefreshLayout refresh;

    ContentLayout content_layout;

    AppTitleBar titleBar;

    /**
     * type is shown as the title, id is sent as shopType and commentId is sent as comId; all three
     * come from the launching intent and may be null if the extra is absent.
     */
    private String type;
    private String id;
    private String commentId;
    private BaseRecyclerViewAdapter<ShopSettledEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenience_service_list;
    }

    @Override
    protected void initView() {
        super.initView();

        type=getIntent().getStringExtra("type");
        id=getIntent().getStringExtra("id");
        commentId=getIntent().getStringExtra("commentId");
        // Applies the status bar style to the title bar's root.
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        titleBar.setTitleText(type);

        adapter=new BaseRecyclerViewAdapter<ShopSettledEntity.DataBeanX.DataBean>(this,R.layout.convenience_service_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String,String> map=new HashMap<>();
        map.put("comId",commentId);
        map.put("shopType",id);
        // The parameter map is handed over once; later page requests made by ListDateUtil use
        // these same comId and shopType values.
        dateUtil=new ListDateUtil(this,content_layout,refresh, Api.GET_SHOP_LIST,map,this);
    }
    @Override
    protected void initData() {
        super.initData();
        // Starts the first page request; the JSON result comes back through refresh.
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ShopSettledEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ShopSettledEntity.DataBeanX.DataBean dataBean, int position) {
                // The item image path from the server is relative, so it is prefixed with
                // Api.SERVICE_IP to form the full address.
                holder.setImageView(R.id.item_image,Api.SERVICE_IP+dataBean.getImg());
                holder.setText(R.id.item_name,dataBean.getShopName());
                holder.setText(R.id.tv_content,dataBean.getRemarks());
                // Distance is shown only when the user's latitude and the shop's latitude and
                // longitude are all positive; otherwise a default text is shown. AMap's line
                // distance is in meters, so dividing by 1000 gives kilometers: 2345.6 m becomes
                // 2.3456, printed as "2.35" with the km suffix.
                if (UserUtil.getLocation()[0]>0&&dataBean.getLat()>0&& dataBean.getLon()>0){
                    holder.setText(R.id.tv_juli, String.format("%.2f",  AMapUtils.calculateLineDistance(new LatLng(UserUtil.getLocation()[0],UserUtil.getLocation()[1]),new LatLng( dataBean.getLat(), dataBean.getLon())) * 1.0 / 1000.0) + "公里");
                }else {
                    holder.setText(R.id.tv_juli, getResources().getString(R.string.default_location));
                }
                holder.setText(R.id.tv_type,dataBean.getShopTypeName());
                // Appending an empty string turns the numeric counts into text for setText.
                holder.setText(R.id.tv_brow_num,dataBean.getBrowseNum()+"");
                holder.setText(R.id.tv_count,dataBean.getConsultNum()+"");
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        // Only the shop id is passed; the detail screen reads it from the bundle
                        // under the key "id".
                        bundle.putString("id",dataBean.getId());
                        mystartActivity(ConvenienceServiceInfoActivity.class,bundle);
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int code) {
                super.OnErrorClick(code);
                // Tapping the error state retries from the first page.
                dateUtil.initData();
            }
        });
    }
    /**
     * Invoked by the view binding for the back button; ids not listed here are ignored.
     */
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }


    @Override
    public boolean refresh(String json) {
        // A resultState other than "1" leaves the adapter unchanged and reports no further pages.
        ShopSettledEntity entitys= GsonUtil.BeanFormToJson(json,ShopSettledEntity.class);
        if (entitys.getResultState().equals("1")) {
            // setData replaces the current rows, as a refresh starts the list over.
            adapter.setData(entitys.getData().getData());
            // Example: pages 3 returns true so loading more stays possible; pages 1 returns false.
            if (entitys.getData().getOtherData().getPages()>1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int i, String json) {
        // 添加数据到最后面的列表
        final ShopSettledEntity entity = GsonUtil.BeanFormToJson(json, ShopSettledEntity.class);
        if (entity.getResultState().equals("1")) {
            // Rows are appended only when the page is non-empty, so an empty page adds nothing.
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // i is the page just loaded; with pages 3, i 3 returns true and i 4 returns false.
            if (entity.getData().getOtherData().getPages() >= i) {
                return true;
            }
        }
        return false;
    }
}
