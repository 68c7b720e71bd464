/*
 * Lists the services of one category in a grid and opens a web page for the one that is tapped.
 * initView reads the category id and title from the intent, sets up the adapter, and gives a
 * ListDateUtil the request address, a map with the id under "typeId", and this activity as
 * listener. initData starts the request, and tapping the error view retries it. Each response
 * comes back through refresh, which parses it, fills the adapter and adjusts the grid's column
 * count.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.person.WebViewActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.HomeServiceListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**第三方服务列表*/
public class TripartiteListActivity extends CBaseActivity implements ListDateUtil.DataLisener {

    AppTitleBar titleBar;
    ContentLayout content_layout;
    QyRecyclerView recycler;
    SmartRefreshLayout refresh;
    private ListDateUtil dateUtil;
    private BaseRecyclerViewAdapter<HomeServiceListEntity.DataBeanX.DataBean> adapter;
    private String id;
    private String title;
    /**
     * Original column count of the grid, saved the first time a result is empty; 0 means nothing
     * has been saved yet.
     */
    private int spanCount;

    @Override
    protected void initView() {
        super.initView();

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitleText(title);
        }

        setStatusBarStyle(titleBar.getAppbarRoot(), true);

        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.shop_item_layout);
        // Load more is turned off, and with the page size set to 100 below, the list is requested
        // as a single page.
        refresh.setEnableLoadMore(false);
        recycler.setAdapter(adapter);

        HashMap<String, String> map = new HashMap<>();
        map.put("typeId", id);

        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.HOME_SERVOCE_LIST, map, this);
        dateUtil.setPageSize(100);

    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int i) {
                super.OnErrorClick(i);
                dateUtil.initData();
            }
        });

        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<HomeServiceListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, HomeServiceListEntity.DataBeanX.DataBean dataBean, int i) {
                // The icon path from the entity is appended to Api.SERVICE_IP to form the image
                // address.
                holder.setImageView(R.id.im_icon, Api.SERVICE_IP + dataBean.getIcon());
                holder.setText(R.id.tv_name, dataBean.getName());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = dataBean.getHyperlink();
                        if(!TextUtils.isEmpty(content) && !content.contains("http://") && !content.contains("https://")){
                            content = "http://"+content;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title",dataBean.getName());
                        bundle.putString("content",content);
                        mystartActivity(WebViewActivity.class,bundle);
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
    public boolean refresh(String result) {
        HomeServiceListEntity e = GsonUtil.BeanFormToJson(result, HomeServiceListEntity.class);
        // Only a result state of "1" fills the list; any other state shows the response message in
        // a toast and leaves the adapter unchanged.
        if (e.getResultState().equals("1")) {
            adapter.setData(e.getData().getData());
            // Example with a grid of 3 columns: the first empty result stores 3 and drops to one
            // column. A later empty result keeps the stored 3, and the next non-empty result
            // restores 3 columns.
            if (adapter.getData().size() <= 0) {
                GridLayoutManager manager = (GridLayoutManager) recycler.getLayoutManager();
                if (spanCount == 0) {
                    spanCount = manager.getSpanCount();
                }
                manager.setSpanCount(1);
            } else if (spanCount > 0) {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(spanCount);
            }
        } else {
            ToastUtils.showToast(e.getMsg(), 1);
        }
        return false;
    }

    @Override
    public boolean loadmore(int pageNumber, String result) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tripartite_list;
    }

}
