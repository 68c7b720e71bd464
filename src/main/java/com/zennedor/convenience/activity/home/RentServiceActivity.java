/*
 * Shows a paged list of rental services for the station id stored by UserUtil. ListDateUtil issues
 * the list requests with that station id and passes each JSON page back through refresh for the
 * first page and loadmore for later pages. Each callback fills the adapter and returns whether the
 * response reports further pages, and tapping a row opens the detail screen with that row's bean.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.RentListEntity;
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

/**
 * 租赁服务
 */
public class RentServiceActivity extends CBaseActivity implements ListDateUtil.DataLisener {

    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    AppTitleBar titleBar;

    private ListDateUtil dateUtil;
    private BaseRecyclerViewAdapter<RentListEntity.DataBeanX.DataBean> adapter;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // The adapter starts empty; its rows are drawn by the binder that addLisener installs.
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.rent_service_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        // The station id is read once here, so the list stays tied to this station for the
        // activity's lifetime.
        map.put("stationId", UserUtil.loadStationId());
        // initData dereferences dateUtil, so it has to be built here, before that call.
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.RENT_SERVICE_LIST, map, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_service;
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<RentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, RentListEntity.DataBeanX.DataBean bean, int position) {
                // The image field holds a relative path that is prefixed with Api.SERVICE_IP.
                holder.setImageView(R.id.item_iamge, Api.SERVICE_IP + bean.getImg());
                holder.setText(R.id.item_name, bean.getServiceName());
                holder.setText(R.id.tv_count, bean.getRentNum() + "人已租用");
                // Every row shows the same fixed price label.
                holder.setText(R.id.tv_type, "免费");
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole bean goes to the detail screen as a Serializable under the key
                        // "info".
                        bundle.putSerializable("info", bean);
                        mystartActivity(RentServiceInfoActivity.class, bundle);
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int id) {
                super.OnErrorClick(id);
                // Retrying after an error restarts the list from its first page.
                dateUtil.initData();
            }
        });
    }

    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    @Override
    public boolean refresh(String json) {
        RentListEntity entity = GsonUtil.BeanFormToJson(json, RentListEntity.class);
        // A response whose resultState is not "1" leaves the adapter unchanged and returns false.
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // For example, pages 1 returns false, while pages 3 returns true so that more pages
            // can be requested.
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String json) {
        RentListEntity entity = GsonUtil.BeanFormToJson(json, RentListEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page appends nothing but can still return true if pages is at least page.
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // For example, pages 3 with page 3 returns true, and page 4 returns false.
            if (entity.getData().getOtherData().getPages() >= page) {
                return true;
            }
        }
        return false;
    }
}
