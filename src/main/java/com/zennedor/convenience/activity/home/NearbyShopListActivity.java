/*
 * Shows ten empty rows under a title taken from the type intent extra, and tapping any row opens
 * BusinessInfoActivity. initView sets up the title bar and adapter, initData fills the rows, and
 * addLisener attaches the row clicks.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NearbyShopListActivity extends CBaseActivity {
    QyRecyclerView recycler;
    ContentLayout content_layout;
    AppTitleBar titleBar;
    private BaseRecyclerViewAdapter<String> adapter;
    private String type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_shop_list;
    }
    @Override
    protected void initView() {
        super.initView();
        type=getIntent().getStringExtra("type");
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        titleBar.setTitleText(type);
        adapter=new BaseRecyclerViewAdapter<>(this,R.layout.convenience_service_item_layout);
        recycler.setAdapter(adapter);
    }
    @Override
    protected void initData() {
        super.initData();
        List<String> strings=new ArrayList<>();
        // Adds ten empty strings. The bind callback never reads the row value, so each row shows
        // only its layout.
        for(int i=0;i<10;i++)
            strings.add("");
        adapter.setData(strings);
    }
    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder, String bean, int i) {
                // Every row opens the same screen with no extras, whatever its position.
                baseViewHolder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mystartActivity(BusinessInfoActivity.class);
                    }
                });
            }
        });
    }
    /**
     * Handles only the left title-bar button, which goes back.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }
}
