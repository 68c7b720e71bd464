/*
 * Shows a paged list of committee members for the community given by the "id" extra. initView
 * wires the adapter and builds a ListDateUtil on the community list endpoint with a comId/type
 * query and a page size of 20, and initData triggers the first load. ListDateUtil passes raw JSON
 * back through refresh and loadmore, which parse it into NhcMemberListEntity and replace or extend
 * the adapter's rows. Each row shows avatar, name with a sex icon, position and remarks; tapping
 * it passes the whole member bean to the detail screen, so that screen needs no further request.
 */
package com.zennedor.convenience.activity.community;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.NhcMemberListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * className:NhcMemberActivity$
 * desc: 居委成员
 */
public class NhcMemberActivity extends CBaseActivity implements ListDateUtil.DataLisener {
    /**
     * Package-private so the binding class can assign them; null before binding and after unbind.
     */
    QyRecyclerView recycler;
    ContentLayout conntent_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;

    private BaseRecyclerViewAdapter<NhcMemberListEntity.DataBeanX.DataBean> adapter;
    /**
     * Built in initView and used by initData and the error handler, so initView must come first.
     */
    private ListDateUtil dateUtil;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nhc_member;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra leaves id null, and it is still put into the map as comId.
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.nhcmember_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("comId", id);
        // type is fixed to "committee" for this list.
        map.put("type", "committee");
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.COMMNITY_LIST, map, this);
        // Sets 20 rows per page instead of whatever ListDateUtil uses otherwise.
        dateUtil.setPageSize(20);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    public void OnClick(View v) {
        if (v.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<NhcMemberListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, NhcMemberListEntity.DataBeanX.DataBean bean, int position) {
                // The avatar path is relative, so the server address is prefixed.
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getHeadImg());
                TextView nameView = (TextView) holder.getView(R.id.tv_user_name);
                nameView.setText(bean.getName());
                // Only sex 1 gets the first icon; 0, 2 or any other value shows the second.
                if (bean.getSex() == 1) {
                    // The icon goes in the end slot, after the name text.
                    nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                } else {
                    nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                }
                holder.setText(R.id.tv_job, bean.getPosition());
                holder.setText(R.id.tv_content, bean.getRemarks());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The bean is passed whole as a Serializable under "info", which the
                        // detail screen reads back.
                        bundle.putSerializable("info", bean);
                        mystartActivity(NhcMembreInfoActivity.class, bundle);
                    }
                });
            }
        });
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errorCode) {
                // An error click restarts loading from the first page.
                super.OnErrorClick(errorCode);
                dateUtil.initData();
            }
        });

    }


    @Override
    public boolean refresh(String data) {
        // Only resultState "1" changes the list; any other state returns false with the rows kept.
        NhcMemberListEntity entity = GsonUtil.BeanFormToJson(data, NhcMemberListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // Replaces all rows; pages 1 returns false and pages 2 or more returns true.
            if (entity.getData().getOtherData().getPages() > 1) {// 如果加载的页码小于总页码，还可加载更多
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int pagerIndex, String data) {
        // Appends each page to the existing rows instead of replacing them.
        NhcMemberListEntity entity = GsonUtil.BeanFormToJson(data, NhcMemberListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // For example pages 3 with pagerIndex 2 returns true, with pagerIndex 4 false.
            if (entity.getData().getOtherData().getPages() >= pagerIndex) {
                return true;
            }
        }
        return false;
    }
}
