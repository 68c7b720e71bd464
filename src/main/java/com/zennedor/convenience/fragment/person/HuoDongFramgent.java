/*
 * Shows a paged list of posted activity entries from Api.MY_SEND_LIST, filtered by one of three
 * audit labels passed in at creation. initView turns the label into an auditState parameter and
 * hands the request to ListDateUtil, which calls back refresh and loadmore to fill the adapter.
 * Tapping a row depends on the label: it shows a toast, opens a re-apply form for a result, or
 * opens a detail page. Deleting asks for confirmation, posts through the presenter, and removes
 * the remembered row once onViewResponse reports success. An EventBus event whose content equals
 * the label reloads the list.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Intent;
import android.os.Bundle;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.ActiveInvitatioInfoActivity;
import com.zennedor.convenience.activity.happiness.ApplyActiveInvitationActivity;
import com.zennedor.convenience.activity.person.ReleaseHuoDongActivity;
import com.zennedor.convenience.adapter.ReleasesActivityInvitationAdapter;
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
public class HuoDongFramgent extends CBaseFragment implements ListDateUtil.DataLisener,IMvpView {

    /**
     * These three views are assigned by HuoDongFramgent_ViewBinding from
     * R.layout.fragment_release_list_layout, so they are null before binding.
     */
    QyRecyclerView recycler;
    SmartRefreshLayout refresh;
    ContentLayout content_layout;

    private ReleasesActivityInvitationAdapter adapter;
    /**
     * Holds one of the three audit labels; every switch in this class keys on it, and a null value
     * makes those switches throw NullPointerException.
     */
    private String status;
    private ListDateUtil dateUtil;
    private IMvpPresenter presenter;

    /**
     * Request code passed to the presenter and matched in onViewResponse, onViewFailure and
     * onViewNetWorkError to tell delete replies apart.
     */
    private final int   DELETE_INFO=100;
    /**
     * Row index of the pending delete, kept between the confirmation and the server reply; a
     * second confirmation before the reply overwrites it.
     */
    private int currentPosition;

    /**
     * Stores the label in the fragment's arguments, which Android keeps when it re-creates the
     * fragment; initView reads it back from there.
     */
    public static HuoDongFramgent getInstance(String status){

        HuoDongFramgent huoDongFramgent = new HuoDongFramgent();
        Bundle bundle = new Bundle();
        bundle.putString("status",status);
        huoDongFramgent.setArguments(bundle);

        return huoDongFramgent;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder=false;
        status = getArguments().getString("status");
        adapter = new ReleasesActivityInvitationAdapter(getActivity());
        recycler.setAdapter(adapter);

        // Registration here is paired with unregister in onDestroy, so Envent keeps receiving
        // events for the fragment's whole life.
        EventBus.getDefault().register(this);
        // The presenter type comes from @CreatePresenter; setModel is given the activity here,
        // before any delete request goes through request.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());

        HashMap<String,String>params = new HashMap<>();
        // Example: the failed label adds auditState "0", the pending one "2", the passed one "1";
        // any other label adds none, so only type=activity is sent.
        switch (status) {
            case "审核中":
                params.put("auditState", "2");
                break;
            case "审核失败":
                params.put("auditState" , "0");
                break;
            case "审核通过":
                params.put("auditState" , "1");
                break;
        }
        params.put("type","activity");
        // ListDateUtil drives loading and the empty, error and refresh states, and passes page
        // responses back to refresh and loadmore through this listener.
        dateUtil = new ListDateUtil( getActivity(),
                content_layout,
                refresh ,
                Api.MY_SEND_LIST,
                params,
                this);
    }

    @Override
    public void startRequest(int requestType) {

    }

    /**
     * When the page becomes visible, it calls ReadMsg on the host with 1, 2 or 3 for the label;
     * the host must be a ReleaseHuoDongActivity, or the cast throws ClassCastException.
     */
    @Override
    public void pageFragmentVisibleStatus(boolean isVisible) {
        super.pageFragmentVisibleStatus(isVisible);
        if(isVisible){
            switch (status){
                case "审核中":
                    ((ReleaseHuoDongActivity)getActivity()).ReadMsg(1);
                    break;
                case "审核失败":
                    ((ReleaseHuoDongActivity)getActivity()).ReadMsg(2);
                    break;
                case "审核通过":
                    ((ReleaseHuoDongActivity)getActivity()).ReadMsg(3);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load starts only here, after initView has built dateUtil.
        dateUtil.initData();
    }

    /**
     * Each of these pages receives every posted SeacheMessageEntity, but only the page whose label
     * equals the event content reloads; that reload calls initData(false) rather than initData().
     */
    @Subscribe
    public void Envent(SeacheMessageEntity entity){
        if(entity.getContent().equals(status)){

            dateUtil.initData(false);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setOnItemClickLisener(new ReleasesActivityInvitationAdapter.OnItemClickLisener<MySendListEntity.DataBeanX.DataBean>() {
            @Override
            public void OnClick(final int position, MySendListEntity.DataBeanX.DataBean data) {
                switch (status){
                    case "审核中":
                        ToastUtils.showToast("审核中请耐心等待",1);
                        break;
                    case "审核失败":
                        // For a failed entry, the whole item and its comId go to the re-apply
                        // form; request code 121 ties the result back to this callback.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info",data);
                        bundle.putString("comId",data.getComId());
                        mystartActivityForResult(ApplyActiveInvitationActivity.class,bundle,121, new ActivityCallBackLisener() {
                            @Override
                            public void CallBack(int requestCode, int resultCode, Intent data) {
                                // The row is removed only when the form returns result code 121
                                // with data; the position is the one captured at the tap.
                                if(requestCode ==121&& resultCode ==121&& data != null){
                                    adapter.getData().remove(position);
                                    adapter.notifyItemRemoved(position);
                                    // Rebinds every row, so the positions they hold stay current.
                                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                                }
                            }
                        });
                        break;
                    case "审核通过":
                        bundle = new Bundle();
                        bundle.putString("id",data.getId());
                        mystartActivity(ActiveInvitatioInfoActivity.class,bundle);
                        break;
                }
            }

            @Override
            public void OnDelete(final int position, final MySendListEntity.DataBeanX.DataBean data) {
                // Confirming only starts the request; the row stays in the list until
                // onViewResponse confirms success.
                ConfirmDialog.showIos(getActivity(), "系统提示", "是否删除该内容?", new ConfirmDialog.OnEvenetLisener() {
                    @Override
                    public void OnEvent(int which) {
                        if(which == ConfirmDialog.CONFIRM_KEY){
                            //用这种方法确定删除后位置
                            currentPosition = position;
                            //删除数据
                            content_layout.showLoading();

                            HashMap<String,String>params = new HashMap<>();
                            params.put("id",data.getId());
                            // A POST with just the entry id; loading shown above is hidden again
                            // in whichever of the three callbacks handles DELETE_INFO.
                            presenter.request(RequestType.POST,false,DELETE_INFO, Api.DELETE_SEND_INFO,params,null);
                        }
                    }
                });
            }
        });
        // Tapping the error state retries the first page through ListDateUtil.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int errorCode) {
                super.OnErrorClick(errorCode);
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


    /**
     * Replaces the list with the first page only when resultState is the string "1". It returns
     * true only when the reported page count is above 1. Example: pages = 3 gives true, pages = 1
     * gives false, and a failed result leaves the adapter untouched and gives false.
     */
    @Override
    public boolean refresh(String response) {
        MySendListEntity entity = GsonUtil.BeanFormToJson(response,MySendListEntity.class);
        if(entity.getResultState().equals("1")){

            adapter.setData(entity.getData().getData());
            if(entity.getData().getOtherData().getPages()>1){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int type, String response) {
        // Appends rows only when the page has any, then compares the reported page count with
        // type. Example: pages = 3 gives true for type 3 and false for type 4.
        MySendListEntity entity = GsonUtil.BeanFormToJson(response,MySendListEntity.class);
        if(entity.getResultState().equals("1")){
            if(entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            if(entity.getData().getOtherData().getPages()>=type){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewResponse(int requestType, String response, HashMap<String, Object> request, File RequestFile) {
        switch (requestType){
            case DELETE_INFO:
                content_layout.showContent();
                // Here resultState is compared as the number 1, unlike the string check in refresh
                // and loadmore.
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(response,SaveFamilyEntity.class);
                if(entity.getResultState() ==1){
                    // Uses the index remembered when the delete was confirmed; the range notify
                    // then rebinds every row so each holds its current position.
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }else{
                    ToastUtils.showToast(entity.getMsg(),1);
                }
                break;

        }
    }

    @Override
    public void onViewFailure(int requestType, int statusCode, IOException error) {
        switch (requestType){
            case DELETE_INFO:
                ToastUtils.showToast("服务器繁忙",1);
                content_layout.showContent();
                break;

        }
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        switch (requestType){
            case DELETE_INFO:
                ToastUtils.showToast("网络异常",1);
                content_layout.showContent();
                break;

        }
    }
}
