/*
 * Lists the signed-in user's own friend-making posts for one audit state, chosen by the status
 * label given to getInstance. initView turns that label into an auditState filter and hands it,
 * with type friend, to ListDateUtil, which fetches Api.MY_SEND_LIST and calls back refresh and
 * loadmore to fill the adapter. Row taps follow the same label: a toast while pending,
 * SubmitMakeFriendActivity when rejected, MakeFriendInfoActivity when approved. Deleting goes
 * through the presenter under request id DELETE_INFO, and currentPosition carries the row index
 * from the confirm dialog to onViewResponse. A SeacheMessageEntity event whose content equals the
 * label reloads the list.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.MakeFriendInfoActivity;
import com.zennedor.convenience.activity.happiness.SubmitMakeFriendActivity;
import com.zennedor.convenience.activity.person.ReleaseJiaoYouActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.util.ListDateUtil;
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

/**
 * Implements IMvpView to receive the delete request's callbacks and ListDateUtil.DataLisener to
 * receive the paged list results.
 */
@CreatePresenter(IMvpPresenter.class)
public class JiaoyouFramgent extends CBaseFragment implements IMvpView, ListDateUtil.DataLisener {

    /**
     * These three view fields are package-private so that JiaoyouFramgent_ViewBinding can assign
     * them and null them on unbind.
     */
    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<MySendListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    /**
     * Copied from the arguments in initView, and every switch in this class depends on it; a label
     * other than the three handled ones matches no case and does nothing.
     */
    private String status;
    /**
     * Request id passed to presenter.request, so the response handlers can tell a delete answer
     * apart from other requests.
     */
    private final int DELETE_INFO = 100;
    private IMvpPresenter presenter;
    /**
     * Written when a delete is confirmed and read when the server answers, so it links the row the
     * user chose to the later removal.
     */
    private int currentPosition;

    /**
     * The label goes into the fragment arguments rather than a field so that initView can read it
     * back, including after the framework recreates the fragment.
     */
    public static JiaoyouFramgent getInstance(String status) {
        JiaoyouFramgent framgent = new JiaoyouFramgent();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        framgent.setArguments(bundle);
        return framgent;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        // getArguments is only filled when the fragment is built through getInstance.
        status = getArguments().getString("status");
        // Row views come from makefriend_item_del_layout, and the binding of each row is installed
        // later in addLisener.
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.makefriend_item_del_layout);
        recycler.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so Envent receives events for the whole
        // life of the fragment.
        EventBus.getDefault().register(this);
        presenter = (IMvpPresenter) getMvpPresenter();
        // The presenter is given the activity before the delete request that can later use it.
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
        map.put("type", "friend");
        // ListDateUtil keeps the query map and drives the loading and refresh views itself,
        // feeding results back through refresh and loadmore.
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.MY_SEND_LIST, map, this);
    }

    @Override
    public void pageFragmentVisibleStatus(boolean show) {
        // Each time this tab becomes visible, the host is told which tab was opened: 1 for
        // pending, 2 for rejected, 3 for approved. The cast requires the host activity to be
        // ReleaseJiaoYouActivity.
        super.pageFragmentVisibleStatus(show);
        if (show) {
            switch (status) {
                case "审核中":
                    ((ReleaseJiaoYouActivity) getActivity()).ReadMsg(1);
                    break;
                case "审核失败":
                    ((ReleaseJiaoYouActivity) getActivity()).ReadMsg(2);
                    break;
                case "审核通过":
                    ((ReleaseJiaoYouActivity) getActivity()).ReadMsg(3);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // First load of the list, run after initView has created dateUtil.
        dateUtil.initData();
    }

    @Subscribe
    public void Envent(SeacheMessageEntity msg) {
        if (msg.getContent().equals(status)) {
            dateUtil.initData(false);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Fills each row from its bean and attaches the tap and delete handlers; the bean is
        // captured per row, so the handlers act on that item.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<MySendListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final MySendListEntity.DataBeanX.DataBean bean, final int position) {
                // The image URL is Api.SERVICE_IP followed by the path the server returned in
                // headImg.
                holder.setImageView(R.id.user_head, Api.SERVICE_IP + bean.getHeadImg());
                TextView nickname = (TextView) holder.getView(R.id.tv_user_name);
                nickname.setText(bean.getNickname());
                // Sex 1 shows the comment_user_sex1 icon after the name; any other value,
                // including 0, shows comment_user_sex2.
                if (bean.getSex() == 1) {
                    nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                } else {
                    nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                }
                holder.setText(R.id.item_time, bean.getCreateTime());
                holder.setText(R.id.tv_content, bean.getRemarks());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (status) {
                            case "审核中":
                                ToastUtils.showToast("审核中请耐心等待", 1);
                                break;
                            case "审核失败":
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("info", bean);
                                bundle.putString("comId", bean.getComId());
                                // A rejected post opens SubmitMakeFriendActivity with the bean and
                                // its comId under request code 121; when that screen returns code
                                // 121 with data, the row is taken out of this list.
                                mystartActivityForResult(SubmitMakeFriendActivity.class, bundle, 121, new ActivityCallBackLisener() {
                                    @Override
                                    public void CallBack(int requestCode, int resultCode, Intent data) {
                                        if (requestCode == 121 && resultCode == 121 && data != null) {
                                            // The row is looked up again by indexOf because the
                                            // bound position may no longer match once earlier rows
                                            // have been removed; -1 means it is already gone, so
                                            // nothing is removed.
                                            int index = adapter.getData().indexOf(bean);
                                            if (index >= 0) {
                                                adapter.getData().remove(index);
                                                adapter.notifyItemRemoved(index);
                                                adapter.notifyItemChanged(0, adapter.getItemCount());
                                            }
                                        }
                                    }
                                });
                                break;
                            case "审核通过":
                                bundle = new Bundle();
                                bundle.putString("id", bean.getId());
                                mystartActivity(MakeFriendInfoActivity.class, bundle);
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
                                    // The index is found at confirm time, not bind time, for the
                                    // same reason as in the resubmit callback.
                                    currentPosition = adapter.getData().indexOf(bean);
                                    // The loading view stays up until one of the three DELETE_INFO
                                    // handlers calls showContent.
                                    content_layout.showLoading();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("id", bean.getId());
                                    presenter.request(RequestType.POST, false, DELETE_INFO, Api.DELETE_SEND_INFO, map, null);
                                }
                            }
                        });
                    }
                });
            }
        });
        // Tapping the error view retries the first load.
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
                // The loading view is cleared before parsing so it is gone whether or not the
                // delete succeeded.
                content_layout.showContent();
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // Here resultState is compared as the number 1, while the list responses compare
                // it as the string "1". On success the row saved in currentPosition is removed,
                // otherwise the server message is shown.
                if (entity.getResultState() == 1) {
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemChanged(0, adapter.getItemCount());
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestId, int errorCode, IOException e) {
        // A server failure of the delete shows a toast and restores the content view, leaving the
        // list unchanged.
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
