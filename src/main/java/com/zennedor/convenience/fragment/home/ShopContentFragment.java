/*
 * Shows one tab of shop search results for a community. The community id is the fixed parameter
 * for the shop list endpoint, queried through a ListDateUtil helper. The search text comes from
 * the arguments or from a sticky SeacheMessageEntity with action 2. As in the service tab,
 * fetching waits until the tab is visible and skips a text equal to lastSeachKey. Each row shows
 * the first image, the straight-line distance from the stored user location, type, name, remarks
 * and counts, and opens the shop detail screen by id.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.BusinessInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.ShopListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

public class ShopContentFragment extends CBaseFragment implements ListDateUtil.DataLisener {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private String content;
    private BaseRecyclerViewAdapter<ShopListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    private String comId;
    private String currentLon;
    private String currentLat;
    private String lastSeachKey;
    private boolean visible;

    /**
     * Every value goes into the arguments bundle, and initView reads all four keys back from it.
     */
    public static ShopContentFragment getInstance(String content, String comId, String currentLat, String currentLon) {
        ShopContentFragment fragment = new ShopContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("comId", comId);
        bundle.putString("currentLat", currentLat);
        bundle.putString("currentLon", currentLon);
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
        comId = getArguments().getString("comId");
        currentLon = getArguments().getString("currentLon");
        currentLat = getArguments().getString("currentLat");
        // No row binder is set at this point; addLisener supplies how each ShopListEntity row is
        // filled.
        adapter = new BaseRecyclerViewAdapter(getActivity(), R.layout.seacher_shop_item_layout);
        recycler.setAdapter(adapter);
        EventBus.getDefault().register(this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("comId", comId);
        // comId is the only fixed parameter. The search text reaches the helper through
        // initData("search", content).
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.GET_SHOP_LIST, hashMap, this);
    }

    @Override
    public void pageFragmentVisibleStatus(boolean visible) {
        super.pageFragmentVisibleStatus(visible);
        // The visible flag lets OnEvent defer a fetch until the tab is shown.
        this.visible = visible;
        // The guard prevents a second EventBus registration when initView already registered this
        // fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (visible)
            if (TextUtils.isEmpty(lastSeachKey) || !content.equals(lastSeachKey)) {
                dateUtil.initData("search", content);
                lastSeachKey = content;
            }
    }

    /**
     * Because the subscription is sticky, the latest search event is delivered on registration.
     * Only action 2 is handled here.
     */
    @Subscribe(sticky = true)
    public void OnEvent(SeacheMessageEntity messageEntity) {
        if (messageEntity.getAction() == 2) {
            // content is kept even while hidden, so the next visible call fetches it.
            content = messageEntity.getContent();
            if (visible)
                if (TextUtils.isEmpty(lastSeachKey) || !content.equals(lastSeachKey)) {
                    dateUtil.initData("search", content);
                    lastSeachKey = content;
                }
        }
    }


    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ShopListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ShopListEntity.DataBeanX.DataBean bean, int position) {
                // For a comma-separated image list only the first entry is shown: "a.jpg,b.jpg"
                // loads SERVICE_IP plus "a.jpg". An empty or null value is still passed to
                // setImageView as the prefix plus that value.
                if (!TextUtils.isEmpty(bean.getImg())) {
                    if (bean.getImg().contains(",")) {
                        holder.setImageView(R.id.tv_item_image, Api.SERVICE_IP + bean.getImg().split(",")[0]);
                    } else {
                        holder.setImageView(R.id.tv_item_image, Api.SERVICE_IP + bean.getImg());
                    }
                } else {
                    holder.setImageView(R.id.tv_item_image, Api.SERVICE_IP + bean.getImg());
                }

                // Distance is set only when both shop coordinates are present. Double.parseDouble
                // throws on text that is not numeric. Otherwise tv_juli is not set for this row.
                if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLon())) {
                    Double lat = Double.parseDouble(bean.getLat());
                    Double lon = Double.parseDouble(bean.getLon());
                    // A first location component above zero is treated as a usable user position.
                    // Any other value shows the fixed fallback text instead of a distance.
                    if (UserUtil.getLocation()[0] > 0) {
                        // calculateLineDistance returns metres as a float. Multiplying by 1.0 and
                        // dividing by 1000 gives kilometres as a double, so 1534 m is shown as
                        // "1.53" followed by the kilometre label.
                        holder.setText(R.id.tv_juli, String.format("%.2f", AMapUtils.calculateLineDistance(new LatLng(UserUtil.getLocation()[0], UserUtil.getLocation()[1]), new LatLng(lat, lon)) * 1.0 / 1000) + "公里");
                    } else {
                        holder.setText(R.id.tv_juli, "无法计算距离");
                    }

                }

                holder.setText(R.id.tv_type, bean.getShopTypeName());
                holder.setText(R.id.item_name, bean.getShopName());
                holder.setText(R.id.tv_intro, UserVerify.delHTMLTag(bean.getRemarks()));
                // Appending "" turns the numeric counts into strings before they are set as text.
                holder.setText(R.id.tv_brow, bean.getBrowseNum() + "");
                holder.setText(R.id.tv_consu, bean.getConsultNum() + "");

                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        // Only the shop id is passed to the detail screen.
                        mystartActivity(BusinessInfoActivity.class, bundle);
                    }
                });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int status) {
                super.OnErrorClick(status);
                // Retry from the error view uses the helper's no-argument initData.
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
     * "1" or the page is empty, and true only when more than one page is reported, for example
     * pages 2.
     */
    @Override
    public boolean refresh(String result) {
        // The raw response is logged at verbose level under the tag "map" before parsing.
        Log.v("map", "商家数据=" + result);
        ShopListEntity shopListEntity = GsonUtil.BeanFormToJson(result, ShopListEntity.class);
        if (shopListEntity.getResultState().equals("1")) {
            adapter.setData(shopListEntity.getData().getData());
            if (adapter.getData().size() <= 0) {
                return false;
            }
            if (shopListEntity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends a further page to the list. It returns true while the reported page count is at
     * least the requested page: with pages 2, page 2 gives true and page 3 gives false.
     */
    @Override
    public boolean loadmore(int page, String result) {
        ShopListEntity shopListEntity = GsonUtil.BeanFormToJson(result, ShopListEntity.class);
        if (shopListEntity.getResultState().equals("1")) {
            adapter.addData(shopListEntity.getData().getData());
            if (shopListEntity.getData().getOtherData().getPages() >= page) {
                return true;
            }
        }
        return false;
    }
}
