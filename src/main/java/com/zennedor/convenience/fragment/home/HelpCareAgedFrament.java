/*
 * Lists articles of type "old" for the user's community and opens the article detail screen on
 * tap. initView builds the adapter, then builds ListDateUtil with the upId and type parameters.
 * ListDateUtil feeds response JSON back to refresh and loadmore. An EventBusMsg with action 123
 * reloads the list using the community id stored at that moment.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.HelpCaredAgedInfoActivity;
import com.zennedor.convenience.adapter.HelpCareAgedAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpCareAgedFrament extends CBaseFragment implements ListDateUtil.DataLisener {
    QyRecyclerView recycler;
    ContentLayout content_container;

    SmartRefreshLayout refresh;
    private HelpCareAgedAdapter adapter;
    /**
     * Community id read from UserUtil in initView and read again on each action 123 event.
     */
    private String upId;
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_aged_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder=false;
        adapter=new HelpCareAgedAdapter(getActivity());
        recycler.setAdapter(adapter);
        upId = UserUtil.loadCommunityId();
        HashMap<String,String> params=new HashMap<>();
        params.put("upId",upId);
        params.put("type","old");
        dateUtil=new ListDateUtil(getActivity(),content_container,refresh, Api.ARTICLE_LIST,params,this);
        // Paired with the unregister in onDestroy. Events reach this fragment only after initView
        // has run.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void OnEvent(EventBusMsg msg) {
        // Other action codes are ignored.
        if (msg.getAction()==123) {
            upId = UserUtil.loadCommunityId();
            // Replaces the upId request parameter with the freshly loaded id and reloads through
            // ListDateUtil.
            dateUtil.initData("upId",upId);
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
        content_container.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int which) {
                super.OnErrorClick(which);
                // Tapping the error view reruns the initial load.
                dateUtil.initData();
            }
        });

        adapter.setOnItemOnClickLisener(new HelpCareAgedAdapter.OnItemOnClickLisener() {
            @Override
            public void OnItemClick(int position, ArticleListEntity.DataBeanX.DataBean bean) {
                Bundle bundle=new Bundle();
                bundle.putString("id",bean.getId());
                mystartActivity(HelpCaredAgedInfoActivity.class,bundle);
            }
        });
    }

    @Override
    public boolean refresh(String json) {
        ArticleListEntity entity= GsonUtil.BeanFormToJson(json,ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages()>1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean loadmore(int page, String json) {
        ArticleListEntity entity=GsonUtil.BeanFormToJson(json,ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size()>0) {
                adapter.addData(entity.getData().getData());
            }
            if (entity.getData().getOtherData().getPages()>=page) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
