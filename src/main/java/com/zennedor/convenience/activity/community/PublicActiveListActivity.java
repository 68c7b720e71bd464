/*
 * Shows a refreshable, paged list of articles from Api.ARTICLE_LIST, filtered by the id from the
 * starting intent (sent as upId) and by type benefit. ListDateUtil handles loading, refresh and
 * paging against the content layout and the refresh view. It calls back into refresh and loadmore
 * with raw JSON, which this class parses and hands to PublicActiveAdapter. Tapping an item opens
 * ActiveInfoActivity for that article and reloads the list when it returns. Tapping the error
 * state also reloads.
 */
package com.zennedor.convenience.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ActiveInfoActivity;
import com.zennedor.convenience.adapter.PublicActiveAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ArticleListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import butterknife.BindView;

public class PublicActiveListActivity extends CBaseActivity implements ListDateUtil.DataLisener {


    @BindView(R.id.recycler)
    QyRecyclerView recycler;


    @BindView(R.id.conntent_layout)
    ContentLayout conntent_layout;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private PublicActiveAdapter adapter;
    private ListDateUtil dateUtil;
    private String id;

    @Override
    protected void initView() {
        super.initView();
        // id is null if the intent lacks the extra; it is sent as upId unchanged.
        id=getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        adapter=new PublicActiveAdapter(this);
        recycler.setAdapter(adapter);
        HashMap<String,String> map=new HashMap<>();
        map.put("upId",id);
        map.put("type","benefit");
        // The request map is built once here, so every later reload and page uses the same upId
        // and type. dateUtil must exist before initData and addLisener use it.
        dateUtil=new ListDateUtil(this,conntent_layout,refresh,Api.ARTICLE_LIST,map,this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setOnItemOnClickLisener(new PublicActiveAdapter.OnItemOnClickLisener() {
            @Override
            public void OnItemClick(int position, ArticleListEntity.DataBeanX.DataBean itemData) {
                Bundle bundle=new Bundle();
                bundle.putString("id",itemData.getId());
                // Request code 110 is used for the details screen. The callback reloads from the
                // first page whatever the result code, so changes made there show in the list.
                mystartActivityForResult(ActiveInfoActivity.class, bundle, 110, new ActivityCallBackLisener() {
                    @Override
                    public void CallBack(int requestCode, int resultCode, Intent data) {
                        dateUtil.initData();
                    }
                });
            }
        });
        // A click on the error view retries the same first-page load.
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int code) {
                super.OnErrorClick(code);
                dateUtil.initData();
            }
        });
    }
    /**
     * Only the back button is handled; any other id falls through.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_active_list;
    }

    @Override
    public boolean refresh(String json) {
        // Replaces the adapter data with the first page. Returns true only when the server reports
        // more than one page: pages 3 gives true and pages 1 gives false. A result state other
        // than "1" leaves the list untouched.
        ArticleListEntity entity = GsonUtil.BeanFormToJson(json, ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            return entity.getData().getOtherData().getPages() > 1;
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String json) {
        // Appends a later page only when it has items, so empty pages are skipped. The result
        // compares the total page count with the requested page: with pages 3, page 2 and page 3
        // both give true and page 4 gives false.
        ArticleListEntity entity = GsonUtil.BeanFormToJson(json, ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            return entity.getData().getOtherData().getPages() >= page;
        }
        return false;
    }
}
