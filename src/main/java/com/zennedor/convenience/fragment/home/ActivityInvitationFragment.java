/*
 * Shows a paged, pull-to-refresh list of activity invitations for the user's community, and opens
 * a detail screen when an item is tapped. initView builds the adapter and a ListDateUtil that
 * requests Api.TOUSHU_LIST with the community id under "comId" and type "activity". It must run
 * before initData and addLisener, because those use dateUtil and adapter. Pages come back through
 * the DataLisener callbacks refresh and loadmore, which parse a ComplainAdviceEntity, fill the
 * adapter and return whether paging goes on. The fragment stays on the default EventBus from
 * initView until onDestroy so that it can reload with a fresh community id.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.ActiveInvitatioInfoActivity;
import com.zennedor.convenience.adapter.ActivityInvitationAdapter;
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

//活动邀约
public class ActivityInvitationFragment extends CBaseFragment implements ListDateUtil.DataLisener{
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_container)
    ContentLayout content_container;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;



    private ActivityInvitationAdapter adapter;

    private ListDateUtil dateUtil;

    /**
     * Community id as last read from UserUtil; it is read again on every action-123 event.
     */
    private String id;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_invitation_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        adapter = new ActivityInvitationAdapter(getActivity());
        recycler.setAdapter(adapter);

        id = UserUtil.loadCommunityId();

        HashMap<String,String> data = new HashMap<>();
        data.put("comId",id);
        data.put("type","activity");

        // The fragment passes itself as the DataLisener, so each response from ListDateUtil
        // arrives in refresh or loadmore below.
        dateUtil = new ListDateUtil(getActivity(), content_container, refresh, Api.TOUSHU_LIST, data, this);

        // Paired with unregister in onDestroy; without this line OnEvent never fires.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Subscribe
    public void OnEvent(EventBusMsg msg){
        // Only action 123 is handled, and any other message is ignored. The id is read again and
        // passed under the same "comId" key that was used to build the request map.
        if (msg.getAction()==123){
            id = UserUtil.loadCommunityId();
            dateUtil.initData("comId",id);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Tapping the content layout's error view retries the first load.
        content_container.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int id) {
                super.OnErrorClick(id);
                dateUtil.initData();
            }
        });
        adapter.setOnItemClickLisener(new ActivityInvitationAdapter.OnItemClickLisener<ComplainAdviceEntity.DataBeanX.DataBean>() {
            @Override
            public void OnClick(int position, ComplainAdviceEntity.DataBeanX.DataBean obj) {
                Bundle bundle = new Bundle();
                bundle.putString("id",obj.getId());
                mystartActivity(ActiveInvitatioInfoActivity.class,bundle);
            }
        });
    }

    /**
     * Handles the first page. It replaces the adapter's whole list and returns true only when the
     * server reports more than one page: getPages() of 3 gives true, and 1 gives false. A result
     * state other than "1" leaves the adapter as it was and returns false.
     */
    @Override
    public boolean refresh(String result) {
        ComplainAdviceEntity entity = GsonUtil.BeanFormToJson(result,ComplainAdviceEntity.class);
        if (entity.getResultState().equals("1")){
            adapter.setData(entity.getData().getData());
            return entity.getData().getOtherData().getPages() > 1;
        }else{
            return false;
        }
    }

    /**
     * Handles page number pages. It appends the items if the list is non-empty and returns
     * getPages() >= pages. With 3 pages on the server, pages=3 gives true and pages=4 gives false.
     * An empty list adds nothing but still returns that comparison.
     */
    @Override
    public boolean loadmore(int pages, String result) {
        ComplainAdviceEntity entity = GsonUtil.BeanFormToJson(result,ComplainAdviceEntity.class);
        if (entity.getResultState().equals("1")){
            if (entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            return entity.getData().getOtherData().getPages() >= pages;
        }else{
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer delivers events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
