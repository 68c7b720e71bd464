/*
 * Shows a paged, pull-to-refresh list loaded from Api.MY_SEND_LIST with type "advice", and opens a
 * detail screen when a row is tapped. initView builds the adapter and a ListDateUtil that is tied
 * to the refresh layout, the content layout and the request. initData then starts the first load.
 * ListDateUtil calls back into refresh and loadmore with the raw response text. Each callback
 * parses it into ComplainAdviceEntity, fills the adapter and returns whether another page can be
 * fetched. initView must run before initData and addLisener, because both use objects it creates.
 */
package com.zennedor.convenience.activity.person;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.ComplainAdviceInfoActivity;
import com.zennedor.convenience.adapter.ReleaseComplainAdviceAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import butterknife.BindView;

/**
 * 功能:发布投诉
 */

public class ReleaseComplaintActivity extends CBaseActivity implements ListDateUtil.DataLisener{

    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;


    /**
     * Receives the whole list on refresh and the appended pages on load more, and its item click
     * opens the detail screen.
     */
    private ReleaseComplainAdviceAdapter adapter;
    /**
     * Holds the request, paging and refresh-layout state. It is created in initView and reused for
     * the first load and for the retry after an error.
     */
    private ListDateUtil dateUtil;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        adapter = new ReleaseComplainAdviceAdapter(ReleaseComplaintActivity.this);
        recycler.setAdapter(adapter);

        // Sent as the request parameters, with only the "type" key set.
        HashMap<String,String> map = new HashMap<>();
        map.put("type","advice");
        dateUtil = new ListDateUtil(this,content_layout,refresh, Api.MY_SEND_LIST,map,this);
    }



    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    /**
     * Reached through the binding class's back-button listener; clicks from any id other than
     * ll_left_btn are ignored.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_complaint;
    }

    @Override
    protected void addLisener() {
        super.addLisener();

        adapter.setOnItemClickLisener(new ReleaseComplainAdviceAdapter.OnItemClickLisener<ComplainAdviceEntity.DataBeanX.DataBean>() {
            @Override
            public void OnClick(int position, ComplainAdviceEntity.DataBeanX.DataBean entity) {
                Bundle bundle = new Bundle();
                // The tapped row object is passed whole as a Serializable under "info", for the
                // detail screen to read.
                bundle.putSerializable("info",entity);
                mystartActivity(ComplainAdviceInfoActivity.class,bundle);
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errorType) {
                super.OnErrorClick(errorType);
                // Tapping the error view reruns the same first-page load that initData performs.
                dateUtil.initData();
            }
        });
    }

    @Override
    public boolean refresh(String res) {
        ComplainAdviceEntity entity = GsonUtil.BeanFormToJson(res, ComplainAdviceEntity.class);
        if(entity.getResultState().equals("1")){
            adapter.setData(entity.getData().getData());
            if(entity.getData().getOtherData().getPages()>1){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String res) {
        ComplainAdviceEntity entity = GsonUtil.BeanFormToJson(res, ComplainAdviceEntity.class);
        if(entity.getResultState().equals("1")){
            if(entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            if(entity.getData().getOtherData().getPages()>=page){
                return true;
            }
        }
        return false;
    }
}
