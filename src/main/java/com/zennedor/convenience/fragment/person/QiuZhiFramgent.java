/*
 * Lists the user's own job-seeking posts filtered by one of three audit statuses, and lets each
 * post be opened, edited or deleted. initView maps the status to an auditState value, registers
 * with EventBus, sets up the MVP presenter and builds a ListDateUtil on Api.GET_USER_JOB_LIST.
 * initData starts the load, and ListDateUtil reports back through refresh and loadmore. Deletes go
 * through the presenter under DELETE_INFO, and the three view callbacks restore the content view
 * and drop the row on success. An EventBus message whose content equals this fragment's status
 * reloads the list.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.FindJobInfoActivity;
import com.zennedor.convenience.activity.home.SubmitFindJobActivity;
import com.zennedor.convenience.activity.person.ReleaseQiuZhiActivity;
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

import butterknife.BindView;

/**
 * 求职
 * 1、String status 发布状态
 * */
@CreatePresenter(IMvpPresenter.class)
public class QiuZhiFramgent extends CBaseFragment implements IMvpView, ListDateUtil.DataLisener {

    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * status is compared with three fixed strings in initView, pageFragmentVisibleStatus, the row
     * click handler and Envent. Any other value sends no auditState and makes those switches do
     * nothing.
     */
    private String status;



    private IMvpPresenter presenter;

    private BaseRecyclerViewAdapter<FindJobEntity.DataBeanX.DataBean> adapter;

    //列表数据
    private ListDateUtil dateUtil;
    //删除求职信息
    private final int DELETE_INFO=100;

    //当前选中的位置
    private int currentPosition;

    /**
     * initView reads status back through getArguments(), so the fragment has to be created through
     * this method.
     */
    public static QiuZhiFramgent getInstance(String status) {
        QiuZhiFramgent qiuzhi=new QiuZhiFramgent();
        Bundle bundle = new Bundle();
        bundle.putString("status",status);
        qiuzhi.setArguments(bundle);
        return qiuzhi;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder=false;
        status=getArguments().getString("status");
        adapter=new BaseRecyclerViewAdapter<>(getActivity(),R.layout.findjob_item_del_layout);
        recycler.setAdapter(adapter);
        // This pairs with unregister in onDestroy, so Envent receives messages from here until the
        // fragment is destroyed.
        EventBus.getDefault().register(this);

        //创建P层
        presenter= (IMvpPresenter) getMvpPresenter();
        // The model is set here, before any delete request can be sent from a row.
        presenter.setModel(getActivity());
        HashMap<String,String> map=new HashMap<>();
        // The first status sends auditState "2", the second "0" and the third "1". An unmatched
        // status sends only type=job.
        switch (status){
            case "\u5ba1\u6838\u4e2d":
                map.put("auditState","2");
                break;
            case "\u5ba1\u6838\u5931\u8d25":
                map.put("auditState","0");
                break;
            case "\u5ba1\u6838\u901a\u8fc7":
                map.put("auditState","1");
                break;
        }

        map.put("type","job");
        // The ListDateUtil is only built here. initData, Envent and the error retry all use it, so
        // they depend on initView having run first.
        dateUtil=new ListDateUtil(getActivity(),content_layout,refresh, Api.GET_USER_JOB_LIST,map,this);
    }

    //当前页面显示
    @Override
    public void pageFragmentVisibleStatus(boolean isVisible) {
        super.pageFragmentVisibleStatus(isVisible);
        // When visible, the tab's number 1 to 3 goes to the host activity. The cast requires the
        // host to be ReleaseQiuZhiActivity, or it throws ClassCastException.
        if(isVisible){
            switch (status){
                case "\u5ba1\u6838\u4e2d":
                    ((ReleaseQiuZhiActivity)getActivity()).ReadMsg(1);
                    break;
                case "\u5ba1\u6838\u5931\u8d25":
                    ((ReleaseQiuZhiActivity)getActivity()).ReadMsg(2);
                    break;
                case "\u5ba1\u6838\u901a\u8fc7":
                    ((ReleaseQiuZhiActivity)getActivity()).ReadMsg(3);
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
    public void Envent(SeacheMessageEntity message){
        // Each fragment receives every message, but only the one whose status equals the content
        // reloads, so tabs for other statuses keep their lists.
        if (message.getContent().equals(status)){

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

        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<FindJobEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder,final FindJobEntity.DataBeanX.DataBean bean,final int position) {
                holder.setImageView(R.id.user_head,Api.SERVICE_IP+bean.getHeadImg());
                TextView view= (TextView) holder.getView(R.id.tv_user_name);
                view.setText(bean.getNickname());
                // A sex of 1 selects the first drawable, and any other value, including 0, selects
                // the second.
                if(bean.getSex()==1){
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex1,0);
                }else {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex2,0);
                }
                holder.setText(R.id.tv_time,bean.getCreateTime());
                holder.setText(R.id.tv_position,"\u671f\u671b\u804c\u4f4d\uff1a"+bean.getPosition());
                holder.setText(R.id.tv_yuexing,"\u671f\u671b\u6708\u85aa\uff1a"+bean.getMonthMoney());
                holder.setText(R.id.tv_view,bean.getBrowseNum()+"");
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In the first status a click only shows a toast. In the second it opens
                        // the edit screen for a result under request code 121, passing the whole
                        // bean. In the third it opens the detail screen with the post id.
                        switch (status){
                            case "\u5ba1\u6838\u4e2d":
                                //审核中
                                ToastUtils.showToast("\u5ba1\u6838\u4e2d\u8bf7\u8010\u5fc3\u7b49\u5f85",1);
                                break;
                            case "\u5ba1\u6838\u5931\u8d25":
                                //审核失败
                                Bundle b = new Bundle();
                                b.putSerializable("info",bean);
                                mystartActivityForResult(SubmitFindJobActivity.class, b, 121, new ActivityCallBackLisener() {
                                    @Override
                                    public void CallBack(int requestCode, int resultCode, Intent data) {
                                        // The row is removed only when both codes are 121 and data
                                        // is non-null. The row is looked up by its bean at that
                                        // time.
                                        if(requestCode==121){
                                            if(resultCode==121){
                                                if(data!=null){
                                                    //删除该条数据
                                                    int index=adapter.getData().indexOf(bean);
                                                    if(index>=0){
                                                        adapter.getData().remove(index);
                                                        adapter.notifyItemRemoved(index);
                                                        // The item count is passed as a payload, so the
                                                        // first row is also rebound after the removal.
                                                        adapter.notifyItemChanged(0,adapter.getItemCount());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                break;
                            case "\u5ba1\u6838\u901a\u8fc7":
                                //审核通过
                                Bundle bundle = new Bundle();
                                bundle.putString("id",bean.getId());
                                mystartActivity(FindJobInfoActivity.class,bundle);
                                break;
                        }
                    }
                });

                holder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConfirmDialog.showIos(getActivity(), "\u7cfb\u7edf\u63d0\u793a", "\u662f\u5426\u5220\u9664\u8be5\u5185\u5bb9?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int which) {
                                if(which == ConfirmDialog.CONFIRM_KEY){
                                    // The index is taken at confirm time and kept for
                                    // onViewResponse. Only one pending delete is tracked, so a
                                    // second confirm before the reply overwrites it.
                                    currentPosition=adapter.getData().indexOf(bean);
                                    // The loading view stays up until one of onViewResponse,
                                    // onViewFailure or onViewNetWorkError calls showContent.
                                    content_layout.showLoading();

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("id", bean.getId());
                                    // DELETE_INFO comes back as requestType in the view callbacks,
                                    // which is how they tell this delete apart.
                                    presenter.request(RequestType.POST, false, DELETE_INFO, Api.DELETE_JOB, map, null);
                                }
                            }
                        });
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int status) {
                super.OnErrorClick(status);
                // Tapping the error view reruns the full first-page load.
                dateUtil.initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the EventBus would keep a reference to the destroyed fragment and keep
        // calling Envent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean refresh(String json) {
        //刷新
        Log.v("map","q\u6c42\u804c="+json);
        FindJobEntity entity = GsonUtil.BeanFormToJson(json, FindJobEntity.class);
        // Here resultState is compared as the string "1". On success the list is replaced, and
        // true is returned only when more than one page exists, for example 2 pages gives true.
        // Any other state returns false with no message.
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if(entity.getData().getOtherData().getPages()>1){
                return true;
            }else {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int i, String json) {
        FindJobEntity entity = GsonUtil.BeanFormToJson(json, FindJobEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page adds nothing. Loading continues while the page count is at least i,
            // for example 4 pages with i=4 gives true.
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
    public void onViewResponse(int requestType, String result, HashMap<String, Object> map, File file) {
        switch (requestType){
            case DELETE_INFO:
                //删除求职信息
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity= GsonUtil.BeanFormToJson(result,SaveFamilyEntity.class);
                // The content view is restored before the result is checked. On success the row
                // recorded at confirm time is removed and row 0 is rebound with the new count.
                // Otherwise the server message is shown and the list is untouched.
                if(saveFamilyEntity.getResultState()==1){
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemChanged(0,adapter.getItemCount());
                }else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(),1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int code, IOException e) {
        // A failed delete shows a fixed toast and restores the content view, and the row stays in
        // the list.
        switch (requestType){
            case DELETE_INFO:
                ToastUtils.showToast("\u670d\u52a1\u5668\u7e41\u5fd9",1);
                //删除求职信息
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        // A network error is handled like a failure: a fixed toast, the content view restored and
        // the list left as it is.
        switch (requestType){
            case DELETE_INFO:
                ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38",1);
                //删除求职信息
                content_layout.showContent();
                break;
        }
    }
}
