/*
 * Shows the sub-categories of one merchant category as a grid of icons. Each tile opens a listing
 * screen, and the apply button opens an application screen. initView builds the adapter and a
 * ListDateUtil over the location-tree API with dataType settledType and level 1. initData starts
 * that request, and ListDateUtil hands the response to refresh, which fills the adapter and
 * records settledType for OnClick. commentId comes from the launching intent and is passed on to
 * both follow-up screens; the unmodified view fields are filled by
 * ConvenienceServiceActivity_ViewBinding.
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

public class ConvenienceServiceActivity extends CBaseActivity implements ListDateUtil.DataLisener {
    AppTitleBar titleBar;
    QyRecyclerView recycler;
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<ShopItemEntity.DataBean.SonListBean> adapter;
    ContentLayout content_layout;
    private ListDateUtil dateUtil;
    private String commentId;
    /**
     * Id of the matched top-level category, set only in refresh; stays null until a matching entry
     * has arrived.
     */
    private String settledType;

    @Override
    protected void initView() {
        super.initView();
        commentId = getIntent().getStringExtra("commentId");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // addLisener installs the item binder on this adapter, so initView must have run before
        // addLisener.
        adapter = new BaseRecyclerViewAdapter(this, R.layout.shop_item_layout);
        // Paging is off because the page size below is large enough to bring every sub-category in
        // one request.
        refresh.setEnableLoadMore(false);
        recycler.setAdapter(adapter);
        HashMap map = new HashMap();
        map.put("dataType", "settledType");
        map.put("level", "1");
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.GET_LOACATION_TREE, map, this);
        dateUtil.setPageSize(100);
        ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenience;
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int index) {
                super.OnErrorClick(index);
                // Tapping the error state repeats the same first-page request.
                dateUtil.initData();
            }
        });
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ShopItemEntity.DataBean.SonListBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ShopItemEntity.DataBean.SonListBean sonListBean, int position) {
                // Icon paths from the server are relative, so the server base address is
                // prepended.
                holder.setImageView(R.id.im_icon, Api.SERVICE_IP + sonListBean.getIcon());
                holder.setText(R.id.tv_name, sonListBean.getName());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", sonListBean.getName());
                        bundle.putString("id", sonListBean.getId());
                        bundle.putString("commentId", commentId);
                        // The tile's name travels as "type" and its id as "id", together with the
                        // commentId this screen was opened with.
                        mystartActivity(ConvenienceServiceListActivity.class, bundle);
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
            case R.id.tv_apply:
                // Applying needs a logged-in user; when hashLogin reports no login, the click does
                // nothing further here.
                if(!UserUtil.hashLogin(this)){
                    return;
                }
                // The adapter is filled only in refresh, in the same branch that sets settledType.
                // A non-empty list therefore means settledType holds the matched category id.
                if(adapter.getData().size()>0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commentId", commentId);
                    bundle.putString("settledType", settledType);
                    mystartActivity(ApplyConvenienceActivity.class, bundle);
                }else {
                    ToastUtils.showToast("没有可申请的商家类型",1);
                }
                break;
        }
    }

    @Override
    public boolean refresh(String response) {
        ShopItemEntity entity = (ShopItemEntity) GsonUtil.BeanFormToJson(response, ShopItemEntity.class);
        // A resultState of "1" is success; any other value shows the server's message and leaves
        // the grid as it was.
        if (entity.getResultState().equals("1")) {
            ShopItemEntity.DataBean baobmbing = null;
            // Linear search over the top-level entries for the one with the fixed category name;
            // the first match wins. If none matches, neither the adapter nor settledType changes.
            for (int i = 0; i < entity.getData().size(); i++) {
                if (entity.getData().get(i).getName().equals("便民服务")) {
                    baobmbing = entity.getData().get(i);
                    settledType = entity.getData().get(i).getId();
                    break;
                }
            }
            if (baobmbing != null) {
                adapter.setData(baobmbing.getSonList());
            }
            // One column while empty, three otherwise; for example, 7 sub-categories lay out as
            // rows of 3, 3 and 1.
            if (adapter.getData().size() <= 0) {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
            } else {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(3);
            }
        } else {
            ToastUtils.showToast(entity.getMsg(),1);
        }
        return false;
    }

    @Override
    public boolean loadmore(int p, String response) {
        return false;
    }

}
