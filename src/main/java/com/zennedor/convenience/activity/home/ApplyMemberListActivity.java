/*
 * Shows a paged list of applicants (an image and a name per row) for the record whose id comes in
 * the intent extra "id". initView builds the row adapter and a ListDateUtil tied to the content
 * layout, the refresh layout, the Api.BAOMIN_LIST endpoint and an {"id": id} parameter map.
 * initData then starts the first load. ListDateUtil hands each server reply back to this activity:
 * refresh for the first page and loadmore for later pages. Each parses the JSON, fills or extends
 * the adapter, and returns a flag based on the server's page count.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.AplayListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class ApplyMemberListActivity extends BaseActivity implements ListDateUtil.DataLisener{

    QyRecyclerView recycler;
    ContentLayout conntent_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;

    private BaseRecyclerViewAdapter<AplayListEntity.DataBeanX.DataBean> adapter;
    private String id;
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_member_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra leaves id null, and it goes into the request parameters unchanged.
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<AplayListEntity.DataBeanX.DataBean>(this, R.layout.apply_member_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> addrParams = new HashMap<>();
        addrParams.put("id", id);
        // This activity is passed twice: once as the context, and once as the DataLisener that
        // receives the refresh and loadmore callbacks.
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.BAOMIN_LIST, addrParams, this);
        dateUtil.setPageSize(20);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<AplayListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, AplayListEntity.DataBeanX.DataBean bean, int position) {
                // The bean holds a path relative to the server, so the server prefix is added in
                // front; for example, "/u/1.jpg" becomes Api.SERVICE_IP + "/u/1.jpg".
                holder.setImageView(R.id.head_image, Api.SERVICE_IP + bean.getImg());
                holder.setText(R.id.tv_user_name,bean.getName());
            }
        });
    }

    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    @Override
    public boolean refresh(String responseInfo) {
        AplayListEntity entity = GsonUtil.BeanFormToJson(responseInfo, AplayListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if(entity.getData().getOtherData().getPages()>1){
                return  true;
            }
        }
        return  false;
    }

    @Override
    public boolean loadmore(int page, String responseInfo) {
        AplayListEntity entity = GsonUtil.BeanFormToJson(responseInfo, AplayListEntity.class);
        if (entity.getResultState().equals("1")) {
            if(entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            if(entity.getData().getOtherData().getPages()>=page){
                return  true;
            }
        }
        return false;
    }
}
