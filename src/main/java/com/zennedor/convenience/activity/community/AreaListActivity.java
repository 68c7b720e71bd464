/*
 * Lists the small areas of one community, whose id comes from the "id" extra and is posted as
 * comId to the list endpoint. ListDateUtil handles loading, pull-to-refresh and paging against the
 * content layout and refresh view. It calls back into refresh and loadmore with each JSON page,
 * and their return values report whether more pages remain. Each row shows the area's image and
 * name, and tapping it opens AreaListInfoActivity with that area object.
 */
package com.zennedor.convenience.activity.community;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.SmallAreaListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class AreaListActivity extends CBaseActivity implements ListDateUtil.DataLisener {


    QyRecyclerView recycler;
    /**
     * AreaListActivity_ViewBinding assigns these fields by name, so renaming one also means
     * renaming its assignment there.
     */
    ContentLayout conntent_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;

    private String id;
    private ListDateUtil dateUtil;
    private BaseRecyclerViewAdapter<SmallAreaListEntity.DataBeanX.DataBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_list;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        this.adapter = new BaseRecyclerViewAdapter<>(this,R.layout.area_list_item_layout);
        recycler.setAdapter(this.adapter);
        HashMap<String,String> parment = new HashMap<>();
        parment.put("comId",id);
        // The adapter and dateUtil are created here because initData and addLisener use them;
        // ListDateUtil receives this activity as its data listener.
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.GET_SAMILL_LIST, parment,this);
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

        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<SmallAreaListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder, SmallAreaListEntity.DataBeanX.DataBean dataBean, int i) {
                baseViewHolder.setViewHeight(R.id.item_iamge, DisplayUtil.dip2px(24), 1,343, 150);
                // The image is loaded from Api.SERVICE_IP followed by the item's image path.
                baseViewHolder.setImageView(R.id.item_iamge, Api.SERVICE_IP+dataBean.getImage());
                baseViewHolder.setText(R.id.tv_name,dataBean.getName());
                baseViewHolder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The whole bean is passed under "info" as a Serializable extra.
                        bundle.putSerializable("info",dataBean);
                        mystartActivity(AreaListInfoActivity.class,bundle);
                    }
                });
            }
        });
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int codeStatus) {
                super.OnErrorClick(codeStatus);
                // Tapping the error view repeats the initial load through dateUtil.
                dateUtil.initData();
            }
        });
    }

    /**
     * Replaces the list with the first page when resultState is "1" and returns true only when the
     * server reports more than one page, e.g. pages 3 gives true and pages 1 gives false. A failed
     * result leaves the list as it was and returns false.
     */
    @Override
    public boolean refresh(String json) {
        SmallAreaListEntity entity = GsonUtil.BeanFormToJson(json,SmallAreaListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends a non-empty page and returns true while pages is at least curPage, e.g. pages 3 with
     * curPage 3 gives true and curPage 4 gives false; a failed result adds nothing and returns
     * false.
     */
    @Override
    public boolean loadmore(int curPage, String json) {
        SmallAreaListEntity entity = GsonUtil.BeanFormToJson(json,SmallAreaListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            if (entity.getData().getOtherData().getPages() >= curPage) {
                return true;
            }
        }
        return false;
    }
}
