/*
 * Shows the child categories of one named top-level entry from a server tree as a grid of icons.
 * The user can open a service list for a category or apply under the entry. The ListDateUtil built
 * in initView fetches the tree into refresh, which picks the entry by name, records its id in
 * settledType and fills the adapter. Item clicks and the apply button both forward commentId from
 * the launching intent. dateUtil and adapter are created in initView, so initData and addLisener
 * depend on it having run first.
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

public class NearbyShopActivity extends CBaseActivity implements ListDateUtil.DataLisener{

    AppTitleBar titleBar;
    QyRecyclerView recycler;
    SmartRefreshLayout refresh;
    ContentLayout content_layout;
    private BaseRecyclerViewAdapter<ShopItemEntity.DataBean.SonListBean> adapter;
    /**
     * Read from the launching intent and passed to both screens this activity opens.
     */
    private String commentId;
    private ListDateUtil dateUtil;
    /**
     * Id of the matched top-level entry. It stays null until a refresh finds that entry, and it is
     * passed to the apply screen.
     */
    private String settledType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_shop;
    }

    @Override
    protected void initView() {
        super.initView();
        commentId=getIntent().getStringExtra("commentId");
        setStatusBarStyle(titleBar.getAppbarRoot(),true);

        adapter=new BaseRecyclerViewAdapter<>(this,R.layout.shop_item_layout,R.layout.empty_layout);
        refresh.setEnableLoadMore(false);
        recycler.setAdapter(adapter);

        HashMap<String, String> map = new HashMap<>();
        // Requests level 1 of the settledType tree. The matching entry and its children are read
        // from this response.
        map.put("dataType","settledType");
        map.put("level","1");
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.GET_LOACATION_TREE, map, this);
        // Load-more is off and loadmore always returns false, so only this first page is used.
        dateUtil.setPageSize(100);
        GridLayoutManager manager= (GridLayoutManager) recycler.getLayoutManager();
        // One column until data arrives. refresh switches to three columns when the matched entry
        // has children.
        manager.setSpanCount(1);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_apply:
                // Applying requires a login. When hashLogin returns false, nothing else happens
                // here.
                if(!UserUtil.hashLogin(this))
                    return;
                // With no categories loaded, the user gets a toast instead of the apply screen.
                if(adapter.getData().size()<=0){
                    ToastUtils.showToast("没有可申请的商家类型",1);
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("commentId",commentId);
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
            public void OnErrorClick(int errorcode) {
                super.OnErrorClick(errorcode);
                // Tapping the error state repeats the initial load.
                dateUtil.initData();
            }
        });
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ShopItemEntity.DataBean.SonListBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder, final ShopItemEntity.DataBean.SonListBean sonListBean, int i) {
                baseViewHolder.setImageView(R.id.im_icon, Api.SERVICE_IP+sonListBean.getIcon());
                baseViewHolder.setText(R.id.tv_name,sonListBean.getName());

                baseViewHolder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        // The category's name and id go to the service list under the keys type
                        // and id.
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
    public boolean refresh(String result) {
        ShopItemEntity bean = GsonUtil.BeanFormToJson(result, ShopItemEntity.class);
        if (bean.getResultState().equals("1")) {
            ShopItemEntity.DataBean dataBean=null;
            // Takes the first top-level entry whose name equals the fixed label, then stops
            // scanning.
            for(int i=0;i<bean.getData().size();i++){
                if(((ShopItemEntity.DataBean) bean.getData().get(i)).getName().equals("附近商家")){
                    dataBean=(ShopItemEntity.DataBean) bean.getData().get(i);
                    settledType=dataBean.getId();
                    break;
                }
            }
            // If no entry matches, setData is skipped, so the adapter and settledType keep the
            // values from any earlier load.
            if(dataBean!=null){
                adapter.setData(dataBean.getSonList());
            }

            // Three icons per row when there are categories, and a single column otherwise.
            if (adapter.getData().size() > 0) {
                GridLayoutManager manager= (GridLayoutManager) recycler.getLayoutManager();
                manager.setSpanCount(3);
            }else{
                GridLayoutManager manager= (GridLayoutManager) recycler.getLayoutManager();
                manager.setSpanCount(1);
            }


        } else {
            ToastUtils.showToast(bean.getMsg(),1);
        }
        // Always reports no further pages, in line with the disabled load-more.
        return false;
    }

    @Override
    public boolean loadmore(int i, String result) {
        // Never loads extra pages and returns false for any page number.
        return false;
    }
}
