/*
 * Lists shops in a recycler view; each row opens GoodsInfoActivity with an id taken from the row
 * position. initView sets up the adapter, initData supplies the rows, and addLisener binds each
 * row's image size and click. The title bar's left button goes back through OnClick.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends CBaseActivity {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    private BaseRecyclerViewAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this,R.layout.shop_list_item_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        List<String> list = new ArrayList<>();
        // Ten empty strings give ten rows; the bind callback never reads the item text.
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        adapter.setData(list);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String item, int position) {
                // Each bound row sizes its image from a 36 dp base converted to pixels.
                holder.setViewHeight(R.id.rf_shop_iamge, DisplayUtil.dip2px(36), 2, 1, 1);
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is the 1-based row number as text, so the third row (position 2)
                        // sends "3".
                        bundle.putString("id",""+(position+1));
                        mystartActivity(GoodsInfoActivity.class,bundle);
                    }
                });
            }
        });
    }

    /**
     * Reached through the binding class's click listener on ll_left_btn.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }
}
