/*
 * Shows the caller's own submitted shop listings for one review status and one listing type, as a
 * paged, refreshable list with per-row open, edit and delete actions. The status and type set in
 * getInstance drive the query built in initView, which a ListDateUtil uses to fetch pages and hand
 * back to refresh and loadmore, which fill the adapter. Row deletes go through the presenter and
 * come back in onViewResponse, which relies on currentPosition set just before the request. An
 * EventBus event whose content matches this tab's status reloads the list; registration in
 * initView pairs with unregistration in onDestroy.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ApplyConvenienceActivity;
import com.zennedor.convenience.activity.home.ConvenienceServiceInfoActivity;
import com.zennedor.convenience.activity.person.ReleaseShopActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.ShopSettledEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@CreatePresenter(IMvpPresenter.class)
public class ShopFramgent extends CBaseFragment implements IMvpView, ListDateUtil.DataLisener {

    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    private ListDateUtil dateUtil;
    private String status;
    private BaseRecyclerViewAdapter<ShopSettledEntity.DataBeanX.DataBean> adapter;
    private IMvpPresenter presenter;
    /**
     * Request code that routes the delete call's result back through onViewResponse, onViewFailure
     * and onViewNetWorkError.
     */
    private final int DELETE_INFO = 100;
    /**
     * Row index captured when a delete is confirmed; onViewResponse removes this index once the
     * server reports success.
     */
    private int currentPosition;
    private String type;

    /**
     * Fragments must be built here: initView switches on status and calls type.equals, so a
     * missing "status" or "type" argument ends in a NullPointerException.
     */
    public static ShopFramgent getInstance(String status, String type) {
        ShopFramgent fragment = new ShopFramgent();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    protected void initView() {
        super.initView();

        isUnBinder = false;
        status = getArguments().getString("status");
        type = getArguments().getString("type");
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.convenience_service_item_del_layout);
        recycler.setAdapter(adapter);
        EventBus.getDefault().register(this);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        HashMap<String, String> map = new HashMap<>();
        // Map the tab's review status to the server's auditState value
        switch (status) {
            case "审核中":
                map.put("auditState", "2");
                break;
            case "审核失败":
                map.put("auditState", "0");
                break;
            case "审核通过":
                map.put("auditState", "1");
                break;
        }
        // The search filter is sent only for the three known types; any other type requests the
        // list without it.
        if (type.equals("便民服务")){
            map.put("search","便民服务");
        }else if (type.equals("附近商家")){
            map.put("search","附近商家");
        }else if (type.equals("教育培训")){
            map.put("search","教育培训");
        }
        // ListDateUtil takes the query map and this fragment as its data listener; it later calls
        // back into refresh and loadmore with the raw responses.
        dateUtil = new ListDateUtil(getActivity(),
                content_layout, refresh,
                Api.GET_SUBMIT_SHOP_LIST,
                map, this);
    }

    @Override
    public void pageFragmentVisibleStatus(boolean isVisibleToUser) {
        super.pageFragmentVisibleStatus(isVisibleToUser);
        // The host activity must be a ReleaseShopActivity, or these casts throw when the tab
        // becomes visible; each status passes its own number (1, 2 or 3) to ReadMsg.
        if (isVisibleToUser) {
            switch (status) {
                case "审核中":
                    ((ReleaseShopActivity) getActivity()).ReadMsg(1);
                    break;
                case "审核失败":
                    ((ReleaseShopActivity) getActivity()).ReadMsg(2);
                    break;
                case "审核通过":
                    ((ReleaseShopActivity) getActivity()).ReadMsg(3);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Subscribe
    public void Envent(SeacheMessageEntity entity) {
        if (entity.getContent().equals(status))
            dateUtil.initData(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_list_layout;
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ShopSettledEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder viewHolder, ShopSettledEntity.DataBeanX.DataBean dataBean, int integer) {
                viewHolder.setImageView(R.id.head_image, Api.SERVICE_IP + dataBean.getFirstImg());
                viewHolder.setText(R.id.item_name,dataBean.getShopName());
                viewHolder.setText(R.id.tv_content,dataBean.getRemarks());
                // Only the user's first location coordinate is checked, and the shop needs both
                // coordinates above zero; if any of these is zero the default location text is
                // shown.
                if (UserUtil.getLocation()[0] > 0 && dataBean.getLat() > 0 && dataBean.getLon() > 0){
                    double dTotal = AMapUtils.calculateLineDistance(new LatLng(UserUtil.getLocation()[0], UserUtil.getLocation()[1]),
                            new LatLng(dataBean.getLat(), dataBean.getLon()));
                    // calculateLineDistance gives metres; dividing by 1000 and formatting to two
                    // decimals turns 1534.7 m into "1.53" followed by the unit text.
                    viewHolder.setText(R.id.tv_juli, String.format("%.2f", dTotal * 1.0 / 1000) + "公里");
                }else {
                    viewHolder.setText(R.id.tv_juli, getResources().getString(R.string.default_location));
                }
                viewHolder.setText(R.id.tv_type,dataBean.getSettledTypeName());
                viewHolder.setText(R.id.tv_brow_num,dataBean.getBrowseNum()+"");
                viewHolder.setText(R.id.tv_count,dataBean.getConsultNum()+"");
                viewHolder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // What a row tap does depends on the tab: a toast for pending rows, the
                        // edit form for failed rows, the detail screen for approved rows.
                        switch (status) {
                            case "审核中":
                                ToastUtils.showToast("审核中请耐心等待", 1);
                                break;
                            case "审核失败":
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("info", dataBean);
                                bundle.putString("commentId", dataBean.getComId());
                                bundle.putString("settledType", dataBean.getSettledType());
                                // Failed entries reopen the application form with the entry, its
                                // comId and settledType, under request code 121.
                                mystartActivityForResult(ApplyConvenienceActivity.class,bundle,121, new ActivityCallBackLisener() {
                                    @Override
                                    public void CallBack(int requestcode, int resultCode, Intent data) {
                                        // The entry is dropped from this tab only when the form
                                        // returns result 121 with data; it is found by indexOf
                                        // rather than by bound position, and a result of -1 (entry
                                        // no longer in the list) is ignored.
                                        if (requestcode == 121 && resultCode == 121 && data != null) {
                                            int pos = adapter.getData().indexOf(dataBean);
                                            if (pos >= 0) {
                                                adapter.getData().remove(pos);
                                                adapter.notifyItemRemoved(pos);
                                                // Rebinding every row matters because each delete
                                                // listener holds the position it was bound with;
                                                // without it, rows after a removed one would keep
                                                // stale indexes.
                                                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                                            }
                                        }
                                    }
                                });
                                break;
                            case "审核通过":
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("id", dataBean.getId());
                                mystartActivity(ConvenienceServiceInfoActivity.class, bundle2);
                                break;
                        }
                    }
                });
                viewHolder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.showIos(getActivity(), "系统提示", "是否删除该内容?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int key) {
                                if (key == ConfirmDialog.CONFIRM_KEY) {
                                    // The bound position is stored before the request, because the
                                    // response callback only has the request code and uses this
                                    // field to know which row to remove.
                                    currentPosition = integer;
                                    // Loading is shown over the list until one of the three
                                    // DELETE_INFO callbacks switches back to content.
                                    content_layout.showLoading();
                                    HashMap<String, String> requestMap = new HashMap<>();
                                    requestMap.put("id", dataBean.getId());
                                    presenter.request(RequestType.POST, false, DELETE_INFO, Api.DELETE_SHOP_LIST, requestMap, null);
                                }
                            }
                        });
                    }
                });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int index) {
                super.OnErrorClick(index);
                // Tapping the error view restarts the first-page load.
                dateUtil.initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> hashMap, File file) {
        switch (requestCode) {
            case DELETE_INFO:
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                // This entity's resultState is compared as a number, unlike the list entity's
                // string "1".
                if (saveFamilyEntity.getResultState() == 1) {
                    // Removes the row by the index captured at confirm time, then rebinds every
                    // row so the positions held by the remaining delete listeners stay correct.
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                } else
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);

                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int i, IOException e) {
        switch (requestCode) {
            case DELETE_INFO:
                // Loading must be cleared here as well, or the overlay from the delete
                // confirmation would stay up.
                ToastUtils.showToast("服务器繁忙", 1);
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int i) {
        switch (i) {
            case DELETE_INFO:
                ToastUtils.showToast("网络异常", 1);
                content_layout.showContent();
                break;
        }
    }

    @Override
    public boolean refresh(String response) {
        ShopSettledEntity shopSettledEntity = GsonUtil.BeanFormToJson(response, ShopSettledEntity.class);
        if (shopSettledEntity.getResultState().equals("1")) {
            adapter.setData(shopSettledEntity.getData().getData());
            if (shopSettledEntity.getData().getOtherData().getPages() > 1) {
                return true;
            } else
                return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean loadmore(int pageIndex, String response) {
        ShopSettledEntity shopSettledEntity = GsonUtil.BeanFormToJson(response, ShopSettledEntity.class);
        if (shopSettledEntity.getResultState().equals("1")) {
            if (shopSettledEntity.getData().getData().size() > 0) {
                adapter.addData(shopSettledEntity.getData().getData());
            }
            if (shopSettledEntity.getData().getOtherData().getPages() >= pageIndex) {
                return true;
            } else
                return false;
        } else {
            return false;
        }
    }
}
