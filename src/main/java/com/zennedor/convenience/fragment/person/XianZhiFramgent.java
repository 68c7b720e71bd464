/*
 * Shows one status tab of the user's own second-hand listings in a grid, paging them through
 * ListDateUtil against Api.MY_SEND_LIST with an auditState filter chosen from the status argument.
 * ListDateUtil hands raw JSON to refresh and loadmore, which fill the shared adapter. A delete
 * goes out through the MVP presenter and returns in onViewResponse, which relies on
 * currentPosition stored when the delete was confirmed. initView must run before initData and
 * addLisener, because it creates the adapter, presenter and dateUtil those use. An EventBus
 * SeacheMessageEntity whose content equals this tab's status reloads the list.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.OldMarketInfoActivity;
import com.zennedor.convenience.activity.home.SubmitOldMarketActivity;
import com.zennedor.convenience.activity.person.ReleaseXianZhiActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.DisplayUtil;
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
public class XianZhiFramgent extends CBaseFragment implements ListDateUtil.DataLisener, IMvpView {
    ContentLayout content_layout;
    QyRecyclerView recycler;
    SmartRefreshLayout refresh;

    private ListDateUtil dateUtil;
    private BaseRecyclerViewAdapter<MySendListEntity.DataBeanX.DataBean> adapter;
    /**
     * Status label read from the arguments. It picks the auditState filter, the number passed to
     * ReadMsg and what tapping an item does. Only the three labels in the switches get any
     * behaviour.
     */
    private String status;

    private IMvpPresenter presenter;
    /**
     * Request code that tags the delete call, so the response and failure callbacks can tell its
     * reply apart from other requests.
     */
    private final int DELETE_INFO = 100;
    /**
     * Index of the item whose delete was confirmed, read back when the reply arrives. A second
     * confirm before the first reply overwrites it.
     */
    private int currentPosition;


    /**
     * Puts status into the fragment arguments so that initView can read it back after the fragment
     * is created.
     */
    public static XianZhiFramgent getInstance(String status) {
        XianZhiFramgent f = new XianZhiFramgent();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        f.setArguments(bundle);
        return f;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_gride_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        // getArguments is non-null only when the fragment was built through getInstance.
        status = getArguments().getString("status");


        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.oldmarket_item_del_layout);
        recycler.setAdapter(adapter);

        EventBus.getDefault().register(this);

        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        HashMap<String, String> map = new HashMap<>();
        // A status other than the three labels adds no auditState, so the list request carries
        // only the type filter.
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

        map.put("type", "secondGoods");
        // Built last so the map is complete. Passing this as the DataLisener routes page results
        // to refresh and loadmore.
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.MY_SEND_LIST, map, this);

    }

    @Override
    public void pageFragmentVisibleStatus(boolean visibleSta) {
        super.pageFragmentVisibleStatus(visibleSta);
        // On becoming visible, the tab tells the host activity to mark its messages read with 1, 2
        // or 3 by status. The cast requires the host to be ReleaseXianZhiActivity.
        if (visibleSta) {
            switch (status) {
                case "审核中":
                    ((ReleaseXianZhiActivity) getActivity()).ReadMsg(1);
                    break;
                case "审核失败":
                    ((ReleaseXianZhiActivity) getActivity()).ReadMsg(2);
                    break;
                case "审核通过":
                    ((ReleaseXianZhiActivity) getActivity()).ReadMsg(3);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts loading the first page, with the results arriving in refresh.
        dateUtil.initData();

    }

    @Subscribe
    public void Envent(SeacheMessageEntity entity) {
        // Only the tab whose status equals the event content reloads. The other tabs ignore the
        // event.
        if (entity.getContent().equals(status)) {
            dateUtil.initData(false);
        }

    }

    @Override
    protected void addLisener() {
        super.addLisener();

        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<MySendListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final MySendListEntity.DataBeanX.DataBean bean, final int position) {
                holder.setViewHeight(R.id.rf_item_image, DisplayUtil.dip2px(36), 2, 1, 1);
                holder.setImageView(R.id.rf_item_image, Api.SERVICE_IP + bean.getImg());
                holder.setText(R.id.tv_title, bean.getTitle());
                // The price string is parsed as a float and shown with two decimals, for example
                // "12.5" becomes "￥12.50". A non-numeric price throws NumberFormatException.
                holder.setText(R.id.tv_price, "￥" + String.format("%.2f", Float.valueOf(bean.getPrice())));
                holder.setText(R.id.tv_brow_num, bean.getBrowseNum() + "");
                holder.setImageView(R.id.user_head, Api.SERVICE_IP + bean.getHeadImg());
                holder.setText(R.id.tv_user_name, bean.getNickname());
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));

                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // What a tap does depends on the tab: a toast for items under review,
                        // resubmission for failed ones, and the detail screen for approved ones.
                        switch (status) {
                            case "审核中":
                                ToastUtils.showToast("审核中请耐心等待", 1);
                                break;
                            case "审核失败":
                                Bundle bundle = new Bundle();
                                bundle.putString("comId", bean.getComId());
                                bundle.putSerializable("info", bean);
                                // Opens the resubmit screen with request code 121. Only a result
                                // of 121 carrying data removes the item from this list.
                                mystartActivityForResult(SubmitOldMarketActivity.class, bundle, 121, new ActivityCallBackLisener() {
                                    @Override
                                    public void CallBack(int requestCode, int resultCode, Intent data) {
                                        if (requestCode == 121 && resultCode == 121 && data != null) {
                                            // The position was captured when the row was bound.
                                            // Rebinding the whole range afterwards gives the
                                            // remaining rows their shifted positions.
                                            adapter.getData().remove(position);
                                            adapter.notifyItemRemoved(position);
                                            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                                            // Uses the same rule as refresh: one span when the
                                            // list is empty, two otherwise.
                                            if (adapter.getData().size() <= 0) {
                                                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
                                            } else {
                                                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(2);
                                            }
                                        }

                                    }
                                });
                                break;
                            case "审核通过":
                                bundle = new Bundle();
                                bundle.putString("id", bean.getId());
                                mystartActivity(OldMarketInfoActivity.class, bundle);
                                break;
                        }
                    }
                });

                holder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.showIos(getActivity(), "系统提示", "是否删除该内容?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int key) {
                                if (key == ConfirmDialog.CONFIRM_KEY) {
                                    // Stored in a field because the delete reply arrives later, in
                                    // onViewResponse, which has no other way to know the row.
                                    currentPosition = position;
                                    content_layout.showLoading();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("id", bean.getId());
                                    // Tagged with DELETE_INFO so the reply and its failures are
                                    // routed to the delete branches below.
                                    presenter.request(RequestType.POST, false, DELETE_INFO, Api.DELETE_SEND_INFO, map, null);
                                }
                            }
                        });
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errorStatus) {
                super.OnErrorClick(errorStatus);
                // Tapping the error view retries from the first page.
                dateUtil.initData();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView. Without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The return value tells ListDateUtil whether more pages exist. It is true only when
     * resultState is "1" and pages is above 1, so pages 3 gives true and pages 1 gives false. The
     * adapter is replaced, not appended.
     */
    @Override
    public boolean refresh(String result) {
        MySendListEntity entity = GsonUtil.BeanFormToJson(result, MySendListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getData().size() <= 0) {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
            } else {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(2);
            }
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * i is the page number being loaded. With pages 3, i equal to 2 or 3 returns true and i equal
     * to 4 returns false. An empty page adds nothing but can still return true.
     */
    @Override
    public boolean loadmore(int i, String result) {
        MySendListEntity entity = GsonUtil.BeanFormToJson(result, MySendListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            if (entity.getData().getOtherData().getPages() >= i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void startRequest(int requestType) {


    }

    @Override
    public void onViewResponse(int requestType, String json, HashMap<String, Object> params, File file) {
        if (requestType == DELETE_INFO) {
            content_layout.showContent();
            SaveFamilyEntity entity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
            if (entity.getResultState() == 1) {
                // Removes the stored index, then rebinds from it to the end so later rows get
                // their shifted positions. For example, with 5 items and index 1 deleted, 3 rows
                // are rebound starting at 1.
                adapter.getData().remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                adapter.notifyItemRangeChanged(currentPosition, adapter.getItemCount() - currentPosition);
            } else {
                // The server rejected the delete, so its message is shown and the list stays
                // unchanged.
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }

    }

    @Override
    public void onViewFailure(int requestType, int code, IOException e) {
        if (requestType == DELETE_INFO) {
            // Failures of other request types are ignored here. The content view is restored so
            // the loading state set on confirm does not persist.
            ToastUtils.showToast("服务器繁忙", 1);
            content_layout.showContent();
        }

    }

    @Override
    public void onViewNetWorkError(int requestType) {
        if (requestType == DELETE_INFO) {
            // Same handling as onViewFailure, with a network error message.
            ToastUtils.showToast("网络异常", 1);
            content_layout.showContent();
        }
    }
}
