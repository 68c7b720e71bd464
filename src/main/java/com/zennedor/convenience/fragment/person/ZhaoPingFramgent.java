/*
 * Shows one review-status tab of postings of type recruit as a paged, refreshable list, with
 * actions to open, edit and delete a posting. The factory stores a status string in the arguments,
 * and initView turns that string into an auditState query for ListDateUtil, which reports pages
 * back through refresh and loadmore. Deletes go through the MVP presenter under request code
 * DELETE_INFO, and the row index saved before the request is the row that onViewResponse removes.
 * A SeacheMessageEntity event whose content matches this tab's status reloads the list, so the
 * fragment registers on EventBus in initView and unregisters in onDestroy.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.RecruitInfoActivity;
import com.zennedor.convenience.activity.home.SubmitRecruitActivity;
import com.zennedor.convenience.activity.person.ReleaseZhaoPingActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.FindJobEntity;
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

@CreatePresenter(value = IMvpPresenter.class)
public class ZhaoPingFramgent extends CBaseFragment implements IMvpView, ListDateUtil.DataLisener {


    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<FindJobEntity.DataBeanX.DataBean> adapter;
    private IMvpPresenter presenter;
    private ListDateUtil dateUtil;
    /**
     * One of the three review-status labels, read from the arguments; it picks the query filter,
     * the ReadMsg index, what a tap does and which events trigger a reload.
     */
    private String status;
    /**
     * Request code that tags delete calls, so the shared response and failure callbacks can tell
     * them apart from other requests.
     */
    private final int DELETE_INFO = 100;
    /**
     * Adapter index of the row being deleted; it is set just before the delete request and read
     * when the response arrives.
     */
    private int currentPosition;

    /**
     * Fragments are built through this factory so the status travels in the arguments Bundle,
     * which Android keeps when the fragment is re-created.
     */
    public static ZhaoPingFramgent getInstance(String status) {
        ZhaoPingFramgent framgent = new ZhaoPingFramgent();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        framgent.setArguments(bundle);
        return framgent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_list_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        status = getArguments().getString("status");
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.recruit_item_del_layout);
        recycler.setAdapter(adapter);
        // Registered here, before any data loads, so a matching SeacheMessageEntity posted later
        // reaches Envent; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        HashMap<String, String> map = new HashMap<>();
        // Maps the tab's label to an auditState code: the in-review tab sends 2, the failed tab 0
        // and the approved tab 1; a label outside these three cases sends no auditState.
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
        map.put("type", "recruit");
        // ListDateUtil gets the list endpoint, the filter map and this fragment as its
        // DataLisener, so its page loads come back through refresh and loadmore.
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.GET_USER_JOB_LIST, map, this);
    }

    @Override
    public void pageFragmentVisibleStatus(boolean isVisible) {
        super.pageFragmentVisibleStatus(isVisible);
        // Each time this tab becomes visible, the host is told its index: 1 for in-review, 2 for
        // failed, 3 for approved; the cast requires the host to be a ReleaseZhaoPingActivity.
        if (isVisible) {
            switch (status) {
                case "审核中":
                    ((ReleaseZhaoPingActivity)getActivity()).ReadMsg(1);
                    break;
                case "审核失败":
                    ((ReleaseZhaoPingActivity)getActivity()).ReadMsg(2);
                    break;
                case "审核通过":
                    ((ReleaseZhaoPingActivity)getActivity()).ReadMsg(3);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first load only after initView has created dateUtil.
        dateUtil.initData();
    }

    @Subscribe()
    public void Envent(SeacheMessageEntity entity) {
        // Reloads through initData(false) only when the posted content equals this tab's status,
        // so the other tabs ignore the event.
        if (entity.getContent().equals(status)) {
            dateUtil.initData(false);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<FindJobEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, FindJobEntity.DataBeanX.DataBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getPosition());
                holder.setText(R.id.tv_xinzhi, bean.getMonthMoney());
                holder.setText(R.id.tv_address, bean.getAddress());
                // The browse count is a number, so an empty string is appended to make it text for
                // setText.
                holder.setText(R.id.tv_brow_num, bean.getBrowseNum() + "");
                holder.setText(R.id.tv_time, bean.getCreateTime());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab decides the tap: approved opens the detail screen by id,
                        // in-review only shows a toast, and failed opens the submit screen with
                        // the whole bean for editing.
                        switch (status) {
                            case "审核通过":
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bean.getId());
                                mystartActivity(RecruitInfoActivity.class, bundle);
                                break;
                            case "审核中":
                                ToastUtils.showToast("审核中请耐心等待", 1);
                                break;
                            case "审核失败":
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("info", bean);
                                mystartActivityForResult(SubmitRecruitActivity.class, bundle1, 121, new ActivityCallBackLisener() {
                                    @Override
                                    public void CallBack(int requestCode, int resultCode, Intent data) {
                                        // Both codes must be 121 and data must be non-null; the
                                        // row is then dropped from this list at the position
                                        // captured at bind time, and the full range is rebound so
                                        // later rows get their shifted positions.
                                        if (requestCode == 121 && resultCode == 121 && data != null) {
                                            adapter.getData().remove(position);
                                            adapter.notifyItemRemoved(position);
                                            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                                        }
                                    }
                                });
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
                                    // Saved before the request because onViewResponse has no other
                                    // way to know which row to remove.
                                    currentPosition = position;
                                    // The loading view stays until one of the three DELETE_INFO
                                    // callbacks calls showContent.
                                    content_layout.showLoading();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("id", bean.getId());
                                    // POST to the delete endpoint with only the posting id; the
                                    // outcome arrives in onViewResponse, onViewFailure or
                                    // onViewNetWorkError under DELETE_INFO.
                                    presenter.request(RequestType.POST, false, DELETE_INFO, Api.DELETE_JOB, map, null);
                                }
                            }
                        });
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int layoutType) {
                super.OnErrorClick(layoutType);
                // Tapping the error view retries the first list load.
                dateUtil.initData();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so the bus stops delivering events to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public boolean refresh(String data) {
        // Replaces the adapter contents when resultState is "1", and returns true only when more
        // than one page exists: pages=1 gives false, pages=3 gives true.
        FindJobEntity entity = GsonUtil.BeanFormToJson(data, FindJobEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int pageNum, String data) {
        // Appends a later page and returns true while the page count is at least pageNum: pages=3
        // with pageNum=3 gives true, pageNum=4 gives false; a failed resultState returns false and
        // leaves the list as it is.
        FindJobEntity entity = GsonUtil.BeanFormToJson(data, FindJobEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            if (entity.getData().getOtherData().getPages() >= pageNum) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewResponse(int requestCode, String data, HashMap<String, Object> headers, File file) {
        // Only delete responses are handled here.
        if (requestCode == DELETE_INFO) {
            content_layout.showContent();
            SaveFamilyEntity entity = GsonUtil.BeanFormToJson(data, SaveFamilyEntity.class);
            // Here resultState is compared as an int, unlike the string check on FindJobEntity;
            // success removes the saved row and rebinds the rest, otherwise the server message is
            // shown.
            if (entity.getResultState() == 1) {
                adapter.getData().remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException e) {
        // Both failure paths show a toast and bring back the content view that the delete replaced
        // with the loading state.
        if (requestCode == DELETE_INFO) {
            ToastUtils.showToast("服务器繁忙", 1);
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        if (requestCode == DELETE_INFO) {
            ToastUtils.showToast("网络异常", 1);
            content_layout.showContent();
        }
    }
}
