/*
 * Shows a paged list of neighbour-help entries for one community and lets the user open an entry
 * or apply for help. initView builds the adapter and a ListDateUtil that is given the request
 * parameters and this activity as its DataLisener. That util then passes each response back
 * through refresh or loadmore, which parse it into ComplainAdviceEntity and fill the adapter. The
 * detail screen's result, the error view's tap and the initial load all trigger dateUtil.initData
 * again.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.NeighborHelpAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class NeighborHelpActivity extends CBaseActivity implements ListDateUtil.DataLisener {
    TextView tv_apply;
    private String id;
    QyRecyclerView recycler;
    ContentLayout conntent_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;
    private ListDateUtil dateUtil;
    private NeighborHelpAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        // titleBar, recycler, conntent_layout and refresh must already be assigned by the binding
        // class before this runs.
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new NeighborHelpAdapter(this);
        recycler.setAdapter(adapter);

        // The "id" extra is reused twice: sent here as "comId" with type "help", and later
        // forwarded as "comId" to ApplyHelpActivity.
        id = getIntent().getStringExtra("id");
        HashMap<String, String> map = new HashMap<>();
        map.put("comId", id);
        map.put("type", "help");
        // dateUtil is created only here, so initData and every reload depend on initView having
        // run first.
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.TOUSHU_LIST, map, this);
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
            public void OnClick(int position, ComplainAdviceEntity.DataBeanX.DataBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                // Uses request code 110, and the callback reloads the list whatever the result
                // code or returned data.
                mystartActivityForResult(NeighborHelpInfoActivity.class, bundle, 110, new ActivityCallBackLisener() {
                    @Override
                    public void CallBack(int requestCode, int resultCode, Intent data) {
                        dateUtil.initData();
                    }
                });
            }
        });
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int code) {
                super.OnErrorClick(code);
                // Tapping the error state retries the same request from the start.
                dateUtil.initData();
            }
        });
    }

    /**
     * Invoked by the binding's click listeners for both the back button and tv_apply.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_apply:
                // When the user is not logged in, nothing is opened.
                if (!UserUtil.hashLogin(this)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("comId", id);
                mystartActivity(ApplyHelpActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighbor_help;
    }

    @Override
    public boolean refresh(String json) {
        ComplainAdviceEntity bean = GsonUtil.BeanFormToJson(json, ComplainAdviceEntity.class);
        if (bean.getResultState().equals("1")) {
            adapter.setData(bean.getData().getData());
            // The boolean result depends only on the reported page count: for example, pages = 3
            // returns true and pages = 1 returns false; a resultState other than "1" also returns
            // false and leaves the adapter untouched.
            if (bean.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String json) {
        ComplainAdviceEntity bean = GsonUtil.BeanFormToJson(json, ComplainAdviceEntity.class);
        if (bean.getResultState().equals("1")) {
            // An empty page skips addData but the page-count check below still runs.
            if (bean.getData().getData().size() > 0) {
                adapter.addData(bean.getData().getData());
            }
            // With pages = 3, page 3 returns true and page 4 returns false.
            if (bean.getData().getOtherData().getPages() >= page) {
                return true;
            }
        }
        return false;
    }
}
