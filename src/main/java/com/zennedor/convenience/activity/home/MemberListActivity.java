/*
 * Shows a paged list of article entries filtered by the intent's "stationId" and the type "vip".
 * ListDateUtil owns paging: it requests Api.ARTICLE_LIST with the filter map and drives the
 * refresh and content layouts. It passes each response back through refresh for the first page or
 * through loadmore for later pages, and the boolean each returns goes back to it. Tapping a row
 * opens ActiveInfoActivity with that row's id, and tapping the error view calls initData again.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ArticleListEntity;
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

public class MemberListActivity extends CBaseActivity implements ListDateUtil.DataLisener {


    QyRecyclerView recycler;
    ContentLayout content_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<ArticleListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    private String stationId;

    @Override
    protected void initView() {
        super.initView();
        // A missing extra leaves stationId null, and it is still put into the map as upId.
        stationId = getIntent().getStringExtra("stationId");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.member_list_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("upId", stationId);
        map.put("type", "vip");
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.ARTICLE_LIST, map, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ArticleListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ArticleListEntity.DataBeanX.DataBean data, int position) {
                holder.setViewHeight(R.id.item_content, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(349), DisplayUtil.dip2px(160));
                // Image paths in the response are joined onto Api.SERVICE_IP to form the address
                // loaded.
                holder.setImageView(R.id.item_content, Api.SERVICE_IP + data.getImg());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Each listener captures its own row's data, so each row opens its own id.
                        bundle.putString("id", data.getId());
                        mystartActivity(ActiveInfoActivity.class, bundle);
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int erroType) {
                super.OnErrorClick(erroType);
                // A retry after an error reuses the same filter map given at construction.
                dateUtil.initData();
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
    protected int getLayoutId() {
        return R.layout.activity_member_list;
    }

    @Override
    public boolean refresh(String result) {
        // Parsed with GsonUtil; any resultState other than "1" leaves the adapter untouched and
        // returns false.
        ArticleListEntity entity = GsonUtil.BeanFormToJson(result, ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // For example, pages = 3 returns true after the first page, and pages = 1 returns
            // false.
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean loadmore(int page, String result) {
        ArticleListEntity entity = GsonUtil.BeanFormToJson(result, ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page adds nothing to the adapter but still reaches the page check below.
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // Compares the total page count with the page just loaded: with pages = 3, page 2 and
            // page 3 return true and page 4 returns false.
            if (entity.getData().getOtherData().getPages() >= page) {
                return true;
            } else {
                return false;
            }
        } else {

            return false;
        }
    }
}
