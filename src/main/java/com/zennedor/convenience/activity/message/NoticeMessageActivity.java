/*
 * Shows a pull-to-refresh, paged list of notices and opens a notice's detail screen when a row is
 * tapped. The base activity's hooks run in a fixed order: initView builds the adapter and a
 * ListDateUtil bound to the notice-list endpoint, initData starts the first load, and addLisener
 * wires row binding and the error retry. ListDateUtil then hands each response back through
 * refresh for the first page and loadmore for later pages, and both parse it and fill the adapter.
 * dateUtil must exist before initData or the retry listener calls it.
 */
package com.zennedor.convenience.activity.message;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.NoticeListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.LogUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//通知消息
public class NoticeMessageActivity extends BaseActivity implements ListDateUtil.DataLisener{

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Holds NoticeListEntity rows; refresh replaces its contents and loadmore appends to them.
     */
    private BaseRecyclerViewAdapter<NoticeListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.noticemessage_item_layout);
        recycler.setAdapter(adapter);
        // null is passed where TypeMessageActivity passes its query map, so notice requests carry
        // no extra parameters; this activity is also the data listener that receives responses.
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.NOTIVCE_LIST, null, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<NoticeListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, NoticeListEntity.DataBeanX.DataBean bean, int position) {
                holder.setViewHeight(R.id.item_image, DisplayUtil.dip2px(30), 1, DisplayUtil.dip2px(349),
                        DisplayUtil.dip2px(200));
                holder.setText(R.id.tv_time, bean.getEndTime());
                // Image paths from the server are joined to Api.SERVICE_IP to form the full
                // address.
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getImg());
                LogUtil.V("map", "公共消息=" + Api.SERVICE_IP + bean.getImg());
                holder.setText(R.id.tv_title, bean.getName());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen reads this "id" extra back with
                        // getIntent().getStringExtra.
                        bundle.putString("id", bean.getId());
                        mystartActivity(NoticeMessageInfoActivity.class, bundle);
                    }
                });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                // Tapping the error state reruns the same first-page load.
                dateUtil.initData();
            }
        });
    }

    @Override
    public boolean refresh(String response) {
        NoticeListEntity entity = GsonUtil.BeanFormToJson(response, NoticeListEntity.class);
        // Any result state other than "1" leaves the existing rows untouched and returns false.
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // Returns true only when the server reports more than one page: pages=3 gives true,
            // pages=1 gives false.
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean loadmore(int currentPage, String response) {
        NoticeListEntity entity = GsonUtil.BeanFormToJson(response, NoticeListEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page adds nothing but still goes through the page-count check below.
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // Compares the total page count with the page just loaded: with pages=3, currentPage=3
            // gives true and currentPage=4 gives false.
            if (entity.getData().getOtherData().getPages() >= currentPage) {
                return true;
            }
        }
        return false;
    }

    public void OnClick(View view) {
        // ll_left_btn is the back button attached by the view binding; other ids are ignored.
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }


}
