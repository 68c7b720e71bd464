/*
 * Shows a paged list of work articles tied to the "id" extra from the starting intent. initView
 * reads that id, attaches the adapter and builds a ListDateUtil for the article list endpoint with
 * an upId/type query, and initData starts the first load through it. ListDateUtil hands raw JSON
 * back through refresh and loadmore, which parse it into ArticleListEntity and fill or extend the
 * adapter. Tapping an item opens its detail screen for a result and reloads the list when the
 * callback fires, and tapping the content layout's error view reloads as well.
 */
package com.zennedor.convenience.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ArticleListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * className:CreatePartyWorkListActivity$
 * desc: 社区工作动态列表
 */
public class CreatePartyWorkListActivity extends CBaseActivity implements ListDateUtil.DataLisener {

    /**
     * These view fields are package-private so the binding class can assign them; they stay null
     * until binding runs and are nulled again by unbind.
     */
    QyRecyclerView recycler;
    ContentLayout conntent_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<ArticleListEntity.DataBeanX.DataBean> adapter;

    /**
     * Created in initView and used by initData, the item callback and the error handler, so
     * initView must run before any of them.
     */
    private ListDateUtil dateUtil;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_party_work;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra leaves id null, and that null goes into the query map unchanged.
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.community_headline_item_one);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        // The upId parameter carries the incoming id, and type is fixed to "work" for this screen.
        map.put("upId", id);
        map.put("type", "work");
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.ARTICLE_LIST, map, this);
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
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ArticleListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ArticleListEntity.DataBeanX.DataBean bean, int position) {
                // The bean's image path is relative, so the server address is prefixed to build
                // the full URL.
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getImg());
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                // The counts are concatenated with "" so the numbers become strings before
                // setText.
                holder.setText(R.id.tv_like_count, bean.getLikeNum() + "");
                holder.setText(R.id.tv_bor_num, bean.getBrowseNum() + "");
                holder.setText(R.id.tv_message_count, bean.getCommentNum() + "");
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        // Uses request code 110; the callback reloads from the first page whenever
                        // it fires, without checking resultCode.
                        mystartActivityForResult(CreatePartInfoActivity.class, bundle, 110, new ActivityCallBackLisener() {
                            @Override
                            public void CallBack(int requestCode, int resultCode, Intent data) {
                                dateUtil.initData();
                            }
                        });
                    }
                });

            }
        });

        // An error click retries by starting the whole load over.
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errorCode) {
                super.OnErrorClick(errorCode);
                dateUtil.initData();
            }
        });
    }

    @Override
    public boolean refresh(String data) {
        // A resultState other than "1" leaves the adapter untouched and returns false.
        ArticleListEntity entity = GsonUtil.BeanFormToJson(data, ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // The whole list is replaced; for example pages 1 returns false and pages 3 returns
            // true.
            if (entity.getData().getOtherData().getPages() > 1) {// 如果加载的页码小于总页码，还可加载更多
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean loadmore(int pagerIndex, String data) {
        // Each response is parsed on its own and only appended to the current list, never
        // replacing it.
        ArticleListEntity entity = GsonUtil.BeanFormToJson(data, ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page adds nothing but can still return true below.
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // Compares the total page count with the requested index, e.g. pages 3 with pagerIndex
            // 3 returns true and with pagerIndex 4 returns false.
            if (entity.getData().getOtherData().getPages() >= pagerIndex) {
                return true;
            }
        }
        return false;
    }
}
