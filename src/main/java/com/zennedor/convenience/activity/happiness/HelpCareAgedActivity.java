/*
 * Lists elderly-care articles for one community, with pull-to-refresh, paging and a detail screen
 * for each item. initView builds the adapter and a ListDateUtil configured with Api.ARTICLE_LIST
 * and the query map, passing itself as the DataLisener. ListDateUtil then hands raw JSON to
 * refresh for the first load and to loadmore for later pages. initData, the error-retry click and
 * the return from a detail screen all restart loading through dateUtil.initData.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.HelpCareAgedAdapter;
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

public class HelpCareAgedActivity extends CBaseActivity implements ListDateUtil.DataLisener {


    QyRecyclerView recycler;
    ContentLayout conntent_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;

    private HelpCareAgedAdapter adapter;
    private ListDateUtil dateUtil;
    private String upId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_care_aged;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);

        adapter = new HelpCareAgedAdapter(this);
        recycler.setAdapter(adapter);

        // Community id from the "id" extra. It is null when the extra is absent, and the map then
        // carries a null upId.
        upId = getIntent().getStringExtra("id");

        HashMap<String, String> map = new HashMap<>();
        map.put("upId", upId);
        // The fixed type "old" is sent together with upId in every request ListDateUtil makes to
        // the article list.
        map.put("type", "old");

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
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int resId) {
                super.OnErrorClick(resId);
                dateUtil.initData();
            }
        });

        adapter.setOnItemOnClickLisener(new HelpCareAgedAdapter.OnItemOnClickLisener() {
            @Override
            public void OnItemClick(int position, ArticleListEntity.DataBeanX.DataBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("id",data.getId());
                // Any return from the detail screen opened with request code 110 calls
                // dateUtil.initData again, whatever the result code.
                mystartActivityForResult(HelpCaredAgedInfoActivity.class, bundle, 110, new ActivityCallBackLisener() {
                    @Override
                    public void CallBack(int requestCode, int resultCode, Intent data) {
                       dateUtil.initData();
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
        }
    }

    @Override
    public boolean refresh(String s) {
        ArticleListEntity listEntity = GsonUtil.BeanFormToJson(s, ArticleListEntity.class);
        // Only resultState "1" replaces the adapter data; any other state leaves the list
        // unchanged and returns false. Otherwise the result is true only when the server reports
        // more than one page. For example, pages 3 gives true and pages 1 gives false.
        if (listEntity.getResultState().equals("1")) {
            adapter.setData(listEntity.getData().getData());
            if (listEntity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int i, String s) {
        ArticleListEntity listEntity = GsonUtil.BeanFormToJson(s, ArticleListEntity.class);
        if (listEntity.getResultState().equals("1")) {
            // An empty page is not appended, but the page-count check below still runs.
            if (listEntity.getData().getData().size() > 0) {
                adapter.addData(listEntity.getData().getData());
            }
            // Compares the reported page count with the i argument. With pages 3, i of 2 or 3
            // returns true and i of 4 returns false.
            if (listEntity.getData().getOtherData().getPages() >= i) {
                return true;
            }

        }
        return false;
    }
}
