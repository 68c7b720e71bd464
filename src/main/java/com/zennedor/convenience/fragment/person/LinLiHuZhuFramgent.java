/*
 * Lists the user's own neighbour-help posts for one audit state, working like JiaoyouFramgent but
 * with type help and a ReleaseLinLiHuZhuAdapter that reports row taps and deletes with their
 * position. The status label from getInstance becomes the auditState filter for ListDateUtil,
 * which fetches Api.MY_SEND_LIST and calls back refresh and loadmore. Taps show a toast while
 * pending, open ApplyHelpActivity when rejected and NeighborHelpInfoActivity when approved. A
 * confirmed delete is sent under DELETE_INFO and finished in onViewResponse with the index kept in
 * currentPosition. Matching SeacheMessageEntity events reload the list.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Intent;
import android.os.Bundle;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.ApplyHelpActivity;
import com.zennedor.convenience.activity.happiness.NeighborHelpInfoActivity;
import com.zennedor.convenience.activity.person.ReleaseLinLiHuZhuActivity;
import com.zennedor.convenience.adapter.ReleaseLinLiHuZhuAdapter;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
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
public class LinLiHuZhuFramgent extends CBaseFragment implements ListDateUtil.DataLisener, IMvpView {

    /**
     * Package-private view fields, expected to be assigned by a view binder before initView uses
     * them.
     */
    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    private ReleaseLinLiHuZhuAdapter adapter;
    private ListDateUtil dateUtil;
    private String status;
    /**
     * Request id that routes the presenter callbacks back to the delete handling.
     */
    private final int DELETE_INFO = 100;
    private IMvpPresenter presenter;
    /**
     * Carries the adapter position from the confirm dialog to the delete response.
     */
    private int currentPosition;

    public static LinLiHuZhuFramgent getInstance(String status) {
        LinLiHuZhuFramgent framgent = new LinLiHuZhuFramgent();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        framgent.setArguments(bundle);
        return framgent;
    }

    @Override
    public void pageFragmentVisibleStatus(boolean show) {
        // On becoming visible the tab reports itself to the host as 1, 2 or 3 for pending,
        // rejected and approved; the host must be ReleaseLinLiHuZhuActivity or the cast fails.
        super.pageFragmentVisibleStatus(show);
        if (show) {
            switch (status) {
                case "审核中":
                    ((ReleaseLinLiHuZhuActivity) getActivity()).ReadMsg(1);
                    break;
                case "审核失败":
                    ((ReleaseLinLiHuZhuActivity) getActivity()).ReadMsg(2);
                    break;
                case "审核通过":
                    ((ReleaseLinLiHuZhuActivity) getActivity()).ReadMsg(3);
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        // Requires the fragment to have been created by getInstance, since only that sets the
        // arguments.
        status = getArguments().getString("status");
        adapter = new ReleaseLinLiHuZhuAdapter(getActivity());
        recycler.setAdapter(adapter);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        HashMap<String, String> map = new HashMap<>();
        // auditState: 2 pending, 0 rejected, 1 approved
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
        // type help is what separates this list's query from the friend-making one that uses the
        // same endpoint.
        map.put("type", "help");
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.MY_SEND_LIST, map, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // First load, which needs dateUtil from initView.
        dateUtil.initData();
    }

    @Subscribe
    public void Envent(SeacheMessageEntity msg) {
        // Reload only the tab whose label matches the event content.
        if (msg.getContent().equals(status)) {
            dateUtil.initData(false);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setOnItemClickLisener(new ReleaseLinLiHuZhuAdapter.OnItemClickLisener<MySendListEntity.DataBeanX.DataBean>() {
            @Override
            public void OnClick(int position, final MySendListEntity.DataBeanX.DataBean bean) {
                switch (status) {
                    case "审核中":
                        ToastUtils.showToast("审核中请耐心等待", 1);
                        break;
                    case "审核失败":
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", bean);
                        bundle.putString("comId", bean.getComId());
                        // Rejected posts reopen in ApplyHelpActivity under request code 121; a
                        // return with code 121 and data removes the row at the position the
                        // adapter reported when it was tapped.
                        mystartActivityForResult(ApplyHelpActivity.class, bundle, 121, new ActivityCallBackLisener() {
                            @Override
                            public void CallBack(int requestCode, int resultCode, Intent data) {
                                if (requestCode == 121 && resultCode == 121 && data != null) {
                                    adapter.getData().remove(position);
                                    adapter.notifyItemRemoved(position);
                                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                                }
                            }
                        });
                        break;
                    case "审核通过":
                        bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        mystartActivity(NeighborHelpInfoActivity.class, bundle);
                        break;
                }
            }

            @Override
            public void OnDelete(final int position, final MySendListEntity.DataBeanX.DataBean bean) {
                ConfirmDialog.showIos(getActivity(), "系统提示", "是否删除该内容?", new ConfirmDialog.OnEvenetLisener() {
                    @Override
                    public void OnEvent(int key) {
                        if (key == ConfirmDialog.CONFIRM_KEY) {
                            // Unlike the friend list, the position passed in by the adapter is
                            // stored directly, without looking the bean up again.
                            currentPosition = position;
                            // Loading stays visible until a DELETE_INFO response, failure or
                            // network error restores the content.
                            content_layout.showLoading();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", bean.getId());
                            presenter.request(RequestType.POST, false, DELETE_INFO, Api.DELETE_SEND_INFO, map, null);
                        }
                    }
                });
            }
        });
        // The error view's retry runs the first load again.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                dateUtil.initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_list_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startRequest(int loadType) {

    }

    @Override
    public boolean refresh(String json) {
        MySendListEntity entity = GsonUtil.BeanFormToJson(json, MySendListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String json) {
        MySendListEntity entity = GsonUtil.BeanFormToJson(json, MySendListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            if (entity.getData().getOtherData().getPages() >= page) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewResponse(int requestId, String json, HashMap<String, Object> resultMapList, File fileResult) {
        switch (requestId) {
            case DELETE_INFO:
                // The content view is restored first so it is shown on both success and error.
                content_layout.showContent();
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // A numeric resultState of 1 removes the row at currentPosition and rebinds all
                // rows, otherwise the server message is shown.
                if (entity.getResultState() == 1) {
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestId, int errorCode, IOException e) {
        switch (requestId) {
            case DELETE_INFO:
                ToastUtils.showToast("服务器繁忙", 1);
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int requestId) {
        switch (requestId) {
            case DELETE_INFO:
                ToastUtils.showToast("网络异常", 1);
                content_layout.showContent();
                break;
        }
    }
}
