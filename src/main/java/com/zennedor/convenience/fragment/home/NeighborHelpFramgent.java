/*
 * Shows a paged, pull-to-refresh list of neighbour help posts for the user's current community.
 * initView builds the adapter and a ListDateUtil, giving it the list endpoint, a query map and
 * this fragment as its DataLisener. initData starts the first load, and ListDateUtil then passes
 * each JSON page back through refresh or loadmore, which fill the adapter. The community id is
 * read from UserUtil at setup and read again when an EventBus message with action 123 arrives,
 * which reloads the list for the new community. The EventBus registration made in initView is
 * paired with the unregister in onDestroy.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.NeighborHelpInfoActivity;
import com.zennedor.convenience.adapter.NeighborHelpAdapter;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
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

/**
 * 邻里互助
 */
public class NeighborHelpFramgent extends CBaseFragment implements ListDateUtil.DataLisener {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_container)
    ContentLayout content_container;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private NeighborHelpAdapter adapter;
    /**
     * Community id last read from UserUtil; sent as the "comId" query value.
     */
    private String id;
    /**
     * Runs the requests and paging. It is created in initView, so initData, the event handler and
     * the error-retry handler all need initView to have run first.
     */
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_neighbor_help_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        id = UserUtil.loadCommunityId();
        adapter = new NeighborHelpAdapter(getActivity());
        recycler.setAdapter(adapter);
        // Query sent with every request: the community id under "comId" and the fixed list type
        // "help".
        HashMap<String, String> map = new HashMap<>();
        map.put("comId", id);
        map.put("type", "help");
        dateUtil = new ListDateUtil(getContext(), content_container, refresh, Api.TOUSHU_LIST, map, this);
        // Each register must be matched by the unregister in onDestroy; EventBus throws if the
        // same subscriber is registered a second time without unregistering in between.
        EventBus.getDefault().register(this);
    }

    /**
     * Messages with any other action code are ignored. The fresh id is passed under the same
     * "comId" key that the initial query map used.
     */
    @Subscribe
    public void OnEvent(EventBusMsg eventBusMsg){
        // community changed: reload with the new community id
        if(eventBusMsg.getAction()==123){
            id = UserUtil.loadCommunityId();
            dateUtil.initData("comId",id);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setOnItemClickLisener(new NeighborHelpAdapter.OnItemClickLisener<ComplainAdviceEntity.DataBeanX.DataBean>() {
            @Override
            public void OnClick(int position, ComplainAdviceEntity.DataBeanX.DataBean bean) {
                Bundle bundle =new Bundle();
                // Only the item's id is handed to the detail screen, under the key "id".
                bundle.putString("id",bean.getId());
                mystartActivity(NeighborHelpInfoActivity.class,bundle);
            }
        });
        content_container.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int errorcode){
                super.OnErrorClick(errorcode);
                // A tap on the error view requests the list again through the same initData call
                // used for the first load.
                dateUtil.initData();
            }
        });
    }

    /**
     * Handles a first-page response. Items are replaced only when resultState is "1", and the
     * method returns true only if the server also reports more than one page: pages=1 gives false,
     * pages=3 gives true. Any other resultState keeps the old items and returns false.
     */
    @Override
    public boolean refresh(String data) {
        ComplainAdviceEntity info = GsonUtil.BeanFormToJson(data,ComplainAdviceEntity.class);
        if(info.getResultState().equals("1")){
            adapter.setData(info.getData().getData());
            if(info.getData().getOtherData().getPages()>1){
                return true;
            }
        }
        return false;
    }

    /**
     * Appends page i. An empty page adds nothing, and the method returns true while pages >= i:
     * with pages=3, i=2 or i=3 gives true and i=4 gives false. A resultState other than "1"
     * returns false without touching the adapter.
     */
    @Override
    public boolean loadmore(int i, String data) {
        ComplainAdviceEntity info = GsonUtil.BeanFormToJson(data,ComplainAdviceEntity.class);
        if(info.getResultState().equals("1")){
            if(info.getData().getData().size()>0){
                adapter.addData(info.getData().getData());
            }
            if(info.getData().getOtherData().getPages()>=i){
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
