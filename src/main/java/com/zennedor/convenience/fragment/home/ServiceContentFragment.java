/*
 * Shows one tab of member-service search results for a station. The search text comes from the
 * fragment arguments or from a sticky SeacheMessageEntity with action 1. A ListDateUtil helper
 * fetches pages from the goods list endpoint and passes each raw response back to refresh or
 * loadmore. Nothing is fetched for this text until the tab is visible, and lastSeachKey stops the
 * same text from being fetched twice in a row. Rows open the service detail screen by id, and the
 * error view retries through the helper.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ServiceInfoActivity;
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

import butterknife.BindView;

public class ServiceContentFragment extends CBaseFragment implements ListDateUtil.DataLisener {
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String content;
    private String stationId;
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    private boolean visible;

    /**
     * initView reads "content" and "stationId" from the arguments bundle, so the fragment is
     * expected to be built through this factory.
     */
    public static ServiceContentFragment getInstance(String content, String stationId) {
        ServiceContentFragment fragment = new ServiceContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("stationId", stationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.seacher_list_item;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        content = getArguments().getString("content");
        stationId = getArguments().getString("stationId");
        // The adapter is created without a row binder; setItemBindViewHolder in addLisener
        // supplies how each GoodsListEntity row is filled.
        adapter = new BaseRecyclerViewAdapter(getActivity(), R.layout.classify_service_item_layout);
        recycler.setAdapter(adapter);
        EventBus.getDefault().register(this);
        // These base parameters are sent with every page: the station id and the fixed goodsType
        // "memberService". The search text is passed separately through initData("search", ...).
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("stationId", stationId);
        hashMap.put("goodsType", "memberService");
        // The helper gets the content layout, the refresh view, the endpoint and the base
        // parameters. With this fragment as its DataLisener, it hands raw responses to refresh and
        // loadmore.
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.GOODS_LIST, hashMap, this);
    }

    @Override
    public void pageFragmentVisibleStatus(boolean visible) {
        super.pageFragmentVisibleStatus(visible);
        // Visibility is stored so OnEvent can skip fetching while the tab is hidden. The stored
        // content is then fetched here once the tab is shown.
        this.visible = visible;
        // The isRegistered guard avoids registering a second time, which EventBus rejects, when
        // initView has already registered this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (visible) {
            // A fetch happens only when nothing has been searched yet or the text changed. With
            // lastSeachKey "tea" and content "tea" nothing happens; with content "rice" the list
            // reloads and lastSeachKey becomes "rice".
            if (TextUtils.isEmpty(lastSeachKey) || !content.equals(lastSeachKey)) {
                dateUtil.initData("search", content);
                lastSeachKey = content;
            }
        }

    }

    /**
     * Holds the last text actually handed to the helper. It stays null until the first visible
     * fetch.
     */
    private String lastSeachKey;

    /**
     * Because the subscription is sticky, registering delivers the most recent SeacheMessageEntity
     * already posted. Only action 1 is handled here; other actions are ignored.
     */
    @Subscribe(sticky = true)
    public void OnEvent(SeacheMessageEntity messageEntity) {
        if (messageEntity.getAction() == 1) {
            // content is updated even while the tab is hidden, so pageFragmentVisibleStatus
            // fetches the newest text when the tab appears.
            content = messageEntity.getContent();
            if (visible)
                if (TextUtils.isEmpty(lastSeachKey) || !content.equals(lastSeachKey)) {
                    dateUtil.initData("search", messageEntity.getContent());
                    lastSeachKey = content;
                }
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsListEntity.DataBeanX.DataBean bean, int position) {
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getFirstImg());
                holder.setText(R.id.tv_shop_name, bean.getGoodsName());


                // When the type names are null or empty, tv_type is not set for this row.
                if (!TextUtils.isEmpty(bean.getTypeNames())) {
                    // Splitting and re-joining drops empty trailing pieces, and the final
                    // substring cuts the last comma. For example, "a,b," splits to a and b, builds
                    // "a,b," and is shown as "a,b".
                    if (bean.getTypeNames().contains(",")) {
                        StringBuffer buffer = new StringBuffer();
                        for (String q : bean.getTypeNames().split(","))
                            buffer.append(q + ",");
                        holder.setText(R.id.tv_type, buffer.substring(0, buffer.lastIndexOf(",")));
                    } else {
                        holder.setText(R.id.tv_type, bean.getTypeNames());
                    }
                }

                holder.setText(R.id.tv_pay_count, "销量" + bean.getSales());
                // The price is parsed and formatted with two decimals, so 12.5 is shown as ￥12.50.
                holder.setText(R.id.tv_price, "￥" + String.format("%.2f", Float.valueOf(bean.getPrice())));
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Only the item id is passed, so the detail screen loads the rest itself.
                        bundle.putString("id", bean.getId());
                        mystartActivity(ServiceInfoActivity.class, bundle);
                    }
                });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int status) {
                super.OnErrorClick(status);
                // Retry from the error view goes through the helper's no-argument initData.
                dateUtil.initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Replaces the list with the first page of results. It returns false when resultState is not
     * "1" or the page is empty. It returns true only when more than one page is reported: pages 3
     * gives true, pages 1 gives false.
     */
    @Override
    public boolean refresh(String result) {
        GoodsListEntity goodsListEntity = GsonUtil.BeanFormToJson(result, GoodsListEntity.class);
        if (goodsListEntity.getResultState().equals("1")) {
            adapter.setData(goodsListEntity.getData().getData());
            {
                if (adapter.getData().size() <= 0) {
                    return false;
                }
                if (goodsListEntity.getData().getOtherData().getPages() > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends a further page to the list. It returns true while the reported page count is at
     * least the requested page: with pages 3, page 3 gives true and page 4 gives false.
     */
    @Override
    public boolean loadmore(int page, String result) {
        GoodsListEntity goodsListEntity = GsonUtil.BeanFormToJson(result, GoodsListEntity.class);
        if (goodsListEntity.getResultState().equals("1")) {
            adapter.addData(goodsListEntity.getData().getData());
            if (goodsListEntity.getData().getOtherData().getPages() >= page) {
                return true;
            }
        }
        return false;
    }
}
