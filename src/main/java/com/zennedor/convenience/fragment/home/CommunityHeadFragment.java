/*
 * Lists community headline articles in a paged, pull-to-refresh view and opens the article detail
 * when a row is tapped. initView creates the CommunityHeadLineAdapter and a ListDateUtil for
 * Api.ARTICLE_LIST, keyed by the community id under "upId" with type "headlines". It also
 * registers on the default EventBus, so initView must come before initData and addLisener, which
 * depend on what it sets up. ListDateUtil sends its results back through refresh and loadmore,
 * which parse an ArticleListEntity into the adapter.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.CommunityHeadLineInfoActivity;
import com.zennedor.convenience.adapter.CommunityHeadLineAdapter;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.ArticleListEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityHeadFragment extends CBaseFragment implements ListDateUtil.DataLisener{
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_container)
    ContentLayout content_container;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ListDateUtil dateUtil;

    private CommunityHeadLineAdapter adapter;

    /**
     * Current community id, set in initView and replaced on each action-123 event.
     */
    private String id;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_head_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        id = UserUtil.loadCommunityId();

        adapter = new CommunityHeadLineAdapter(getActivity());
        recycler.setAdapter(adapter);
        HashMap<String,String> data = new HashMap<>();
        data.put("upId",id);
        data.put("type","headlines");
        // The request parameters go in once here. Later reloads change only "upId" through
        // initData(key, value).
        dateUtil =new ListDateUtil(getActivity(), content_container, refresh, Api.ARTICLE_LIST, data, this);

        // Balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();

        // Only the article's id is forwarded to CommunityHeadLineInfoActivity, under "id".
        adapter.setOnItemOnClickLisener(new CommunityHeadLineAdapter.OnItemOnClickLisener() {
            @Override
            public void OnItemClick(int position, ArticleListEntity.DataBeanX.DataBean dataBean) {
                Bundle bundle = new Bundle();
                bundle.putString("id",dataBean.getId());
                mystartActivity(CommunityHeadLineInfoActivity.class,bundle);
            }
        });

        // A tap on the error view reloads the first page.
        content_container.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int id) {
                super.OnErrorClick(id);
                dateUtil.initData();
            }
        });
    }

    /**
     * Replaces the headline list on the first page and returns getPages() > 1, so a single page
     * returns false and 2 or more returns true. A result state other than "1" returns false and
     * leaves the current list in place.
     */
    @Override
    public boolean refresh(String result) {
        ArticleListEntity entity = GsonUtil.BeanFormToJson(result,ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());

            return entity.getData().getOtherData().getPages() > 1;
        }else{
            return false;
        }
    }
    @Subscribe
    public void OnEvent(EventBusMsg msg){
        // Reloads only for action 123. It reads the id again and passes it under "upId", the key
        // this request uses instead of "comId".
        if (msg.getAction()==123){
            id = UserUtil.loadCommunityId();
            dateUtil.initData("upId",id);
        }
    }
    /**
     * For page pages it appends any returned articles and reports whether the server's page count
     * is at least that page number. For example, getPages() of 2 with pages=2 returns true. A
     * result state other than "1" returns false without touching the adapter.
     */
    @Override
    public boolean loadmore(int pages, String result) {
        ArticleListEntity entity = GsonUtil.BeanFormToJson(result,ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            // 参数1 代表当前请求的页数  参数2 请求服务端返回的json字符串
            return entity.getData().getOtherData().getPages() >= pages;
        }else{
            return false;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the default EventBus keeps a reference to the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
