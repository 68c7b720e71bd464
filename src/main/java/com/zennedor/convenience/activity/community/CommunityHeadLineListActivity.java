/*
 * Shows a paged list of headline articles under the parent id taken from the intent, and opens the
 * detail screen for a tapped item. initView builds the adapter and the ListDateUtil with the
 * request parameters. initData and the error-view retry both ask ListDateUtil to load. Response
 * text comes back through the refresh and loadmore callbacks, which fill the adapter and return a
 * flag worked out from the response's page count.
 */
package com.zennedor.convenience.activity.community;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.CommunityHeadLineAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ArticleListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class CommunityHeadLineListActivity extends CBaseActivity implements ListDateUtil.DataLisener {

    /**
     * These view fields are filled by CommunityHeadLineListActivity_ViewBinding, not by this
     * class.
     */
    QyRecyclerView recycler;
    ContentLayout conntent_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;

    private CommunityHeadLineAdapter adapter;
    private ListDateUtil dateUtil;
    private String id;

    @Override
    protected void initView() {
        super.initView();
        // If the intent has no "id" extra, null is what goes into the request map as upId.
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        adapter = new CommunityHeadLineAdapter(this);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("upId", id);
        map.put("type", "headlines");
        // dateUtil only exists after initView, so initData and the retry handler depend on
        // initView having run first.
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.ARTICLE_LIST, map, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setOnItemOnClickLisener(new CommunityHeadLineAdapter.OnItemOnClickLisener() {
            @Override
            public void OnItemClick(int position, ArticleListEntity.DataBeanX.DataBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                // Passes the item's id under the same "id" key that the detail activities read
                // from their intent.
                mystartActivity(CommunityHeadLineInfoActivity.class, bundle);
            }
        });
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int position) {
                super.OnErrorClick(position);
                // A tap on the error state repeats the initial load with the same parameters.
                dateUtil.initData();
            }
        });
    }

    /**
     * Reached through the binding for ll_left_btn only; taps on any other id do nothing.
     */
    public void OnClick(View view){
        if(view.getId()==R.id.ll_left_btn){
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_head_line_list;
    }

    @Override
    public boolean refresh(String data) {
        ArticleListEntity entity = GsonUtil.BeanFormToJson(data, ArticleListEntity.class);
        // Only a result state of "1" replaces the list. Any other state leaves the adapter
        // unchanged and returns false.
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // Returns true only for more than one page: with pages 3 the result is true, and with
            // pages 1 it is false.
            if (entity.getData().getOtherData().getPages() > 1)
                return true;
            return false;
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String data) {
        ArticleListEntity entity = GsonUtil.BeanFormToJson(data, ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page adds nothing to the adapter, but the page check below still decides
            // the result.
            if(entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            // Compares the total page count with the requested page: with pages 3, page 2 or 3
            // gives true and page 4 gives false.
            if (entity.getData().getOtherData().getPages() >= page)
                return true;
            else
                return false;
        }
        return false;
    }
}
