/*
 * Shows two fixed image tiles, titled 租用服务 and 生活无忧. Their image paths come from the CommunityBean
 * passed as the intent extra "info". initView builds the adapter, and initData creates the two
 * entries in a fixed order. The row binder in addLisener sizes each tile, loads its image from the
 * server, hides the name, and on tap opens RentServiceActivity or LifeNotWorriedActivity by
 * matching the entry's title.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.CommunityHealthEntity;
import com.zennedor.convenience.entity.HomePageEntity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommunityHealthActivity extends CBaseActivity {

    QyRecyclerView recycler;
    ContentLayout content_layout;
    AppTitleBar titleBar;

    private BaseRecyclerViewAdapter<CommunityHealthEntity> adapter;
    private HomePageEntity.DataBean.CommunityBean communityBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_health;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // A missing extra leaves communityBean null. The entries then get titles but no paths.
        communityBean = (HomePageEntity.DataBean.CommunityBean) getIntent().getSerializableExtra("info");
        adapter = new BaseRecyclerViewAdapter<CommunityHealthEntity>(this, R.layout.community_health_item_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        List<CommunityHealthEntity> list = new ArrayList<>();
        // Always builds exactly two entries, one per index. Index 0 is rent service and index 1 is
        // the life tile.
        for (int i = 0; i < 2; i++) {
            CommunityHealthEntity entity = new CommunityHealthEntity();
            if (i == 0) {
                entity.setTitle("租用服务");
                if (communityBean != null) {
                    entity.setPath(communityBean.getRentService());
                }
            } else if (i == 1) {
                entity.setTitle("生活无忧");
                if (communityBean != null) {
                    entity.setPath(communityBean.getLife());
                }
            }
            list.add(entity);
        }
        adapter.setData(list);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommunityHealthEntity>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, CommunityHealthEntity bean, int position) {
                // Sizes the tile root through holder.setViewHeight from 24dp and the 345 and 180
                // figures. The name view is then hidden, so only the image shows.
                holder.setViewHeight(R.id.re_root, DisplayUtil.dip2px(24), 1, 345, 180);
                holder.setImageView(R.id.item_iamge, Api.SERVICE_IP + bean.getPath());
                holder.setVisibility(R.id.item_name, View.GONE);
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The routing depends on the title strings set in initData matching these
                        // case labels exactly. A title that matches neither does nothing on tap.
                        switch (bean.getTitle()) {
                            case "租用服务":
                                mystartActivity(RentServiceActivity.class);
                                break;
                            case "生活无忧":
                                mystartActivity(LifeNotWorriedActivity.class);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Only the title bar's left button is handled, and it acts like the system back key.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }
}
