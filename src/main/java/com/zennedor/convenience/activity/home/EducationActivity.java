/*
 * Shows the subcategories of one service category in a grid and starts the application flow for
 * it. initView sets up the adapter and a ListDateUtil that requests the level-1 category tree with
 * page size 100 and no load more. refresh picks the category whose name matches a fixed label,
 * shows its subcategories and records its id in settledType. Tapping a subcategory opens
 * ConvenienceServiceListActivity. The apply button sends commentId and settledType to
 * ApplyConvenienceActivity.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ShopItemEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class EducationActivity extends CBaseActivity implements ListDateUtil.DataLisener {
    QyRecyclerView recycler;
    SmartRefreshLayout refresh;
    ContentLayout content_layout;
    AppTitleBar titleBar;

    private BaseRecyclerViewAdapter<ShopItemEntity.DataBean.SonListBean> adapter;
    private ListDateUtil dateUtil;

    /**
     * Set only in refresh when a matching category is found; stays null until then.
     */
    private String settledType;
    private String commentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    protected void initView() {
        super.initView();

        commentId=getIntent().getStringExtra("commentId");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // The third layout is shown by the adapter when it has no data.
        adapter = new BaseRecyclerViewAdapter<>(this,R.layout.shop_item_layout,R.layout.empty_layout);
        // The whole tree comes in one request, so loading more is turned off and loadmore always
        // returns false.
        refresh.setEnableLoadMore(false);
        recycler.setAdapter(adapter);

        HashMap<String, String> map = new HashMap<>();
        map.put("dataType", "settledType");
        map.put("level", "1");
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.GET_LOACATION_TREE, map, this);
        // A page size of 100 is meant to fetch every category in the single request.
        dateUtil.setPageSize(100);

        ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_apply:
                // Stops here when the user is not logged in; the login check handles what the user
                // sees.
                if (!UserUtil.hashLogin(this))return;
                // An empty adapter means no matching category with subcategories was loaded, so
                // there is nothing to apply for.
                if (adapter.getData().size()<=0){
                    ToastUtils.showToast("没有可申请的商家类型",1);
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("commentId",commentId);
                // Non-empty adapter data can come only from a matched category, so settledType is
                // set when this line runs.
                bundle.putString("settledType",settledType);
                mystartActivity(ApplyConvenienceActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int code) {
                super.OnErrorClick(code);
                dateUtil.initData();
            }
        });
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ShopItemEntity.DataBean.SonListBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ShopItemEntity.DataBean.SonListBean sonListBean, int position) {
                holder.setImageView(R.id.im_icon,Api.SERVICE_IP+sonListBean.getIcon());
                holder.setText(R.id.tv_name,sonListBean.getName());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        // The subcategory name becomes the list screen's title and its id becomes
                        // that screen's shopType parameter.
                        bundle.putString("type",sonListBean.getName());
                        bundle.putString("id",sonListBean.getId());
                        bundle.putString("commentId",commentId);
                        mystartActivity(ConvenienceServiceListActivity.class,bundle);
                    }
                });
            }
        });
    }

    @Override
    public boolean refresh(String json) {
        final ShopItemEntity itemEntity = GsonUtil.BeanFormToJson(json, ShopItemEntity.class);
        if (itemEntity.getResultState().equals("1")){
            ShopItemEntity.DataBean dataBean=null;
            // The first category whose name equals the label wins; later ones with the same name
            // are ignored.
            for (int i = 0; i <itemEntity.getData().size() ; i++) {
                if (itemEntity.getData().get(i).getName().equals("教育培训")){
                    dataBean=itemEntity.getData().get(i);
                    settledType=itemEntity.getData().get(i).getId();
                    break;
                }
            }
            // When no category matches, the adapter keeps whatever rows it already had.
            if (dataBean != null) {
                adapter.setData(dataBean.getSonList());
            }
            // One column lets the empty layout span the full width; three columns are used once
            // there are rows.
            if (adapter.getData().size()<=0){
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
            } else {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(3);
            }
        }else {
            // Any resultState other than "1" shows the server's message and leaves the list as it
            // was.
            ToastUtils.showToast(itemEntity.getMsg(),1);
        }
        // Always false, because the single request already holds all the data.
        return false;
    }

    @Override
    public boolean loadmore(int i, String json) {
        // Never called with data to add, since load more is disabled in initView.
        return false;
    }
}
