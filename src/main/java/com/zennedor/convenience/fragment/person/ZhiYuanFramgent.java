/*
 * A list screen of the user's own "share" posts for one audit status, where the status is chosen
 * when the fragment is created. ListDateUtil fetches pages from Api.MY_SEND_LIST and hands each
 * JSON page back through refresh and loadmore, which fill the adapter. Tapping a row does
 * something different for each status, and the delete button confirms first and then posts through
 * the MVP presenter. The row to remove is kept in currentPosition until onViewResponse handles the
 * DELETE_INFO reply. An EventBus subscription reloads the list when a matching status event is
 * posted.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.ResourceHelpInfoActivity;
import com.zennedor.convenience.activity.happiness.SubmitResourceActivity;
import com.zennedor.convenience.activity.person.ReleaseZhiYuanActivity;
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
public class ZhiYuanFramgent extends CBaseFragment implements ListDateUtil.DataLisener, IMvpView {

    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Created at the end of initView with the request map, so initData and every reload must run
     * after initView.
     */
    private ListDateUtil dateUtil;
    /**
     * Read from the fragment arguments in initView, so the fragment must be built through
     * getInstance; it also drives the audit filter, the visibility callback and the row click
     * behaviour.
     */
    private String status;
    private IMvpPresenter presenter;
    /**
     * Request code that lets the presenter callbacks tell a delete reply apart from other
     * requests.
     */
    private final int DELETE_INFO = 100;
    private BaseRecyclerViewAdapter<MySendListEntity.DataBeanX.DataBean> adapter;
    /**
     * Index captured when a delete is confirmed and used when the reply arrives; indexOf gives -1
     * when the bean is no longer in the list.
     */
    private int currentPosition;

    /**
     * Puts the status into the arguments Bundle so that it can be read back in initView.
     */
    public static ZhiYuanFramgent getInstance(String status) {
        ZhiYuanFramgent framgent = new ZhiYuanFramgent();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        framgent.setArguments(bundle);
        return framgent;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        status = getArguments().getString("status");
        adapter = new BaseRecyclerViewAdapter<MySendListEntity.DataBeanX.DataBean>(getActivity(), R.layout.resource_item_del_layout);
        recycler.setAdapter(adapter);

        // Registration lets Envent receive SeacheMessageEntity events.
        EventBus.getDefault().register(this);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());

        // Map the tab's status label to the server's audit state
        HashMap<String, String> map = new HashMap<>();
        // For example, the "审核失败" tab sends auditState=0, and an unknown label sends only
        // type=share.
        switch (status){
            case "审核中":
                map.put("auditState","2");
                break;
            case "审核失败":
                map.put("auditState","0");
                break;
            case "审核通过":
                map.put("auditState","1");
                break;
            default:
                break;
        }
        map.put("type","share");
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.MY_SEND_LIST, map, this);
    }

    @Override
    public void pageFragmentVisibleStatus(boolean visible) {
        super.pageFragmentVisibleStatus(visible);
        if (visible){
            switch (status){
                case "审核通过":
                    ((ReleaseZhiYuanActivity)getActivity()).ReadMsg(3);
                    break;
                case "审核失败":
                    ((ReleaseZhiYuanActivity)getActivity()).ReadMsg(2);
                    break;
                case "审核中":
                    ((ReleaseZhiYuanActivity)getActivity()).ReadMsg(1);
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
        if (entity.getContent().equals(status)){
            dateUtil.initData(false);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<MySendListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, MySendListEntity.DataBeanX.DataBean bean, int position) {
                holder.setImageView(R.id.user_head, Api.SERVICE_IP + bean.getHeadImg());
                holder.setText(R.id.tv_user_name,bean.getNickname());
                holder.setText(R.id.tv_create_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content,bean.getRemarks());

                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (status) {
                            case "审核中":
                                ToastUtils.showToast("审核中请耐心等待", 1);
                                break;
                            case "审核失败":
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("info",bean);
                                bundle.putString("comId",bean.getComId());
                                // Request and result code 121 both have to match in the callback.
                                // Only a non-null result Intent removes the row, and the row is
                                // found by indexOf at callback time, not by the position it was
                                // bound at.
                                mystartActivityForResult(SubmitResourceActivity.class,bundle,121, new ActivityCallBackLisener() {
                                    @Override
                                    public void CallBack(int requestCode, int resultCode, Intent data) {
                                        if (requestCode == 121 && resultCode == 121){
                                            int index = adapter.getData().indexOf(bean);
                                            if (data != null && index >= 0){
                                               adapter.getData().remove(index);
                                               adapter.notifyItemRemoved(index);
                                               // Marks item 0 as changed and passes the new item
                                               // count as the payload.
                                               adapter.notifyItemChanged(0,adapter.getItemCount());
                                            }
                                        }
                                    }
                                });
                                break;
                            case "审核通过":
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", bean.getId());
                                mystartActivity(ResourceHelpInfoActivity.class, bundle1);
                                break;
                        }
                    }
                });
                holder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.showIos(getActivity(), "系统提示", "是否删除该内容?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int i) {
                                if (i == ConfirmDialog.CONFIRM_KEY){
                                    // Looked up at confirm time because the bound position can be
                                    // stale after earlier removals.
                                    currentPosition = adapter.getData().indexOf(bean);
                                    // The loading view stays up until one of the three presenter
                                    // callbacks calls showContent.
                                    content_layout.showLoading();
                                    HashMap<String,String> map = new HashMap<>();
                                    map.put("id",bean.getId());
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
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                // Retrying from the error view repeats the first-page load.
                dateUtil.initData();
            }
        });
    }

    @Override
    public boolean refresh(String data) {
        MySendListEntity entity = GsonUtil.BeanFormToJson(data, MySendListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() > 1)
                return true;
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String data) {
        MySendListEntity entity = GsonUtil.BeanFormToJson(data, MySendListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0){
                adapter.addData(entity.getData().getData());
            }
            if (entity.getData().getOtherData().getPages() >= page)
                return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_list_layout;
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public void onViewResponse(int requestCode, String data, HashMap<String, Object> mHashMap, File file) {
        if (requestCode == DELETE_INFO){
            content_layout.showContent();
            SaveFamilyEntity entity = GsonUtil.BeanFormToJson(data, SaveFamilyEntity.class);
            if (entity.getResultState() == 1){
                if (currentPosition >= 0){
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemChanged(0,adapter.getItemCount());
                }
            }else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestCode, int code, IOException e) {
        if (requestCode == DELETE_INFO){
            ToastUtils.showToast("服务器繁忙", 1);
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        if (requestCode == DELETE_INFO){
            ToastUtils.showToast("网络异常", 1);
            content_layout.showContent();
        }
    }
}
