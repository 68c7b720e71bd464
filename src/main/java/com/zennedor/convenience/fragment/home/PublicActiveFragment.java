/*
 * Shows a paged, pull-to-refresh list of articles of type "benefit" for the user's current
 * community, and opens the activity detail screen when an item is tapped. initView wires the
 * adapter and a ListDateUtil that calls back into refresh and loadmore with raw JSON, and each
 * callback parses it into ArticleListEntity before filling the adapter. An EventBus message with
 * action 123 re-reads the community id and reloads. EventBus registration starts in initView and
 * ends in onDestroy.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ActiveInfoActivity;
import com.zennedor.convenience.adapter.PublicActiveAdapter;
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

public class PublicActiveFragment extends CBaseFragment implements ListDateUtil.DataLisener {
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_container)
    ContentLayout content_container;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private PublicActiveAdapter adapter;
    /**
     * Created in initView; initData, OnEvent and the error-retry handler all call it and so depend
     * on initView running first.
     */
    private ListDateUtil dateUtil;
    /**
     * Community id sent as "upId"; refreshed from UserUtil on each matching event.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_active_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        id = UserUtil.loadCommunityId();
        adapter = new PublicActiveAdapter(getActivity());
        recycler.setAdapter(adapter);
        // Unlike the neighbour help list, the community goes under "upId" and the type is
        // "benefit", against Api.ARTICLE_LIST.
        HashMap<String, String> map = new HashMap<>();
        map.put("upId", id);
        map.put("type", "benefit");
        dateUtil = new ListDateUtil(getActivity(), content_container, refresh, Api.ARTICLE_LIST, map, this);
        // Must stay paired with the unregister in onDestroy; registering the same subscriber again
        // without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    /**
     * Only action 123 is handled. The new id replaces the value under the same "upId" key the
     * query map started with.
     */
    @Subscribe
    public void OnEvent(EventBusMsg eventBusMsg){
        // community changed: reload with the new community id
        if(eventBusMsg.getAction()==123){
            id = UserUtil.loadCommunityId();
            dateUtil.initData("upId",id);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setOnItemOnClickLisener(new PublicActiveAdapter.OnItemOnClickLisener() {
            @Override
            public void OnItemClick(int position, ArticleListEntity.DataBeanX.DataBean bean) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the article id, under the key "id".
                bundle.putString("id", bean.getId());
                mystartActivity(ActiveInfoActivity.class, bundle);
            }
        });
        content_container.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errorcode) {
                super.OnErrorClick(errorcode);
                // Tapping the error view reloads the list from the start through the same initData
                // used for the first load.
                dateUtil.initData();
            }
        });
    }

    /**
     * Replaces the list only when resultState is "1", then returns true only for more than one
     * page: pages=1 returns false, pages=4 returns true. Any other state keeps the current items
     * and returns false.
     */
    @Override
    public boolean refresh(String data) {
        ArticleListEntity activeListEntity = GsonUtil.BeanFormToJson(data, ArticleListEntity.class);
        if (activeListEntity.getResultState().equals("1")) {
            adapter.setData(activeListEntity.getData().getData());
            if (activeListEntity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds page i to the list when it is non-empty and returns true while pages >= i. For pages=2,
     * i=2 gives true and i=3 gives false; a resultState other than "1" returns false with no
     * change.
     */
    @Override
    public boolean loadmore(int i, String data) {
        ArticleListEntity activeListEntity = GsonUtil.BeanFormToJson(data, ArticleListEntity.class);
        if (activeListEntity.getResultState().equals("1")) {
            if (activeListEntity.getData().getData().size() > 0) {
                adapter.addData(activeListEntity.getData().getData());
            }
            if (activeListEntity.getData().getOtherData().getPages() >= i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
