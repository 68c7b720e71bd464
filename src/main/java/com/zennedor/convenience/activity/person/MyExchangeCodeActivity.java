/*
 * Lists the user's exchange codes in a pull-to-refresh recycler. ListDateUtil requests
 * Api.DUIHUANMA_LIST and hands back raw JSON through refresh, which replaces the list, or
 * loadmore, which appends to it. Both return a boolean saying whether more pages remain. The
 * adapter binds each code's status, activity name, expiry and code text. The error view on
 * content_layout restarts loading through dateUtil.initData.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ExchangeCodeListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyExchangeCodeActivity extends CBaseActivity implements ListDateUtil.DataLisener {
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.titleBar)
    AppTitleBar                                                              titleBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The item type is the inner DataBean of the list response, and refresh and loadmore pass the
     * adapter lists of that type.
     */
    private BaseRecyclerViewAdapter<ExchangeCodeListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil                                                       dateUtil;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<ExchangeCodeListEntity.DataBeanX.DataBean>(this, R.layout.exchange_code_item_layout);
        recycler.setAdapter(adapter);
        // Created here so initData and the error handler can call it; this activity is passed as
        // its DataLisener.
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.DUIHUANMA_LIST, null, this);
    }


    /**
     * 返回
     */
    @OnClick({ R.id.ll_left_btn })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ExchangeCodeListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ExchangeCodeListEntity.DataBeanX.DataBean bean, int position) {
                TextView ct_stauts = (TextView) holder.getView(R.id.ct_stauts);
                // State 1 shows 已使用 (used) in grey, 2 shows 未使用 (unused) in orange-red and 0 shows
                // 已过期 (expired) in orange. Any other value leaves the status text and colour
                // unchanged.
                switch (bean.getState()) {
                    case 1:
                        ct_stauts.setText("已使用");
                        ct_stauts.setTextColor(Color.parseColor("#666666"));
                        break;
                    case 2:
                        ct_stauts.setText("未使用");
                        ct_stauts.setTextColor(Color.parseColor("#EE4000"));
                        break;
                    case 0:
                        ct_stauts.setText("已过期");
                        ct_stauts.setTextColor(Color.parseColor("#FFA500"));
                        break;
                }


                holder.setText(R.id.tv_title, bean.getActivityName());
                // Expiry text is prefixed with 有效期至 (valid until) and formatted by
                // GoodsTimeFormatUtil.
                holder.setText(R.id.tv_time, "有效期至：" + GoodsTimeFormatUtil.fromatTime(bean.getEndTime()));
                holder.setText(R.id.tv_code, bean.getChangeStr());
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int connectionUrl) {
                super.OnErrorClick(connectionUrl);
                // Tapping the error view reruns the whole initial load.
                dateUtil.initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    public boolean refresh(String data) {
        // Returns true only when the response succeeds and reports more than one page. For
        // example, pages = 3 gives true, while pages = 1 gives false and the list shows just this
        // page.
        boolean hasMore = false;
        ExchangeCodeListEntity entity = GsonUtil.BeanFormToJson(data, ExchangeCodeListEntity.class);
        // A failed result state leaves the current list untouched.
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() > 1) {
                hasMore = true;
            }
        }
        return hasMore;
    }

    @Override
    public boolean loadmore(int page, String data) {
        boolean hasMore = false;
        ExchangeCodeListEntity entity = GsonUtil.BeanFormToJson(data, ExchangeCodeListEntity.class);
        if (entity.getResultState().equals("1")) {
            // Empty pages are skipped, so nothing is appended.
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // More pages remain while the total page count is at least the page just loaded. With
            // pages = 3, page 2 or 3 returns true and page 4 returns false.
            if (entity.getData().getOtherData().getPages() >= page) {
                hasMore = true;
            }
        }
        return hasMore;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exchange_code;
    }
}
