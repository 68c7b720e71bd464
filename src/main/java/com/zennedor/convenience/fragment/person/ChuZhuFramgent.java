/*
 * Shows one audit-status tab of the user's own lease listings. The status label passed to
 * getInstance sets both the auditState filter sent with the list request and what tapping a row
 * does. ListDateUtil pages through Api.MY_SEND_LIST and hands each raw JSON page to refresh or
 * loadmore, which fill the adapter. Deleting goes through the MVP presenter instead: the confirm
 * dialog records currentPosition, and onViewResponse later removes that row. A SeacheMessageEntity
 * whose content equals this tab's status reloads the list; the fragment registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.HouseLeaseInfoActivity;
import com.zennedor.convenience.activity.home.SubmitHouseLeaseActivity;
import com.zennedor.convenience.activity.person.ReleaseChuZhuActivity;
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

@CreatePresenter(IMvpPresenter.class)
public class ChuZhuFramgent extends CBaseFragment implements ListDateUtil.DataLisener, IMvpView {


    /**
     * ChuZhuFramgent_ViewBinding assigns these three fields, so they are package-private and hold
     * views only between binding and unbind.
     */
    QyRecyclerView recycler;
    SmartRefreshLayout refresh;
    ContentLayout content_layout;
    private  String status;
    private  ListDateUtil dateUtil;
    private BaseRecyclerViewAdapter<MySendListEntity.DataBeanX.DataBean> adapter;
    private IMvpPresenter presenter;
    /**
     * Request id for the delete call; the onView callbacks act only on this id, because list
     * loading is handled by ListDateUtil rather than the presenter.
     */
    private final int DELETE_INFO=100;
    /**
     * Row index taken when a delete is confirmed and read back in onViewResponse to remove that
     * row.
     */
    private int currentPosition;
    /**
     * Status goes into the fragment arguments rather than a field, so initView can read it back
     * even after the fragment is recreated.
     */
    public static ChuZhuFramgent getInstance(String status){
        ChuZhuFramgent instance=new ChuZhuFramgent();
        Bundle arguments=new Bundle();
        arguments.putString("status",status);
        instance.setArguments(arguments);
        return  instance;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder=false;
        status = getArguments().getString("status");
        adapter=new BaseRecyclerViewAdapter(getActivity(), R.layout.house_lease_item_del_layout);
        recycler.setAdapter(adapter);
        // Registered here and unregistered in onDestroy; Envent receives SeacheMessageEntity posts
        // only while registered.
        EventBus.getDefault().register(this);
        presenter= (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        HashMap<String,String> mmap=new HashMap<>();
        // Maps the tab label to the server's auditState: in review sends "2", failed sends "0",
        // approved sends "1". Any other label sends no auditState, only the type.
        switch (status){
            case "审核中":
                mmap.put("auditState","2");
                break;
            case "审核失败":
                mmap.put("auditState","0");
                break;
            case "审核通过":
                mmap.put("auditState","1");
                break;
        }
        mmap.put("type","lease");
        // Built last, once the filter map holds its keys; this fragment is passed in as the
        // DataLisener that receives refresh and loadmore.
        dateUtil=new ListDateUtil(getActivity(),content_layout,refresh, Api.MY_SEND_LIST,mmap,this);
    }

    /**
     * Nothing to prepare before a request; the delete call shows its own loading state when it is
     * issued.
     */
    @Override
    public void startRequest(int requestId) {

    }

    @Override
    public void pageFragmentVisibleStatus(boolean visibleEnabled) {
        super.pageFragmentVisibleStatus(visibleEnabled);
        // Each time the tab becomes visible, tells the host which tab is shown (1 in review, 2
        // failed, 3 approved). The cast requires the host activity to be ReleaseChuZhuActivity.
        if(visibleEnabled){
            switch (status){
                case "审核中":
                    ((ReleaseChuZhuActivity)getActivity()).ReadMsg(1);
                    break;
                case "审核失败":
                    ((ReleaseChuZhuActivity)getActivity()).ReadMsg(2);
                    break;
                case "审核通过":
                    ((ReleaseChuZhuActivity)getActivity()).ReadMsg(3);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first load through ListDateUtil; the result comes back through refresh.
        dateUtil.initData();
    }
    @Subscribe
    public void Envent(SeacheMessageEntity entity){

        // Only the tab whose status equals the posted content reloads, so one post refreshes just
        // that tab.
        if(entity.getContent().equals(status)){
            dateUtil.initData(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_list_layout;
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<MySendListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final MySendListEntity.DataBeanX.DataBean bean, final int position) {
                // The image URL is the server base plus the item's path. The price string is
                // parsed as a float and shown with two decimals, e.g. "1500" becomes "￥1500.00"; a
                // non-numeric price makes Float.valueOf throw NumberFormatException.
                holder.setImageView(R.id.item_image,Api.SERVICE_IP+bean.getImg());
                holder.setText(R.id.tv_name,bean.getTitle());
                holder.setText(R.id.tv_price,"￥"+ String.format("%.2f",Float.valueOf(bean.getPrice())));
                holder.setText(R.id.tv_address,bean.getAddress());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // What a row tap does depends on the tab: in review only shows a toast,
                        // failed opens the resubmit form, and approved opens the detail page by
                        // id.
                        switch (status){
                            case "审核中"://请耐心等待
                                ToastUtils.showToast("审核中请耐心等待",1);
                                break;
                            case "审核失败":
                                Bundle bundle=new Bundle();
                                bundle.putString("comId",bean.getComId());
                                bundle.putSerializable("info",bean);
                                // The callback accepts the result only when both the request code
                                // and the result code are 121 and data is present.
                                mystartActivityForResult(SubmitHouseLeaseActivity.class, bundle, 121, new ActivityCallBackLisener() {
                                    @Override
                                    public void CallBack(int requestCode, int resultCode, Intent data) {
                                        if(requestCode==121&&resultCode==121&&data!=null){
                                            // Looks the bean up again instead of using the bound
                                            // position, because earlier removals can shift rows;
                                            // -1 means the row is already gone, and nothing is
                                            // removed.
                                            int index=adapter.getData().indexOf(bean);
                                            if(index>=0){
                                                adapter.getData().remove(index);
                                                adapter.notifyItemRemoved(index);
                                                // After the removal, row 0 is redrawn with the new
                                                // item count as its payload.
                                                adapter.notifyItemChanged(0,adapter.getItemCount());
                                            }
                                        }
                                    }
                                });
                                break;
                            case "审核通过":
                                Bundle bundle2=new Bundle();
                                bundle2.putString("id",bean.getId());
                                mystartActivity(HouseLeaseInfoActivity.class,bundle2);
                                break;
                        }
                    }
                });
                //删除
                holder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.showIos(getActivity(), "系统提示", "是否删除该内容?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int i) {
                                if(i == ConfirmDialog.CONFIRM_KEY){
                                    // The index is taken at confirm time so that onViewResponse
                                    // knows which row to drop once the server agrees.
                                    currentPosition=adapter.getData().indexOf(bean);
                                    content_layout.showLoading();
                                    HashMap<String,String> map=new HashMap<>();
                                    map.put("id",bean.getId());
                                    // POST with the listing id; the reply arrives in
                                    // onViewResponse, onViewFailure or onViewNetWorkError under
                                    // DELETE_INFO.
                                    presenter.request(RequestType.POST,false,DELETE_INFO, Api.DELETE_SEND_INFO,map,null);
                                }
                            }
                        });
                    }
                });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                // Retry from the error view repeats the initial load.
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
    public boolean refresh(String data) {
        // Replaces the shown list only when resultState is "1". Returns true only if the server
        // reports more than one page: pages 3 gives true, pages 1 gives false, and a failed result
        // also gives false.
        MySendListEntity entity= GsonUtil.BeanFormToJson(data, MySendListEntity.class);
        if(entity.getResultState().equals("1")){
            adapter.setData(entity.getData().getData());
            if(entity.getData().getOtherData().getPages()>1){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    @Override
    public boolean loadmore(int page, String data) {
        MySendListEntity entity=GsonUtil.BeanFormToJson(data, MySendListEntity.class);
        if(entity.getResultState().equals("1")){
            // Appends only non-empty pages. Returns true while the reported page count is at least
            // the requested page: pages 2 with page 2 gives true, and with page 3 gives false.
            if(entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            if(entity.getData().getOtherData().getPages()>=page){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    @Override
    public void onViewResponse(int requestId, String data, HashMap<String, Object> params, File file) {
        if(requestId==DELETE_INFO){
            content_layout.showContent();
            SaveFamilyEntity entity=GsonUtil.BeanFormToJson(data,SaveFamilyEntity.class);
            // Here resultState is compared as a number, while the list responses compare the
            // string "1"; on success the row recorded in currentPosition is removed.
            if(entity.getResultState()==1){
                adapter.getData().remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                adapter.notifyItemChanged(0,adapter.getItemCount());
            }else {
                ToastUtils.showToast(entity.getMsg(),1);
            }

        }
    }

    @Override
    public void onViewFailure(int requestId, int ResponseCode, IOException e) {
        // Both failure paths show a toast and swap the loading view back to the content, leaving
        // the row in place.
        if(requestId==DELETE_INFO){
            ToastUtils.showToast("服务器繁忙",1);
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestId) {
        if(requestId==DELETE_INFO){
            ToastUtils.showToast("网络异常",1);
            content_layout.showContent();
        }
    }
}
