/*
 * Lists the user's own applications in a pull-to-refresh recycler view, showing name, phone,
 * address, remarks and time for each. initView builds the adapter and a ListDateUtil that fetches
 * Api.SELF_APLAY with type=difficulty. ListDateUtil calls back into refresh and loadmore with raw
 * JSON. Those two methods parse the JSON, fill the adapter and return whether more pages remain.
 * addLisener retries the first load when the error view is tapped and binds each row's text
 * fields.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.AoolyVolunteerListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 我发布的信息 -- 书记
 */
public class ReleaseShuJiActivity extends CBaseActivity implements ListDateUtil.DataLisener {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    private BaseRecyclerViewAdapter<AoolyVolunteerListEntity.DataBeanX.DataBean> adapter;
    /**
     * Created in initView and shared by initData and the error-retry handler, which both restart
     * the first-page load through it.
     */
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_shu_ji;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // The adapter must exist before ListDateUtil is built and before addLisener attaches the
        // row binder to it.
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.shuju_daojia_item_del_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "difficulty");
        // Sends the single request parameter type=difficulty; this activity registers itself as
        // the callback that receives the responses.
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.SELF_APLAY, map, this);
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
            public void OnErrorClick(int code) {
                super.OnErrorClick(code);
                // Tapping the error state simply reruns the same first-page load.
                dateUtil.initData();
            }
        });
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<AoolyVolunteerListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, AoolyVolunteerListEntity.DataBeanX.DataBean item, int position) {
                holder.setText(R.id.tv_user_name, item.getName());
                holder.setText(R.id.tv_phone, item.getPhone());
                holder.setText(R.id.tv_title, item.getAddress());
                holder.setText(R.id.tv_content, item.getRemarks());
                // Creation time is formatted by GoodsTimeFormatUtil before display; the other four
                // fields are shown as received.
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(item.getCreateTime()));
            }
        });
    }

    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    @Override
    public boolean refresh(String data) {
        AoolyVolunteerListEntity entity = GsonUtil.BeanFormToJson(data, AoolyVolunteerListEntity.class);
        // Only resultState "1" updates the list; any other state leaves the shown data unchanged
        // and returns false.
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // A successful first page replaces the adapter's data. Returning true signals more
            // pages: pages 1 gives false, and pages 3 gives true.
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String data) {
        AoolyVolunteerListEntity entity = GsonUtil.BeanFormToJson(data, AoolyVolunteerListEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page appends nothing but can still return true.
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // True while pages >= page. For example, with pages 3, page 3 returns true and page 4
            // returns false.
            if (entity.getData().getOtherData().getPages() >= page) {
                return true;
            }
        }
        return false;
    }
}
