/*
 * Shows a grid of goods for one station, filtered by a search string, and opens the goods detail
 * screen when an item is tapped. The view fields are filled by GoodsContentFragment_ViewBinding.
 * initView builds the adapter and hands the request parameters and this listener to ListDateUtil,
 * which calls refresh and loadmore with response JSON. The search text first comes from
 * getInstance's arguments and later from sticky SeacheMessageEntity events. A new query is sent
 * only while the page is visible and the text differs from lastSeachKey.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.GoodsInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.GoodsListEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsContentFragment extends CBaseFragment implements ListDateUtil.DataLisener {
    QyRecyclerView recycler;

    ContentLayout content_layout;
    SmartRefreshLayout refresh;

    /**
     * Search text of the last query sent from the visibility or event handlers. It is compared
     * with content so the same search is not sent twice in a row.
     */
    private String lastSeachKey;
    /**
     * Last value reported to pageFragmentVisibleStatus. Events received while hidden only update
     * content, and the search is sent on the next visible call.
     */
    private boolean visible;
    private String content;
    private String stationId;


    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.seacher_gide_item;
    }

    /**
     * Stores both values in the arguments bundle that initView reads back. Either value may be
     * null.
     */
    public static GoodsContentFragment getInstance(String content,String stationId) {
        GoodsContentFragment fragment = new GoodsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("stationId", stationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        // Registration here is paired with the isRegistered check in pageFragmentVisibleStatus and
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);

        content = getArguments().getString("content");
        stationId = getArguments().getString("stationId");


        adapter=new BaseRecyclerViewAdapter<>(getActivity(),R.layout.shop_list_item_layout);
        recycler.setAdapter(adapter);

        HashMap<String,String> params=new HashMap<>();
        params.put("stationId",stationId);
        params.put("goodsType","member");
        // A null or empty search is sent as an empty string, so the key is always present in the
        // request.
        params.put("search",TextUtils.isEmpty(content)?"":content);
        dateUtil=new ListDateUtil(getActivity(),content_layout,refresh, Api.GOODS_LIST,params,this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    public void pageFragmentVisibleStatus(boolean isVisible) {
        super.pageFragmentVisibleStatus(isVisible);
        visible=isVisible;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (visible) {
            // Example: with lastSeachKey "tea", content "tea" sends nothing, while content "milk"
            // sends a new search and records "milk". When nothing has been recorded yet, the
            // current text is always sent.
            if (TextUtils.isEmpty(lastSeachKey) || !(content.equals(lastSeachKey))) {
                dateUtil.initData("search",content);
                lastSeachKey=content;
            }

        }
    }

    /**
     * Because the subscription is sticky, the most recent SeacheMessageEntity posted before
     * registration is delivered as soon as the fragment registers. Only action 0 is handled.
     */
    @Subscribe(sticky = true)
    public void OnEvent(SeacheMessageEntity entity) {
        if (entity.getAction() == 0) {
            content=entity.getContent();

            if (visible) {
                if (TextUtils.isEmpty(lastSeachKey) || !(content.equals(lastSeachKey))) {
                    dateUtil.initData("search",content);
                    lastSeachKey=content;
                }

            }
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsListEntity.DataBeanX.DataBean bean, int position) {
                // The image URL is the server prefix concatenated with the item's first image
                // path.
                holder.setImageView(R.id.rf_shop_iamge, Api.SERVICE_IP + bean.getFirstImg());
                holder.setText(R.id.tv_goods_name, bean.getGoodsName());
                // The price string must parse as a float and is shown with two decimals. For
                // example, "12.5" becomes "￥ 12.50".
                holder.setText(R.id.tv_price,"￥ " + String.format("%.2f",Float.valueOf(bean.getPrice())));
                holder.setText(R.id.tv_pay_count,"销量" + bean.getSales());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",bean.getId());
                        mystartActivity(GoodsInfoActivity.class,bundle);
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int which) {
                super.OnErrorClick(which);
                // Tapping the error view reruns the initial load through ListDateUtil.
                dateUtil.initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean refresh(String json) {
        GoodsListEntity entity= GsonUtil.BeanFormToJson(json,GoodsListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());

            if (adapter.getData().size()<=0) {
                ((GridLayoutManager)recycler.getLayoutManager()).setSpanCount(1);
                return false;
            } else {
                ((GridLayoutManager)recycler.getLayoutManager()).setSpanCount(2);

                if (entity.getData().getOtherData().getPages()>1) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean loadmore(int page, String json) {
        GoodsListEntity entity= GsonUtil.BeanFormToJson(json,GoodsListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.addData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages()>=page) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
