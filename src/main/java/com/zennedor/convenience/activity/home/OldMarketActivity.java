/*
 * Lists second-hand goods posts for one community in a two-column grid and lets a logged-in user
 * start a new post. The community id comes from the launching intent and is sent with type
 * "secondGoods" to the list API through ListDateUtil, which calls refresh for the first page and
 * loadmore for each later page. Tapping a post opens its detail screen with the post id, and
 * tapping the error view reloads the first page.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class OldMarketActivity extends CBaseActivity implements ListDateUtil.DataLisener {

    QyRecyclerView recycler;
    ContentLayout content_layout;
    TextView tv_send;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;


    private BaseRecyclerViewAdapter<ComplainAdviceEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    /**
     * Read from the launching intent and used both as a list-request parameter and as an extra for
     * the submit screen.
     */
    private String comId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_market;
    }

    @Override
    protected void initView() {
        super.initView();
        comId = getIntent().getStringExtra("comId");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.oldmarket_item_layout, R.layout.empty_layout);
        recycler.setAdapter(adapter);

        HashMap<String, String> param = new HashMap<>();
        param.put("comId", comId);
        param.put("type","secondGoods");
        // The loader is created here in initView, so initData and the error-view retry both depend
        // on initView having run first.
        dateUtil = new ListDateUtil(this,content_layout,refresh, Api.TOUSHU_LIST,param,this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ComplainAdviceEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder mholder, ComplainAdviceEntity.DataBeanX.DataBean dataBean, int posion) {
                mholder.setViewHeight(R.id.rf_item_image, DisplayUtil.dip2px(36), 2, 1, 1);
                mholder.setImageView(R.id.rf_item_image, Api.SERVICE_IP + dataBean.getImg());
                mholder.setText(R.id.tv_title, dataBean.getTitle());
                // The price text is parsed as a float and shown with two decimals, so "12.5"
                // becomes "￥12.50"; the price must be a parsable number.
                mholder.setText(R.id.tv_price, "￥" + String.format("%.2f",Float.valueOf(dataBean.getPrice())));
                mholder.setText(R.id.tv_brow_num, "" + dataBean.getBrowseNum());
                mholder.setImageView(R.id.user_head, Api.SERVICE_IP + dataBean.getHeadImg());
                mholder.setText(R.id.tv_user_name, dataBean.getNickname());
                mholder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(dataBean.getCreateTime()));
                mholder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",dataBean.getId());
                        mystartActivity(OldMarketInfoActivity.class,bundle);
                    }
                });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int id) {
                super.OnErrorClick(id);
                // Tapping the error state re-runs the first-page load.
                dateUtil.initData();
            }
        });
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_send:
                // If hashLogin returns false, the method returns without opening anything.
                if (!UserUtil.hashLogin(this))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("comId",comId);
                mystartActivity(SubmitOldMarketActivity.class,bundle);
                break;
        }
    }

    @Override
    public boolean refresh(String data) {
        ComplainAdviceEntity entity = GsonUtil.BeanFormToJson(data, ComplainAdviceEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // An empty result switches the grid to one column, and any posts restore two columns;
            // the cast requires the recycler's layout manager to be a GridLayoutManager.
            if (entity.getData().getData().size()<=0){
                ((GridLayoutManager)recycler.getLayoutManager()).setSpanCount(1);
            }else {
                ((GridLayoutManager)recycler.getLayoutManager()).setSpanCount(2);
            }
            // Loading more is enabled only when the server reports more than one page, so a single
            // page (pages = 1) ends paging at once.
            if (entity.getData().getOtherData().getPages()>1){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int pager, String data) {
        ComplainAdviceEntity entity = GsonUtil.BeanFormToJson(data, ComplainAdviceEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page adds nothing to the adapter, but paging can still continue according
            // to the page count below.
            if (entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            // Paging continues while the reported total page count is at least the requested page.
            if (entity.getData().getOtherData().getPages()>=pager){
                return true;
            }
        }
        return false;
    }
}
